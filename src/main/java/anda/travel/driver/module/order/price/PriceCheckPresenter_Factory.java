/*
 * Builds PriceCheckPresenter instances from five providers, one per constructor argument. get and
 * provideInstance resolve each provider at call time and construct a new presenter on every call.
 * create wraps the providers in a factory, and newPriceCheckPresenter constructs directly from
 * instances already at hand. Argument order must match the presenter's constructor: view, then the
 * order, user, analyze and duty repositories.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public PriceCheckPresenter_Factory(
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so every get returns a new presenter; whether the repositories
   * are shared depends on what the providers return.
   */
  @Override
  public PriceCheckPresenter get() {
    return provideInstance(
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }

  /**
   * Calls each provider's get once, in constructor order, at the moment the presenter is built.
   */
  public static PriceCheckPresenter provideInstance(
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new PriceCheckPresenter(
        viewProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        analyzeRepositoryProvider.get(),
        dutyRepositoryProvider.get());
  }

  public static PriceCheckPresenter_Factory create(
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new PriceCheckPresenter_Factory(
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider);
  }

  /**
   * Uses no providers, for callers that already hold all five dependencies.
   */
  public static PriceCheckPresenter newPriceCheckPresenter(
      PriceCheckContract.View view,
      OrderRepository orderRepository,
      UserRepository userRepository,
      AnalyzeRepository analyzeRepository,
      DutyRepository dutyRepository) {
    return new PriceCheckPresenter(
        view, orderRepository, userRepository, analyzeRepository, dutyRepository);
  }
}
