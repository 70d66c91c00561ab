/*
 * Builds SelectBankPresenter instances for Dagger from a user repository provider and a view
 * provider. Both get and createPresenter delegate to newInstanceFromProviders, which reads both
 * providers on every call, so each call yields a new presenter. newInstance skips the providers
 * and takes ready values instead.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBankPresenter_Factory implements Factory<SelectBankPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SelectBankContract.View> viewProvider;

  public SelectBankPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SelectBankContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectBankPresenter get() {
    return newInstanceFromProviders(userRepositoryProvider, viewProvider);
  }

  public SelectBankPresenter createPresenter() {
    return newInstanceFromProviders(userRepositoryProvider, viewProvider);
  }

  public static SelectBankPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SelectBankContract.View> viewProvider) {
    return new SelectBankPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  /**
   * Takes ready dependencies, with the repository first and the view second, in the same order as
   * the presenter constructor.
   */
  public static SelectBankPresenter newInstance(UserRepository userRepository,
      SelectBankContract.View view) {
    return new SelectBankPresenter(userRepository, view);
  }

  /**
   * Calls get on both providers each time. Whether repository or view instances are shared depends
   * only on the providers supplied.
   */
  public static SelectBankPresenter newInstanceFromProviders(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SelectBankContract.View> viewProvider) {
    return new SelectBankPresenter(userRepositoryProvider.get(), viewProvider.get());
  }
}
