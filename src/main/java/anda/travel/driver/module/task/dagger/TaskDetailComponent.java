/*
 * Declares the one injection entry point for TaskDetailActivity, drawing on TaskDetailModule and
 * AppComponent under FragmentScope.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskDetailActivity;

import dagger.Component;

@FragmentScope
@Component(modules = TaskDetailModule.class, dependencies = AppComponent.class)
public interface TaskDetailComponent {

    void inject(TaskDetailActivity activity);

}
