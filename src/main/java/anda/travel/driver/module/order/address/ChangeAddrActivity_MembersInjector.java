/*
 * Assigns a ChangeAddrPresenter to an activity's presenter field. injectMembers calls
 * injectPresenter, which pulls a presenter from the provider on each call, so whether instances
 * are shared depends on that provider. The static setPresenter writes the field directly, with no
 * provider or null check.
 */
package anda.travel.driver.module.order.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddrActivity_MembersInjector
        implements MembersInjector<ChangeAddrActivity> {
    private final Provider<ChangeAddrPresenter> presenterProvider;

    public ChangeAddrActivity_MembersInjector(Provider<ChangeAddrPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeAddrActivity> create(Provider<ChangeAddrPresenter> presenterProvider) {
        return new ChangeAddrActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeAddrActivity changeAddrActivity) {
        injectPresenter(changeAddrActivity);
    }

    public void injectPresenter(ChangeAddrActivity instance) {
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(ChangeAddrActivity instance, ChangeAddrPresenter presenter) {
        instance.presenter = presenter;
    }
}
