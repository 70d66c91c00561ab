/*
 * Builds the app's dependency graph from one AppModule and hands out its shared objects.
 * Builder.appModule stores the module, and build checks that it was set before calling the
 * constructor. The constructor runs initialize, which wires every provider field in dependency
 * order. After that, the get methods return repositories, and the inject methods fill fields of
 * activities, services, fragments and other classes through their members-injector helpers. Most
 * providers are wrapped in DoubleCheck, so each such object is created on first request and that
 * same instance goes to every later getter and injection for the life of this component.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.api.RootApi;
import anda.travel.driver.client.NettyClient;
import anda.travel.driver.client.NettyClient_MembersInjector;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.Application_MembersInjector;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.configurl.ParseUtils_MembersInjector;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.analyze.AnalyzeRepository_Factory;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository_Factory;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.dispatch.DispatchRepository_Factory;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.duty.DutyRepository_Factory;
import anda.travel.driver.data.duty.local.DutyLocalSource_Factory;
import anda.travel.driver.data.duty.remote.DutyRemoteSource_Factory;
import anda.travel.driver.data.location.LocationRepository;
import anda.travel.driver.data.location.LocationRepository_Factory;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.message.MessageRepository_Factory;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.offline.OfflineRepository_Factory;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.order.OrderRepository_Factory;
import anda.travel.driver.data.order.local.OrderLocalSource_Factory;
import anda.travel.driver.data.order.remote.OrderRemoteSource_Factory;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository_Factory;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.data.user.UserRepository_Factory;
import anda.travel.driver.data.user.local.UserLocalSource_Factory;
import anda.travel.driver.data.user.remote.UserRemoteSource_Factory;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity_MembersInjector;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.amap.AMapFragment_MembersInjector;
import anda.travel.driver.module.amap.AMapPositionActivity;
import anda.travel.driver.module.amap.AMapPositionActivity_MembersInjector;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity_MembersInjector;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.guide.GuideActivity_MembersInjector;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.launch.LaunchActivity_MembersInjector;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.login.LoginActivity_MembersInjector;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.MainActivity_MembersInjector;
import anda.travel.driver.module.main.debug.DebugMessageFragment;
import anda.travel.driver.module.main.debug.DebugMessageFragment_MembersInjector;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import anda.travel.driver.module.report.ReportActivity;
import anda.travel.driver.module.report.ReportActivity_MembersInjector;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.SocketService_MembersInjector;
import anda.travel.driver.util.CrashHandler;
import anda.travel.driver.util.CrashHandler_Factory;
import anda.travel.utils.SP;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one provider per binding; every field is assigned once in
 * initialize and never reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the Context from the module, cached, and read by the SP, user remote source
   * and crash handler factories.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached SP built from the context; it feeds the location, local-source, API, user, analyze and
   * offline factories and is also injected directly into several targets.
   */
  private Provider<SP> provideSPProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Held as the raw factory rather than a DoubleCheck, so no instance is cached at this level; it
   * serves only as an input to userRepositoryProvider.
   */
  private UserLocalSource_Factory userLocalSourceProvider;

  private Provider<DriverApi> provideDriverApiProvider;

  private Provider<RootApi> provideRootApiProvider;

  private UserRemoteSource_Factory userRemoteSourceProvider;

  /**
   * Most widely read binding: the duty and order remote sources, the message, dispatch and offline
   * repositories, and most inject helpers all take it.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private DutyLocalSource_Factory dutyLocalSourceProvider;

  private DutyRemoteSource_Factory dutyRemoteSourceProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderApi> provideOrderApiProvider;

  /**
   * Also unwrapped; it reads the cached order API and the user repository, so building the order
   * graph can also build the user graph.
   */
  private OrderRemoteSource_Factory orderRemoteSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolOrderApi> provideCarpoolOrderApiProvider;

  private Provider<CarpoolOrderApiNew> provideCarpoolOrderApiNewProvider;

  private Provider<CarpoolOrderRepository> carpoolOrderRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OfflineApi> provideOfflineApiProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<UploadPointRepository> uploadPointRepositoryProvider;

  private Provider<CrashHandler> crashHandlerProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures builder.module is non-null
   * before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: call appModule on the returned builder, then build; build throws if appModule was
   * skipped.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call reads the provider fields at that moment, so a
   * provider must be assigned before any line that passes it on. For example, moving the
   * userRepositoryProvider line below dutyRemoteSourceProvider would hand a null provider to
   * DutyRemoteSource_Factory. No get is called here, so objects themselves only appear on first
   * request.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck makes get build the value once and return that same object afterwards, with
    // locking so concurrent first calls still see a single instance.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.module));

    this.provideSPProvider = DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.module, provideContextProvider));

    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(provideSPProvider));

    this.userLocalSourceProvider = UserLocalSource_Factory.create(provideSPProvider);

    // Each API provider takes the SP and is cached, so the user sources, duty remote source,
    // analyze repository and crash handler all share one DriverApi object.
    this.provideDriverApiProvider = DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.module, provideSPProvider));

    this.provideRootApiProvider = DoubleCheck.provider(AppModule_ProvideRootApiFactory.create(builder.module, provideSPProvider));

    this.userRemoteSourceProvider = UserRemoteSource_Factory.create(provideDriverApiProvider, provideRootApiProvider, provideContextProvider);

    // UserRepository gets the SP and DriverApi both directly and through its two sources; because
    // those providers cache, the repository and its remote source hold the same DriverApi.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalSourceProvider, userRemoteSourceProvider, provideSPProvider, provideDriverApiProvider));

    this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(provideSPProvider);

    this.dutyRemoteSourceProvider = DutyRemoteSource_Factory.create(provideDriverApiProvider, userRepositoryProvider);

    // Example: the first getDutyRepository call makes DoubleCheck run DutyRepository_Factory,
    // which builds the local and remote duty sources from the cached SP, DriverApi and
    // UserRepository, creating UserRepository too if nothing requested it yet; a second call
    // returns the stored DutyRepository with no new construction.
    this.dutyRepositoryProvider = DoubleCheck.provider(DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

    this.provideOrderApiProvider = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.module, provideSPProvider));

    this.orderRemoteSourceProvider = OrderRemoteSource_Factory.create(provideOrderApiProvider, userRepositoryProvider);

    // OrderLocalSource_Factory.create() takes no inputs and is passed inline, so no field keeps
    // it.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(OrderLocalSource_Factory.create(), orderRemoteSourceProvider));

    this.provideCarpoolOrderApiProvider = DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiFactory.create(builder.module, provideSPProvider));

    this.provideCarpoolOrderApiNewProvider = DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiNewFactory.create(builder.module, provideSPProvider));

    // Carpool orders use two separate cached APIs and, unlike the plain order repository, no user
    // repository.
    this.carpoolOrderRepositoryProvider = DoubleCheck.provider(CarpoolOrderRepository_Factory.create(provideCarpoolOrderApiProvider, provideCarpoolOrderApiNewProvider));

    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(userRepositoryProvider));

    this.analyzeRepositoryProvider = DoubleCheck.provider(AnalyzeRepository_Factory.create(provideDriverApiProvider, provideSPProvider));

    // Dispatch joins the user and order graphs; requesting it first builds UserRepository and
    // OrderRepository if neither exists yet.
    this.dispatchRepositoryProvider = DoubleCheck.provider(DispatchRepository_Factory.create(userRepositoryProvider, orderRepositoryProvider));

    this.provideOfflineApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineApiFactory.create(builder.module, provideSPProvider));

    // Reads three cached values, one of them its own OfflineApi built from the SP.
    this.offlineRepositoryProvider = DoubleCheck.provider(OfflineRepository_Factory.create(userRepositoryProvider, provideOfflineApiProvider, provideSPProvider));

    // Takes no inputs yet is cached, so the socket service and the Netty client receive the same
    // UploadPointRepository.
    this.uploadPointRepositoryProvider = DoubleCheck.provider(UploadPointRepository_Factory.create());

    // Gets the cached context and DriverApi; injectApplication is its only reader.
    this.crashHandlerProvider = DoubleCheck.provider(CrashHandler_Factory.create(provideContextProvider, provideDriverApiProvider));
  }

  /**
   * Each getter returns the cached instance from its provider, building it and its inputs on first
   * use.
   */
  @Override
  public LocationRepository getLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository getDutyRepository() {
    return dutyRepositoryProvider.get();
  }

  @Override
  public OrderRepository getOrderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public CarpoolOrderRepository getCarpoolOrderRepository() {
    return carpoolOrderRepositoryProvider.get();
  }

  @Override
  public MessageRepository getMessageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public AnalyzeRepository getAnalyzeRepository() {
    return analyzeRepositoryProvider.get();
  }

  @Override
  public DispatchRepository getDispatchRepository() {
    return dispatchRepositoryProvider.get();
  }

  @Override
  public OfflineRepository getOfflineRepository() {
    return offlineRepositoryProvider.get();
  }

  @Override
  public UploadPointRepository getUploadPointRepository() {
    return uploadPointRepositoryProvider.get();
  }

  /**
   * Each public inject forwards to a private helper that writes fields through that type's members
   * injector; the helpers return the instance, though no caller here uses the result.
   */
  @Override
  public void inject(Application application) {
    injectApplication(application);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    injectGuideActivity(guideActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MessageActivity activity) {
  }

  @Override
  public void inject(SystemVolumeRceiver volumeRceiver) {
    injectSystemVolumeRceiver(volumeRceiver);
  }

  @Override
  public void inject(SocketService service) {
    injectSocketService(service);
  }

  @Override
  public void inject(ParseUtils parseService) {
    injectParseUtils(parseService);
  }

  @Override
  public void inject(FirstLoginActivity firstLoginActivity) {
    injectFirstLoginActivity(firstLoginActivity);
  }

  @Override
  public void inject(InnerOldPwdActivity innerOldPwdActivity) {
    injectInnerOldPwdActivity(innerOldPwdActivity);
  }

  @Override
  public void inject(InnerNewPwdActivity innerNewPwdActivity) {
    injectInnerNewPwdActivity(innerNewPwdActivity);
  }

  @Override
  public void inject(DebugMessageFragment debugMessageFragment) {
    injectDebugMessageFragment(debugMessageFragment);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  @Override
  public void inject(AMapPositionActivity aMapPositionActivity) {
    injectAMapPositionActivity(aMapPositionActivity);
  }

  @Override
  public void inject(AMapFragment aMapFragment) {
    injectAMapFragment(aMapFragment);
  }

  @Override
  public void inject(SingleRouteCalculateActivity singleRouteCalculateActivity) {
    injectSingleRouteCalculateActivity(singleRouteCalculateActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  @Override
  public void inject(NettyClient client) {
    injectNettyClient(client);
  }

  private Application injectApplication(Application instance) {
    // The Application receives the same SP that later injected activities and the socket service
    // get, because the provider caches it.
    Application_MembersInjector.injectSP(instance, provideSPProvider.get());
    // Reading the crash handler here is what first builds it, together with the DriverApi if
    // nothing else has requested it.
    Application_MembersInjector.injectCrashHandler(instance, crashHandlerProvider.get());
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    // The launch and guide screens take both the SP and the user repository; most other screens
    // below take only the user repository.
    LaunchActivity_MembersInjector.setSp(instance, provideSPProvider.get());
    LaunchActivity_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private GuideActivity injectGuideActivity(GuideActivity instance) {
    GuideActivity_MembersInjector.setSp(instance, provideSPProvider.get());
    GuideActivity_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private SystemVolumeRceiver injectSystemVolumeRceiver(SystemVolumeRceiver instance) {
    SystemVolumeRceiver_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets nine dependencies, the widest set of any target here. Each get may be the first
   * construction of that object and its inputs, so the first socket service injection can build
   * most of the graph.
   */
  private SocketService injectSocketService(SocketService instance) {
    SocketService_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
    SocketService_MembersInjector.setDutyRepository(instance, dutyRepositoryProvider.get());
    SocketService_MembersInjector.setMessageRepository(instance, messageRepositoryProvider.get());
    SocketService_MembersInjector.setDispatchRepository(instance, dispatchRepositoryProvider.get());
    SocketService_MembersInjector.setOfflineRepository(instance, offlineRepositoryProvider.get());
    SocketService_MembersInjector.setAnalyzeRepository(instance, analyzeRepositoryProvider.get());
    SocketService_MembersInjector.setUploadPointRepository(instance, uploadPointRepositoryProvider.get());
    SocketService_MembersInjector.setSp(instance, provideSPProvider.get());
    SocketService_MembersInjector.setOrderRepository(instance, orderRepositoryProvider.get());
    return instance;
  }

  private ParseUtils injectParseUtils(ParseUtils instance) {
    // Only the cached SP is injected here.
    ParseUtils_MembersInjector.setSP(instance, provideSPProvider.get());
    return instance;
  }

  private FirstLoginActivity injectFirstLoginActivity(FirstLoginActivity instance) {
    FirstLoginActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private InnerOldPwdActivity injectInnerOldPwdActivity(InnerOldPwdActivity instance) {
    InnerOldPwdActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private InnerNewPwdActivity injectInnerNewPwdActivity(InnerNewPwdActivity instance) {
    InnerNewPwdActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private DebugMessageFragment injectDebugMessageFragment(DebugMessageFragment instance) {
    // The only injection of the message repository besides the socket service, so both hold the
    // same MessageRepository.
    DebugMessageFragment_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
    return instance;
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private AMapPositionActivity injectAMapPositionActivity(AMapPositionActivity instance) {
    AMapPositionActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private AMapFragment injectAMapFragment(AMapFragment instance) {
    AMapFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private SingleRouteCalculateActivity injectSingleRouteCalculateActivity(SingleRouteCalculateActivity instance) {
    // Unlike the other map screens, this one receives the dispatch repository, which in turn
    // brings up the user and order repositories.
    SingleRouteCalculateActivity_MembersInjector.injectDispatchRepository(instance, dispatchRepositoryProvider.get());
    return instance;
  }

  private ReportActivity injectReportActivity(ReportActivity instance) {
    ReportActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private NettyClient injectNettyClient(NettyClient instance) {
    // Shares the UploadPointRepository held by the socket service.
    NettyClient_MembersInjector.injectMUploadPointRepository(instance, uploadPointRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the single AppModule the component needs; it is reached only through
   * DaggerAppComponent.builder because its constructor is private.
   */
  public static final class Builder {
    /**
     * Read by initialize through builder.module for every module-provided binding.
     */
    private AppModule module;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming AppModule when appModule was never called.
     * Without this check, initialize would pass a null module into every provide factory.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule module) {
      // The argument goes through Preconditions.checkNotNull before it is stored. Returning this lets
      // appModule and build be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
