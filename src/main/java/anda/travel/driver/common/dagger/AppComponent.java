/*
 * Declares the application-wide Dagger component. It is built from AppModule and carries the
 * @Singleton scope that the module's scoped providers need. It offers two kinds of entry point:
 * getters hand repositories to code that does not receive injection, and each inject method fills
 * the @Inject members of an instance created elsewhere, such as an Activity, a Service, a receiver
 * or a network client.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.client.NettyClient;
import anda.travel.driver.common.Application;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.location.LocationRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.amap.AMapPositionActivity;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.debug.DebugMessageFragment;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import anda.travel.driver.module.report.ReportActivity;
import anda.travel.driver.socket.SocketService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 功能：全局dagger组件
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // Provision method: returns the binding Dagger resolves for this repository type. Whether
    // repeated calls share one instance depends on how that type is scoped.
    LocationRepository getLocationRepository();

    UserRepository getUserRepository();

    DutyRepository getDutyRepository();

    OrderRepository getOrderRepository();

    CarpoolOrderRepository getCarpoolOrderRepository();

    MessageRepository getMessageRepository();

    AnalyzeRepository getAnalyzeRepository();

    DispatchRepository getDispatchRepository();

    OfflineRepository getOfflineRepository();

    UploadPointRepository getUploadPointRepository();

    // Members-injection methods: Dagger fills the @Inject fields and methods of the declared
    // parameter type and its superclasses. Passing a subclass therefore leaves any @Inject members
    // the subclass adds unset.
    void inject(Application application);

    void inject(LaunchActivity launchActivity);

    void inject(ParseUtils parseUtils);

    void inject(GuideActivity guideActivity);

    void inject(LoginActivity loginActivity);

    void inject(FirstLoginActivity firstLoginActivity);

    void inject(MainActivity mainActivity);

    void inject(AboutActivity aboutActivity);

    void inject(MessageActivity messageActivity);

    void inject(ReportActivity reportActivity);

    void inject(AMapPositionActivity aMapPositionActivity);

    void inject(SingleRouteCalculateActivity activity);

    void inject(SocketService socketService);

    void inject(InnerNewPwdActivity innerNewPwdActivity);

    void inject(InnerOldPwdActivity innerOldPwdActivity);

    void inject(SystemVolumeRceiver systemVolumeRceiver);

    void inject(AMapFragment aMapFragment);

    void inject(NettyClient client);

    void inject(DebugMessageFragment fragment);
}
