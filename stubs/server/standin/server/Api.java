// Stand-in for the app's own server: the handlers of the app's API methods and of the passenger side.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each API method is served at its name under any of the app's base paths (driver/, order/, root/,
 * offline/, carpool/, carpoolNew/); the passenger side is served under passenger/.
 */
public class Api {

    interface Handler {
        Object handle(Req r);
    }

    /** Sends pushes to connected drivers (the socket server). */
    interface Pusher {
        void push(String driverUuid, int opCode, JSONObject orderEntity);

        void push(String driverUuid, int opCode, String orderUuid, JSONObject data);

        boolean isConnected(String driverUuid);
    }

    static final int OP_NEW_ORDER = 20201;
    static final int OP_ORDER_CHANGED = 20203;
    static final int OP_DISPATCH = 20204;
    static final int OP_ORDER_CANCELLED = 20207;
    static final int OP_WARNING = 30402;
    static final int PAGE_SIZE = 10;

    final Map<String, Handler> methods = new HashMap<>();
    final Map<String, Handler> passenger = new HashMap<>();
    final Map<String, Handler> platform = new HashMap<>();
    private final State state;
    private final Pusher pusher;

    Api(final State state, final Pusher pusher) {
        this.state = state;
        this.pusher = pusher;
        accountMethods();
        dutyMethods();
        mineMethods();
        helpMethods();
        orderMethods();
        passengerMethods();
        platformMethods();
    }

    Object call(String group, String method, Req r) {
        Handler h = ("passenger".equals(group) ? passenger : "platform".equals(group) ? platform : methods).get(method);
        if (h == null) {
            throw new Fail(Fail.NOT_FOUND, "没有这个接口: " + group + "/" + method);
        }
        synchronized (state) {
            return h.handle(r);
        }
    }

