// Stand-in for the app's own server: the in-memory state (drivers, orders, wallet, feedback...), seeded from seed.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Order life cycle (mainStatus/subStatus): 10/10100 waiting for a driver -> 20/20100 accepted
 * (reserved) -> 20/20200 on the way to the pickup -> 20/20300 at the pickup -> 20/20400 passenger
 * aboard -> 20/20500 arrived, fare not confirmed -> 30/30100 fare confirmed, unpaid (payStatus 200)
 * -> 40/40100 paid (payStatus 300); 90/90100 cancelled. A real-time order goes from 10100 straight
 * to 20200.
 */
public class State {

    static final String WRONG_STATE = "订单状态错误";
    static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    static final long HURRY_PAY_AFTER_MILLIS = 10 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();

    JSONObject seed;
    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, List<JSONObject>> bills = new HashMap<>();
    final Map<String, List<JSONObject>> withdrawals = new HashMap<>();
    final Map<String, List<JSONObject>> feedbacks = new HashMap<>();
    final Map<String, JSONObject> complaints = new HashMap<>();
    final Map<String, JSONObject> settings = new HashMap<>();
    final Map<String, JSONObject> warnings = new HashMap<>();
    final List<String> uploads = new ArrayList<>();
    final Map<String, JSONObject> messages = new LinkedHashMap<>();
    final List<JSONObject> notices = new ArrayList<>();
    private byte[] releaseFile;

    public static JSONObject loadSeed() {
        try (InputStream in = openSeed()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("seed.json");
        if (in != null) {
            return in;
        }
        return new FileInputStream(new File("stubs/server/standin/server/seed.json"));
    }

    public State(JSONObject seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (Object o : seed.getJSONArray("drivers")) {
            JSONObject d = copy((JSONObject) o);
            d.put("onDuty", false);
            d.put("faceChecked", false);
            drivers.put(d.getString("uuid"), d);
            bills.put(d.getString("uuid"), new ArrayList<JSONObject>());
            withdrawals.put(d.getString("uuid"), new ArrayList<JSONObject>());
            feedbacks.put(d.getString("uuid"), new ArrayList<JSONObject>());
        }
        for (Object o : seed.getJSONArray("orders")) {
            JSONObject spec = (JSONObject) o;
            JSONObject order = newOrder(spec, now - spec.getLongValue("minutesAgo") * 60000);
            order.put("driverUuid", spec.getString("driverUuid"));
            orders.put(order.getString("uuid"), order);
            if (spec.getBooleanValue("cancelled")) {
                setStatus(order, 90, 90100);
                order.put("cancelReason", spec.getString("cancelReason"));
                order.put("cancelObject", 1);
                continue;
            }
            long onTime = order.getLongValue("departTime");
            order.put("getOnTime", onTime);
            order.put("tripDistance", spec.getDoubleValue("tripDistance"));
            order.put("arriveTime", onTime + spec.getLongValue("tripMinutes") * 60000);
            setStatus(order, 20, 20500);
            computeFare(order, order.getLongValue("arriveTime"));
            confirmFare(order, 0, 0, 0, null);
            markPaid(order, spec.getString("payType"), order.getLongValue("arriveTime"));
            order.put("score", spec.getInteger("score"));
            order.put("evaluate", spec.getString("evaluate"));
            order.put("tags", spec.getJSONArray("tags"));
        }
        for (Object o : seed.getJSONArray("messages")) {
            JSONObject m = copy((JSONObject) o);
            m.put("pushTime", now - m.getLongValue("minutesAgo") * 60000);
            m.remove("minutesAgo");
            m.put("status", 0);
            messages.put(m.getString("uuid"), m);
        }
        for (Object o : seed.getJSONArray("notices")) {
            JSONObject n = copy((JSONObject) o);
            n.put("createTime", now - n.getLongValue("minutesAgo") * 60000);
            n.remove("minutesAgo");
            notices.add(n);
        }
        for (Object o : seed.getJSONArray("withdrawals")) {
            JSONObject w = copy((JSONObject) o);
            w.put("createTime", now - w.getLongValue("minutesAgo") * 60000);
            w.remove("minutesAgo");
            withdrawals.get(w.getString("driverUuid")).add(w);
        }
    }

    /** The release the upgrade offers: bytes derived from its version, served under its file path. */
    byte[] releaseFile() {
        if (releaseFile == null) {
            JSONObject release = seed.getJSONObject("upgrade");
            byte[] unit = ("driver " + release.getString("versionNo") + "\n").getBytes(StandardCharsets.UTF_8);
            releaseFile = new byte[release.getIntValue("sizeKb") * 1024];
            for (int i = 0; i < releaseFile.length; i++) {
                releaseFile[i] = unit[i % unit.length];
            }
        }
        return releaseFile;
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    String newUuid(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    // ---------------------------------------------------------------- accounts

    JSONObject driverByToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        if (uuid == null) {
            throw new Fail(Fail.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return drivers.get(uuid);
    }

    JSONObject driverByMobile(String mobile) {
        for (JSONObject d : drivers.values()) {
            if (d.getString("mobile").equals(mobile)) {
                return d;
            }
        }
        throw new Fail(Fail.NOT_FOUND, "该手机号未注册");
    }

    /** The DriverEntity the app reads: the account, its car and its figures; never the password. */
    JSONObject driverEntity(JSONObject d) {
        JSONObject e = copy(d);
        for (String k : new String[]{"password", "idcard", "faceChecked", "onDutySince", "onlineMillis"}) {
            e.remove(k);
        }
        e.remove("car");
        e.remove("invites");
        e.putAll(d.getJSONObject("car"));
        e.put("uuid", d.getString("uuid"));
        e.put("carUuid", d.getJSONObject("car").getString("uuid"));
        int complete = 0;
        for (JSONObject o : orders.values()) {
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 40) {
                complete++;
            }
        }
        e.put("countComplete", complete);
        e.put("token", tokenOf(d));
        return e;
    }

    String tokenOf(JSONObject d) {
        for (Map.Entry<String, String> t : tokens.entrySet()) {
            if (t.getValue().equals(d.getString("uuid"))) {
                return t.getKey();
            }
        }
        return null;
    }

    String signIn(JSONObject d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.getString("uuid"));
        return token;
    }

    String sendCode(String mobile) {
        driverByMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return code;
    }

    void checkCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || code == null || !sent[0].equals(code)) {
            throw new Fail(Fail.BAD_REQUEST, "验证码错误");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_VALID_MILLIS) {
            throw new Fail(Fail.BAD_REQUEST, "验证码已过期");
        }
    }

