/*
 * Supplies OrderOngoingPresenter instances to Dagger from six providers: the contract view plus
 * the order, user, analyze, duty and upload-point repositories. create() wraps the providers in a
 * factory, and each get() goes through provideInstance. That method asks every provider for a
 * value and passes the results to the presenter constructor in that fixed order.
 * newPresenterInstance builds a presenter directly from ready values, and nothing is cached, so
 * each get() yields a new presenter.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() is called.
   */
  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UploadPointRepository> uploadPointRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UploadPointRepository> uploadPointRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.uploadPointRepositoryProvider = uploadPointRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers; each call builds a fresh presenter and
   * may draw fresh values from any provider that does not cache.
   */
  @Override
  public OrderOngoingPresenter get() {
    return provideInstance(
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider,
        uploadPointRepositoryProvider);
  }

  /**
   * Calls each provider's get() once, left to right, and passes the six results by position to the
   * constructor; if any provider throws, no presenter is built.
   */
  public static OrderOngoingPresenter provideInstance(
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UploadPointRepository> uploadPointRepositoryProvider) {
    return new OrderOngoingPresenter(
        viewProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        analyzeRepositoryProvider.get(),
        dutyRepositoryProvider.get(),
        uploadPointRepositoryProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only stores the providers and resolves
   * nothing yet.
   */
  public static OrderOngoingPresenter_Factory create(
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UploadPointRepository> uploadPointRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        analyzeRepositoryProvider,
        dutyRepositoryProvider,
        uploadPointRepositoryProvider);
  }

  /** Proxies {@link OrderOngoingPresenter#OrderOngoingPresenter} */
  public static OrderOngoingPresenter newPresenterInstance(
      OrderOngoingContract.View view,
      OrderRepository orderRepository,
      UserRepository userRepository,
      AnalyzeRepository analyzeRepository,
      DutyRepository dutyRepository,
      UploadPointRepository uploadPointRepository) {
    return new OrderOngoingPresenter(
        view, orderRepository, userRepository, analyzeRepository, dutyRepository, uploadPointRepository);
  }
}
