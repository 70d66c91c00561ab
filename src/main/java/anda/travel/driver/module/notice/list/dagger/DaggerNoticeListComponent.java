/*
 * Builds the notice list screen's injector from a NoticeListModule and an AppComponent, then fills
 * a NoticeListActivity's presenter field. Callers must go through newBuilder, set both
 * dependencies and call build. After that, every inject call creates a fresh NoticeListPresenter
 * from the module's view and the app component's user repository.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.notice.list.NoticeListActivity;
import anda.travel.driver.module.notice.list.NoticeListActivity_MembersInjector;
import anda.travel.driver.module.notice.list.NoticeListPresenter;

import dagger.internal.Preconditions;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  private AppComponent appComponent;

  private NoticeListModule noticeListModule;

  private DaggerNoticeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter. A null view or a null user repository throws
   * NullPointerException with the given message instead of reaching the constructor.
   */
  private NoticeListPresenter createPresenter() {
    return new NoticeListPresenter(
        NoticeListModule_ProvideViewFactory.provideViewNonNull(
            noticeListModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.noticeListModule = builder.module;

    this.appComponent = builder.component;
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectActivity(activity);
  }

  private NoticeListActivity injectActivity(NoticeListActivity instance) {
    NoticeListActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private NoticeListModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Both setters must have run first; a missing one fails here with IllegalStateException naming
     * the absent type.
     */
    public NoticeListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the null checks in build only catch setters that were
     * never called.
     */
    public Builder setModule(NoticeListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
