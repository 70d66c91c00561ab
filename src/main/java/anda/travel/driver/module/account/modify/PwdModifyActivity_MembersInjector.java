/*
 * Fills PwdModifyActivity's presenter field: injectMembers takes a fresh value from the provider
 * on each call, while the static injectPresenter assigns a given presenter directly. The field is
 * package-private, so this class sits in the activity's package.
 */
package anda.travel.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity> {
  private final Provider<PwdModifyPresenter> presenterProvider;

  public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdModifyActivity> create(Provider<PwdModifyPresenter> presenterProvider) {
    return new PwdModifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PwdModifyActivity instance, PwdModifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
