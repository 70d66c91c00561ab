/*
 * Declares a fragment-scoped component that uses LoginModule and AppComponent to fill a
 * LoginFragment's injected fields.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.login.LoginFragment;

import dagger.Component;

@FragmentScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
  void inject(LoginFragment fragment);
}
