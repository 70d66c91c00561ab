/*
 * Fills AMapFragment's userRepository field from a provider. Each injectMembers call asks the
 * provider again, so whether fragments share one repository depends on how the provider is scoped.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {

    private final Provider<UserRepository> userRepositoryProvider;

    public AMapFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AMapFragment> create(Provider<UserRepository> userRepositoryProvider) {
        return new AMapFragment_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(AMapFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(AMapFragment instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Assigns the field directly without a null check, so a null repository is stored as given.
     */
    public static void injectUserRepository(AMapFragment instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