    private void accountMethods() {
        methods.put("login", r -> {
            JSONObject d = state.driverByMobile(r.required("mobile"));
            if (!d.getString("password").equals(r.str("password"))) {
                throw new Fail(Fail.BAD_REQUEST, "密码错误");
            }
            state.signIn(d);
            return state.driverEntity(d);
        });
        methods.put("sendCode", r -> {
            state.sendCode(r.required("mobile"));
            return "验证码已发送";
        });
        methods.put("verifyCode", r -> {
            state.checkCode(r.required("mobile"), r.str("identifyCode"));
            return "验证成功";
        });
        methods.put("verifyIdentity", r -> {
            state.checkIdcard(state.driverByMobile(r.required("mobile")), r.str("idcard"));
            return "验证成功";
        });
        methods.put("checkAndLogin", r -> {
            String mobile = r.required("mobile");
            JSONObject d = state.driverByMobile(mobile);
            state.checkCode(mobile, r.str("identifyCode"));
            state.checkIdcard(d, r.str("idcard"));
            state.signIn(d);
            return state.driverEntity(d);
        });
        methods.put("resetPassword", r -> {
            String mobile = r.required("mobile");
            JSONObject d = state.driverByMobile(mobile);
            state.checkCode(mobile, r.str("identifyCode"));
            state.checkIdcard(d, r.str("idcard"));
            String pwd = r.str("password");
            State.checkNewPassword(pwd);
            d.put("password", pwd);
            d.remove("isFirst");
            state.smsCodes.remove(mobile);
            return "密码设置成功";
        });
        methods.put("checkPwd", r -> {
            if (!r.driver().getString("password").equals(r.str("oldPwd"))) {
                throw new Fail(Fail.BAD_REQUEST, "原密码错误");
            }
            return "密码正确";
        });
        methods.put("resetPw", r -> {
            JSONObject d = r.driver();
            if (!d.getString("password").equals(r.str("oldPwd"))) {
                throw new Fail(Fail.BAD_REQUEST, "原密码错误");
            }
            State.checkNewPassword(r.str("newPwd"));
            d.put("password", r.str("newPwd"));
            return "修改密码成功";
        });
        methods.put("logout", r -> {
            r.driver();
            state.tokens.remove(r.token);
            return "已退出登录";
        });
        methods.put("getUserInfo", r -> state.driverEntity(r.driver()));
        methods.put("sysConfig", r -> state.seed.getJSONObject("sysConfig"));
        methods.put("reqActHtmlList", r -> state.seed.getJSONArray("acts"));
        methods.put("reqActHtmlVersion", r -> {
            for (Object o : state.seed.getJSONArray("acts")) {
                JSONObject act = (JSONObject) o;
                if (act.getString("uuid").equals(r.str("uuid"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("uuid", act.getString("uuid"));
                    v.put("moduleCode", act.getString("moduleCode"));
                    v.put("versionNo", act.getString("lastVersionNo"));
                    v.put("url", act.getString("url"));
                    return v;
                }
            }
            throw new Fail(Fail.NOT_FOUND, "活动不存在");
        });
        methods.put("getUpgradeInfo", r -> {
            JSONObject release = state.seed.getJSONObject("upgrade");
            JSONObject u = new JSONObject(true);
            u.put("versionNo", release.getString("versionNo"));
            u.put("content", release.getString("content"));
            u.put("url", StandInServer.HTTP_URL.resolve(release.getString("file")).toString());
            u.put("size", state.releaseFile().length);
            return u;
        });
        methods.put("getConfig", r -> {
            JSONObject config = State.copy(state.seed.getJSONObject("config"));
            config.put("priceRules", StandInServer.HTTP_URL.resolve(config.getString("priceRules")).toString());
            return config;
        });
        Handler upload = r -> {
            if (r.files.isEmpty()) {
                throw new Fail(Fail.BAD_REQUEST, "没有上传文件");
            }
            state.uploads.addAll(r.files);
            return "上传成功";
        };
        methods.put("uploadAnalyzeFile", upload);
        methods.put("uploadLogFile", upload);
    }

    private void dutyMethods() {
        methods.put("reqDutyStatus", r -> r.driver().getBooleanValue("onDuty") ? "1" : "0");
        methods.put("reqOnDuty", r -> {
            state.onDuty(r.driver(), r.bool("isForce"), r.str("face"));
            return "出车成功";
        });
        methods.put("reqOffDuty", r -> {
            JSONObject d = r.driver();
            if (state.ongoingOrder(d) != null && !r.bool("isPause")) {
                throw new Fail(Fail.WRONG_STATE, "您有进行中的订单，不能收车");
            }
            state.offDuty(d);
            return "收车成功";
        });
        methods.put("reqSaveListenerSetting", r -> {
            JSONObject setting = listenerSetting(r.driver());
            int remindType = r.integer("remindType", 0);
            if (remindType < 1 || remindType > 3) {
                throw new Fail(Fail.BAD_REQUEST, "听单模式错误");
            }
            setting.put("remindType", remindType);
            setting.put("appointTimeStart", r.str("appointTimeStart"));
            setting.put("appointTimeEnd", r.str("appointTimeEnd"));
            setting.put("carPoolType", r.integer("carPoolType", 2));
            return "设置成功";
        });
        methods.put("setDispatchOrderMode", r -> {
            listenerSetting(r.driver()).put("dispatchMode", r.integer("type", 0));
            return "设置成功";
        });
        methods.put("recording", r -> {
            JSONObject setting = listenerSetting(r.driver());
            JSONObject resp = new JSONObject();
            resp.put("orderRespTime", setting.getIntValue("dispatchMode") == 1 ? "3" : "15");
            return resp;
        });
        methods.put("isShowCarPool", r -> {
            r.driver();
            return state.seed.getString("showCarPool");
        });
        methods.put("reqHomePage", r -> state.homePage(r.driver()));
        methods.put("getWarning", r -> state.warnings.get(r.driver().getString("uuid")));
        methods.put("warnCallback", r -> {
            JSONObject w = state.warnings.get(r.driver().getString("uuid"));
            if (w == null || !w.getString("uuid").equals(r.str("warnUuid"))) {
                throw new Fail(Fail.NOT_FOUND, "警告不存在");
            }
            w.put("status", r.str("status"));
            if ("2".equals(r.str("status"))) {
                state.warnings.remove(r.driver().getString("uuid"));
            }
            return "已确认";
        });
    }

    private JSONObject listenerSetting(JSONObject d) {
        JSONObject setting = state.settings.get(d.getString("uuid"));
        if (setting == null) {
            setting = new JSONObject(true);
            setting.put("remindType", 3);
            setting.put("carPoolType", 2);
            state.settings.put(d.getString("uuid"), setting);
        }
        return setting;
    }

    private void mineMethods() {
        methods.put("drvCenterMenu", r -> {
            r.driver();
            return state.seed.getJSONObject("menus");
        });
        methods.put("getCashSetting", r -> {
            JSONObject d = r.driver();
            JSONObject c = new JSONObject(true);
            c.put("balance", d.getDouble("balance"));
            c.put("strBalance", String.format("%.2f", d.getDoubleValue("balance")));
            c.put("withdrawClickable", d.getDoubleValue("balance") >= state.seed.getDoubleValue("minWithdrawal") + state.seed.getDoubleValue("cashFee"));
            c.put("cashFee", state.seed.getDouble("cashFee"));
            c.put("remark", "单笔提现不少于" + state.seed.getDouble("minWithdrawal") + "元，手续费" + state.seed.getDouble("cashFee") + "元");
            return c;
        });
        methods.put("reqBankList", r -> {
            r.driver();
            return state.seed.getJSONArray("banks");
        });
        methods.put("reqWithdrawRules", r -> {
            r.driver();
            return state.seed.getJSONArray("withdrawRules");
        });
        methods.put("withdrawal", r -> state.withdraw(r.driver(), r.dbl("amount", 0), r.str("bankName"), r.str("cardNo")));
        methods.put("withdrawalRecord", r -> {
            List<JSONObject> all = new ArrayList<>(state.withdrawals.get(r.driver().getString("uuid")));
            Collections.sort(all, State.NEWEST_FIRST);
            List<JSONObject> page = State.page(all, r.integer("page", 1), PAGE_SIZE);
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject w : page) {
                JSONObject e = State.copy(w);
                e.put("cashUuid", w.getString("uuid"));
                e.put("money", w.getDouble("amount"));
                records.add(e);
            }
            return records;
        });
        methods.put("withdrawalDetail", r -> {
            for (JSONObject w : state.withdrawals.get(r.driver().getString("uuid"))) {
                if (w.getString("uuid").equals(r.str("cashUuid"))) {
                    JSONObject e = State.copy(w);
                    e.put("cashUuid", w.getString("uuid"));
                    e.put("money", w.getDouble("amount"));
                    return e;
                }
            }
            throw new Fail(Fail.NOT_FOUND, "提现记录不存在");
        });
        methods.put("reqBills", r -> {
            long[] range = range(r.str("startDate"), r.str("endDate"), r.integer("mode", 2));
            int type = r.integer("type", 0);
            List<JSONObject> list = new ArrayList<>();
            double total = 0;
            for (JSONObject b : state.bills.get(r.driver().getString("uuid"))) {
                long t = b.getLongValue("createTime");
                if (t >= range[0] && t <= range[1] && (type == 0 || b.getIntValue("type") == type)) {
                    list.add(b);
                    total += b.getIntValue("type") == 1 ? b.getDoubleValue("amount") : -b.getDoubleValue("amount");
                }
            }
            Collections.sort(list, State.NEWEST_FIRST);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject b : State.page(list, r.integer("page", 1), PAGE_SIZE)) {
                JSONObject item = State.copy(b);
                item.put("amount", b.getIntValue("type") == 1 ? b.getDoubleValue("amount") : -b.getDoubleValue("amount"));
                item.put("time", b.getLongValue("createTime"));
                items.add(item);
            }
            JSONObject bills = new JSONObject(true);
            bills.put("total", State.round(total));
            bills.put("bills", items);
            return bills;
        });
        methods.put("reqAssessment", r -> {
            JSONObject d = r.driver();
            long[] range = range(r.str("startDate"), r.str("endDate"), 2);
            int count = 0;
            int complete = 0;
            int scored = 0;
            int complaintCount = 0;
            double turnover = 0;
            double income = 0;
            double scoreSum = 0;
            double mileage = 0;
            long serviceMillis = 0;
            for (JSONObject o : ordersOf(d)) {
                if (o.getLongValue("createTime") < range[0] || o.getLongValue("createTime") > range[1]) {
                    continue;
                }
                count++;
                complaintCount += state.complaints.containsKey(o.getString("uuid")) ? 1 : 0;
                if (o.getIntValue("mainStatus") == 40) {
                    complete++;
                    turnover += o.getDoubleValue("totalFare");
                    income += o.getDoubleValue("drvTotalFare");
                    mileage += o.getDoubleValue("tripDistance");
                    serviceMillis += o.getLongValue("arriveTime") - o.getLongValue("getOnTime");
                    if (o.getInteger("score") != null) {
                        scored++;
                        scoreSum += o.getIntValue("score");
                    }
                }
            }
            JSONObject a = new JSONObject(true);
            a.put("order_count", count);
            a.put("complete_order_count", complete);
            a.put("order_recode", State.round(turnover));
            a.put("income_recode", State.round(income));
            a.put("average_score", scored == 0 ? 0 : State.round(scoreSum / scored));
            a.put("complaints_count", complaintCount);
            a.put("online_time", (d.getLongValue("onlineMillis")
                    + (d.getBooleanValue("onDuty") ? System.currentTimeMillis() - d.getLongValue("onDutySince") : 0)) / 1000);
            a.put("service_time", serviceMillis / 1000);
            a.put("online_mileage", State.round(mileage));
            a.put("service_mileage", State.round(mileage));
            a.put("dispatchMileage", 0);
            return a;
        });
        methods.put("getEvaluates", r -> {
            JSONObject d = r.driver();
            JSONObject stars = new JSONObject(true);
            for (int i = 1; i <= 5; i++) {
                stars.put("score" + i, 0);
            }
            Map<String, Integer> tagCount = new HashMap<>();
            JSONArray contents = new JSONArray();
            double sum = 0;
            int n = 0;
            for (JSONObject o : ordersOf(d)) {
                Integer score = o.getInteger("score");
                if (score == null) {
                    continue;
                }
                n++;
                sum += score;
                stars.put("score" + score, stars.getIntValue("score" + score) + 1);
                JSONObject c = new JSONObject(true);
                c.put("orderUuid", o.getString("uuid"));
                c.put("score", score);
                c.put("content", o.getString("evaluate"));
                c.put("tags", o.getJSONArray("tags"));
                c.put("time", o.getLongValue("payTime"));
                contents.add(c);
                for (Object t : o.getJSONArray("tags")) {
                    Integer prev = tagCount.get(t);
                    tagCount.put((String) t, prev == null ? 1 : prev + 1);
                }
            }
            JSONArray tags = new JSONArray();
            for (Map.Entry<String, Integer> t : tagCount.entrySet()) {
                JSONObject tag = new JSONObject(true);
                tag.put("title", t.getKey() + "(" + t.getValue() + ")");
                tags.add(tag);
            }
            JSONObject e = new JSONObject(true);
            e.put("averageScore", n == 0 ? 0 : State.round(sum / n));
            e.put("cumulativeScore", sum);
            e.put("cumulativeOrder", n);
            e.put("commonStarCountDto", stars);
            e.put("orderRateContentBeans", contents);
            e.put("tags", tags);
            return e;
        });
        methods.put("addFeedback", r -> {
            String content = r.str("content");
            if (content == null || content.isEmpty()) {
                throw new Fail(Fail.BAD_REQUEST, "请输入您宝贵的建议或意见");
            }
            if (content.length() > 100) {
                throw new Fail(Fail.BAD_REQUEST, "内容不能超过100字");
            }
            JSONObject f = new JSONObject(true);
            f.put("uuid", state.newUuid("fb"));
            f.put("content", content);
            f.put("createTime", System.currentTimeMillis());
            f.put("reply", "");
            state.feedbacks.get(r.driver().getString("uuid")).add(f);
            return "提交成功";
        });
        methods.put("getFeedbacks", r -> {
            List<JSONObject> all = new ArrayList<>(state.feedbacks.get(r.driver().getString("uuid")));
            Collections.sort(all, State.NEWEST_FIRST);
            return State.page(all, r.integer("page", 1), PAGE_SIZE);
        });
        methods.put("getInviteCount", r -> {
            JSONObject invites = r.driver().getJSONObject("invites").getJSONObject(r.required("activityUuid"));
            if (invites == null) {
                invites = new JSONObject().fluentPut("invited", new JSONArray()).fluentPut("firstRide", new JSONArray());
            }
            JSONObject c = new JSONObject(true);
            c.put("inviteCount", String.valueOf(invites.getJSONArray("invited").size()));
            c.put("firstRideCount", String.valueOf(invites.getJSONArray("firstRide").size()));
            c.put("invitedInfos", invites.getJSONArray("invited"));
            c.put("firstRideInfos", invites.getJSONArray("firstRide"));
            return c;
        });
    }

