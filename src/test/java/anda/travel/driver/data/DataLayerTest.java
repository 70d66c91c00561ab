package anda.travel.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.common.dagger.AppModule;
import anda.travel.driver.common.dagger.AppModule_ProvideContextFactory;
import anda.travel.driver.common.dagger.AppModule_ProvideDriverApiFactory;
import anda.travel.driver.common.dagger.AppModule_ProvideOrderApiFactory;
import anda.travel.driver.common.dagger.AppModule_ProvideRootApiFactory;
import anda.travel.driver.common.dagger.AppModule_ProvideSPFactory;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.duty.DutyRepository_Factory;
import anda.travel.driver.data.duty.local.DutyLocalSource_Factory;
import anda.travel.driver.data.duty.remote.DutyRemoteSource_Factory;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.entity.UploadPointEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.message.MessageRepository_Factory;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.order.OrderRepository_Factory;
import anda.travel.driver.data.order.local.OrderLocalSource_Factory;
import anda.travel.driver.data.order.remote.OrderRemoteSource_Factory;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.data.user.UserRepository_Factory;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;
import anda.travel.driver.data.uploadpoint.UploadPointRepository_Factory;
import anda.travel.driver.data.user.local.UserLocalSource_Factory;
import anda.travel.driver.data.user.remote.UserRemoteSource_Factory;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.network.RequestError;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import dagger.internal.DoubleCheck;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Repositories wired as DaggerAppComponent wires them, talking to a small envelope server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> forms = new ConcurrentHashMap<>();

    private UserRepository userRepository;
    private DutyRepository dutyRepository;
    private OrderRepository orderRepository;
    private MessageRepository messageRepository;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String token = exchange.getRequestHeaders().getFirst("token");
            tokens.put(path, token == null ? "" : token);
            forms.put(path, readAll(exchange.getRequestBody()));
            String data = replies.get(path);
            String body = data == null
                    ? "{\"code\":404,\"msg\":\"no such method\",\"data\":null}"
                    : "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ApiConfig.setHost("http://127.0.0.1:" + server.getAddress().getPort());
        buildGraph();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void buildGraph() {
        AppModule module = new AppModule(RuntimeEnvironment.getApplication());
        Provider<Context> context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(module));
        Provider<anda.travel.utils.SP> sp = DoubleCheck.provider(AppModule_ProvideSPFactory.create(module, context));
        Provider<anda.travel.driver.api.DriverApi> driverApi = DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(module, sp));
        Provider<anda.travel.driver.api.RootApi> rootApi = DoubleCheck.provider(AppModule_ProvideRootApiFactory.create(module, sp));
        Provider<UserRepository> user = DoubleCheck.provider(UserRepository_Factory.create(
                UserLocalSource_Factory.create(sp), UserRemoteSource_Factory.create(driverApi, rootApi, context), sp, driverApi));
        Provider<DutyRepository> duty = DoubleCheck.provider(DutyRepository_Factory.create(
                DutyLocalSource_Factory.create(sp), DutyRemoteSource_Factory.create(driverApi, user)));
        Provider<anda.travel.driver.api.OrderApi> orderApi = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(module, sp));
        Provider<OrderRepository> order = DoubleCheck.provider(OrderRepository_Factory.create(
                OrderLocalSource_Factory.create(), OrderRemoteSource_Factory.create(orderApi, user)));
        userRepository = user.get();
        dutyRepository = duty.get();
        orderRepository = order.get();
        messageRepository = MessageRepository_Factory.create(user).get();
    }

    @Test
    public void loginKeepsTheDriverAndSendsItsTokenWithLaterRequests() {
        replies.put("/driver/login", "{\"uuid\":\"d1\",\"token\":\"t9\",\"name\":\"张三\"}");
        replies.put("/driver/getUserInfo", "{\"uuid\":\"d1\",\"name\":\"李四\",\"plateNum\":\"皖A12345\"}");
        assertFalse(userRepository.isLogin());

        userRepository.login("13800000000", "secret").toBlocking().first();
        userRepository.getUserInfoFromRemote().toBlocking().first();

        assertTrue(forms.get("/driver/login").contains("mobile=13800000000"));
        assertEquals("t9", tokens.get("/driver/getUserInfo"));
        assertTrue(userRepository.isLogin());
        assertEquals("李四", userRepository.getUserInfoFromLocal().name);
        assertEquals("d1", userRepository.getLocalDriverUuid());

        userRepository.logout();
        assertFalse(userRepository.isLogin());
    }

    @Test
    public void dutyStateFollowsTheServer() {
        replies.put("/driver/reqDutyStatus", "\"1\"");
        replies.put("/driver/reqOffDuty", "\"收车成功\"");

        assertEquals("1", dutyRepository.reqDutyStatus(true).toBlocking().first());
        assertTrue(dutyRepository.getIsOnDuty());
        dutyRepository.reqOffDuty(false).toBlocking().first();
        assertFalse(dutyRepository.getIsOnDuty());
        assertTrue(forms.get("/driver/reqOffDuty").startsWith("isPause=false"));
    }

    @Test
    public void serverFailureReachesTheCallerAndLeavesDutyUnchanged() {
        try {
            dutyRepository.reqOnDuty(false, null).toBlocking().first();
            fail("a failure reply must reach the caller");
        } catch (RequestError e) {
            assertEquals(404, e.getReturnCode());
        }
        assertFalse(dutyRepository.getIsOnDuty());
    }

    @Test
    public void listenerSettingIsKeptPerDriverAcrossRestarts() {
        OrderListenerEntity setting = new OrderListenerEntity();
        setting.remindType = 2;
        setting.appointTimeStart = "1700000000000";
        setting.carPoolType = 2;
        dutyRepository.saveListenerSetting("d1", setting);

        buildGraph();

        OrderListenerEntity read = dutyRepository.getListenerSetting("d1");
        assertEquals(2, read.getRemindType());
        assertEquals(Long.valueOf(1700000000000L), read.getStartTime());
        assertNull(read.getEndTime());
        assertNull(dutyRepository.getListenerSetting("d2").getStartTime());
    }

    @Test
    public void orderDetailBecomesAnOrderForTheScreens() {
        replies.put("/order/reqOrderDetail", "{\"uuid\":\"o1\",\"mainStatus\":2,\"subStatus\":20100,"
                + "\"originLat\":31.8,\"originLng\":117.2,\"tip\":5,"
                + "\"passenger\":{\"uuid\":\"p1\",\"mobile\":\"13912345678\"}}");

        OrderVO order = OrderVO.createFrom(orderRepository.reqOrderDetail("o1", true).toBlocking().first());

        assertTrue(forms.get("/order/reqOrderDetail").startsWith("orderUuid=o1"));
        assertEquals("5678", order.getPassengerPhoneEnd());
        assertEquals("p1", order.getPassengerUuid());
        assertEquals(31.8, order.getOriginLatLng().latitude, 1e-9);
        assertTrue(order.showCancelBtn());
    }

    @Test
    public void messagesAreListedNewestFirstInPages() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        messageRepository.deleteAllMessage().toBlocking().first();
        for (long time : new long[]{1000, 3000, 2000}) {
            AndaMessageEntity message = new AndaMessageEntity();
            message.setUuid("m" + time);
            message.setPushTime(time);
            message.setContent("消息" + time);
            assertTrue(messageRepository.saveMessage(message).toBlocking().first());
        }

        List<AndaMessageEntity> firstPage = messageRepository.getAllMessageByPage(0, 2).toBlocking().first();
        List<AndaMessageEntity> secondPage = messageRepository.getAllMessageByPage(1, 2).toBlocking().first();
        assertEquals(3000, firstPage.get(0).pushTime);
        assertEquals(2000, firstPage.get(1).pushTime);
        assertEquals(1, secondPage.size());

        assertEquals(Integer.valueOf(1), messageRepository.readMessage(firstPage.get(0)).toBlocking().first());
        assertEquals(2, messageRepository.getUnreadMessage().toBlocking().first().size());
    }

    @Test
    public void latestUploadedPointIsTheLastOneSavedForTheOrder() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UploadPointRepository points = UploadPointRepository_Factory.create().get();
        points.deleteAllPoints();
        savePoint("o1", 1.5);
        savePoint("o1", 2.5);
        savePoint("o2", 9.0);

        assertEquals(2.5, points.getLatelyPoint("o1").getMileage(), 1e-9);
        points.deleteAllPoints();
        assertNull(points.getLatelyPoint("o1"));
    }

    private static void savePoint(String orderUuid, double mileage) {
        UploadPointEntity point = new UploadPointEntity();
        point.orderUuid = orderUuid;
        point.mileage = mileage;
        assertTrue(point.save());
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
