/*
 * Turns every Retrofit response body into the value of its envelope's data field, whatever the
 * declared return type. The body is read fully as text, parsed as a JSON object with fastjson and
 * closed. The code is then checked before data is converted to the declared type.
 */
package anda.travel.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server envelope {"code": 200, "msg": "...", "data": ...}: code 200 gives "data" as the
 * declared type (a String type takes data as text, or msg when data is null); any other code throws
 * {@link RequestError}.
 */
public class EnvelopeConverterFactory extends Converter.Factory {

    public static final int CODE_SUCCESS = 200;

    public static EnvelopeConverterFactory create() {
        return new EnvelopeConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same converter is returned for every type, so all responses of a service built with
        // this factory go through the envelope check.
        return body -> {
            JSONObject envelope;
            try {
                envelope = JSON.parseObject(body.string());
            } finally {
                // Closed in finally so the body is released even when reading or parsing fails.
                body.close();
            }
            if (envelope == null) {
                throw new IOException("empty reply");
            }
            // getIntValue gives 0 for a missing code, so a reply without a code is treated as an
            // error.
            int code = envelope.getIntValue("code");
            String msg = envelope.getString("msg");
            if (code != CODE_SUCCESS) {
                throw new RequestError(code, msg);
            }
            if (type == String.class) {
                String data = envelope.getString("data");
                return data == null ? msg : data;
            }
            return envelope.getObject("data", type);
        };
    }
}
