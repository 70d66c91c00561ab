/*
 * Dagger factory for BillPresenter. get and the static provideInstance call both providers on
 * every request, so each call gives a new presenter. create wraps the providers in a factory, and
 * newBillPresenter calls the constructor with a repository and a view that the caller already has.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillContract.View> viewProvider;

  public BillPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    return provideInstance(userRepositoryProvider, viewProvider);
  }

  public static BillPresenter provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    // The repository is fetched before the view, in the constructor's argument order.
    return new BillPresenter(userRepositoryProvider.get(), viewProvider.get());
  }

  public static BillPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    return new BillPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  /** Proxies {@link BillPresenter#BillPresenter(UserRepository, BillContract.View)}. */
  public static BillPresenter newBillPresenter(UserRepository userRepository,
      BillContract.View view) {
    return new BillPresenter(userRepository, view);
  }
}
