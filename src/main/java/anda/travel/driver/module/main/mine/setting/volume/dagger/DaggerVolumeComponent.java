/*
 * Builds the Volume screen's object graph. A Builder collects a VolumeModule and an AppComponent,
 * and build() will not go on until both are set. inject then hands a VolumeActivity a new
 * VolumePresenter. The presenter is made from the AppComponent's user repository and the view that
 * VolumeModule provides, and each of these is checked against null when the presenter is created.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.volume.VolumePresenter;

import dagger.internal.Preconditions;

public final class DaggerVolumeComponent implements VolumeComponent {
  private AppComponent appComponent;

  private VolumeModule volumeModule;

  private DaggerVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, so each injected activity gets its own instance. Dagger's
   * checkNotNull throws NullPointerException if the AppComponent returns a null repository or the
   * module returns a null view.
   */
  private VolumePresenter createPresenter() {
    return new VolumePresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), VolumeModule_ProvideVolumeContractViewFactory.checkedProvideView(volumeModule));
  }

  private void initialize(final Builder builder) {
    // The builder's values are copied once here; later changes to the same Builder do not reach
    // this component.
    this.appComponent = builder.appComponent;
    this.volumeModule = builder.volumeModule;
  }

  @Override
  public void inject(VolumeActivity activity) {
    injectVolumeActivity(activity);
  }

  private VolumeActivity injectVolumeActivity(VolumeActivity instance) {
    VolumeActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. Calling build without either setter throws
     * IllegalStateException naming the missing type.
     */
    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a null never reaches the checks in build.
     */
    public Builder setVolumeModule(VolumeModule volumeModule) {
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
