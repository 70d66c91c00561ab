/*
 * Wires ListenerCheckActivity by giving it a presenter built from the module's view and from two
 * repositories taken from the app-wide component. The Builder must receive both the module and the
 * AppComponent before build(). The component copies them in initialize and reads them again on
 * each inject call, so each inject builds a fresh presenter rather than reusing one.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckPresenter;

import dagger.internal.Preconditions;

public final class DaggerListenerCheckComponent implements ListenerCheckComponent {
  private ListenerCheckModule listenerCheckModule;

  private AppComponent appComponent;

  private DaggerListenerCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each repository accessor result is checked for null and fails with a NullPointerException
   * carrying the given message, so a missing repository shows up here at injection time instead of
   * later inside the presenter.
   */
  private ListenerCheckPresenter getListenerCheckPresenter() {
    return new ListenerCheckPresenter(
        ListenerCheckModule_ProvideViewFactory.proxyProvideView(listenerCheckModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.listenerCheckModule = builder.listenerCheckModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ListenerCheckActivity activity) {
    injectListenerCheckActivity(activity);
  }

  private ListenerCheckActivity injectListenerCheckActivity(ListenerCheckActivity instance) {
    // Assigns the presenter field directly; the component sets nothing else on the activity.
    ListenerCheckActivity_MembersInjector.injectPresenter(instance, getListenerCheckPresenter());
    return instance;
  }

  public static final class Builder {
    private ListenerCheckModule listenerCheckModule;

    private AppComponent appComponent;

    private Builder() {}

    public ListenerCheckComponent build() {
      // The module is checked first, so when both are missing the error names ListenerCheckModule.
      if (listenerCheckModule == null) {
        throw new IllegalStateException(ListenerCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListenerCheckComponent(this);
    }

    public Builder listenerCheckModule(ListenerCheckModule listenerCheckModule) {
      // Passing null fails at once here, before build() is reached.
      this.listenerCheckModule = Preconditions.checkNotNull(listenerCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
