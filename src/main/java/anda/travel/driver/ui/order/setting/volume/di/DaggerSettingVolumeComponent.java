/*
 * Wires a SettingVolumeFragment to a new SettingVolumePresenter. The Builder requires a
 * SettingVolumeModule and an AppComponent. After build(), each inject call takes the view from the
 * module and the user repository from the app component. It builds a presenter from them and
 * assigns it to the fragment through the static setter in the members injector.
 */
package anda.travel.driver.ui.order.setting.volume.di;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.ui.order.setting.volume.SettingVolumeFragment;
import anda.travel.driver.ui.order.setting.volume.SettingVolumeFragment_MembersInjector;
import anda.travel.driver.ui.order.setting.volume.SettingVolumePresenter;

import dagger.internal.Preconditions;

public final class DaggerSettingVolumeComponent implements SettingVolumeComponent {
  private SettingVolumeModule module;
  private AppComponent appComponent;

  private DaggerSettingVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter is made per call, and the component keeps nothing. A null user repository
   * stops here as a NullPointerException, and a null view from the module does the same inside
   * provideViewNonNull.
   */
  private SettingVolumePresenter createPresenter(){
    return new SettingVolumePresenter(
        SettingVolumeModule_ProvideSettingVolumeContractViewFactory.provideViewNonNull(module),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")
    );
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingVolumeFragment fragment) {
    injectFragment(fragment);
  }

  private SettingVolumeFragment injectFragment(SettingVolumeFragment instance) {
    SettingVolumeFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private SettingVolumeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SettingVolumeComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingVolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingVolumeComponent(this);
    }

    /**
     * Null is rejected at once, so the builder can never hold a null module. Calling this again
     * replaces the earlier value.
     */
    public Builder module(SettingVolumeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
