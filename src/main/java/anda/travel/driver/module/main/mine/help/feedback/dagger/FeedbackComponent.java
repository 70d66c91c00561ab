/*
 * Declares the injector for FeedbackActivity, which combines FeedbackModule's bindings with what
 * AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;

import dagger.Component;

@FragmentScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