    void checkIdcard(JSONObject d, String idcard) {
        if (idcard == null || !d.getString("idcard").equalsIgnoreCase(idcard)) {
            throw new Fail(Fail.BAD_REQUEST, "手机号与身份证号不匹配");
        }
    }

    static void checkNewPassword(String pwd) {
        if (pwd == null || !pwd.matches("^([0-9]|[a-zA-Z]){6,16}$")) {
            throw new Fail(Fail.BAD_REQUEST, "密码须为6-16位字母或数字");
        }
    }

    // ---------------------------------------------------------------- duty

    void onDuty(JSONObject d, boolean isForce, String face) {
        if (!withinDutyTime(d)) {
            throw new Fail(Fail.OUTSIDE_DUTY_TIME,
                    "当前不在出车时间内（" + d.getString("dutyStart") + "-" + d.getString("dutyEnd") + "）");
        }
        if (d.getJSONObject("car") == null) {
            throw new Fail(Fail.DUTY_REFUSED, "您还没有绑定车辆，无法出车");
        }
        if (d.getBooleanValue("needFace") && !d.getBooleanValue("faceChecked")) {
            if (face == null || face.isEmpty()) {
                throw new Fail(Fail.FACE_CHECK, "出车前请先进行人脸识别");
            }
            d.put("faceChecked", true);
        }
        if (!d.getBooleanValue("onDuty")) {
            d.put("onDutySince", System.currentTimeMillis());
        }
        d.put("onDuty", true);
    }

