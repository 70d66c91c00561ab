/*
 * Fills the presenter field of a SettingVolumeFragment. The instance form pulls a value from the
 * wrapped Provider on each injectMembers call. The static injectPresenter writes a presenter it is
 * given, and that is the route DaggerSettingVolumeComponent takes.
 */
package anda.travel.driver.ui.order.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingVolumeFragment_MembersInjector implements MembersInjector<SettingVolumeFragment> {
  private final Provider<SettingVolumePresenter> presenterProvider;

  public SettingVolumeFragment_MembersInjector(Provider<SettingVolumePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingVolumeFragment> create(
      Provider<SettingVolumePresenter> presenterProvider) {
    return new SettingVolumeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingVolumeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingVolumeFragment instance, SettingVolumePresenter presenter) {
    instance.presenter = presenter;
  }
}
