/*
 * Wires a DispatchDialogActivity from two parts: a DispatchDialogModule, which supplies the
 * dialog's view, and an AppComponent, which supplies the user and dispatch repositories. The
 * Builder collects both parts, and build refuses to proceed unless both are set. The private
 * constructor then copies them into fields through initialize. inject builds a fresh presenter and
 * writes it, followed by a user repository, into the activity through the static setters of
 * DispatchDialogActivity_MembersInjector.
 */
package anda.travel.driver.module.dispatch.dialog.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogActivity;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogActivity_MembersInjector;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogPresenter;

import dagger.internal.Preconditions;

public final class DaggerDispatchDialogComponent implements DispatchDialogComponent {
  private AppComponent appComponent;

  private DispatchDialogModule dispatchDialogModule;

  private DaggerDispatchDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new presenter on each call. A null view from the module, or a null repository
   * from AppComponent, throws NullPointerException with the given message instead of reaching the
   * constructor.
   */
  private DispatchDialogPresenter getDispatchDialogPresenter() {
    return new DispatchDialogPresenter(
        DispatchDialogModule_ProvideDispatchDialogContractViewFactory
            .proxyProvideView(dispatchDialogModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getDispatchRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.dispatchDialogModule = builder.dispatchDialogModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(DispatchDialogActivity activity) {
    injectDispatchDialogActivity(activity);
  }

  private DispatchDialogActivity injectDispatchDialogActivity(
      DispatchDialogActivity instance) {
    DispatchDialogActivity_MembersInjector.injectPresenter(instance, getDispatchDialogPresenter());
    // Asks AppComponent for the user repository again, separately from the call made for the
    // presenter, and null-checks it the same way.
    DispatchDialogActivity_MembersInjector.injectUserRepository(instance,
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DispatchDialogModule dispatchDialogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required: a missing one throws IllegalStateException naming its class, so
     * both setters must run before build.
     */
    public DispatchDialogComponent build() {
      if (dispatchDialogModule == null) {
        throw new IllegalStateException(DispatchDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDispatchDialogComponent(this);
    }

    public Builder setDispatchDialogModule(DispatchDialogModule dispatchDialogModule) {
      this.dispatchDialogModule = Preconditions.checkNotNull(dispatchDialogModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
