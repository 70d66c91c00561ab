/*
 * Dagger implementation of MyWalletComponent that gives MyWalletActivity its presenter. The
 * Builder needs both a MyWalletModule and an AppComponent, and build rejects a missing one. Each
 * inject call creates a new MyWalletPresenter from the app component's user repository and the
 * module's view, and passes it to the activity's members injector. Nothing is cached between
 * calls.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.MyWalletPresenter;

import dagger.internal.Preconditions;

public final class DaggerMyWalletComponent implements MyWalletComponent {

  private MyWalletModule myWalletModule;
  private AppComponent appComponent;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.myWalletModule = builder.myWalletModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyWalletActivity activity) {
    injectMyWalletActivity(activity);
  }

  private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    // The presenter is handed to the injector's static injectPresenter, which takes the activity
    // and the value.
    MyWalletActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private MyWalletPresenter createPresenter() {
    // A null repository from the app component raises a NullPointerException with this message.
    return new MyWalletPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(),
        "Cannot return null from a non-@Nullable component method"),
        MyWalletModule_ProvideMyWalletContractViewFactory.proxyProvideView(myWalletModule));
  }

  public static final class Builder {

    private MyWalletModule myWalletModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public MyWalletComponent build() {
      // Both checks run at build, so a builder missing either input never yields a component.
      if (myWalletModule == null) {
        throw new IllegalStateException(
            MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      // Null is refused when it is set, so build only ever sees a missing input, not an explicit
      // null.
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
