package anda.travel.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import anda.travel.utils.SP;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    public interface TestApi {
        @FormUrlEncoded
        @POST("driver/info")
        Observable<Driver> info(@Field("uuid") String uuid);

        @FormUrlEncoded
        @POST("driver/logout")
        Observable<String> logout(@Field("uuid") String uuid);
    }

    public static class Driver {
        public String name;
        public int countComplete;
    }

    private HttpServer server;
    private final AtomicReference<String> reply = new AtomicReference<>();
    private final AtomicReference<String> lastToken = new AtomicReference<>();
    private final AtomicReference<String> lastForm = new AtomicReference<>();
    private TestApi api;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastToken.set(exchange.getRequestHeaders().getFirst("token"));
            lastForm.set(readAll(exchange.getRequestBody()));
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SP sp = new SP(RuntimeEnvironment.getApplication());
        sp.putString(RetrofitUtil.KEY_TOKEN, "tok-1");
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        api = RetrofitUtil.getService(RuntimeEnvironment.getApplication(), TestApi.class, baseUrl, sp, false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void failureReplyReachesCallerAsRequestErrorWithServerCodeAndMessage() {
        reply.set("{\"code\":91002,\"msg\":\"请重新登录\",\"data\":null}");
        try {
            api.info("d1").toBlocking().single();
            fail("expected RequestError");
        } catch (RequestError e) {
            assertEquals(91002, e.getReturnCode());
            assertEquals("请重新登录", e.getMsg());
            assertEquals("请重新登录", e.getMessage());
        }
    }

    @Test
    public void successReplyGivesDataAsTheDeclaredTypeAndSendsTheSavedToken() {
        reply.set("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"王师傅\",\"countComplete\":12}}");

        Driver driver = api.info("d1").toBlocking().single();

        assertEquals("王师傅", driver.name);
        assertEquals(12, driver.countComplete);
        assertEquals("tok-1", lastToken.get());
        assertTrue(lastForm.get(), lastForm.get().contains("uuid=d1") && lastForm.get().contains("token=tok-1"));
    }

    @Test
    public void stringReplyTakesMsgWhenDataIsNull() {
        reply.set("{\"code\":200,\"msg\":\"已退出\",\"data\":null}");

        assertEquals("已退出", api.logout("d1").toBlocking().single());
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
