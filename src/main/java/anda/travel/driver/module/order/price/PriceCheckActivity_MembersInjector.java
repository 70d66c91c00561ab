/*
 * Injects a PriceCheckPresenter into a PriceCheckActivity by writing the activity's presenter
 * field directly. injectMembers pulls a new value from the Provider on each call, while the static
 * setPresenter assigns whatever presenter it is passed.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> presenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> presenterProvider) {
    return new PriceCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PriceCheckActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * The direct assignment requires presenter to be visible to this package, so making that field
   * private in PriceCheckActivity breaks this method.
   */
  public static void setPresenter(PriceCheckActivity instance, PriceCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
