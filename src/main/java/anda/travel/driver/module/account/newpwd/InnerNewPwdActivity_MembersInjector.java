/*
 * Fills InnerNewPwdActivity's userRepository field from a provider. A fresh get() is made on every
 * injectMembers, so whether screens share a repository depends on the provider's own scoping. The
 * static injectUserRepository can set the field without an injector instance.
 */
package anda.travel.driver.module.account.newpwd;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerNewPwdActivity_MembersInjector implements MembersInjector<InnerNewPwdActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public InnerNewPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<InnerNewPwdActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new InnerNewPwdActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(InnerNewPwdActivity instance) {
        injectFields(instance);
    }

    public void injectFields(InnerNewPwdActivity instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(InnerNewPwdActivity instance, UserRepository userRepository) {
        // Assigns the package-visible field directly, so that field must stay non-private for this
        // to compile.
        instance.userRepository = userRepository;
    }
}
