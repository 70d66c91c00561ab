/*
 * Puts the feedback screen's view into the dependency graph by returning the instance given to the
 * constructor.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private final FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView() {
        return view;
    }
}
