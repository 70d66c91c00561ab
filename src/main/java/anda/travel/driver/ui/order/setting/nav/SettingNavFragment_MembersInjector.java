/*
 * Fills the mPresenter field of a SettingNavFragment. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which a component can also call
 * with a presenter it built itself.
 */
package anda.travel.driver.ui.order.setting.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNavFragment_MembersInjector implements MembersInjector<SettingNavFragment> {
  private final Provider<SettingNavPresenter> presenterProvider;

  public SettingNavFragment_MembersInjector(Provider<SettingNavPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingNavFragment> create(
      Provider<SettingNavPresenter> presenterProvider) {
    return new SettingNavFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingNavFragment instance) {
    injectFragment(instance);
  }

  /**
   * Reads the provider on every call; any sharing of presenters between fragments comes from the
   * provider alone.
   */
  public void injectFragment(SettingNavFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingNavFragment instance, SettingNavPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
