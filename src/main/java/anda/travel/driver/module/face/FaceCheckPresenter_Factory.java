/*
 * Builds FaceCheckPresenter instances from providers of the view, the user repository and the duty
 * repository. get passes the stored providers to provideInstance, which resolves each one and
 * calls the constructor. create builds a factory from providers, and newFaceCheckPresenter builds
 * a presenter from ready instances.
 */
package anda.travel.driver.module.face;

import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FaceCheckPresenter}.
 */
public final class FaceCheckPresenter_Factory implements Factory<FaceCheckPresenter> {
  private final Provider<FaceCheckContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public FaceCheckPresenter_Factory(
      Provider<FaceCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  /**
   * Returns a new presenter on every call; any sharing depends on the providers.
   */
  @Override
  public FaceCheckPresenter get() {
    return provideInstance(viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }

  public static FaceCheckPresenter provideInstance(
      Provider<FaceCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Providers are resolved in constructor order: view, user repository, duty repository. A
    // provider that throws stops construction.
    return new FaceCheckPresenter(
        viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get());
  }

  public static FaceCheckPresenter_Factory create(
      Provider<FaceCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new FaceCheckPresenter_Factory(viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }

  /**
   * Proxies {@link FaceCheckPresenter#FaceCheckPresenter(FaceCheckContract.View, UserRepository, DutyRepository)}.
   */
  public static FaceCheckPresenter newFaceCheckPresenter(
      FaceCheckContract.View view, UserRepository userRepository,
      DutyRepository dutyRepository) {
    // Does no provider lookup and no null checks; the arguments go straight to the constructor.
    return new FaceCheckPresenter(view, userRepository, dutyRepository);
  }
}