    private void helpMethods() {
        methods.put("reqMessages", r -> {
            String driverUuid = r.driver().getString("uuid");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject m : state.messages.values()) {
                if (driverUuid.equals(m.getString("driverUuid"))) {
                    mine.add(m);
                }
            }
            Collections.sort(mine, (a, b) -> Long.compare(b.getLongValue("pushTime"), a.getLongValue("pushTime")));
            return State.page(mine, r.integer("page", 1), PAGE_SIZE);
        });
        methods.put("readMessage", r -> {
            JSONObject m = state.messages.get(r.required("uuid"));
            if (m == null || !r.driver().getString("uuid").equals(m.getString("driverUuid"))) {
                throw new Fail(Fail.NOT_FOUND, "消息不存在");
            }
            m.put("status", 1);
            return "已读";
        });
        methods.put("reqNoticeList", r -> {
            r.driver();
            List<JSONObject> all = new ArrayList<>(state.notices);
            Collections.sort(all, State.NEWEST_FIRST);
            return State.page(all, r.integer("page", 1), PAGE_SIZE);
        });
        methods.put("reqTaskList", r -> {
            JSONObject d = r.driver();
            List<JSONObject> list = new ArrayList<>();
            for (Object t : state.seed.getJSONArray("tasks")) {
                list.add(task(d, (JSONObject) t));
            }
            return list;
        });
        methods.put("reqTaskDetail", r -> {
            JSONObject d = r.driver();
            for (Object t : state.seed.getJSONArray("tasks")) {
                if (((JSONObject) t).getString("uuid").equals(r.str("taskUuid"))) {
                    return task(d, (JSONObject) t);
                }
            }
            throw new Fail(Fail.NOT_FOUND, "任务不存在");
        });
        methods.put("listenerCheck", r -> {
            JSONObject d = r.driver();
            JSONObject c = new JSONObject(true);
            c.put("onDuty", d.getBooleanValue("onDuty"));
            c.put("socketOnline", pusher.isConnected(d.getString("uuid")));
            c.put("inDutyTime", State.withinDutyTime(d));
            c.put("carBound", d.getJSONObject("car") != null);
            c.put("remindType", listenerSetting(d).getIntValue("remindType"));
            return c;
        });
    }

    /** A task with the driver's progress: orders completed since the task began. */
    private JSONObject task(JSONObject d, JSONObject t) {
        long start = System.currentTimeMillis() - t.getLongValue("daysAgo") * 86_400_000L;
        int done = 0;
        for (JSONObject o : ordersOf(d)) {
            if (o.getIntValue("mainStatus") == 40 && o.getLongValue("createTime") >= start) {
                done++;
            }
        }
        JSONObject e = State.copy(t);
        e.remove("daysAgo");
        e.put("startTime", start);
        e.put("finished", Math.min(done, t.getIntValue("target")));
        e.put("status", done >= t.getIntValue("target") ? 2 : 1);
        return e;
    }

    private void orderMethods() {
        methods.put("reqOrderDetail", r -> state.orderEntity(state.orderOf(r.driver(), r.orderUuid())));
        Handler grab = r -> {
            JSONObject d = r.driver();
            JSONObject o = state.orderOf(d, r.orderUuid());
            state.accept(d, o);
            return state.orderEntity(o);
        };
        methods.put("reqGrab", grab);
        methods.put("acceptOrder", grab);
        methods.put("acceptRedistributeOrder", grab);
        methods.put("reqGrabCheck", r -> {
            JSONObject d = r.driver();
            JSONObject o = state.orderOf(d, r.orderUuid());
            if (!d.getBooleanValue("onDuty")) {
                throw new Fail(Fail.WRONG_STATE, "请先出车");
            }
            JSONObject c = new JSONObject(true);
            c.put("status", o.getIntValue("mainStatus") == 10 ? 1 : 0);
            return c;
        });
        methods.put("refuseOrder", r -> {
            JSONObject d = r.driver();
            JSONObject o = state.order(r.orderUuid());
            JSONArray refused = o.getJSONArray("refusedBy");
            if (refused == null) {
                o.put("refusedBy", refused = new JSONArray());
            }
            refused.add(d.getString("uuid"));
            return "已拒绝";
        });
        methods.put("reqPickUpPas", r -> {
            JSONObject d = r.driver();
            JSONObject o = state.orderOf(d, r.orderUuid());
            State.requireSub(o, 20100);
            if (state.ongoingOrder(d) != null) {
                throw new Fail(Fail.WRONG_STATE, "您有进行中的订单");
            }
            State.setStatus(o, 20, 20200);
            return state.orderEntity(o);
        });
        Handler atPickup = r -> {
            JSONObject d = r.driver();
            JSONObject o = state.orderOf(d, r.orderUuid());
            state.arriveAtPickup(d, o);
            return state.orderEntity(o);
        };
        methods.put("reqDepart", atPickup);
        methods.put("reqSpecialArrive", r -> {
            atPickup.handle(r);
            return "已到达上车点";
        });
        methods.put("lateBilling", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.lateBilling(o);
            return state.orderEntity(o);
        });
        methods.put("reqGeton", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.getOn(o);
            return state.orderEntity(o);
        });
        methods.put("reqArrive", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.arrive(o, r.dbl("price", 0));
            return state.orderEntity(o);
        });
        methods.put("changeAddress", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.changeAddress(o, r.str("address"), r.str("addressDetail"), r.dbl("lat", 0), r.dbl("lng", 0));
            return state.orderEntity(o);
        });
        Handler fare = r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            if (o.getIntValue("subStatus") == 20400) {
                state.computeFare(o, System.currentTimeMillis());
            }
            if (!o.containsKey("totalFare")) {
                throw new Fail(Fail.WRONG_STATE, "行程未开始，暂无费用");
            }
            JSONObject c = new JSONObject(true);
            c.put("orderUuid", o.getString("uuid"));
            c.put("totalFare", o.getDouble("totalFare"));
            c.put("drvTotalFare", o.getDouble("drvTotalFare"));
            c.put("tripDistance", State.round(o.getDoubleValue("tripDistance")));
            c.put("tripMinutes", o.getLongValue("tripMinutes"));
            c.put("costItemBean", o.getJSONArray("orderCostItemBean"));
            return c;
        };
        methods.put("reqFareItems", fare);
        methods.put("getRealtimeFare", fare);
        methods.put("orderFare", fare);
        methods.put("confirmFare", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.confirmFare(o, r.dbl("highwayFare", 0), r.dbl("bridgeFare", 0), r.dbl("parkingFare", 0), null);
            return state.orderEntity(o);
        });
        methods.put("reqUpdateFare", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.confirmFare(o, r.dbl("highwayFare", 0), r.dbl("bridgeFare", 0), r.dbl("parkingFare", 0), r.dbl("fare", 0));
            return state.orderEntity(o);
        });
        methods.put("contToServer", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            State.requireSub(o, 20500, 30100);
            State.setStatus(o, 20, 20400);
            return state.orderEntity(o);
        });
        Handler cash = r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            state.markPaid(o, "cash", System.currentTimeMillis());
            return "已确认收款";
        };
        methods.put("completeOrder", cash);
        methods.put("reqFinish", cash);
        methods.put("payByBalance", r -> {
            JSONObject d = r.driver();
            JSONObject o = state.orderOf(d, r.orderUuid());
            if (o.getIntValue("mainStatus") == 30 && d.getDoubleValue("balance") < o.getDoubleValue("pumpinFare")) {
                throw new Fail(Fail.BAD_REQUEST, "余额不足");
            }
            state.markPaid(o, "cash", System.currentTimeMillis());
            return "支付成功";
        });
        methods.put("payByAlipay", r -> {
            JSONObject o = unpaid(r);
            // Returns a bare query string built from the order uuid as out_trade_no, the order's
            // pumpinFare as total_amount and a fixed subject, with no app_id, method or sign. An
            // order string passed to the Alipay SDK normally carries those signed fields, so
            // Alipay would not accept this string as a payment order.
            return "out_trade_no=" + o.getString("uuid") + "&total_amount=" + o.getDouble("pumpinFare") + "&subject=平台抽成";
        });
        methods.put("payByWechat", r -> {
            JSONObject o = unpaid(r);
            JSONObject w = new JSONObject(true);
            // appid, partnerid and sign stay empty, and prepayid is only made up from the order
            // uuid. The result has the shape of WeChat Pay's app payment parameters, but no prepay
            // order stands behind it, so WeChat Pay would reject it.
            w.put("appid", "");
            w.put("partnerid", "");
            w.put("prepayid", "prepay-" + o.getString("uuid"));
            w.put("pkg", "Sign=WXPay");
            w.put("noncestr", state.newUuid("n"));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("sign", "");
            return w;
        });
        methods.put("rushFare", r -> {
            JSONObject o = unpaid(r);
            if (System.currentTimeMillis() - o.getLongValue("fareTime") < State.HURRY_PAY_AFTER_MILLIS) {
                throw new Fail(Fail.WRONG_STATE, "超过10分钟未支付，才能向乘客催款");
            }
            o.put("rushTime", System.currentTimeMillis());
            return "已提醒乘客付款";
        });
        methods.put("reqCancelOrder", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            State.requireSub(o, 20100, 20300);
            String reason = r.str("reason");
            for (Object c : state.seed.getJSONArray("cancelReasons")) {
                if (((JSONObject) c).getIntValue("id") == r.integer("cancelId", 0) && (reason == null || reason.isEmpty())) {
                    reason = ((JSONObject) c).getString("reason");
                }
            }
            state.cancel(o, reason, 2);
            return "订单已取消";
        });
        methods.put("cancelDescription", r -> {
            r.driver();
            JSONObject c = new JSONObject(true);
            c.put("content", "20300".equals(r.str("orderStatus"))
                    ? "乘客超过免费等待时间未上车，可无责取消" : "接单后取消订单可能影响您的服务分");
            return c;
        });
        methods.put("isComplain", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            JSONObject c = state.complaints.get(o.getString("uuid"));
            JSONObject result = new JSONObject(true);
            result.put("isComplain", c == null ? 0 : 1);
            if (c != null) {
                result.putAll(c);
            }
            return result;
        });
        methods.put("reqComplainOrder", r -> {
            JSONObject o = state.orderOf(r.driver(), r.orderUuid());
            if (state.complaints.containsKey(o.getString("uuid"))) {
                throw new Fail(Fail.WRONG_STATE, "该订单已投诉");
            }
            String content = r.str("complainContent");
            String type = r.str("complainType");
            if ((type == null || type.isEmpty()) && (content == null || content.isEmpty())) {
                throw new Fail(Fail.BAD_REQUEST, "请选择或填写投诉内容");
            }
            JSONObject c = new JSONObject(true);
            c.put("complainType", type);
            c.put("complainContent", content);
            c.put("createTime", System.currentTimeMillis());
            c.put("result", "处理中");
            state.complaints.put(o.getString("uuid"), c);
            return "投诉已提交";
        });
        methods.put("reqOrderList", r -> {
            long[] range = range(r.str("startTime"), r.str("endTime"), 2);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : ordersOf(r.driver())) {
                if (o.getLongValue("createTime") >= range[0] && o.getLongValue("createTime") <= range[1]) {
                    list.add(summary(o));
                }
            }
            Collections.sort(list, State.NEWEST_FIRST);
            return State.page(list, r.integer("pageNow", 1), PAGE_SIZE);
        });
        methods.put("reqNewOrder", r -> {
            JSONObject d = r.driver();
            JSONObject newest = null;
            for (JSONObject o : state.orders.values()) {
                JSONArray refused = o.getJSONArray("refusedBy");
                if (o.getIntValue("mainStatus") == 10 && (refused == null || !refused.contains(d.getString("uuid")))) {
                    newest = o;
                }
            }
            JSONObject n = new JSONObject(true);
            n.put("orderDetailBean", newest == null ? null : state.orderEntity(newest));
            return n;
        });
        methods.put("reqHomeStatus", r -> {
            JSONObject o = state.ongoingOrder(r.driver());
            for (JSONObject each : ordersOf(r.driver())) {
                int main = each.getIntValue("mainStatus");
                if (o == null && (main == 20 || main == 30)) {
                    o = each;
                }
            }
            JSONObject h = new JSONObject(true);
            h.put("orderDetailBean", o == null ? null : state.orderEntity(o));
            return h;
        });
        methods.put("findOrderHeatMap", r -> {
            r.driver();
            int hour = r.integer("hour", -1);
            JSONArray points = new JSONArray();
            Calendar c = Calendar.getInstance();
            for (JSONObject o : state.orders.values()) {
                c.setTimeInMillis(o.getLongValue("createTime"));
                if (hour < 0 || c.get(Calendar.HOUR_OF_DAY) == hour) {
                    JSONObject p = new JSONObject(true);
                    p.put("hour", c.get(Calendar.HOUR_OF_DAY));
                    p.put("latitude", o.getString("originLat"));
                    p.put("longitude", o.getString("originLng"));
                    p.put("destLatitude", o.getString("destLat"));
                    p.put("destLongitude", o.getString("destLng"));
                    points.add(p);
                }
            }
            return points;
        });
        methods.put("dispatchComplete", r -> {
            String dispatchUuid = r.required("dispatchUuid");
            JSONArray done = r.driver().getJSONArray("completedDispatches");
            if (done == null) {
                r.driver().put("completedDispatches", done = new JSONArray());
            }
            if (done.contains(dispatchUuid)) {
                throw new Fail(Fail.WRONG_STATE, "调度已完成");
            }
            done.add(dispatchUuid);
            JSONObject dispatch = r.driver().getJSONObject("dispatch");
            if (dispatch != null && dispatchUuid.equals(dispatch.getString("uuid"))) {
                r.driver().remove("dispatch");
            }
            return "调度完成";
        });
        methods.put("reqCarpoolOrderDetail", r -> {
            r.driver();
            throw new Fail(Fail.NOT_FOUND, "拼车订单不存在");
        });
        Handler carpool = r -> {
            r.driver();
            throw new Fail(Fail.NOT_FOUND, "拼车订单不存在");
        };
        methods.put("confirmRouteOrder", carpool);
        methods.put("carpoolReCalculateRoute", carpool);
    }

    private JSONObject unpaid(Req r) {
        JSONObject o = state.orderOf(r.driver(), r.orderUuid());
        if (o.getIntValue("mainStatus") != 30) {
            throw new Fail(Fail.WRONG_STATE, State.WRONG_STATE);
        }
        return o;
    }

    private JSONObject summary(JSONObject o) {
        JSONObject e = new JSONObject(true);
        for (String k : new String[]{"uuid", "mainStatus", "subStatus", "payStatus", "carpool", "typeTime", "departTime",
                "createTime", "originAddress", "destAddress", "totalFare", "drvTotalFare"}) {
            e.put(k, o.get(k));
        }
        return e;
    }

    private List<JSONObject> ordersOf(JSONObject d) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : state.orders.values()) {
            if (d.getString("uuid").equals(o.getString("driverUuid"))) {
                list.add(o);
            }
        }
        return list;
    }

    private void passengerMethods() {
        passenger.put("createOrder", r -> {
            JSONObject d = r.str("driverUuid") != null ? state.drivers.get(r.str("driverUuid"))
                    : state.drivers.values().iterator().next();
            if (d == null) {
                throw new Fail(Fail.NOT_FOUND, "司机不存在");
            }
            JSONObject spec = new JSONObject();
            spec.putAll(r.params);
            double lat = d.getDoubleValue("lat");
            double lng = d.getDoubleValue("lng");
            spec.put("originLat", r.dbl("originLat", Math.round((lat + 0.004) * 1e6) / 1e6));
            spec.put("originLng", r.dbl("originLng", Math.round((lng + 0.003) * 1e6) / 1e6));
            spec.put("destLat", r.dbl("destLat", Math.round((lat + 0.03) * 1e6) / 1e6));
            spec.put("destLng", r.dbl("destLng", Math.round((lng + 0.04) * 1e6) / 1e6));
            if (!spec.containsKey("originAddress")) {
                spec.put("originAddress", "司机附近上车点");
            }
            if (!spec.containsKey("destAddress")) {
                spec.put("destAddress", "约5公里外的目的地");
            }
            spec.remove("uuid");
            JSONObject pas = new JSONObject(true);
            pas.put("uuid", state.newUuid("pas"));
            pas.put("name", r.str("passengerName") == null ? "测试乘客" : r.str("passengerName"));
            pas.put("nickname", pas.getString("name"));
            pas.put("mobile", r.str("passengerMobile") == null ? "13900000009" : r.str("passengerMobile"));
            spec.put("passenger", pas);
            long depart = r.integer("typeTime", 1) == 2
                    ? System.currentTimeMillis() + (long) r.dbl("minutesLater", 60) * 60000 : System.currentTimeMillis();
            JSONObject o = state.newOrder(spec, depart);
            o.put("createTime", System.currentTimeMillis());
            state.orders.put(o.getString("uuid"), o);
            JSONObject entity = state.orderEntity(o);
            for (JSONObject each : state.drivers.values()) {
                if (each.getBooleanValue("onDuty")) {
                    pusher.push(each.getString("uuid"), OP_NEW_ORDER, entity);
                }
            }
            return entity;
        });
        passenger.put("pay", r -> {
            JSONObject o = state.order(r.orderUuid());
            state.markPaid(o, "online", System.currentTimeMillis());
            pusher.push(o.getString("driverUuid"), OP_ORDER_CHANGED, state.orderEntity(o));
            return state.orderEntity(o);
        });
        passenger.put("cancel", r -> {
            JSONObject o = state.order(r.orderUuid());
            state.cancel(o, r.str("reason") == null ? "乘客取消" : r.str("reason"), 1);
            if (o.getString("driverUuid") != null) {
                pusher.push(o.getString("driverUuid"), OP_ORDER_CANCELLED, state.orderEntity(o));
            }
            return state.orderEntity(o);
        });
        passenger.put("orders", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : state.orders.values()) {
                list.add(summary(o));
            }
            return list;
        });
    }

    /** The operator's side: a safety warning, an order dispatched to a driver, duty hours, a face check required. */
    private void platformMethods() {
        platform.put("warn", r -> {
            JSONObject d = driverOf(r);
            JSONObject w = new JSONObject(true);
            w.put("uuid", state.newUuid("warn"));
            w.put("warnContent", r.required("warnContent"));
            w.put("status", "0");
            state.warnings.put(d.getString("uuid"), w);
            if (d.getBooleanValue("onDuty")) {
                JSONObject data = new JSONObject(true);
                data.put("warnUuid", w.getString("uuid"));
                data.put("warnContent", w.getString("warnContent"));
                pusher.push(d.getString("uuid"), OP_WARNING, null, data);
            }
            return w;
        });
        platform.put("dispatch", r -> {
            JSONObject d = driverOf(r);
            JSONObject spec = new JSONObject();
            spec.putAll(r.params);
            spec.put("originLat", Math.round((d.getDoubleValue("lat") + 0.004) * 1e6) / 1e6);
            spec.put("originLng", Math.round((d.getDoubleValue("lng") + 0.003) * 1e6) / 1e6);
            spec.put("destLat", Math.round((d.getDoubleValue("lat") + 0.03) * 1e6) / 1e6);
            spec.put("destLng", Math.round((d.getDoubleValue("lng") + 0.04) * 1e6) / 1e6);
            spec.putIfAbsent("originAddress", "调度上车点");
            spec.putIfAbsent("destAddress", "调度目的地");
            spec.remove("uuid");
            JSONObject o = state.newOrder(spec, System.currentTimeMillis());
            state.accept(d, o);
            state.orders.put(o.getString("uuid"), o);
            JSONObject dispatch = new JSONObject(true);
            dispatch.put("uuid", o.getString("uuid"));
            dispatch.put("originAddress", o.getString("originAddress"));
            dispatch.put("destAddress", o.getString("destAddress"));
            dispatch.put("createTime", System.currentTimeMillis());
            d.put("dispatch", dispatch);
            pusher.push(d.getString("uuid"), OP_DISPATCH, state.orderEntity(o));
            return state.orderEntity(o);
        });
        platform.put("dutyHours", r -> {
            JSONObject d = driverOf(r);
            d.put("dutyStart", java.time.LocalTime.parse(r.required("dutyStart")).toString());
            d.put("dutyEnd", java.time.LocalTime.parse(r.required("dutyEnd")).toString());
            JSONObject hours = new JSONObject(true);
            hours.put("dutyStart", d.getString("dutyStart"));
            hours.put("dutyEnd", d.getString("dutyEnd"));
            return hours;
        });
        platform.put("requireFace", r -> {
            JSONObject d = driverOf(r);
            d.put("needFace", true);
            d.put("faceChecked", false);
            JSONObject face = new JSONObject(true);
            face.put("needFace", true);
            return face;
        });
    }

    private JSONObject driverOf(Req r) {
        JSONObject d = r.str("driverUuid") != null ? state.drivers.get(r.str("driverUuid"))
                : state.drivers.values().iterator().next();
        if (d == null) {
            throw new Fail(Fail.NOT_FOUND, "司机不存在");
        }
        return d;
    }

    // ---------------------------------------------------------------- dates

    /**
     * [from, to] in millis from dates as "yyyy-MM-dd", "yyyy-MM", "yyyy-MM-dd HH:mm(:ss)" or millis;
     * a bare month spans the month, a bare day the day (the week of it in mode 1); no dates = all time.
     */
    static long[] range(String start, String end, int mode) {
        if (start == null || start.isEmpty()) {
            return new long[]{0, Long.MAX_VALUE};
        }
        if (end == null || end.isEmpty()) {
            end = start;
        }
        long[] a = span(start);
        long[] b = span(end);
        if (mode == 1 && start.equals(end) && start.length() == 10) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(a[0]);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            long monday = c.getTimeInMillis();
            return new long[]{monday, monday + 7L * 24 * 3600 * 1000 - 1};
        }
        return new long[]{a[0], b[1]};
    }

    private static long[] span(String text) {
        try {
            if (text.matches("\\d{11,}")) {
                long t = Long.parseLong(text);
                return new long[]{t, t};
            }
            if (text.matches("\\d{4}-\\d{1,2}")) {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM").parse(text));
                long from = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                return new long[]{from, c.getTimeInMillis() - 1};
            }
            if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                long from = new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
                return new long[]{from, from + 24L * 3600 * 1000 - 1};
            }
            Date t = new SimpleDateFormat(text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(text);
            return new long[]{t.getTime(), t.getTime()};
        } catch (ParseException e) {
            throw new Fail(Fail.BAD_REQUEST, "日期格式错误: " + text);
        }
    }
}
