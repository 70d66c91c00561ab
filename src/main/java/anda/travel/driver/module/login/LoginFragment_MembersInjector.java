/*
 * Sets a LoginFragment's presenter field. injectMembers asks the provider for a LoginPresenter on
 * each call and passes it to injectPresenter, which assigns the package-private field directly.
 */
package anda.travel.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectPresenter(LoginFragment instance,
      LoginPresenter presenter) {
    // Replaces any presenter already held by the fragment.
    instance.presenter = presenter;
  }
}
