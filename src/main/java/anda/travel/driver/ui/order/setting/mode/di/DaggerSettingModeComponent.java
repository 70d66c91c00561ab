/*
 * Injects a SettingModeFragment with a presenter built from the view supplied by SettingModeModule
 * and the user repository from AppComponent. The Builder must receive both before build; its
 * setters reject null and build throws IllegalStateException if either was never set. initialize
 * copies both into the component. Each inject call builds a new presenter, so nothing is shared
 * between fragments.
 */
package anda.travel.driver.ui.order.setting.mode.di;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.ui.order.setting.mode.SettingModeFragment;
import anda.travel.driver.ui.order.setting.mode.SettingModeFragment_MembersInjector;
import anda.travel.driver.ui.order.setting.mode.SettingModePresenter;

import dagger.internal.Preconditions;

public final class DaggerSettingModeComponent implements SettingModeComponent {
  private AppComponent appComponent;

  private SettingModeModule settingModule;

  private DaggerSettingModeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null view from the module or a null repository from AppComponent makes
   * Preconditions.checkNotNull throw here, before the presenter is constructed.
   */
  private SettingModePresenter buildPresenter() {
    return new SettingModePresenter(
        SettingModeModule_ProvideSettingModeContractViewFactory.provideNonNullView(settingModule),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.settingModule = builder.settingModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingModeFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Returns the same fragment it was given; inject ignores the result.
   */
  private SettingModeFragment injectFragment(SettingModeFragment instance) {
    SettingModeFragment_MembersInjector.injectPresenter(instance, buildPresenter());
    return instance;
  }

  public static final class Builder {
    private SettingModeModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so a builder missing both reports only the module, for example
     * "...SettingModeModule must be set".
     */
    public SettingModeComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingModeComponent(this);
    }

    public Builder settingModule(SettingModeModule settingModule) {
      // checkNotNull throws at once on null, so build's own null checks catch only setters that
      // were never called.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
