/*
 * Sets a MainActivity's userRepository field. injectMembers and injectActivity fetch a value from
 * the stored Provider on each call, while the static injectUserRepository assigns a repository it
 * is given directly.
 */
package anda.travel.driver.module.main;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new MainActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        this.injectActivity(instance);
    }

    public void injectActivity(MainActivity instance) {
        injectUserRepository(instance, this.userRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the activity's field must stay non-private and reachable from
     * this package for the assignment to compile.
     */
    public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
