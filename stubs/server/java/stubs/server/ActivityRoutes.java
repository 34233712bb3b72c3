// Stands in for the app's backend (the vendor gateway): check-in activities, their lines and
// points, and activity orders (the app's ActivityApi).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ActivityRoutes {
    private ActivityRoutes() {
    }

    static void register(BackendServer s) {
        s.on("scenic/activity/app/page", ActivityRoutes::page);
        s.on("scenic/activity/app/detail", ActivityRoutes::detail);
        s.on("scenic/activity/app/line/detail", r -> line(r, r.need("lineId")));
        s.onUser("scenic/activity/app/order/{orderRecordId}", ActivityRoutes::order);
    }

    static int attendNum(Store st, String activityId) {
        int n = 0;
        for (JsonObject o : st.activityOrders.values()) {
            if (activityId.equals(Json.s(o, "activityId"))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject bean(Req r, JsonObject a, Double lat, Double lng) {
        String id = Json.s(a, "activityId");
        JsonObject s = r.store.scenicById.get(Json.s(a, "scenicId"));
        String distance = null;
        if (lat != null && s != null) {
            distance = String.format("%.1f", Json.meters(lat, lng, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0)) / 1000);
        }
        return Json.o("activityId", Long.parseLong(id), "status", Json.i(a, "status", 1), "scenicId", Json.s(a, "scenicId"),
                "title", Json.s(a, "title"), "subtitle", Json.s(a, "subtitle"), "coverImage", ScenicRoutes.img(r, "act-" + id),
                "mainImgUrl", ScenicRoutes.img(r, "act-main-" + id), "onlineTime", Json.s(a, "onlineTime"),
                "offlineTime", Json.s(a, "offlineTime"), "tourTime", Json.s(a, "tourTime"), "intro", Json.s(a, "intro"),
                "iconUrl", ScenicRoutes.img(r, "act-icon-" + id), "distance", distance, "scenicName", Json.s(a, "scenicName"),
                "attendNum", attendNum(r.store, id), "attendUserHeadImageUrlList", new JsonArray());
    }

    static Object page(Req r) {
        String city = ScenicRoutes.cityName(r.store, r.str("city"));
        Double lat = r.str("latitude") == null ? null : r.dbl("latitude", 0);
        Double lng = r.str("longitude") == null ? null : r.dbl("longitude", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objs(r.store.seed, "activities")) {
            if (city == null || city.equals(Json.s(a, "city"))) {
                list.add(bean(r, a, lat, lng));
            }
        }
        if (lat != null) {
            list.sort(Comparator.comparingDouble(o -> Double.parseDouble(Json.s(o, "distance"))));
        }
        return Json.page(list, r.pageNum(), r.pageSize());
    }

    static JsonObject activity(Req r, String id) {
        JsonObject a = UserRoutes.activity(r.store, id);
        if (a == null) {
            throw ApiException.notFound("活动");
        }
        return a;
    }

    static JsonObject record(Req r, JsonObject a) {
        if (r.user == null) {
            return null;
        }
        for (JsonObject o : r.store.activityOrders.values()) {
            if (Json.s(a, "activityId").equals(Json.s(o, "activityId")) && Json.s(r.user, "phone").equals(Json.s(o, "userPhone"))) {
                int done = 0;
                int total = 0;
                for (JsonObject l : Json.objs(a, "lines")) {
                    for (JsonObject p : Json.objs(l, "points")) {
                        total++;
                        done += checkedIn(r, Json.s(p, "scenicId")) ? 1 : 0;
                    }
                }
                return Json.o("activityId", Json.s(a, "activityId"), "id", Json.s(o, "orderRecordId"), "orderNo", Json.s(o, "orderNo"),
                        "scenicId", Json.s(a, "scenicId"), "checkInPoint", done, "checkinCount", done, "totalPoints", total,
                        "status", done == total ? 2 : 1, "phone", Json.s(r.user, "phone"), "nickname", Json.s(r.user, "nickname"),
                        "userId", r.userId(), "writeOffStatus", r.store.writeOffs.containsKey(Json.s(o, "writeOffCode")) ? 1 : 0);
            }
        }
        return null;
    }

    static boolean checkedIn(Req r, String scenicId) {
        if (r.user == null) {
            return false;
        }
        for (JsonObject f : r.store.list(r.store.footprints, r.userId())) {
            if (scenicId.equals(Json.s(f, "scenicId"))) {
                return true;
            }
        }
        return false;
    }

    static Object detail(Req r) {
        JsonObject a = activity(r, r.need("activityId"));
        String id = Json.s(a, "activityId");
        JsonArray lines = new JsonArray();
        for (JsonObject l : Json.objs(a, "lines")) {
            lines.add(Json.o("lineId", Json.s(l, "lineId"), "lineName", Json.s(l, "lineName"), "lineIcon",
                    ScenicRoutes.img(r, "line-" + Json.s(l, "lineId")), "scenicId", Json.s(a, "scenicId")));
        }
        JsonObject rec = record(r, a);
        return Json.o("actRecordRes", rec, "iconUrl", ScenicRoutes.img(r, "act-icon-" + id), "subtitle", Json.s(a, "subtitle"),
                "intro", Json.s(a, "intro"), "title", Json.s(a, "title"), "coverImage", ScenicRoutes.img(r, "act-" + id),
                "mainImgUrl", ScenicRoutes.img(r, "act-main-" + id), "status", Json.i(a, "status", 1), "defPeriodType", "1",
                "firstLineRes", Json.objs(a, "lines").isEmpty() ? null : line(r, Json.s(Json.objs(a, "lines").get(0), "lineId")),
                "onlineTime", Json.s(a, "onlineTime"), "offlineTime", Json.s(a, "offlineTime"), "payMode", Json.i(a, "payMode", 0),
                "rewardIntroImg", ScenicRoutes.img(r, "reward-" + id), "detailLongImg", ScenicRoutes.img(r, "act-long-" + id),
                "attendNum", attendNum(r.store, id), "activityLineSimpleResList", lines, "attendUserHeadImageUrlList", new JsonArray(),
                "entryComboId", "combo-" + id, "recordId", rec == null ? null : Json.s(rec, "id"));
    }

    static JsonObject line(Req r, String lineId) {
        for (JsonObject a : Json.objs(r.store.seed, "activities")) {
            for (JsonObject l : Json.objs(a, "lines")) {
                if (!lineId.equals(Json.s(l, "lineId"))) {
                    continue;
                }
                JsonArray points = new JsonArray();
                JsonArray coords = new JsonArray();
                int sort = 0;
                int total = 0;
                JsonObject prev = null;
                for (JsonObject p : Json.objs(l, "points")) {
                    sort++;
                    // Each point's distance is from the point before it, in metres; the line's is their sum.
                    int leg = prev == null ? 0 : (int) Math.round(Json.meters(Json.d(prev, "latitude", 0), Json.d(prev, "longitude", 0),
                            Json.d(p, "latitude", 0), Json.d(p, "longitude", 0)));
                    total += leg;
                    prev = p;
                    String pid = Json.s(p, "id");
                    points.add(Json.o("id", pid, "scenicId", Json.s(p, "scenicId"), "name", Json.s(p, "name"), "taskDesc", Json.s(p, "taskDesc"),
                            "tips", "到达" + Json.i(p, "radius", 80) + "米范围内即可打卡", "listImg", ScenicRoutes.img(r, pid),
                            "listDesc", Json.s(p, "taskDesc"), "latitude", Json.s(p, "latitude"), "longitude", Json.s(p, "longitude"),
                            "radius", Json.i(p, "radius", 80), "sortOrder", sort, "passReq", "location",
                            "checkin", checkedIn(r, Json.s(p, "scenicId")) ? 1 : 0, "refImg", ScenicRoutes.img(r, pid + "-ref"),
                            "popupText", "打卡成功：" + Json.s(p, "name"), "popupImg", ScenicRoutes.img(r, pid + "-popup")));
                    coords.add(Json.o("scenicId", Json.s(p, "scenicId"), "scenicName", Json.s(p, "name"),
                            "latitude", Json.d(p, "latitude", 0), "longitude", Json.d(p, "longitude", 0),
                            "pos", Json.s(p, "latitude") + "," + Json.s(p, "longitude"), "mark", 1, "distance", leg, "steps", new JsonArray()));
                }
                String id = Json.s(a, "activityId");
                return Json.o("lineCoorGaode", coords, "lineDescription", Json.o("tourTime", Json.s(a, "tourTime"), "remark", Json.s(a, "intro")),
                        "time", Json.i(a, "tourTime", 0) * 60, "lineId", lineId, "scenicId", Json.s(a, "scenicId"), "lineName", Json.s(l, "lineName"),
                        "lineIcon", ScenicRoutes.img(r, "line-" + lineId), "type", 1, "level", 1, "sort", 1, "distance", total,
                        "actRecordRes", record(r, a), "actRewardConfigRes", Json.o("id", "reward-" + id, "imgUrl", ScenicRoutes.img(r, "reward-" + id),
                                "name", Json.s(a, "rewardName"), "onlineNotice", "完成全部打卡后领取", "supportClaim", "1"),
                        "pointList", points);
            }
        }
        throw ApiException.notFound("活动线路");
    }

    static Object order(Req r) {
        JsonObject o = r.store.activityOrders.get(r.need("orderRecordId"));
        for (JsonObject byNo : r.store.activityOrders.values()) {
            // The payment page's route (17002) hands over the order number.
            o = o == null && r.need("orderRecordId").equals(Json.s(byNo, "orderNo")) ? byNo : o;
        }
        if (o == null || !Json.s(r.user, "phone").equals(Json.s(o, "userPhone"))) {
            throw ApiException.notFound("订单");
        }
        JsonObject a = UserRoutes.activity(r.store, Json.s(o, "activityId"));
        JsonArray items = new JsonArray();
        items.add(Json.o("goodsId", "combo-" + Json.s(o, "activityId"), "goodsName", Json.s(o, "goodsName"), "quantity", "1",
                "subtotalAmount", Json.s(o, "payAmount"), "originalPrice", Json.s(o, "totalAmount"), "totalOriginalPrice", Json.s(o, "totalAmount"),
                "coverUrl", ScenicRoutes.img(r, "act-" + Json.s(o, "activityId")), "scenicId", Json.s(o, "scenicId"), "isCombo", "1",
                "refundStatus", "0", "refundStatusDesc", "未退款"));
        double total = Double.parseDouble(Json.s(o, "totalAmount"));
        double paid = Double.parseDouble(Json.s(o, "payAmount"));
        return Json.o("activityId", Json.s(o, "activityId"), "createTime", Json.s(a, "onlineTime"), "id", Json.s(o, "orderRecordId"),
                "orderNo", Json.s(o, "orderNo"), "orderStatus", Json.s(o, "orderStatus"), "orderStatusDesc", Json.s(o, "orderStatusDesc"),
                "orderType", "1", "payAmount", Json.s(o, "payAmount"), "payMode", String.valueOf(Json.i(a, "payMode", 1)),
                "refundedAmount", "0.00", "scenicId", Json.s(o, "scenicId"), "scenicName", Json.s(o, "scenicName"), "supportClaim", "1",
                "totalAmount", Json.s(o, "totalAmount"), "totalDiscountAmount", String.format("%.2f", total - paid), "itemResList", items);
    }
}
