// Stands in for the app's backend (the vendor gateway): SMS codes, login and logout, profile,
// messages, feedback, guides, coupons, VIP codes and reward write-off (the app's api.ApiService).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UserRoutes {
    private UserRoutes() {
    }

    static final long CODE_TTL = 5 * 60 * 1000L;
    static final long RESEND_GAP = 60 * 1000L;
    static final long DAY = 24 * 3600 * 1000L;

    static void register(BackendServer s) {
        // message gateway
        s.on("sms/app/sendCode", UserRoutes::sendCode);
        // iam gateway
        s.on("user/app/login/sms", UserRoutes::smsLogin);
        s.on("user/app/login/oneKey", UserRoutes::oneKeyLogin);
        s.onUser("user/app/logout", UserRoutes::logout);
        s.onUser("user/app/info", r -> userInfo(r.store, ScenicRoutes.user(r), null));
        // tour gateway
        s.onUser("api/user/app/edit", UserRoutes::edit);
        s.on("api/user/app/loginSuccessAd", UserRoutes::loginAd);
        s.onUser("api/user/app/checkOperationPermission", UserRoutes::checkPermission);
        s.onUser("api/user/app/pushStatus", UserRoutes::pushStatus);
        s.onUser("api/user/app/bindChannel", UserRoutes::bindChannel);
        s.onUser("api/user/app/cancelAccount", UserRoutes::cancelAccount);
        s.on("api/message/app/unreadCount", UserRoutes::unreadCount);
        s.onUser("api/message/app/page", UserRoutes::messagePage);
        s.onUser("api/message/app/notice/page", UserRoutes::noticePage);
        s.onUser("api/message/app/read", UserRoutes::readMessage);
        s.onUser("api/feedback/app/submit", UserRoutes::submitFeedback);
        s.onUser("api/feedback/app/page", r -> Json.page(r.store.list(r.store.feedback, r.userId()), r.pageNum(), r.pageSize()));
        s.on("api/guide/app/usage", r -> r.store.seedArray("usageGuides"));
        s.on("api/guide/app/scenic", UserRoutes::scenicGuides);
        s.onUser("api/coupon/app/list", UserRoutes::distributeCoupon);
        s.onUser("api/present/member/app/resource", UserRoutes::presentResource);
        s.onUser("api/member/app/exchange", UserRoutes::exchangeCode);
        s.onUser("api/activity/app/lastRecord", UserRoutes::lastRecord);
        s.onUser("api/activity/app/sportData", UserRoutes::sportData);
        s.onUser("api/activity/app/writeOff/query", r -> writeOff(r, false));
        s.onUser("api/activity/app/writeOff/verify", r -> writeOff(r, true));
        s.on("common/app/version", UserRoutes::version);
    }

    // ---- SMS and login ----

    static boolean validPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    static Object sendCode(Req r) {
        String phone = r.str("mobile");
        if (phone == null) {
            phone = r.str("phone");
        }
        String biz = r.str("bizCode") == null ? "login" : r.str("bizCode");
        if (!validPhone(phone)) {
            throw new ApiException(10110004, "手机号格式不正确");
        }
        Store st = r.store;
        String key = phone + "|" + biz;
        Store.SmsCode old = st.smsCodes.get(key);
        if (old != null && st.now() < old.expiresAt - CODE_TTL + RESEND_GAP) {
            throw new ApiException(10110003, "验证码发送过于频繁，请稍后再试");
        }
        Store.SmsCode c = new Store.SmsCode();
        c.phone = phone;
        c.bizCode = biz;
        c.code = st.digits(6);
        c.expiresAt = st.now() + CODE_TTL;
        st.smsCodes.put(key, c);
        // The code is not delivered as a text message. It is kept in smsOutbox and printed to
        // standard output, where an SMS gateway would send it to the phone.
        st.smsOutbox.add(new String[]{phone, c.code, biz});
        System.out.println("[sms] " + phone + " (" + biz + ") code " + c.code);
        return null;
    }

    /** Checks and uses up a code; a wrong code counts, and five wrong ones void it. */
    static void checkCode(Store st, String phone, String biz, String code) {
        Store.SmsCode c = st.smsCodes.get(phone + "|" + biz);
        if (c == null || st.now() > c.expiresAt) {
            throw new ApiException(10110002, "验证码已失效，请重新获取");
        }
        if (code == null || !c.code.equals(code.trim())) {
            if (++c.attempts >= 5) {
                st.smsCodes.remove(phone + "|" + biz);
            }
            throw new ApiException(10110001, "验证码错误");
        }
        st.smsCodes.remove(phone + "|" + biz);
    }

    static Object smsLogin(Req r) {
        String phone = r.need("loginAccount");
        if (!validPhone(phone)) {
            throw new ApiException(10110004, "手机号格式不正确");
        }
        checkCode(r.store, phone, "login", r.str("smsCaptcha"));
        return login(r, phone);
    }

    static Object oneKeyLogin(Req r) {
        // The access token is only looked up, and used up, in the in-memory carrierTokens map. It
        // is not checked with a mobile carrier's one-key login service, so only tokens placed in
        // that map can log in.
        String phone = r.store.carrierTokens.remove(r.need("accessToken"));
        if (phone == null) {
            throw new ApiException(10110005, "一键登录失败，请使用验证码登录");
        }
        return login(r, phone);
    }

    static Object login(Req r, String phone) {
        Store st = r.store;
        String uid = st.userIdByPhone.get(phone);
        Store.User u = st.user(uid);
        boolean created = false;
        if (u == null) {
            u = createUser(r, phone);
            created = true;
        } else {
            u.newUser = false;
        }
        for (String k : new String[]{"province", "city", "district", "address", "latitude", "longitude"}) {
            if (r.str(k) != null && !r.str(k).isEmpty()) {
                u.profile.addProperty(k, r.str(k));
            }
        }
        if (r.str("city") != null && !r.str("city").isEmpty()) {
            u.profile.addProperty("updateCity", r.str("city"));
        }
        String token = st.token();
        st.sessions.put(token, u.userId);
        r.setCookies.add(BackendServer.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        JsonObject info = userInfo(st, u, token);
        info.addProperty("newUser", created);
        return info;
    }

    static Store.User createUser(Req r, String phone) {
        Store st = r.store;
        Store.User u = new Store.User();
        u.userId = st.newId("");
        u.phone = phone;
        u.registeredAt = st.now();
        u.profile.addProperty("userId", u.userId);
        u.profile.addProperty("phone", phone);
        u.profile.addProperty("nickname", "游客" + phone.substring(phone.length() - 4));
        u.profile.addProperty("userName", phone);
        u.profile.addProperty("voiceId", "1");
        u.profile.addProperty("needBgMusic", 1);
        u.profile.addProperty("bgVolume", 0.3);
        u.profile.addProperty("promotionChannels", r.str("promotionChannels"));
        st.users.put(u.userId, u);
        st.userIdByPhone.put(phone, u.userId);
        for (JsonObject c : Json.objs(st.seed, "coupons")) {
            u.coupons.add(Json.o("couponName", Json.s(c, "couponName"), "couponType", Json.i(c, "couponType", 1),
                    "couponTypeDesc", Json.s(c, "couponTypeDesc"), "couponFee", Json.i(c, "couponFee", 0),
                    "userCouponId", st.newId("cp"), "userId", u.userId, "validStartDay", st.time(st.now()).substring(0, 10),
                    "validEndDay", st.time(st.now() + Json.i(c, "days", 30) * DAY).substring(0, 10)));
        }
        for (JsonObject m : Json.objs(st.seed, "welcomeMessages")) {
            addMessage(r, u.userId, Json.s(m, "name"), Json.s(m, "title"), Json.s(m, "content"), Json.i(m, "skipType", 1));
        }
        return u;
    }

    static void addMessage(Req r, String userId, String name, String title, String content, int skipType) {
        Store st = r.store;
        String id = st.newId("msg");
        st.list(st.messages, userId).add(0, Json.o("messageId", id, "id", id, "name", name, "title", title, "content", content,
                "completeContent", content, "icoUrl", ScenicRoutes.img(r, "msg-" + typeId(st, name)), "skipType", skipType,
                "sendTime", st.nowText(), "read", false, "messageTypeId", typeId(st, name)));
    }

    static String typeId(Store st, String name) {
        for (JsonObject t : Json.objs(st.seed, "noticeTypes")) {
            if (Json.s(t, "name").equals(name)) {
                return Json.s(t, "messageTypeId");
            }
        }
        return "1";
    }

    static JsonObject userInfo(Store st, Store.User u, String token) {
        JsonObject o = u.profile.deepCopy();
        if (token != null) {
            o.addProperty("token", token);
        }
        o.addProperty("status", st.isVip(u) ? 1 : 0);
        o.addProperty("expirationTime", u.vipUntil > 0 ? String.valueOf(u.vipUntil) : null);
        o.addProperty("expirationTimeStr", u.vipUntil > 0 ? st.time(u.vipUntil).substring(0, 10) : null);
        o.addProperty("memberTypeName", st.isVip(u) ? u.memberTypeName : null);
        o.addProperty("registrationTime", st.time(u.registeredAt));
        o.addProperty("payNum", String.valueOf(paidOrders(st, u.userId)));
        o.addProperty("newUser", u.newUser);
        return o;
    }

    static int paidOrders(Store st, String userId) {
        int n = 0;
        for (JsonObject o : st.payOrders.values()) {
            if (userId.equals(Json.s(o, "userId")) && Json.i(o, "status", 0) == PaymentRoutes.PAID) {
                n++;
            }
        }
        return n;
    }

    static Object logout(Req r) {
        r.store.sessions.remove(r.token);
        r.setCookies.add(BackendServer.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return null;
    }

    // ---- Profile ----

    static final String[] EDITABLE = {"headImage", "nickname", "age", "gender", "job", "travelPreferences", "interests", "voiceId",
            "needBgMusic", "bgVolume", "bgImage", "province", "city", "district", "address", "latitude", "longitude"};

    static Object edit(Req r) {
        Store.User u = ScenicRoutes.user(r);
        for (String k : EDITABLE) {
            String v = r.str(k);
            if (v == null) {
                continue;
            }
            if ("nickname".equals(k) && (v.trim().isEmpty() || v.length() > 20)) {
                throw ApiException.bad("昵称需为1到20个字");
            }
            if ("needBgMusic".equals(k)) {
                u.profile.addProperty(k, "true".equalsIgnoreCase(v) || "1".equals(v) ? 1 : 0);
            } else if ("bgVolume".equals(k)) {
                u.profile.addProperty(k, Double.parseDouble(v));
            } else {
                u.profile.addProperty(k, v);
            }
        }
        if (r.str("city") != null) {
            u.profile.addProperty("updateCity", r.str("city"));
        }
        if (r.str("headImage") != null) {
            u.profile.addProperty("headImageUrl", r.baseUrl + "media/files/" + r.str("headImage"));
        }
        return userInfo(r.store, u, null);
    }

    static Object loginAd(Req r) {
        JsonObject ad = r.store.seed.getAsJsonObject("loginAd");
        return Json.o("picUrl", ScenicRoutes.img(r, "ad-login"), "jumpUrl", Json.s(ad, "jumpUrl"));
    }

    static boolean isStaff(Req r) {
        for (JsonElement p : r.store.seedArray("staffPhones")) {
            if (p.getAsString().equals(Json.s(r.user, "phone"))) {
                return true;
            }
        }
        return false;
    }

    static Object checkPermission(Req r) {
        return "reward_write_off".equals(r.str("operationPermission")) && isStaff(r);
    }

    static Object pushStatus(Req r) {
        r.user.addProperty("registrationId", r.str("registrationId"));
        r.user.addProperty("pushPermission", r.str("permissionStatus"));
        return null;
    }

    static Object bindChannel(Req r) {
        Store.User u = ScenicRoutes.user(r);
        String code = r.need("channelCode");
        if (u.channelCode != null) {
            throw new ApiException(10110011, "您已绑定过邀请码");
        }
        for (JsonObject c : Json.objs(r.store.seed, "channelCodes")) {
            if (code.equalsIgnoreCase(Json.s(c, "channelCode"))) {
                u.channelCode = Json.s(c, "channelCode");
                u.presentAvailable = true;
                return true;
            }
        }
        throw new ApiException(10110010, "邀请码无效");
    }

    static Object cancelAccount(Req r) {
        Store.User u = ScenicRoutes.user(r);
        String phone = r.need("mobileNumber");
        if (!phone.equals(u.phone)) {
            throw ApiException.bad("手机号与当前账号不一致");
        }
        checkCode(r.store, phone, "tour_unified_verification_code", r.str("smsCaptcha"));
        Store st = r.store;
        st.users.remove(u.userId);
        st.userIdByPhone.remove(u.phone);
        st.sessions.values().removeIf(v -> v.equals(u.userId));
        st.favourites.remove(u.userId);
        st.messages.remove(u.userId);
        st.feedback.remove(u.userId);
        st.bankCards.remove(u.userId);
        return null;
    }

    // ---- Messages ----

    static Object unreadCount(Req r) {
        if (r.user == null) {
            return "0";
        }
        int n = 0;
        for (JsonObject m : r.store.list(r.store.messages, r.userId())) {
            if (!Json.b(m, "read", false)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    /** history "0" pages unread messages, "1" the ones already read. */
    static Object messagePage(Req r) {
        boolean history = "1".equals(r.str("history"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.store.list(r.store.messages, r.userId())) {
            if (Json.b(m, "read", false) == history) {
                out.add(m);
            }
        }
        return Json.page(out, r.pageNum(), r.pageSize());
    }

    static Object noticePage(Req r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject t : Json.objs(r.store.seed, "noticeTypes")) {
            JsonObject latest = null;
            int unread = 0;
            for (JsonObject m : r.store.list(r.store.messages, r.userId())) {
                if (Json.s(t, "messageTypeId").equals(Json.s(m, "messageTypeId"))) {
                    if (latest == null) {
                        latest = m;
                    }
                    if (!Json.b(m, "read", false)) {
                        unread++;
                    }
                }
            }
            types.add(Json.o("messageTypeId", Json.s(t, "messageTypeId"), "name", Json.s(t, "name"),
                    "messageId", latest == null ? null : Json.s(latest, "messageId"), "title", latest == null ? null : Json.s(latest, "title"),
                    "content", latest == null ? null : Json.s(latest, "content"), "icoUrl", ScenicRoutes.img(r, "msg-" + Json.s(t, "messageTypeId")),
                    "noReadNum", unread, "skipType", latest == null ? 1 : Json.i(latest, "skipType", 1)));
        }
        return Json.page(types, r.pageNum(), r.pageSize());
    }

    static Object readMessage(Req r) {
        String id = r.need("id");
        for (JsonObject m : r.store.list(r.store.messages, r.userId())) {
            if (id.equals(Json.s(m, "messageId"))) {
                m.addProperty("read", true);
                return null;
            }
        }
        throw ApiException.notFound("消息");
    }

    // ---- Feedback ----

    static Object submitFeedback(Req r) {
        String content = r.str("feedbackContent");
        if (content == null || content.trim().length() < 5) {
            throw ApiException.bad("请至少填写5个字的反馈内容");
        }
        JsonArray keys = new JsonArray();
        JsonArray urls = new JsonArray();
        if (r.str("imgKey") != null) {
            for (String k : r.str("imgKey").split(",")) {
                if (!k.trim().isEmpty()) {
                    keys.add(k.trim());
                    urls.add(r.baseUrl + "media/files/" + k.trim());
                }
            }
        }
        JsonObject f = Json.o("createTime", r.store.nowText(), "feedbackContent", content.trim(), "handleDesc", "待处理",
                "imgKey", r.str("imgKey"), "imgUrl", urls.size() > 0 ? urls.get(0).getAsString() : null, "imgKeyList", keys,
                "imgUrlList", urls, "questionType", r.str("questionType"), "tel", r.str("tel"));
        r.store.list(r.store.feedback, r.userId()).add(0, f);
        addMessage(r, r.userId(), "系统通知", "反馈已收到", "感谢您的反馈，我们会尽快处理：" + content.trim(), 1);
        return null;
    }

    /** The app shows content as the guide's picture (its first frame) and plays it as its video: an MP4 this server makes. */
    static Object scenicGuides(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objs(r.store.seed, "scenicGuides")) {
            JsonObject o = g.deepCopy();
            o.addProperty("content", r.baseUrl + Json.s(g, "content"));
            out.add(o);
        }
        return out;
    }

    /** The next coupon the account has not been shown yet; each is handed out once. */
    static Object distributeCoupon(Req r) {
        for (JsonObject c : ScenicRoutes.user(r).coupons) {
            if (!Json.b(c, "shown", false)) {
                c.addProperty("shown", true);
                JsonObject out = c.deepCopy();
                out.remove("shown");
                return out;
            }
        }
        return null;
    }

    // ---- Membership ----

    static Object presentResource(Req r) {
        Store.User u = ScenicRoutes.user(r);
        if (!u.presentAvailable) {
            return null;
        }
        return Json.o("presentMemberId", u.userId + "-present", "templateName", "7天会员体验");
    }

    static Object exchangeCode(Req r) {
        String code = r.need("activeCode");
        Store.User u = ScenicRoutes.user(r);
        List<JsonObject> codes = Json.objs(r.store.seed, "vipCodes");
        codes.addAll(r.store.issuedCodes.values());
        for (JsonObject c : codes) {
            if (!code.equals(Json.s(c, "code"))) {
                continue;
            }
            if ("scenic".equals(Json.s(c, "kind"))) {
                throw new ApiException(10120013, "该激活码仅适用于单个景区");
            }
            if (r.store.redeemedCodes.contains(code)) {
                throw new ApiException(10120014, "激活码已被使用");
            }
            r.store.redeemedCodes.add(code);
            u.vipUntil = Math.max(u.vipUntil, r.store.now()) + Json.i(c, "days", 30) * DAY;
            u.memberTypeName = Json.s(c, "memberTypeName");
            String orderId = r.store.newId("VO");
            r.store.payOrders.put(orderId, Json.o("payOrderId", orderId, "userId", u.userId, "bizId", "CODE-" + code,
                    "goodsName", u.memberTypeName, "actAmount", "0.00", "status", PaymentRoutes.PAID, "payMethod", "ACTIVE_CODE"));
            return Json.o("orderId", orderId);
        }
        throw new ApiException(10120012, "激活码无效");
    }

    // ---- Activity records and write-off ----

    static List<JsonObject> myActivityOrders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.activityOrders.values()) {
            if (Json.s(r.user, "phone").equals(Json.s(o, "userPhone"))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject activity(Store st, String id) {
        for (JsonObject a : Json.objs(st.seed, "activities")) {
            if (id != null && id.equals(Json.s(a, "activityId"))) {
                return a;
            }
        }
        return null;
    }

    static Object lastRecord(Req r) {
        List<JsonObject> orders = myActivityOrders(r);
        if (orders.isEmpty()) {
            return null;
        }
        JsonObject o = orders.get(orders.size() - 1);
        JsonObject a = activity(r.store, Json.s(o, "activityId"));
        int metres = a == null ? 0 : Json.i(Json.objs(a, "lines").get(0), "distance", 0);
        return Json.o("endTime", Json.s(a, "offlineTime"), "linePhotoUrl", ScenicRoutes.img(r, "act-" + Json.s(o, "activityId")),
                "mileageKm", String.format("%.1f", metres / 1000d));
    }

    static Object sportData(Req r) {
        List<JsonObject> orders = myActivityOrders(r);
        int metres = 0;
        for (JsonObject o : orders) {
            JsonObject a = activity(r.store, Json.s(o, "activityId"));
            if (a != null) {
                metres += Json.i(Json.objs(a, "lines").get(0), "distance", 0);
            }
        }
        int checkins = r.store.list(r.store.footprints, r.userId()).size();
        int finished = 0;
        for (JsonObject o : orders) {
            if (r.store.writeOffs.containsKey(Json.s(o, "writeOffCode"))) {
                finished++;
            }
        }
        return Json.o("totalMileageKm", String.format("%.1f", metres / 1000d), "attendNum", orders.size(),
                "checkinNum", checkins, "finishNum", finished);
    }

    static Object writeOff(Req r, boolean verify) {
        if (!isStaff(r)) {
            throw new ApiException(10140001, "您没有核销权限");
        }
        String code = r.need("codeStr");
        JsonObject order = null;
        for (JsonObject o : r.store.activityOrders.values()) {
            if (code.equals(Json.s(o, "writeOffCode"))) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiException(10140002, "核销码无效");
        }
        JsonObject done = r.store.writeOffs.get(code);
        if (verify) {
            if (done != null) {
                throw new ApiException(10140003, "该奖励已核销");
            }
            done = Json.o("verifierUid", r.userId(), "verifierMobile", Json.s(r.user, "phone"), "verifyTime", r.store.nowText());
            r.store.writeOffs.put(code, done);
            return null;
        }
        JsonObject a = activity(r.store, Json.s(order, "activityId"));
        return Json.o("id", code, "activityImgUrl", ScenicRoutes.img(r, "act-" + Json.s(order, "activityId")),
                "activityName", a == null ? null : Json.s(a, "title"), "attendTime", a == null ? null : Json.s(a, "onlineTime"),
                "rewardImgUrl", ScenicRoutes.img(r, "reward-" + Json.s(order, "activityId")), "rewardName", Json.s(order, "rewardName"),
                "routeName", a == null ? null : Json.s(Json.objs(a, "lines").get(0), "lineName"), "scenicId", Json.s(order, "scenicId"),
                "scenicName", Json.s(order, "scenicName"), "status", done == null ? 0 : 1, "userName", Json.s(order, "userPhone"),
                "verifierMobile", done == null ? null : Json.s(done, "verifierMobile"),
                "verifierUid", done == null ? null : Json.s(done, "verifierUid"), "verifyTime", done == null ? null : Json.s(done, "verifyTime"));
    }

    static Object version(Req r) {
        JsonObject v = r.store.seed.getAsJsonObject("appVersion").deepCopy();
        v.addProperty("downloadUrl", r.baseUrl + Json.s(v, "downloadUrl"));
        return v;
    }
}
