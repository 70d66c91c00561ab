/*
 * Builds the dependency graph that fills an InvitedActivity's presenter field. A caller must pass
 * both an InvitedModule and an AppComponent to the Builder before build(). inject() then
 * constructs an InvitedPresenter from the module's view and the AppComponent's UserRepository, and
 * hands it to InvitedActivity_MembersInjector.
 */
package anda.travel.driver.module.main.mine.qrcode.invited.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedActivity;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedActivity_MembersInjector;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedPresenter;

import dagger.internal.Preconditions;

public final class DaggerInvitedComponent implements InvitedComponent {
    private InvitedModule module;
    private AppComponent component;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerInvitedComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Builds a new presenter on each call, with no caching. A null repository from AppComponent
     * makes the check throw NullPointerException.
     */
    private InvitedPresenter createPresenter() {
        return new InvitedPresenter(InvitedModule_ProvideInvitedContractViewFactory.provideView(module),
                Preconditions.checkNotNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method")
        );
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.component = builder.component;
    }

    @Override
    public void inject(InvitedActivity activity) {
        injectInvitedActivity(activity);
    }

    /**
     * Returns the same instance it was given, once its presenter field is set.
     */
    private InvitedActivity injectInvitedActivity(InvitedActivity instance) {
        InvitedActivity_MembersInjector.injectPresenter(instance, createPresenter());

        return instance;
    }

    public static final class Builder {
        private InvitedModule module;
        private AppComponent component;

        private Builder() {
        }

        public InvitedComponent build() {
            // Both dependencies are mandatory, so building without either fails here instead of
            // later inside createPresenter.
            if (module == null) {
                throw new IllegalStateException(InvitedModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInvitedComponent(this);
        }

        public Builder setModule(InvitedModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
