/*
 * Wires OfflineListFragment to a freshly built OfflineListPresenter. The Builder from newBuilder
 * must receive an OfflineListModule and an AppComponent before build. inject then combines the
 * module's view with the offline and user repositories exposed by the AppComponent and stores the
 * presenter in the fragment. Nothing is cached between calls, so each inject produces its own
 * presenter.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.offline.OfflineListFragment;
import anda.travel.driver.module.offline.OfflineListFragment_MembersInjector;
import anda.travel.driver.module.offline.OfflineListPresenter;

import dagger.internal.Preconditions;

public final class DaggerOfflineListComponent implements OfflineListComponent {
    private OfflineListModule offlineListModule;

    private AppComponent appComponent;

    private DaggerOfflineListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Constructs a new presenter on each call. The view passes through the module's non-null
     * check, and a null repository from the AppComponent throws a NullPointerException with the
     * given message.
     */
    private OfflineListPresenter getOfflineListPresenter() {
        return new OfflineListPresenter(
                OfflineListModule_ProvideViewFactory.nonNullView(offlineListModule),
                Preconditions.checkNotNull(appComponent.getOfflineRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.offlineListModule = builder.offlineListModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(OfflineListFragment fragment) {
        injectOfflineListFragment(fragment);
    }

    private OfflineListFragment injectOfflineListFragment(OfflineListFragment instance) {
        OfflineListFragment_MembersInjector.injectPresenter(instance, getOfflineListPresenter());
        return instance;
    }

    public static final class Builder {
        private OfflineListModule offlineListModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Refuses to build unless both fields were set, throwing an IllegalStateException that
         * names the missing type, so inject never sees a null module or AppComponent.
         */
        public OfflineListComponent build() {
            if (offlineListModule == null) {
                throw new IllegalStateException(OfflineListModule.class.getCanonicalName() +
                        " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOfflineListComponent(this);
        }

        /**
         * This setter is named offlineListModule, unlike module in the download component's
         * builder; null is rejected immediately.
         */
        public Builder offlineListModule(OfflineListModule module) {
            this.offlineListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
