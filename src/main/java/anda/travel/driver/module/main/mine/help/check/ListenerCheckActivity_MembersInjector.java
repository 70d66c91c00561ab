/*
 * Sets the presenter field on ListenerCheckActivity, either through injectMembers, which asks the
 * Provider for an instance on every call, or through the static injectPresenter, which takes an
 * instance directly. Whether activities share a presenter depends on that provider.
 */
package anda.travel.driver.module.main.mine.help.check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenerCheckActivity_MembersInjector implements MembersInjector<ListenerCheckActivity> {
    private final Provider<ListenerCheckPresenter> presenterProvider;

    public ListenerCheckActivity_MembersInjector(Provider<ListenerCheckPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ListenerCheckActivity> create(Provider<ListenerCheckPresenter> presenterProvider) {
        return new ListenerCheckActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ListenerCheckActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ListenerCheckActivity instance, ListenerCheckPresenter presenter) {
        // Writes the package-private field directly, with no null check.
        instance.presenter = presenter;
    }
}
