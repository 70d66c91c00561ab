/*
 * Sets the presenter field of a SelectBankActivity for Dagger. injectMembers and injectActivity
 * take a presenter from the held provider on each call. The static injectPresenter assigns a
 * presenter the caller already built, and this is how DaggerSelectBankComponent uses it.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBankActivity_MembersInjector implements
    MembersInjector<SelectBankActivity> {
  private final Provider<SelectBankPresenter> presenterProvider;

  public SelectBankActivity_MembersInjector(
      Provider<SelectBankPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectBankActivity> create(
      Provider<SelectBankPresenter> presenterProvider) {
    return new SelectBankActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectBankActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SelectBankActivity selectBankActivity) {
    injectPresenter(selectBankActivity, presenterProvider.get());
  }

  public static void injectPresenter(SelectBankActivity instance,
      SelectBankPresenter presenter) {
    // This is a plain field assignment from another class, so the presenter field must not become
    // private.
    instance.presenter = presenter;
  }
}
