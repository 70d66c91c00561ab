/*
 * Builds the object graph for the face-check screen and injects its presenter. The Builder must
 * receive both a FaceCheckModule and an AppComponent before build(), or build() throws
 * IllegalStateException naming the missing one. Each inject call then creates a new
 * FaceCheckPresenter. The presenter gets the view from the module and the user and duty
 * repositories from the app component, and it is stored in the activity.
 */
package anda.travel.driver.module.face.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.face.FaceCheckActivity;
import anda.travel.driver.module.face.FaceCheckActivity_MembersInjector;
import anda.travel.driver.module.face.FaceCheckPresenter;

import dagger.internal.Preconditions;

public final class DaggerFaceCheckComponent implements FaceCheckComponent {
  private FaceCheckModule faceCheckModule;

  private AppComponent appComponent;

  private DaggerFaceCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No presenter is cached, so two inject calls give two separate presenters. A null repository
   * from the app component fails at once with a NullPointerException carrying the message below.
   */
  private FaceCheckPresenter createPresenter() {
    return new FaceCheckPresenter(
        FaceCheckModule_ProvideViewFactory.provideNonNullView(faceCheckModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getDutyRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.faceCheckModule = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FaceCheckActivity activity) {
    injectFaceCheckActivity(activity);
  }

  private FaceCheckActivity injectFaceCheckActivity(FaceCheckActivity instance) {
    FaceCheckActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private FaceCheckModule module;

    private AppComponent appComponent;

    private Builder() {}

    public FaceCheckComponent build() {
      // Both dependencies are checked here rather than when used, so a half-configured builder
      // fails at build time and not later during injection.
      if (module == null) {
        throw new IllegalStateException(FaceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceCheckComponent(this);
    }

    public Builder setModule(FaceCheckModule module) {
      // A null argument throws immediately, so a null module can never be stored.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
