/*
 * Builds the home screen's presenter and places it into a HomeFragment. A Builder collects a
 * HomeModule and an AppComponent, build() refuses to finish if either is missing, and the
 * constructor copies both into fields. Each inject() call then creates a new HomePresenter from
 * the module's view and six repositories read from the AppComponent, and hands it to the
 * fragment's presenter field.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.home.HomeFragment;
import anda.travel.driver.module.main.home.HomeFragment_MembersInjector;
import anda.travel.driver.module.main.home.HomePresenter;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private AppComponent appComponent;

  private HomeModule homeModule;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on every call, with no caching. Each repository getter is checked
   * for null, so a null from AppComponent fails here with a NullPointerException carrying this
   * message instead of failing later inside the presenter.
   */
  private HomePresenter createPresenter() {
    return new HomePresenter(
        HomeModule_ProvideHomeContractViewFactory.provideHomeContractView(this.homeModule),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getDispatchRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOfflineRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.getDutyRepository(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor, and both values are already non-null because build() and the
   * setters checked them.
   */
  private void initialize(final Builder builder) {
    this.homeModule = builder.homeModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Returns the same instance it received, and inject() ignores that return value.
   */
  private HomeFragment injectFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when either setter was never called, so
     * a half-configured component is never built.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
