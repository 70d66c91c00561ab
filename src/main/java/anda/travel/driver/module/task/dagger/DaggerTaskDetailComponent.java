/*
 * Injects a TaskDetailActivity with a new TaskDetailPresenter built from the view held by a
 * TaskDetailModule and the user repository exposed by an AppComponent. A caller gets a Builder
 * from newBuilder, sets both the module and the app component, then calls build. Each inject call
 * constructs a fresh presenter, so no presenter is shared between activities.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.task.TaskDetailActivity;
import anda.travel.driver.module.task.TaskDetailActivity_MembersInjector;
import anda.travel.driver.module.task.TaskDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private TaskDetailModule module;

  private AppComponent appComponent;

  private DaggerTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The view is passed first and the repository second. A null repository from the app component
   * throws a NullPointerException here instead of reaching the presenter.
   */
  @SuppressWarnings("unchecked")
  private TaskDetailPresenter createPresenter() {
    return new TaskDetailPresenter(
        TaskDetailModule_ProvideViewFactory.provideNonNullView(module),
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
  public void inject(TaskDetailActivity activity) {
    injectActivity(activity);
  }

  private TaskDetailActivity injectActivity(TaskDetailActivity instance) {
    TaskDetailActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private TaskDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks must pass because createPresenter later uses module and appComponent without
     * guarding them. Setting only the module makes this throw IllegalStateException naming
     * AppComponent.
     */
    public TaskDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    /**
     * A null argument fails at once here rather than later in build as "must be set".
     */
    public Builder setModule(TaskDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
