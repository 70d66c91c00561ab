/*
 * Builds VolumePresenter instances from a UserRepository and a VolumeContract.View. get() defers
 * to providePresenter, which pulls both values from their providers and constructs a new presenter
 * on every call. newInstance takes ready values instead of providers.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<VolumeContract.View> viewProvider;

    public VolumePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
                                   Provider<VolumeContract.View> viewProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public VolumePresenter get() {
        return providePresenter(userRepositoryProvider, viewProvider);
    }

    /**
     * create only stores the two providers; nothing is fetched until get().
     */
    public static VolumePresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
                                                 Provider<VolumeContract.View> viewProvider) {
        return new VolumePresenter_Factory(userRepositoryProvider, viewProvider);
    }

    public static VolumePresenter newInstance(UserRepository userRepository,
                                              VolumeContract.View view) {
        return new VolumePresenter(userRepository, view);
    }

    public static VolumePresenter providePresenter(Provider<UserRepository> userRepositoryProvider,
                                                   Provider<VolumeContract.View> viewProvider) {
        // The repository is fetched first and then the view, in constructor order; neither value
        // is null-checked here.
        return new VolumePresenter(userRepositoryProvider.get(), viewProvider.get());
    }
}
