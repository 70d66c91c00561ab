/*
 * Supplies the assessment statistics View from AssessmentStatisticalModule as a Dagger Factory.
 * Every route, whether the instance get, the static provideView or nonNullView, ends in the
 * module's provideAssessmentStatisticalContractView call. That call fails fast with a
 * NullPointerException if the module returns null.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {
    private final AssessmentStatisticalModule module;

    public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {
        this.module = module;
    }

    @Override
    public AssessmentStatisticalContract.View get() {
        return provideView(module);
    }

    public static AssessmentStatisticalContract.View provideView(AssessmentStatisticalModule instance) {
        return nonNullView(instance);
    }

    public static AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory create(AssessmentStatisticalModule module) {
        return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
    }

    /**
     * This is static so a component can call it directly without a factory instance, as
     * DaggerAssessmentStatisticalComponent.createPresenter does; the null check then runs each
     * time a presenter is built.
     */
    public static AssessmentStatisticalContract.View nonNullView(AssessmentStatisticalModule instance) {
        return Preconditions.checkNotNull(instance.provideAssessmentStatisticalContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
