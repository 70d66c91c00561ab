// Stand-in for the app's own server: one HTTP call's form fields, token and uploaded files.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class Req {

    final Map<String, String> params;
    final String token;
    final List<String> files;
    private final State state;

    Req(State state, Map<String, String> params, String token, List<String> files) {
        this.state = state;
        this.params = params;
        this.token = token;
        this.files = files;
    }

    JSONObject driver() {
        return state.driverByToken(token);
    }

    String str(String name) {
        String v = params.get(name);
        return v == null ? null : v.trim();
    }

    String required(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(Fail.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    double dbl(String name, double dflt) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            return dflt;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(Fail.BAD_REQUEST, "参数 " + name + " 不是数字");
        }
    }

    int integer(String name, int dflt) {
        return (int) dbl(name, dflt);
    }

    boolean bool(String name) {
        String v = str(name);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    String orderUuid() {
        return str("orderId") != null && str("orderUuid") == null ? str("orderId") : required("orderUuid");
    }
}
