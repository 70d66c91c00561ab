/*
 * Fills the mPresenter field of a SettingOrderFragment. injectMembers takes one presenter from the
 * provider each time and passes it to the static injectPresenter, which a component may also call
 * directly with its own presenter.
 */
package anda.travel.driver.ui.order.setting.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingOrderFragment_MembersInjector implements MembersInjector<SettingOrderFragment> {
  private final Provider<SettingOrderPresenter> presenterProvider;

  public SettingOrderFragment_MembersInjector(Provider<SettingOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingOrderFragment> create(
      Provider<SettingOrderPresenter> presenterProvider) {
    return new SettingOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingOrderFragment instance) {
    injectFragment(instance);
  }

  /**
   * The provider is read again on every call, so its scoping alone decides whether fragments share
   * a presenter.
   */
  public void injectFragment(SettingOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingOrderFragment instance,
      SettingOrderPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
