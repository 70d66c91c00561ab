/*
 * Sets SettingActivity.presenter from a Provider. injectMembers routes through injectActivity,
 * which asks the provider for a presenter on each call. The static injectPresenter lets a caller
 * that already holds a presenter assign it directly.
 */
package anda.travel.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> presenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SettingActivity settingActivity) {
        injectPresenter(settingActivity, presenterProvider.get());
    }

    public static void injectPresenter(SettingActivity instance, SettingPresenter presenter) {
        // Writes the field directly, so the activity's presenter field cannot be private.
        instance.presenter = presenter;
    }
}
