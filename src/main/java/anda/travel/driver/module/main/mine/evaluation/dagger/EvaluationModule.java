/*
 * Puts the screen's own view into the dependency graph so that the presenter can receive it, by
 * returning the instance given to the constructor.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EvaluationModule {

    private final EvaluationContract.View view;

    public EvaluationModule(EvaluationContract.View view) {
        this.view = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return view;
    }
}
