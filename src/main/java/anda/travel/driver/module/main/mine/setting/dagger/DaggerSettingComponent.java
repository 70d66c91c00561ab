/*
 * Builds the settings screen's object graph. A Builder collects a SettingModule and an
 * AppComponent, and build() checks that both are present. inject() then creates a SettingPresenter
 * from the module's view and the app component's UserRepository and stores it in the
 * SettingActivity. No presenter is cached, so each inject call constructs a new one.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.SettingPresenter;

import dagger.internal.Preconditions;

public final class DaggerSettingComponent implements SettingComponent {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private SettingPresenter createSettingPresenter() {
        // Both arguments are null-checked: the view through the factory's helper and the
        // repository here. A null from either source throws a NullPointerException with the given
        // message before the presenter is built.
        return new SettingPresenter(SettingModule_ProvideSettingContractViewFactory
                .provideNonNullView(settingModule), Preconditions.checkNotNull(appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.settingModule = builder.settingModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivity_MembersInjector.injectPresenter(instance, createSettingPresenter());
        return instance;
    }

    public static final class Builder {
        private SettingModule settingModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public SettingComponent build() {
            // The setters already reject null, so these checks fail only when a setter was never
            // called, and the message names the missing type.
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder setSettingModule(SettingModule settingModule) {
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
