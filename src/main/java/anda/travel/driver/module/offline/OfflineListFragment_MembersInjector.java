/*
 * Sets the presenter field of an OfflineListFragment, either from the stored provider in
 * injectMembers or from a presenter handed in directly.
 */
package anda.travel.driver.module.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineListFragment_MembersInjector implements MembersInjector<OfflineListFragment> {
    private final Provider<OfflineListPresenter> presenterProvider;

    public OfflineListFragment_MembersInjector(Provider<OfflineListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OfflineListFragment> create(Provider<OfflineListPresenter> presenterProvider) {
        return new OfflineListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OfflineListFragment instance) {
        // Asks the provider for a presenter on every call, so each fragment gets whatever instance
        // the provider returns at that moment.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OfflineListFragment instance, OfflineListPresenter presenter) {
        // Writes the field directly, so the fragment's presenter field must not be private.
        instance.presenter = presenter;
    }
}
