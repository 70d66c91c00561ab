/*
 * Sets the mPresenter field of a UserCenterFragment. injectMembers pulls a presenter from the
 * Provider given at construction on each call. The static injectPresenter writes an already-built
 * presenter, which is how DaggerUserCenterComponent uses it.
 */
package anda.travel.driver.module.usercenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final Provider<UserCenterPresenter> presenterProvider;

  public UserCenterFragment_MembersInjector(Provider<UserCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserCenterFragment> create(
      Provider<UserCenterPresenter> presenterProvider) {
    return new UserCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // The Provider is queried on each call, so repeated injections may hand out different
    // presenter instances.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserCenterFragment instance, UserCenterPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
