/*
 * Fills in PriceInputActivity's injected presenter. injectMembers takes a value from the provider
 * on each call and writes it with setPresenter.
 */
package anda.travel.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> presenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> presenterProvider) {
    return new PriceInputActivity_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package.
   */
  public static void setPresenter(PriceInputActivity instance, PriceInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
