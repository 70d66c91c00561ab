/*
 * Dagger members injector for WithdrawalActivity. injectMembers takes a presenter from the
 * provider on every call and writes it straight into the activity's presenter field, which
 * therefore has to stay non-private and in this package.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> presenterProvider;

  public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(Provider<WithdrawalPresenter> presenterProvider) {
    return new WithdrawalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WithdrawalActivity instance, WithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}
