/*
 * Creates QRCodePresenter instances for injection. get() and createPresenter() call
 * provideInstance, which pulls one view and one UserRepository from the stored providers and
 * builds a new presenter every time, with no caching. create() wraps the providers in a factory,
 * and newInstance() builds a presenter from given values without providers.
 */
package anda.travel.driver.module.main.mine.qrcode;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final Provider<QRCodeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QRCodePresenter_Factory(Provider<QRCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public QRCodePresenter get() {
    return createPresenter();
  }

  public QRCodePresenter createPresenter() {
    return provideInstance(viewProvider, userRepositoryProvider);
  }

  public static QRCodePresenter provideInstance(Provider<QRCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The providers are read on each call, so whether instances are reused is up to them, not this
    // factory.
    return new QRCodePresenter(viewProvider.get(), userRepositoryProvider.get());
  }

  public static QRCodePresenter_Factory create(Provider<QRCodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QRCodePresenter_Factory(viewProvider, userRepositoryProvider);
  }

  public static QRCodePresenter newInstance(QRCodeContract.View view, UserRepository userRepository) {
    return new QRCodePresenter(view, userRepository);
  }
}
