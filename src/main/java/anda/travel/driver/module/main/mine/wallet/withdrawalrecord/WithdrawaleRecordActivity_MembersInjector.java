/*
 * Places a presenter into the record activity's package-visible presenter field in one of two
 * ways. It can take it from the Provider given at creation, calling that provider's get once per
 * injectMembers call. Or the record component can call the static injectPresenter directly,
 * passing a presenter it has just built.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawaleRecordActivity_MembersInjector implements MembersInjector<WithdrawaleRecordActivity> {
    private final Provider<WithdrawaleRecordPresenter> presenterProvider;

    public WithdrawaleRecordActivity_MembersInjector(Provider<WithdrawaleRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WithdrawaleRecordActivity instance) {
        injectActivity(instance);
    }

    public static MembersInjector<WithdrawaleRecordActivity> create(Provider<WithdrawaleRecordPresenter> presenterProvider) {
        return new WithdrawaleRecordActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(WithdrawaleRecordActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WithdrawaleRecordActivity instance, WithdrawaleRecordPresenter presenter) {
        instance.presenter = presenter;
    }
}
