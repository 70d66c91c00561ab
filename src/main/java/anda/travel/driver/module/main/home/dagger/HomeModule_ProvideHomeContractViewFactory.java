/*
 * Supplies the home screen's view object from a HomeModule. The static provideHomeContractView
 * does the actual work: it calls the module's view() and throws if that returns null. get(),
 * provideView() and provideInstance() only route to that static method through the module stored
 * at construction.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeContractViewFactory implements Factory {
  private final HomeModule module;

  @Override
  public Object get() {
    return provideView();
  }

  public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
    this.module = module;
  }

  public HomeContract.View provideView() {
    return provideInstance(module);
  }

  public static HomeContract.View provideInstance(HomeModule module) {
    return provideHomeContractView(module);
  }

  public static HomeModule_ProvideHomeContractViewFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeContractViewFactory(module);
  }

  public static HomeContract.View provideHomeContractView(HomeModule instance) {
    return Preconditions.checkNotNull(
            instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
