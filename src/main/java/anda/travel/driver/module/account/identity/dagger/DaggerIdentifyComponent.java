/*
 * Wires the identity screen: the Builder collects an AppComponent and an IdentifyModule, and build
 * refuses to continue unless both are present. Each inject call then creates a new
 * IdentifyPresenter from the AppComponent's user repository and the module's view, and writes it
 * into the IdentityActivity's presenter field. Nothing is cached between calls, so injecting twice
 * yields two separate presenters.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.identity.IdentifyPresenter;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.account.identity.IdentityActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIdentifyComponent implements IdentifyComponent {
  private AppComponent appComponent;

  private IdentifyModule identifyModule;

  private DaggerIdentifyComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository comes first and the view second, matching the presenter constructor; a null
   * repository from AppComponent throws NullPointerException with the quoted message instead of
   * producing a presenter.
   */
  private IdentifyPresenter createIdentifyPresenter() {
    return new IdentifyPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), IdentifyModule_ProvideViewFactory.provideViewChecked(identifyModule));
  }

  private void initialize(final Builder builder) {


    this.appComponent = builder.appComponent;
    this.identifyModule = builder.identifyModule;

  }

  @Override
  public void inject(IdentityActivity activity) {
    injectIdentityActivity(activity);
  }

  private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
    IdentityActivity_MembersInjector.injectPresenter(instance, createIdentifyPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private IdentifyModule identifyModule;

    private Builder() {
    }

    public IdentifyComponent build() {
      // Both dependencies are checked here rather than during injection, so a forgotten setter
      // call fails at build and not later inside inject.
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder setIdentifyModule(IdentifyModule identifyModule) {
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
