/*
 * Declares the fragment-scoped injector for the home screen, which draws on HomeModule and on
 * repositories that AppComponent exposes.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.home.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(
  modules = HomeModule.class,
  dependencies = AppComponent.class
)
public interface HomeComponent {
  void inject(HomeFragment view);
}
