/*
 * Injects a SettingNavFragment with a presenter built from the view supplied by SettingNavModule
 * and AppComponent's user repository. The Builder needs both before build: its setters reject
 * null, and build throws IllegalStateException if either was never set. initialize copies both
 * into the component, and each inject call builds a new presenter, so fragments never share one
 * through this component.
 */
package anda.travel.driver.ui.order.setting.nav.di;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.ui.order.setting.nav.SettingNavFragment;
import anda.travel.driver.ui.order.setting.nav.SettingNavFragment_MembersInjector;
import anda.travel.driver.ui.order.setting.nav.SettingNavPresenter;

import dagger.internal.Preconditions;

public final class DaggerSettingNavComponent implements SettingNavComponent {
  private AppComponent appComponent;

  private SettingNavModule settingModule;

  private DaggerSettingNavComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Preconditions.checkNotNull throws if the module's view or AppComponent's repository is null,
   * before any presenter exists.
   */
  private SettingNavPresenter buildPresenter() {
    return new SettingNavPresenter(
        SettingNavModule_ProvideSettingNavContractViewFactory.provideNonNullView(settingModule),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.settingModule = builder.settingModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingNavFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Hands back the fragment it received; inject discards the return value.
   */
  private SettingNavFragment injectFragment(SettingNavFragment instance) {
    SettingNavFragment_MembersInjector.injectPresenter(instance, buildPresenter());
    return instance;
  }

  public static final class Builder {
    private SettingNavModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SettingNavComponent build() {
      // The module is checked before AppComponent, so a builder missing both reports only the
      // module.
      if (settingModule == null) {
        throw new IllegalStateException(SettingNavModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingNavComponent(this);
    }

    public Builder settingModule(SettingNavModule settingModule) {
      // A null argument fails here at once, so build's null checks only catch setters that were
      // never called.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
