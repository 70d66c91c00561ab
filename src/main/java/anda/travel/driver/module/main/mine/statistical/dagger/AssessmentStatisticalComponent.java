/*
 * Declares the dependency graph for the assessment statistics screen: it takes
 * AssessmentStatisticalModule plus AppComponent and fills an AssessmentStatisticalActivity's
 * members through inject.
 */
package anda.travel.driver.module.main.mine.statistical.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;

import dagger.Component;

@FragmentScope
@Component(modules = AssessmentStatisticalModule.class, dependencies = AppComponent.class)
public interface AssessmentStatisticalComponent {

    void inject(AssessmentStatisticalActivity activity);

}
