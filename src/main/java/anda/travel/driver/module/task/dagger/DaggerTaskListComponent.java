/*
 * Injects a TaskListActivity with a new TaskListPresenter built from the view held by a
 * TaskListModule and the user repository exposed by an AppComponent. Callers take a Builder from
 * newBuilder, set the module and the app component, then call build. Every inject call makes a new
 * presenter rather than reusing one.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskListActivity;
import anda.travel.driver.module.task.TaskListActivity_MembersInjector;
import anda.travel.driver.module.task.TaskListPresenter;

import dagger.internal.Preconditions;

public final class DaggerTaskListComponent implements TaskListComponent {
  private TaskListModule module;

  private AppComponent appComponent;

  private DaggerTaskListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Arguments go view first, then repository. A null from getUserRepository throws a
   * NullPointerException before the presenter is built.
   */
  @SuppressWarnings("unchecked")
  private TaskListPresenter createPresenter() {
    return new TaskListPresenter(
        TaskListModule_ProvideViewFactory.provideNonNullView(module),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(TaskListActivity activity) {
    injectActivity(activity);
  }

  private TaskListActivity injectActivity(TaskListActivity instance) {
    TaskListActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private TaskListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both fields must be non-null because createPresenter dereferences them unguarded. A missing
     * module is reported before a missing app component.
     */
    public TaskListComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaskListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskListComponent(this);
    }

    /**
     * Null is rejected here, so build's "must be set" message only covers a setter never called.
     */
    public Builder setModule(TaskListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
