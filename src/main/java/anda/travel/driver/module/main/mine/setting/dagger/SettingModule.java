/*
 * Dagger module that supplies the settings screen, passed in by SettingActivity, wherever
 * SettingContract.View is injected.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private final SettingContract.View view;

    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return view;
    }
}
