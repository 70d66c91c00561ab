/*
 * Supplies the TaskListContract.View held by a TaskListModule, through a Factory instance bound to
 * one module or through static helpers given a module. Every path runs through provideNonNullView,
 * which throws when provideView returns null.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskListModule_ProvideViewFactory
    implements Factory<TaskListContract.View> {
  private final TaskListModule module;

  public TaskListModule_ProvideViewFactory(TaskListModule module) {
    this.module = module;
  }

  @Override
  public TaskListContract.View get() {
    return provideView(module);
  }

  public static TaskListModule_ProvideViewFactory create(TaskListModule module) {
    return new TaskListModule_ProvideViewFactory(module);
  }

  public static TaskListContract.View provideView(TaskListModule instance) {
    return provideNonNullView(instance);
  }

  /**
   * DaggerTaskListComponent calls this directly when it creates the presenter.
   */
  public static TaskListContract.View provideNonNullView(TaskListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
