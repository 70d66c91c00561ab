/*
 * Fills the userRepository field of a SystemVolumeRceiver: injectMembers delegates to
 * injectReceiver, which takes one repository from the provider and passes it to the static
 * injectUserRepository setter.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeRceiver_MembersInjector implements
        MembersInjector<SystemVolumeRceiver> {
    private final Provider<UserRepository> userRepositoryProvider;

    public SystemVolumeRceiver_MembersInjector(
            Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SystemVolumeRceiver> create(
            Provider<UserRepository> userRepositoryProvider) {
        return new SystemVolumeRceiver_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(SystemVolumeRceiver instance) {
        injectReceiver(instance);
    }


    public void injectReceiver(SystemVolumeRceiver instance) {
        // Injecting the same receiver twice stores a second get() result, replacing the first
        // repository.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(SystemVolumeRceiver instance,
                                            UserRepository userRepository) {
        // The field is written directly, so it must stay reachable from this class in the same
        // package.
        instance.userRepository = userRepository;
    }
}
