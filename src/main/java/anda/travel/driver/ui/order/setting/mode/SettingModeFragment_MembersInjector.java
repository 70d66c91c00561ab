/*
 * Fills the mPresenter field of a SettingModeFragment. injectMembers fetches one presenter from
 * the provider on every call and hands it to the static injectPresenter, which a component can
 * also call directly with a presenter it built itself.
 */
package anda.travel.driver.ui.order.setting.mode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingModeFragment_MembersInjector implements MembersInjector<SettingModeFragment> {
  private final Provider<SettingModePresenter> presenterProvider;

  public SettingModeFragment_MembersInjector(Provider<SettingModePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingModeFragment> create(
      Provider<SettingModePresenter> presenterProvider) {
    return new SettingModeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingModeFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each call asks the provider again, so whether fragments share a presenter depends only on the
   * provider's own scoping.
   */
  public void injectFragment(SettingModeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingModeFragment instance, SettingModePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
