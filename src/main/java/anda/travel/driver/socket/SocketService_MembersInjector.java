/*
 * Sets the nine dependency fields of a SocketService instance from providers supplied up front.
 * create() or the constructor only stores the providers; nothing is resolved until inject() runs.
 * inject() then calls get() on each provider once, in a fixed order, and passes each value to a
 * static setter that writes the field directly. Because the setters assign instance fields by
 * name, those SocketService fields must be visible from this package. The setters also let a
 * caller assign one field without going through any provider.
 */
package anda.travel.driver.socket;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector {
  /**
   * One provider per injected field, kept for the life of the injector and read again on every
   * inject() call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private final Provider<UploadPointRepository> uploadPointRepositoryProvider;

  private final Provider<SP> spProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point of Dagger's MembersInjector casts, so passing anything other than a
    // SocketService throws ClassCastException before any field is set.
    inject((SocketService) instance);
  }

  /**
   * Only stores the references; no provider is called here, so a provider whose value is not yet
   * available causes no error until inject().
   */
  public SocketService_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<UploadPointRepository> uploadPointRepositoryProvider,
      Provider<SP> spProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
    this.uploadPointRepositoryProvider = uploadPointRepositoryProvider;
    this.spProvider = spProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, typed as
   * MembersInjector<SocketService>.
   */
  public static MembersInjector<SocketService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider,
      Provider<UploadPointRepository> uploadPointRepositoryProvider,
      Provider<SP> spProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new SocketService_MembersInjector(
        userRepositoryProvider,
        dutyRepositoryProvider,
        messageRepositoryProvider,
        dispatchRepositoryProvider,
        offlineRepositoryProvider,
        analyzeRepositoryProvider,
        uploadPointRepositoryProvider,
        spProvider,
        orderRepositoryProvider);
  }

  /**
   * Each call asks every provider again, so whether a second inject() sees the same or new objects
   * depends on how each provider is scoped. If a get() throws, the fields set before it stay
   * assigned and the later ones are left untouched.
   */
  public void inject(SocketService instance) {
    setUserRepository(instance, userRepositoryProvider.get());
    setDutyRepository(instance, dutyRepositoryProvider.get());
    setMessageRepository(instance, messageRepositoryProvider.get());
    setDispatchRepository(instance, dispatchRepositoryProvider.get());
    setOfflineRepository(instance, offlineRepositoryProvider.get());
    setAnalyzeRepository(instance, analyzeRepositoryProvider.get());
    setUploadPointRepository(instance, uploadPointRepositoryProvider.get());
    // The SP value is injected between the upload-point and order repositories, following the same
    // pattern as the others.
    setSp(instance, spProvider.get());
    setOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * The setters do no checks, so a null argument simply overwrites the field with null.
   */
  public static void setUserRepository(SocketService instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setDutyRepository(SocketService instance, DutyRepository dutyRepository) {
    instance.dutyRepository = dutyRepository;
  }

  public static void setMessageRepository(SocketService instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void setDispatchRepository(SocketService instance,
      DispatchRepository dispatchRepository) {
    instance.dispatchRepository = dispatchRepository;
  }

  public static void setOfflineRepository(SocketService instance,
      OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void setAnalyzeRepository(SocketService instance,
      AnalyzeRepository analyzeRepository) {
    instance.analyzeRepository = analyzeRepository;
  }

  public static void setUploadPointRepository(SocketService instance,
      UploadPointRepository uploadPointRepository) {
    instance.uploadPointRepository = uploadPointRepository;
  }

  public static void setSp(SocketService instance, SP sp) {
    instance.sp = sp;
  }

  public static void setOrderRepository(SocketService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
