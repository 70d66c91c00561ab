/*
 * Supplies the TaskDetailContract.View held by a TaskDetailModule. The Factory instance reads the
 * module it was created with on every get, while the static helpers take a module directly. Each
 * path ends in provideNonNullView, which throws when the module's provideView returns null.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDetailModule_ProvideViewFactory
    implements Factory<TaskDetailContract.View> {
  private final TaskDetailModule module;

  public TaskDetailModule_ProvideViewFactory(TaskDetailModule module) {
    this.module = module;
  }

  @Override
  public TaskDetailContract.View get() {
    return provideView(module);
  }

  public static TaskDetailModule_ProvideViewFactory create(TaskDetailModule module) {
    return new TaskDetailModule_ProvideViewFactory(module);
  }

  public static TaskDetailContract.View provideView(TaskDetailModule instance) {
    return provideNonNullView(instance);
  }

  /**
   * Used directly by DaggerTaskDetailComponent when it builds the presenter.
   */
  public static TaskDetailContract.View provideNonNullView(TaskDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
