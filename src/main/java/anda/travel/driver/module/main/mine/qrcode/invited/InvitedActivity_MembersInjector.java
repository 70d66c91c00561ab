/*
 * Assigns an InvitedPresenter to InvitedActivity's package-visible presenter field, either from a
 * Provider when injectMembers runs or directly through the static injectPresenter. Each
 * injectMembers call asks the provider again, so whether the instance is shared depends on the
 * provider.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedActivity_MembersInjector implements MembersInjector<InvitedActivity> {
  private final Provider<InvitedPresenter> presenterProvider;

  public InvitedActivity_MembersInjector(Provider<InvitedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InvitedActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<InvitedActivity> create(
      Provider<InvitedPresenter> presenterProvider) {
    return new InvitedActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(InvitedActivity instance, InvitedPresenter presenter) {
    instance.presenter = presenter;
  }
}
