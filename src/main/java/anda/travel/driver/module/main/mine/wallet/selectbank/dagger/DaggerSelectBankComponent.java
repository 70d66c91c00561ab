/*
 * Wires SelectBankActivity to its presenter. A Builder gathers the select-bank module and the app
 * component, and build refuses to continue unless both are present. inject then builds a presenter
 * from the app component's user repository and the module's view, and sets it on the activity. No
 * presenter is cached, so repeated inject calls create new ones.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter;

import dagger.internal.Preconditions;

public final class DaggerSelectBankComponent implements SelectBankComponent {
  private SelectBankModule module;

  private AppComponent appComponent;

  private DaggerSelectBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with the message if the app component returns no repository. The
   * view comes through the view factory, which likewise rejects null.
   */
  private SelectBankPresenter buildPresenter() {
    return new SelectBankPresenter(Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        SelectBankModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.selectBankModule;
  }

  @Override
  public void inject(SelectBankActivity activity) {
    injectSelectBankActivity(activity);
  }

  /**
   * Goes through the injector's static method with a presenter built right here, so no provider
   * object is involved.
   */
  private SelectBankActivity injectSelectBankActivity(SelectBankActivity instance) {
    SelectBankActivity_MembersInjector.injectPresenter(instance, buildPresenter());
    return instance;
  }

  public static final class Builder {
    private SelectBankModule selectBankModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module or app component fails here with an IllegalStateException naming the
     * missing type.
     */
    public SelectBankComponent build() {
      if (selectBankModule == null) {
        throw new IllegalStateException(
            SelectBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectBankComponent(this);
    }

    /**
     * A null argument is rejected at once, so build only ever sees a set value or nothing.
     */
    public Builder setModule(SelectBankModule module) {
      this.selectBankModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
