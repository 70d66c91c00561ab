/*
 * Fills AMapPositionActivity's userRepository field from a provider. AMapPositionActivity itself
 * calls the app component's inject in onCreate before it reads the field, so the repository is in
 * place before it is used.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapPositionActivity_MembersInjector implements MembersInjector<AMapPositionActivity> {

    private final Provider<UserRepository> userRepositoryProvider;

    public AMapPositionActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AMapPositionActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new AMapPositionActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(AMapPositionActivity instance) {
        injectActivity(instance);
    }

    /**
     * The provider is queried once per call, so the field holds whatever instance the provider
     * hands out at that moment.
     */
    public void injectActivity(AMapPositionActivity instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(AMapPositionActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
