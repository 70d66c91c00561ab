/*
 * Declares the one injection entry point for TaskListActivity, drawing on TaskListModule and
 * AppComponent under FragmentScope.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskListActivity;

import dagger.Component;

@FragmentScope
@Component(modules = TaskListModule.class, dependencies = AppComponent.class)
public interface TaskListComponent {
  void inject(TaskListActivity activity);
}
