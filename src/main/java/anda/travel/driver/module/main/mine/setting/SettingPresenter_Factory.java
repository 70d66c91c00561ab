/*
 * Creates SettingPresenter instances from providers of its view and its UserRepository. get()
 * calls newInstance, which pulls one value from each provider every time, so each get() yields a
 * new presenter. create wraps the providers, and newPresenter takes values that are already
 * resolved.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final Provider<SettingContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;



    public SettingPresenter_Factory(Provider<SettingContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public SettingPresenter get() {
        return newInstance(viewProvider, userRepositoryProvider);
    }

    public static SettingPresenter_Factory create(Provider<SettingContract.View> viewProvider,
                                                  Provider<UserRepository> userRepositoryProvider
    ) {
        return new SettingPresenter_Factory(viewProvider, userRepositoryProvider);
    }

    public static SettingPresenter newInstance(Provider<SettingContract.View> viewProvider,
                                               Provider<UserRepository> userRepositoryProvider) {
        // The providers are read in constructor order, view first and then repository. If either
        // provider fails, construction stops before any presenter exists.
        return new SettingPresenter(viewProvider.get(), userRepositoryProvider.get());
    }

    public static SettingPresenter newPresenter(SettingContract.View view, UserRepository userRepository) {
        return new SettingPresenter(view, userRepository);
    }
}
