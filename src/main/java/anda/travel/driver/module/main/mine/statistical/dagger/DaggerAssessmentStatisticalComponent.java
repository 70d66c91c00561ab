/*
 * Wires an AssessmentStatisticalActivity's presenter from the two inputs handed to Builder.
 * Callers must set both module and appComponent before build, which rejects a missing one with
 * IllegalStateException; initialize then copies them into fields. Each inject call builds a fresh
 * AssessmentStatisticalPresenter from the app component's user repository and the module's view,
 * so no presenter is shared between injections.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;

import dagger.internal.Preconditions;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
    private AppComponent appComponent;

    private AssessmentStatisticalModule module;

    private DaggerAssessmentStatisticalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private AssessmentStatisticalPresenter createPresenter() {
        // Both arguments are null-checked at call time, so a null repository or view surfaces as a
        // NullPointerException during inject rather than later inside the presenter.
        return new AssessmentStatisticalPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.nonNullView(module));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(AssessmentStatisticalActivity activity) {
        injectAssessmentStatisticalActivity(activity);
    }

    private AssessmentStatisticalActivity injectAssessmentStatisticalActivity(AssessmentStatisticalActivity instance) {
        AssessmentStatisticalActivity_MembersInjector.setPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private AssessmentStatisticalModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The checks run in a fixed order, so when neither input is set the error names the module
         * first.
         */
        public AssessmentStatisticalComponent build() {
            if (module == null) {
                throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessmentStatisticalComponent(this);
        }

        public Builder module(AssessmentStatisticalModule module) {
            // Null is rejected here at once, so the checks in build only catch setters that were
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
