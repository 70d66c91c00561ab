/*
 * Sets the presenter field on HelpCenterActivity in one of two ways: from a Provider through
 * injectMembers, or directly through the static injectPresenter. Each injectMembers call asks the
 * provider for an instance, so whether instances are shared depends on that provider.
 */
package anda.travel.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
    private final Provider<HelpCenterPresenter> presenterProvider;

    public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HelpCenterActivity> create(Provider<HelpCenterPresenter> presenterProvider) {
        return new HelpCenterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HelpCenterActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HelpCenterActivity instance, HelpCenterPresenter presenter) {
        // Writes the package-private field directly, with no null check.
        instance.presenter = presenter;
    }
}
