/*
 * Creates OfflineDownloadPresenter instances for injection from three Providers. get and
 * provideInstance build a new presenter on each call, pulling the view, offline repository and
 * user repository fresh from their providers. create wraps the providers, and
 * newOfflineDownloadPresenter builds a presenter from values already in hand without going through
 * providers.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDownloadPresenter_Factory
    implements Factory<OfflineDownloadPresenter> {
  /**
   * Each provider is kept and queried again on every get, not once at construction.
   */
  private final Provider<OfflineDownloadContract.View> viewProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineDownloadPresenter_Factory(
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineDownloadPresenter get() {
    // No instance is cached here, so any reuse of a presenter has to come from whoever holds this
    // factory.
    return provideInstance(viewProvider, offlineRepositoryProvider, userRepositoryProvider);
  }

  public static OfflineDownloadPresenter provideInstance(
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Arguments are fetched in constructor order: view, offline repository, user repository.
    return new OfflineDownloadPresenter(
        viewProvider.get(),
        offlineRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  public static OfflineDownloadPresenter_Factory create(
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineDownloadPresenter_Factory(
        viewProvider, offlineRepositoryProvider, userRepositoryProvider);
  }

  /** Proxies {@link OfflineDownloadPresenter#OfflineDownloadPresenter(OfflineDownloadContract.View, OfflineRepository, UserRepository)}. */
  public static OfflineDownloadPresenter newOfflineDownloadPresenter(
      OfflineDownloadContract.View view,
      OfflineRepository offlineRepository,
      UserRepository userRepository) {
    return new OfflineDownloadPresenter(view, offlineRepository, userRepository);
  }
}
