/*
 * Builds and injects the presenter for OfflineDownloadFragment. A caller gets a Builder from
 * newBuilder, must supply both an OfflineDownloadModule and an AppComponent, and then calls build.
 * inject then constructs an OfflineDownloadPresenter from the module's view and two repositories
 * taken from the AppComponent, and assigns it to the fragment. No presenter is cached, so every
 * inject call creates a new one.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineDownloadFragment;
import anda.travel.driver.module.offline.OfflineDownloadFragment_MembersInjector;
import anda.travel.driver.module.offline.OfflineDownloadPresenter;

import dagger.internal.Preconditions;

public final class DaggerOfflineDownloadComponent implements OfflineDownloadComponent {
    private OfflineDownloadModule offlineDownloadModule;

    private AppComponent appComponent;

    private DaggerOfflineDownloadComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Asks the module for its view and the AppComponent for the offline and user repositories on
     * every call. A null repository fails here with a NullPointerException carrying the given
     * message.
     */
    private OfflineDownloadPresenter getOfflineDownloadPresenter() {
        return new OfflineDownloadPresenter(
                OfflineDownloadModule_ProvideViewFactory.nonNullView(offlineDownloadModule),
                Preconditions.checkNotNull(appComponent.getOfflineRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.offlineDownloadModule = builder.offlineDownloadModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(OfflineDownloadFragment fragment) {
        injectOfflineDownloadFragment(fragment);
    }

    private OfflineDownloadFragment injectOfflineDownloadFragment(OfflineDownloadFragment instance) {
        OfflineDownloadFragment_MembersInjector.injectPresenter(instance, getOfflineDownloadPresenter());
        return instance;
    }

    public static final class Builder {
        private OfflineDownloadModule offlineDownloadModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing module or AppComponent throws IllegalStateException
         * naming the missing type, rather than producing a component that would fail later during
         * inject.
         */
        public OfflineDownloadComponent build() {
            if (offlineDownloadModule == null) {
                throw new IllegalStateException(OfflineDownloadModule.class.getCanonicalName() +
                        " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOfflineDownloadComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull; calling it again replaces the previously set
         * module.
         */
        public Builder module(OfflineDownloadModule module) {
            this.offlineDownloadModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
