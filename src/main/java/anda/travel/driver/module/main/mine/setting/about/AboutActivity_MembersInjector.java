/*
 * Fills the userRepository field of an AboutActivity: injectMembers goes through injectActivity,
 * which takes one UserRepository from the provider and passes it to the static
 * injectUserRepository setter. Callers that already hold a repository can call that setter
 * directly.
 */
package anda.travel.driver.module.main.mine.setting.about;

import anda.travel.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public AboutActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AboutActivity> create(
            Provider<UserRepository> userRepositoryProvider) {
        return new AboutActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        injectActivity(instance);
    }


    public void injectActivity(AboutActivity instance) {
        // get() is called once for each injection, so whether repeated injections share one
        // repository depends on what the provider returns.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(
            AboutActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