    void offDuty(JSONObject d) {
        if (d.getBooleanValue("onDuty")) {
            d.put("onlineMillis", d.getLongValue("onlineMillis")
                    + System.currentTimeMillis() - d.getLongValue("onDutySince"));
        }
        d.put("onDuty", false);
    }

    /** Today's paid orders, income and online time, the current order and the current dispatch. */
    JSONObject homePage(JSONObject d) {
        java.time.LocalDate today = java.time.LocalDate.now();
        long from = today.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        double income = 0;
        int complete = 0;
        for (JSONObject o : orders.values()) {
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 40
                    && o.getLongValue("payTime") >= from) {
                complete++;
                income += o.getDoubleValue("drvTotalFare");
            }
        }
        JSONObject h = new JSONObject(true);
        h.put("income", round(income));
        h.put("countComplete", complete);
        h.put("onWorkTime", d.getLongValue("onlineMillis")
                + (d.getBooleanValue("onDuty") ? System.currentTimeMillis() - d.getLongValue("onDutySince") : 0));
        JSONObject ongoing = ongoingOrder(d);
        h.put("orderDetailBean", ongoing == null ? null : orderEntity(ongoing));
        h.put("driverDispatchLog", d.getJSONObject("dispatch"));
        h.put("systemTime", System.currentTimeMillis());
        return h;
    }

    static boolean withinDutyTime(JSONObject d) {
        java.time.LocalTime now = java.time.LocalTime.now();
        java.time.LocalTime start = java.time.LocalTime.parse(d.getString("dutyStart"));
        java.time.LocalTime end = java.time.LocalTime.parse(d.getString("dutyEnd")).withSecond(59);
        return start.isAfter(end) ? !now.isBefore(start) || !now.isAfter(end)
                : !now.isBefore(start) && !now.isAfter(end);
    }

    // ---------------------------------------------------------------- orders

    JSONObject newOrder(JSONObject spec, long departTime) {
        JSONObject o = new JSONObject(true);
        o.put("uuid", spec.containsKey("uuid") ? spec.getString("uuid") : newUuid("ord"));
        o.put("typeTime", spec.containsKey("typeTime") ? spec.getIntValue("typeTime") : 1);
        o.put("carpool", 0);
        o.put("shareStatus", 0);
        o.put("departTime", departTime);
        o.put("createTime", departTime);
        for (String k : new String[]{"originAddress", "originAddressDetail", "destAddress", "destAddressDetail", "remark"}) {
            o.put(k, spec.getString(k) == null ? "" : spec.getString(k));
        }
        for (String k : new String[]{"originLat", "originLng", "destLat", "destLng"}) {
            o.put(k, spec.getDoubleValue(k));
        }
        o.put("tip", spec.getDoubleValue("tip"));
        o.put("passenger", spec.getJSONObject("passenger"));
        o.put("isPumping", spec.getIntValue("isPumping"));
        o.put("unmetered", spec.getIntValue("unmetered"));
        o.put("isLateBilling", 0);
        o.put("isVrPhoneNum", 0);
        o.put("canHurryPay", 0);
        o.put("freeWaitTime", seed.getJSONObject("fareRule").getLongValue("freeWaitMinutes") * 60000);
        o.put("tripDistance", 0.0);
        o.put("points", new JSONArray());
        setStatus(o, 10, 10100);
        return o;
    }

    static void setStatus(JSONObject o, int main, int sub) {
        o.put("mainStatus", main);
        o.put("subStatus", sub);
    }

    JSONObject order(String uuid) {
        JSONObject o = uuid == null ? null : orders.get(uuid);
        if (o == null) {
            throw new Fail(Fail.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    /** An order of this driver, or a waiting one offered to everyone. */
    JSONObject orderOf(JSONObject d, String uuid) {
        JSONObject o = order(uuid);
        String owner = o.getString("driverUuid");
        if (owner != null ? !owner.equals(d.getString("uuid")) : o.getIntValue("mainStatus") != 10) {
            throw new Fail(Fail.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static void requireSub(JSONObject o, int... subs) {
        for (int sub : subs) {
            if (o.getIntValue("subStatus") == sub) {
                return;
            }
        }
        throw new Fail(Fail.WRONG_STATE, WRONG_STATE);
    }

    /** The driver's order in service (on the way to the pickup or later, fare not confirmed). */
    JSONObject ongoingOrder(JSONObject d) {
        for (JSONObject o : orders.values()) {
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("subStatus") >= 20200
                    && o.getIntValue("mainStatus") == 20) {
                return o;
            }
        }
        return null;
    }

    void accept(JSONObject d, JSONObject o) {
        if (!d.getBooleanValue("onDuty")) {
            throw new Fail(Fail.WRONG_STATE, "请先出车");
        }
        if (o.getIntValue("mainStatus") != 10) {
            throw new Fail(Fail.WRONG_STATE, "订单已被抢或已取消");
        }
        if (o.getIntValue("typeTime") == 1 && ongoingOrder(d) != null) {
            throw new Fail(Fail.WRONG_STATE, "您有进行中的订单");
        }
        o.put("driverUuid", d.getString("uuid"));
        o.put("acceptTime", System.currentTimeMillis());
        setStatus(o, 20, o.getIntValue("typeTime") == 1 ? 20200 : 20100);
    }

    void arriveAtPickup(JSONObject d, JSONObject o) {
        requireSub(o, 20200);
        o.put("arrivePickupTime", System.currentTimeMillis());
        o.put("drvArrLat", d.getDouble("lat"));
        o.put("drvArrLng", d.getDouble("lng"));
        setStatus(o, 20, 20300);
    }

    void lateBilling(JSONObject o) {
        requireSub(o, 20300);
        long waited = System.currentTimeMillis() - o.getLongValue("arrivePickupTime");
        if (waited < o.getLongValue("freeWaitTime")) {
            throw new Fail(Fail.WRONG_STATE, "免费等待时间未到，不能开始迟到计费");
        }
        o.put("isLateBilling", 3);
        o.put("lateBillingTime", System.currentTimeMillis());
    }

    void getOn(JSONObject o) {
        requireSub(o, 20300);
        long now = System.currentTimeMillis();
        if (o.getIntValue("isLateBilling") == 3) {
            o.put("lateMinutes", (now - o.getLongValue("lateBillingTime")) / 60000);
        }
        o.put("getOnTime", now);
        o.put("tripDistance", 0.0);
        o.put("points", new JSONArray());
        setStatus(o, 20, 20400);
    }

    /** Reaching the destination: the mileage is the larger of the uploaded track and the app's own count. */
    void arrive(JSONObject o, double appMileage) {
        requireSub(o, 20400);
        if (appMileage > o.getDoubleValue("tripDistance")) {
            o.put("tripDistance", appMileage);
        }
        long now = System.currentTimeMillis();
        o.put("arriveTime", now);
        computeFare(o, now);
        setStatus(o, 20, 20500);
    }

    /** The place the driver heads for changes: the pickup until the passenger is aboard, then the destination. */
    void changeAddress(JSONObject o, String address, String detail, double lat, double lng) {
        requireSub(o, 20200, 20300, 20400);
        if (address == null || address.isEmpty() || lat == 0 || lng == 0) {
            throw new Fail(Fail.BAD_REQUEST, "地址不完整");
        }
        String side = o.getIntValue("subStatus") == 20400 ? "dest" : "origin";
        o.put(side + "Address", address);
        o.put(side + "AddressDetail", detail == null ? "" : detail);
        o.put(side + "Lat", lat);
        o.put(side + "Lng", lng);
    }

    /** Adds one uploaded point to an order in service and returns its fare so far. */
    Double track(JSONObject o, double lat, double lng) {
        JSONArray points = o.getJSONArray("points");
        if (o.getIntValue("subStatus") == 20400) {
            if (!points.isEmpty()) {
                JSONObject last = points.getJSONObject(points.size() - 1);
                o.put("tripDistance", o.getDoubleValue("tripDistance")
                        + haversineKm(last.getDoubleValue("lat"), last.getDoubleValue("lng"), lat, lng));
            }
            JSONObject p = new JSONObject();
            p.put("lat", lat);
            p.put("lng", lng);
            points.add(p);
        }
        o.put("lastLat", lat);
        o.put("lastLng", lng);
        if (o.getIntValue("subStatus") == 20400) {
            computeFare(o, System.currentTimeMillis());
        }
        return o.getDouble("totalFare");
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Fare from the trip's mileage and minutes (and late waiting minutes) by the seed's fare rule; an unmetered order has no mileage or minutes fare. */
    void computeFare(JSONObject o, long until) {
        JSONObject rule = seed.getJSONObject("fareRule");
        boolean metered = o.getIntValue("unmetered") != 1;
        double km = o.getDoubleValue("tripDistance");
        long minutes = Math.max(0, (until - o.getLongValue("getOnTime")) / 60000);
        double start = rule.getDoubleValue("startFare");
        double mileageFare = round(Math.max(0, km - rule.getDoubleValue("startMileage")) * rule.getDoubleValue("perKm"));
        double timeFare = round(minutes * rule.getDoubleValue("perMinute"));
        double lateFare = round(o.getLongValue("lateMinutes") * rule.getDoubleValue("lateFarePerMinute"));
        JSONArray items = new JSONArray();
        if (metered) {
            items.add(costItem("起步价", start));
            items.add(costItem("里程费（" + round(km) + "公里）", mileageFare));
            items.add(costItem("时长费（" + minutes + "分钟）", timeFare));
        }
        if (lateFare > 0) {
            items.add(costItem("迟到等待费", lateFare));
        }
        o.put("tripMinutes", minutes);
        o.put("orderCostItemBean", items);
        o.put("totalFare", round((metered ? start + mileageFare + timeFare : 0) + lateFare + o.getDoubleValue("tip")));
        o.put("drvTotalFare", metered ? o.getDouble("totalFare") : 0.0);
    }

    static JSONObject costItem(String name, double fare) {
        JSONObject i = new JSONObject(true);
        i.put("name", name);
        i.put("fare", fare);
        return i;
    }

    /** Fare confirmed by the driver; fixedFare (the fare the driver typed, when given) is added to the computed fare. */
    void confirmFare(JSONObject o, double highway, double bridge, double parking, Double fixedFare) {
        requireSub(o, 20500);
        if (highway < 0 || bridge < 0 || parking < 0) {
            throw new Fail(Fail.BAD_REQUEST, "费用不能为负数");
        }
        if (fixedFare != null && fixedFare <= 0) {
            throw new Fail(Fail.BAD_REQUEST, "应收车费需大于0");
        }
        JSONArray items = o.getJSONArray("orderCostItemBean");
        if (fixedFare != null) {
            items.add(costItem("司机输入车费", fixedFare));
            o.put("totalFare", o.getDoubleValue("totalFare") + fixedFare);
        }
        if (highway > 0) {
            items.add(costItem("高速费", highway));
        }
        if (bridge > 0) {
            items.add(costItem("路桥费", bridge));
        }
        if (parking > 0) {
            items.add(costItem("停车费", parking));
        }
        o.put("orderCostItemBean", items);
        o.put("highwayFare", highway);
        o.put("bridgeFare", bridge);
        o.put("parkingFare", parking);
        o.put("totalFare", round(o.getDoubleValue("totalFare") + highway + bridge + parking));
        double commission = round(o.getDoubleValue("totalFare") * seed.getJSONObject("fareRule").getDoubleValue("commissionRate"));
        o.put("pumpinFare", commission);
        o.put("drvTotalFare", round(o.getDoubleValue("totalFare") - commission));
        o.put("fareTime", System.currentTimeMillis());
        o.put("payStatus", 200);
        setStatus(o, 30, 30100);
    }

    /** Paid: cash stays with the driver, who owes the commission; online pay credits the driver's share. */
    void markPaid(JSONObject o, String payType, long when) {
        if (o.getIntValue("mainStatus") != 30) {
            throw new Fail(Fail.WRONG_STATE, WRONG_STATE);
        }
        JSONObject d = drivers.get(o.getString("driverUuid"));
        if ("cash".equals(payType)) {
            addBill(d, o.getString("uuid"), 2, o.getDoubleValue("pumpinFare"), "现金订单平台抽成", when);
        } else {
            addBill(d, o.getString("uuid"), 1, o.getDoubleValue("drvTotalFare"), "订单收入", when);
        }
        o.put("payType", payType);
        o.put("payTime", when);
        o.put("payStatus", 300);
        o.put("canHurryPay", 0);
        setStatus(o, 40, 40100);
    }

    void cancel(JSONObject o, String reason, int cancelObject) {
        int main = o.getIntValue("mainStatus");
        if (main != 10 && main != 20 || o.getIntValue("subStatus") == 20400 || o.getIntValue("subStatus") == 20500) {
            throw new Fail(Fail.WRONG_STATE, WRONG_STATE);
        }
        o.put("cancelReason", reason);
        o.put("cancelObject", cancelObject);
        o.put("cancelTime", System.currentTimeMillis());
        setStatus(o, 90, 90100);
    }

    /** The OrderEntity the app reads. */
    JSONObject orderEntity(JSONObject o) {
        JSONObject e = copy(o);
        e.remove("points");
        if (o.getIntValue("mainStatus") == 30) {
            e.put("canHurryPay", System.currentTimeMillis() - o.getLongValue("fareTime") >= HURRY_PAY_AFTER_MILLIS ? 1 : 0);
        }
        e.put("canPickUp", o.getIntValue("subStatus") == 20100 ? 1 : 0);
        JSONObject d = o.getString("driverUuid") == null ? null : drivers.get(o.getString("driverUuid"));
        if (d != null) {
            JSONObject drv = new JSONObject(true);
            drv.put("lat", o.containsKey("lastLat") ? o.getDouble("lastLat") : d.getDouble("lat"));
            drv.put("lng", o.containsKey("lastLng") ? o.getDouble("lastLng") : d.getDouble("lng"));
            drv.put("mileage", o.getDoubleValue("tripDistance"));
            drv.put("interval", 10);
            e.put("driver", drv);
        }
        return e;
    }

    // ---------------------------------------------------------------- wallet

    void addBill(JSONObject d, String orderUuid, int type, double amount, String title, long when) {
        double balance = round(d.getDoubleValue("balance") + (type == 1 ? amount : -amount));
        d.put("balance", balance);
        JSONObject b = new JSONObject(true);
        b.put("uuid", newUuid("bill"));
        b.put("orderUuid", orderUuid);
        b.put("type", type);
        b.put("amount", amount);
        b.put("title", title);
        b.put("balance", balance);
        b.put("createTime", when);
        bills.get(d.getString("uuid")).add(b);
    }

    JSONObject withdraw(JSONObject d, double amount, String bankName, String cardNo) {
        double min = seed.getDoubleValue("minWithdrawal");
        double fee = seed.getDoubleValue("cashFee");
        if (amount < min) {
            throw new Fail(Fail.BAD_REQUEST, "提现金额不能少于" + min + "元");
        }
        if (amount + fee > d.getDoubleValue("balance")) {
            throw new Fail(Fail.BAD_REQUEST, "余额不足");
        }
        boolean knownBank = false;
        for (Object b : seed.getJSONArray("banks")) {
            knownBank |= ((JSONObject) b).getString("bankName").equals(bankName);
        }
        if (!knownBank) {
            throw new Fail(Fail.BAD_REQUEST, "请选择银行");
        }
        long now = System.currentTimeMillis();
        JSONObject w = new JSONObject(true);
        w.put("uuid", newUuid("cash"));
        w.put("driverUuid", d.getString("uuid"));
        w.put("amount", amount);
        w.put("fee", fee);
        w.put("bankName", bankName);
        w.put("cardNo", cardNo);
        w.put("status", 1);
        w.put("createTime", now);
        withdrawals.get(d.getString("uuid")).add(w);
        addBill(d, null, 2, amount, "提现", now);
        addBill(d, null, 2, fee, "提现手续费", now);
        return w;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static final Comparator<JSONObject> NEWEST_FIRST = new Comparator<JSONObject>() {
        @Override
        public int compare(JSONObject a, JSONObject b) {
            return Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime"));
        }
    };
}
