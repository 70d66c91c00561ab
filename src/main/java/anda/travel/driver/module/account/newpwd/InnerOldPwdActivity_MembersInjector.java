/*
 * Sets InnerOldPwdActivity's userRepository from a provider, asking it for a value on each
 * injectMembers call. Scoping therefore belongs to the provider. injectUserRepository is static
 * and also works with a repository already in hand.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerOldPwdActivity_MembersInjector implements MembersInjector<InnerOldPwdActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public InnerOldPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<InnerOldPwdActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new InnerOldPwdActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(InnerOldPwdActivity instance) {
        injectFields(instance);
    }

    public void injectFields(InnerOldPwdActivity instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(InnerOldPwdActivity instance, UserRepository userRepository) {
        // Writes the field directly, so InnerOldPwdActivity must keep userRepository non-private.
        instance.userRepository = userRepository;
    }
}
