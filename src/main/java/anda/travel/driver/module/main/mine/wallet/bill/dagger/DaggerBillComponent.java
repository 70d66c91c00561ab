/*
 * Dagger implementation of BillComponent that wires BillActivity's presenter. Callers must set
 * both a BillModule and an AppComponent on the Builder before build. inject then creates a new
 * BillPresenter from the app component's user repository and the module's view, and stores it in
 * the activity through the members injector. No presenter is kept, so each inject call builds
 * another one.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.bill.BillPresenter;

import dagger.internal.Preconditions;

public final class DaggerBillComponent implements BillComponent {

  private BillModule billModule;
  private AppComponent appComponent;

  private DaggerBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.billModule = builder.billModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BillActivity activity) {
    injectBillActivity(activity);
  }

  private BillActivity injectBillActivity(BillActivity instance) {
    // A new presenter is built here and assigned to the field directly.
    BillActivity_MembersInjector.setPresenter(instance, createPresenter());
    return instance;
  }

  private BillPresenter createPresenter() {
    // A null repository from the app component raises a NullPointerException with this message.
    return new BillPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(),
        "Cannot return null from a non-@Nullable component method"),
        BillModule_ProvideBillContractViewFactory.proxyProvideView(billModule));
  }

  public static final class Builder {

    private BillModule billModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public BillComponent build() {
      // A missing input fails at build with an IllegalStateException that names its class.
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      // A null module is rejected when it is set, before build runs.
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
