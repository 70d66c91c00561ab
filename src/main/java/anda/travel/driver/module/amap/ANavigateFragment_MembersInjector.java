/*
 * Fills ANavigateFragment's presenter field from a provider. injectMembers goes through
 * injectFragment, which fetches one presenter and writes it with the static injectPresenter.
 */
package anda.travel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {

    private final Provider<ANavigatePresenter> presenterProvider;

    public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ANavigateFragment> create(Provider<ANavigatePresenter> presenterProvider) {
        return new ANavigateFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ANavigateFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ANavigateFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is assigned directly with no null check, so a null presenter is stored as given.
     */
    public static void injectPresenter(ANavigateFragment instance, ANavigatePresenter presenter) {
        instance.presenter = presenter;
    }
}
