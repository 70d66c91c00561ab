/*
 * Wraps SettingModule's view binding as a Factory. Both get() and provideView end in
 * provideNonNullView, which calls the module's provideSettingContractView and throws if it returns
 * null. The static methods let callers get the view without creating a factory, as
 * DaggerSettingComponent does.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
    private final SettingModule module;

    public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again, and nothing is kept between calls.
     */
    @Override
    public SettingContract.View get() {
        return provideView(module);
    }

    public static SettingContract.View provideView(SettingModule instance) {
        return provideNonNullView(instance);
    }

    public static SettingModule_ProvideSettingContractViewFactory create(SettingModule module) {
        return new SettingModule_ProvideSettingContractViewFactory(module);
    }

    public static SettingContract.View provideNonNullView(SettingModule instance) {
        return Preconditions.checkNotNull(instance.provideSettingContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
