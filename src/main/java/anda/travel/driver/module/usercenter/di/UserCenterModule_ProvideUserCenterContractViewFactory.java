/*
 * Supplies the UserCenterContract.View returned by a UserCenterModule's
 * provideUserCenterContractView method. The Factory instance keeps one module and reads its view
 * on each get. The static helpers accept any module. provideView only forwards to
 * provideNonNullView, so every route throws when the module returns null.
 */
package anda.travel.driver.module.usercenter.di;

import anda.travel.driver.module.usercenter.UserCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCenterModule_ProvideUserCenterContractViewFactory
    implements Factory<UserCenterContract.View> {
  private final UserCenterModule module;

  public UserCenterModule_ProvideUserCenterContractViewFactory(UserCenterModule module) {
    this.module = module;
  }

  @Override
  public UserCenterContract.View get() {
    return provideView(module);
  }

  public static UserCenterModule_ProvideUserCenterContractViewFactory create(UserCenterModule module) {
    return new UserCenterModule_ProvideUserCenterContractViewFactory(module);
  }

  public static UserCenterContract.View provideView(UserCenterModule instance) {
    return provideNonNullView(instance);
  }

  /**
   * DaggerUserCenterComponent calls this directly when assembling the presenter.
   */
  public static UserCenterContract.View provideNonNullView(UserCenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUserCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
