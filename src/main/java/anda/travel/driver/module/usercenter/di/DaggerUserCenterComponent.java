/*
 * Injects a UserCenterFragment with a new UserCenterPresenter made from the AppComponent's user
 * repository and the view held by a UserCenterModule. Callers obtain a Builder through newBuilder,
 * set the module and the app component, then call build. Each inject call builds a fresh presenter
 * and writes it through UserCenterFragment_MembersInjector.injectPresenter.
 */
package anda.travel.driver.module.usercenter.di;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.usercenter.UserCenterFragment;
import anda.travel.driver.module.usercenter.UserCenterFragment_MembersInjector;
import anda.travel.driver.module.usercenter.UserCenterPresenter;

import dagger.internal.Preconditions;

public final class DaggerUserCenterComponent implements UserCenterComponent {
  private UserCenterModule module;

  private AppComponent appComponent;

  private DaggerUserCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The repository comes first and the view second, the reverse of the task components. A null
   * repository throws a NullPointerException before the view is fetched.
   */
  @SuppressWarnings("unchecked")
  private UserCenterPresenter createPresenter() {
    return new UserCenterPresenter(
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        UserCenterModule_ProvideUserCenterContractViewFactory.provideNonNullView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  @Override
  public void inject(UserCenterFragment fragment) {
    injectFragment(fragment);
  }

  private UserCenterFragment injectFragment(UserCenterFragment instance) {
    UserCenterFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private UserCenterModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component. Both must be set, since createPresenter uses
     * them without guards.
     */
    public UserCenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserCenterComponent(this);
    }

    /**
     * Null is rejected here, so a null argument never reaches build.
     */
    public Builder setModule(UserCenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
