/*
 * Creates Retrofit service objects that share one client setup: 20-second timeouts, a token
 * interceptor, the envelope converter and RxJava call adapters. Each getService call builds a new
 * client and Retrofit instance. The interceptor reads the token on every request, so a token saved
 * later applies to all requests made after it.
 */
package anda.travel.network;

import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services. Every request carries the saved token (SP key {@link #KEY_TOKEN})
 * as header "token"; form requests also get the fields appid, token and sign.
 */
public class RetrofitUtil {

    public static final String KEY_TOKEN = "token";

    private static final int TIMEOUT_SECONDS = 20;

    public static <T> T getService(Context context, Class<T> service, String baseUrl, SP sp, boolean logRequests) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor(sp, logRequests))
                .build();
        // Responses pass through EnvelopeConverterFactory, so a non-200 envelope code surfaces as
        // RequestError.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(EnvelopeConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static MultipartBody.Part getRequestPartFile(String partName, File file) {
        // Wraps the file as a form part named partName that carries the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    public static RequestBody getRequestBody(String value) {
        // A null value is sent as an empty text part.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private static class TokenInterceptor implements Interceptor {

        private final SP sp;
        private final boolean logRequests;

        TokenInterceptor(SP sp, boolean logRequests) {
            this.sp = sp;
            this.logRequests = logRequests;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = sp.getString(KEY_TOKEN);
            Request.Builder builder = request.newBuilder();
            // Without a saved token, no header is added and the signed form gets no token field.
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            // Only url-encoded form bodies are rebuilt and signed; multipart and other bodies are
            // sent with just the header.
            if (request.body() instanceof FormBody) {
                builder.method(request.method(), signedForm((FormBody) request.body(), token));
            }
            Response response = chain.proceed(builder.build());
            if (logRequests) {
                // Logs the URL of the request as it arrived, with the status code once the
                // response is back.
                Logger.d("HTTP " + request.url() + " -> " + response.code());
            }
            return response;
        }

        private FormBody signedForm(FormBody form, String token) {
            FormBody.Builder builder = new FormBody.Builder();
            Map<String, String> fields = new HashMap<>();
            for (int i = 0; i < form.size(); i++) {
                // The original fields are copied first, in their order. appid and token are
                // appended after them, and sign comes last.
                builder.add(form.name(i), form.value(i));
                // The map keeps one value per name, so a repeated field is sent every time but
                // signed with its last value only.
                fields.put(form.name(i), form.value(i));
            }
            fields.put("appid", RetrofitRequestTool.getAppid());
            builder.add("appid", RetrofitRequestTool.getAppid());
            if (!TextUtils.isEmpty(token)) {
                fields.put("token", token);
                builder.add("token", token);
            }
            // The signature covers the form fields plus appid and token, but not the sign field
            // itself.
            builder.add("sign", RetrofitRequestTool.sign(fields));
            return builder.build();
        }
    }
}
