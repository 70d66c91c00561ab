/*
 * Builds HomePresenter instances from a view and six repositories supplied through providers. The
 * instance path is get, then provide, then createPresenter, which resolves every provider and
 * calls the presenter constructor. The static create wraps a set of providers in a new factory,
 * and newPresenter builds a presenter from already resolved objects. No presenter is cached here,
 * so each get returns a new one.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object rather than HomePresenter.
 */
public final class HomePresenter_Factory implements Factory {
  /**
   * Providers are held unresolved; nothing is fetched until a presenter is requested.
   */
  private final Provider<HomeContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public HomePresenter_Factory(Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Stored as given, without null checks; a null provider fails only when a presenter is first
    // built.
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  /**
   * Callers of this raw get receive Object and must cast; provide returns the typed presenter.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call builds a fresh presenter; whether its repositories are shared depends on what the
   * providers return.
   */
  public HomePresenter provide() {
    return createPresenter(viewProvider, orderRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, dispatchRepositoryProvider, offlineRepositoryProvider, dutyRepositoryProvider);
  }

  public static HomePresenter createPresenter(Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Providers are resolved left to right, in the order of the presenter constructor's
    // parameters, so the two lists must stay aligned.
    return new HomePresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get(), dispatchRepositoryProvider.get(), offlineRepositoryProvider.get(), dutyRepositoryProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Only wraps the providers; nothing is resolved until get or provide is called.
    return new HomePresenter_Factory(viewProvider, orderRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, dispatchRepositoryProvider, offlineRepositoryProvider, dutyRepositoryProvider);
  }

  public static HomePresenter newPresenter(HomeContract.View view,
      OrderRepository orderRepository, UserRepository userRepository,
      MessageRepository messageRepository, DispatchRepository dispatchRepository,
      OfflineRepository offlineRepository, DutyRepository dutyRepository) {
    // Skips providers entirely, for callers that already hold the view and repository objects.
    return new HomePresenter(view, orderRepository, userRepository, messageRepository, dispatchRepository, offlineRepository, dutyRepository);
  }
}
