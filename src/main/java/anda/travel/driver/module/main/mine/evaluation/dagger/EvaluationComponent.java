/*
 * Declares the injector for EvaluationActivity, which combines EvaluationModule's bindings with
 * what AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;

import dagger.Component;

@FragmentScope
@Component(modules = EvaluationModule.class, dependencies = AppComponent.class)
public interface EvaluationComponent {

    void inject(EvaluationActivity activity);
}
