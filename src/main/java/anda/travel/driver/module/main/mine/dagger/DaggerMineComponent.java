/*
 * Builds the object graph for MineFragment. The Builder collects a MineModule and an AppComponent,
 * and build() refuses to go on unless both are set. inject() then creates a MinePresenter from the
 * module's view and the app component's user repository, and stores it in the fragment through
 * MineFragment_MembersInjector.
 */
package anda.travel.driver.module.main.mine.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.MineFragment;
import anda.travel.driver.module.main.mine.MineFragment_MembersInjector;
import anda.travel.driver.module.main.mine.MinePresenter;

import dagger.internal.Preconditions;

public final class DaggerMineComponent implements MineComponent {
  private MineModule mineModule;
  private AppComponent appComponent;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MinePresenter createPresenter() {
    // A new presenter is made on each call, so every inject gets its own instance. A null view
    // from the module, or a null repository from the app component, throws NullPointerException
    // here instead of reaching the presenter.
    return new MinePresenter(MineModule_ProvideMineContractViewFactory.checkedProvideMineContractView(mineModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(Builder builder) {
    this.mineModule = builder.mineModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  private MineFragment injectMineFragment(MineFragment mineFragment) {
    MineFragment_MembersInjector.injectPresenter(mineFragment, createPresenter());
    return mineFragment;
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MineComponent build() {
      // Both dependencies are required. The module is checked first, so if neither one is set the
      // error names MineModule.
      if (this.mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      } else if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new DaggerMineComponent(this);
      }
    }

    public Builder setMineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
