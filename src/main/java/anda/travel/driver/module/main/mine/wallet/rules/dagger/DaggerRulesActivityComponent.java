/*
 * Wires RulesActivity to its presenter. A Builder collects the rules module and the app component,
 * and build checks that both were given. inject then creates a presenter from the app component's
 * user repository and the module's view, and stores it on the activity. Nothing is cached, so each
 * inject call makes a new presenter.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.rules.RulesPresenter;

import dagger.internal.Preconditions;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {
  private RulesActivityModule module;

  private AppComponent appComponent;

  private DaggerRulesActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null repository from the app component throws a NullPointerException carrying the message.
   * The view comes from the module through the view factory, which also rejects null.
   */
  private RulesPresenter buildPresenter() {
    return new RulesPresenter(Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        RulesActivityModule_ProvideRulesActivityContractViewFactory
            .proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.rulesActivityModule;
  }

  @Override
  public void inject(RulesActivity activity) {
    injectRulesActivity(activity);
  }

  /**
   * The injector's static method is used here, so no provider object is created for the presenter.
   */
  private RulesActivity injectRulesActivity(RulesActivity instance) {
    RulesActivity_MembersInjector.injectPresenter(instance, buildPresenter());
    return instance;
  }

  public static final class Builder {
    private RulesActivityModule rulesActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming the
     * missing type, instead of failing later on a null field.
     */
    public RulesActivityComponent build() {
      if (rulesActivityModule == null) {
        throw new IllegalStateException(RulesActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRulesActivityComponent(this);
    }

    /**
     * A null module is rejected at once rather than at build.
     */
    public Builder setModule(RulesActivityModule module) {
      this.rulesActivityModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
