/*
 * Wires HelpCenterActivity with a presenter built from a user repository, the module's view and an
 * analyze repository. The Builder requires both HelpCenterModule and AppComponent before build().
 * initialize copies them into fields, and each inject call builds a new presenter from them, so
 * repeated injection never shares one presenter.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.HelpCenterPresenter;

import dagger.internal.Preconditions;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private AppComponent appComponent;

  private HelpCenterModule helpCenterModule;

  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HelpCenterPresenter getHelpCenterPresenter() {
    // The arguments follow the HelpCenterPresenter constructor order: user repository, view,
    // analyze repository. The view sits in the middle here, unlike in the listener check
    // component. If either repository is null, a NullPointerException with the shown message is
    // raised.
    return new HelpCenterPresenter(
        Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        HelpCenterModule_ProvideHelpCenterContractViewFactory.proxyProvideHelpCenterContractView(helpCenterModule),
        Preconditions.checkNotNull(
            appComponent.getAnalyzeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.helpCenterModule = builder.helpCenterModule;
  }

  @Override
  public void inject(HelpCenterActivity helpCenterActivity) {
    injectHelpCenterActivity(helpCenterActivity);
  }

  private HelpCenterActivity injectHelpCenterActivity(HelpCenterActivity instance) {
    // Only the presenter field is set; the returned instance is the same activity that was passed
    // in.
    HelpCenterActivity_MembersInjector.injectPresenter(instance, getHelpCenterPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HelpCenterModule helpCenterModule;

    private Builder() {}

    public HelpCenterComponent build() {
      // The module is checked first, so when both are unset the error names HelpCenterModule.
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
