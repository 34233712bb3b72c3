// Stands in for the app's backend (the vendor gateway): the AI guide chat and object-scan answers
// (streamed over SSE), AI route plans and share slogans (the app's ChatApi and ObjectScanApi).
// Answers are composed from the kept places and objects, not from a language model.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static final String STUMPED = "我竟然被难倒了，换个角度再拍一张试试吧";

    static void register(BackendServer s) {
        s.on("gpt/chat/app/send", ChatRoutes::sendMessage);
        s.on("gpt/chat/app/cancel", r -> close(r, SseHub.HUB));
        s.on("sse/closeSse", r -> close(r, SseHub.TOUR));
        s.on("gpt/share/app/slogans", ChatRoutes::slogans);
        s.onUser("route/plan/ai/app/create", ChatRoutes::createPlan);
        s.onUser("route/plan/ai/app/page", ChatRoutes::planPage);
        s.onUser("route/plan/ai/app/planning/{id}", r -> planView(r, plan(r, r.need("id"))));
        s.onUser("route/plan/ai/app/detail/{id}", r -> planView(r, plan(r, r.need("id"))));
        s.onUser("route/plan/ai/app/finish/{id}", ChatRoutes::finishPlan);
        s.onUser("route/plan/ai/app/save", ChatRoutes::createRoute);
        s.onUser("route/plan/ai/app/update", ChatRoutes::updateRoute);
    }

    // ---- Chat and object scan ----

    /** source 3/4/5 are the scanner's animal/plant/fungi, 6 its general scan; others are the guide chat. */
    static boolean isScan(String source) {
        return "3".equals(source) || "4".equals(source) || "5".equals(source) || "6".equals(source);
    }

    static String scanType(String source) {
        switch (source) {
            case "3":
                return "animal";
            case "4":
                return "plant";
            case "5":
                return "fungi";
            default:
                return null;
        }
    }

    static String answer(Req r, String message, String source, String scenicId) {
        if (isScan(source)) {
            String type = scanType(source);
            JsonObject seen = photoObject(r, message, type);
            for (JsonObject o : Json.objs(r.store.seed, "objects")) {
                if ((type == null || type.equals(Json.s(o, "type"))) && (o == seen || message.contains(Json.s(o, "name")))) {
                    return "<center>" + Json.s(o, "name") + "</center>\n" + Json.s(o, "description");
                }
            }
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (JsonObject s : r.store.scenicById.values()) {
            if (message.contains(Json.s(s, "showName")) || message.contains(Json.s(s, "name"))) {
                b.append("**").append(Json.s(s, "name")).append("**：").append(Json.s(s, "introduction"))
                        .append("开放时间").append(Json.s(s, "opentime")).append("，门票").append(Json.s(s, "cost")).append("。\n");
            }
            for (JsonObject c : Json.objs(s, "children")) {
                if (message.contains(Json.s(c, "name"))) {
                    b.append("**").append(Json.s(c, "name")).append("**（").append(Json.s(s, "showName")).append("）：")
                            .append(Json.s(c, "introduction")).append("\n");
                }
            }
        }
        for (JsonObject c : r.store.cityByName.values()) {
            if (b.length() == 0 && message.contains(Json.s(c, "name").replace("市", ""))) {
                b.append("**").append(Json.s(c, "name")).append("**：").append(Json.s(c, "introduction")).append("\n推荐去：");
                List<String> names = new ArrayList<>();
                for (JsonObject s : r.store.scenicById.values()) {
                    if (Json.s(c, "name").equals(Json.s(s, "city"))) {
                        names.add(Json.s(s, "showName"));
                    }
                }
                b.append(String.join("、", names)).append("。\n");
            }
        }
        if (b.length() == 0 && scenicId != null && r.store.anyItem(scenicId) != null) {
            JsonObject s = r.store.anyItem(scenicId);
            b.append("关于**").append(Json.s(s, "name")).append("**：").append(ScenicRoutes.sentenceText(s)).append("\n");
        }
        if (b.length() == 0) {
            List<String> names = new ArrayList<>();
            for (JsonObject s : r.store.scenicById.values()) {
                names.add(Json.s(s, "showName"));
            }
            b.append("这个问题我还不太了解。你可以问我这些地方：").append(String.join("、", names)).append("。");
        }
        return b.toString().trim();
    }

    /**
     * The scanner sends the URL of the photo it uploaded: the kept object whose picture (the one
     * served at media/img/<name>.png) the photo shows, by the picture's main colour as the museum
     * recognition finds exhibits; null when it is no uploaded picture or none is close.
     */
    static JsonObject photoObject(Req r, String message, String type) {
        int at = message.indexOf("media/files/");
        Object[] f = at < 0 ? null : r.store.uploads.get(message.substring(at + "media/files/".length()));
        try {
            BufferedImage photo = f == null ? null : ImageIO.read(new ByteArrayInputStream((byte[]) f[1]));
            if (photo == null) {
                return null;
            }
            int[] c = ScenicRoutes.mainColour(photo);
            JsonObject best = null;
            int bestDist = 31;
            for (JsonObject o : Json.objs(r.store.seed, "objects")) {
                if (type == null || type.equals(Json.s(o, "type"))) {
                    int[] rc = ScenicRoutes.mainColour(ImageIO.read(new ByteArrayInputStream(Media.png(Json.s(o, "name"), 32, 32))));
                    int d = Math.abs(rc[0] - c[0]) + Math.abs(rc[1] - c[1]) + Math.abs(rc[2] - c[2]);
                    if (d < bestDist) {
                        bestDist = d;
                        best = o;
                    }
                }
            }
            return best;
        } catch (IOException e) {
            return null;
        }
    }

    /** Cuts text into chunks as a stream would send them. */
    static List<String> chunks(String text, int size) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < text.length(); i += size) {
            out.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return out;
    }

    static String quoted(String s) {
        return Wire.GSON.toJson(s);
    }

    static Object sendMessage(Req r) {
        String message = r.need("message");
        String source = r.str("source") == null ? "1" : r.str("source");
        String bizId = r.str("bizId");
        String conv = r.str("conversationId");
        JsonObject c = conv == null ? null : r.store.conversations.get("chat:" + conv);
        if (c == null) {
            conv = r.store.newId("conv");
            c = Json.o("conversationId", conv, "userId", r.userId(), "source", source, "messages", new JsonArray());
            r.store.conversations.put("chat:" + conv, c);
        }
        String reply = answer(r, message, source, r.str("scenicId"));
        JsonArray log = c.getAsJsonArray("messages");
        log.add(Json.o("role", "user", "content", message, "time", r.store.nowText()));
        List<SseHub.Event> events = new ArrayList<>();
        if (reply == null) {
            events.add(new SseHub.Event("stream-plan-text", quoted(STUMPED), 200));
            log.add(Json.o("role", "assistant", "content", STUMPED, "time", r.store.nowText()));
        } else {
            // A scan answer's <center> title goes out whole in the first chunk: the scanner takes its title from that chunk.
            int title = reply.startsWith("<center>") ? reply.indexOf("</center>") + "</center>".length() : 0;
            if (title > 0) {
                events.add(new SseHub.Event("stream-plan-text", quoted(reply.substring(0, title)), r.server.answerChunkMillis));
            }
            for (String part : chunks(reply.substring(title), 12)) {
                events.add(new SseHub.Event("stream-plan-text", quoted(part), r.server.answerChunkMillis));
            }
            events.add(new SseHub.Event("stream-plan-all", quoted(reply), r.server.answerChunkMillis));
            log.add(Json.o("role", "assistant", "content", reply, "time", r.store.nowText()));
        }
        r.server.sse.post(SseHub.keysOf(SseHub.HUB, r, bizId), events, true);
        return conv;
    }

    /** Stops a stream: chat and scan answers (hub), or an itinerary being generated (tour). */
    static Object close(Req r, String channel) {
        String bizId = r.str("bizId");
        return r.server.sse.cancel(SseHub.keysOf(channel, r, bizId)) ? "closed" : "idle";
    }

    static Object slogans(Req r) {
        String type = r.str("type");
        JsonObject all = r.store.seed.getAsJsonObject("slogans");
        JsonArray list = new JsonArray();
        if (type != null && all.has(type)) {
            list = all.getAsJsonArray(type);
        } else {
            for (String k : all.keySet()) {
                list.addAll(all.getAsJsonArray(k));
            }
        }
        return Json.o("nickname", r.user == null ? "旅行者" : Json.s(r.user, "nickname"), "shareQuotationList", list);
    }

    // ---- AI route plans ----

    static JsonObject item(Req r, String id) {
        JsonObject spot = r.store.anyItem(id);
        JsonObject root = r.store.root(id);
        String lat = Json.s(spot, "latitude", Json.s(root, "latitude"));
        String lng = Json.s(spot, "longitude", Json.s(root, "longitude"));
        return Json.o("scenicId", id, "scenicName", Json.s(spot, "name"), "searchName", Json.s(spot, "name"), "haveScenic", true,
                "location", lng + "," + lat, "latitude", Double.parseDouble(lat), "longitude", Double.parseDouble(lng),
                "category", "1", "type", "scenic", "openTime", Json.s(root, "opentime"), "playTime", "1", "playTimeUnit", "小时",
                "province", Json.s(root, "province"), "city", Json.s(root, "city"), "district", Json.s(root, "district"),
                "address", Json.s(root, "address"), "rating", Json.s(root, "rating"), "photos", ScenicRoutes.photos(r, id, 1));
    }

    static Object createPlan(Req r) {
        String end = ScenicRoutes.cityName(r.store, r.need("end"));
        if (!r.store.cityByName.containsKey(end)) {
            throw new ApiException(10160001, "暂不支持该目的地");
        }
        int days = Math.max(1, Math.min(7, (int) r.dbl("days", 2)));
        List<String> spots = new ArrayList<>();
        List<String> must = r.list("mustVisitScenicIds");
        for (String id : must) {
            JsonObject s = r.store.scenicById.get(id);
            if (s != null) {
                for (JsonObject c : Json.objs(s, "children")) {
                    spots.add(Json.s(c, "scenicId"));
                }
            } else if (r.store.anyItem(id) != null) {
                spots.add(id);
            }
        }
        for (String id : ItineraryRoutes.citySpots(r, end)) {
            if (!spots.contains(id)) {
                spots.add(id);
            }
        }
        List<List<String>> split = ItineraryRoutes.splitDays(spots, days);
        JsonArray daily = new JsonArray();
        StringBuilder text = new StringBuilder("## ").append(end).append(days).append("日行程\n");
        for (int d = 0; d < split.size(); d++) {
            JsonArray items = new JsonArray();
            text.append("**第").append(d + 1).append("天**：");
            List<String> names = new ArrayList<>();
            for (String id : split.get(d)) {
                JsonObject it = item(r, id);
                items.add(it);
                names.add(Json.s(it, "searchName"));
            }
            text.append(String.join(" → ", names)).append("\n");
            daily.add(Json.o("scenicInfoResList", items));
        }
        JsonObject city = r.store.cityByName.get(end);
        String id = r.store.newId("rp");
        String title = end.replace("市", "") + days + "日" + Json.s(r.obj(), "typeDesc", "自由行");
        JsonObject plan = Json.o("id", id, "routeId", null, "userId", r.userId(),
                "route", Json.o("start", r.str("start"), "pathway", r.str("pathway"), "end", end, "days", days,
                        "type", (int) r.dbl("type", 0), "typeDesc", r.str("typeDesc"), "theme", r.str("theme"),
                        "travelDays", days + "天", "travelMethod", r.str("typeDesc"), "cityPhoto", ScenicRoutes.img(r, "city-" + end),
                        "mustVisitScenicIds", Json.strings(must)),
                "dailyRouteRes", daily, "plant", text.toString(), "createTime", r.store.now(), "createdAt", r.store.now(),
                "flag", false, "title", title, "owner", true, "cityPhoto", ScenicRoutes.img(r, "city-" + end),
                "cityLongitude", Json.d(city, "longitude", 0), "cityLatitude", Json.d(city, "latitude", 0),
                "type", (int) r.dbl("type", 0), "typeDesc", r.str("typeDesc"), "status", 0);
        r.store.routePlans.put(id, plan);
        List<SseHub.Event> events = new ArrayList<>();
        for (String part : chunks(text.toString(), 16)) {
            events.add(new SseHub.Event("stream-plan-text", quoted(part), 50));
        }
        for (JsonElement day : daily) {
            events.add(new SseHub.Event("stream-plan-stage-list", Wire.GSON.toJson(day.getAsJsonObject().get("scenicInfoResList")), 50));
        }
        events.add(new SseHub.Event("stream-plan-final-list", Wire.GSON.toJson(daily), 50));
        events.add(new SseHub.Event("stream-plan-all", quoted(text.toString()), 20));
        events.add(new SseHub.Event("stream-plan-end", quoted(id), 20));
        r.server.sse.post(SseHub.keysOf(SseHub.TOUR, r, null), events, true);
        return Json.o("id", id, "title", title);
    }

    static JsonObject plan(Req r, String id) {
        JsonObject p = r.store.routePlans.get(id);
        if (p == null) {
            for (JsonObject x : r.store.routePlans.values()) {
                if (id.equals(Json.s(x, "routeId"))) {
                    p = x;
                }
            }
        }
        if (p == null) {
            throw ApiException.notFound("行程规划");
        }
        return p;
    }

    static JsonObject planView(Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        boolean done = r.store.now() >= Json.d(p, "createdAt", 0) + r.server.planMillis;
        v.addProperty("finish", done);
        v.addProperty("owner", r.userId().equals(Json.s(p, "userId")));
        if (!done) {
            v.add("dailyRouteRes", new JsonArray());
        }
        v.remove("createdAt");
        return v;
    }

    static Object planPage(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : r.store.routePlans.values()) {
            if (r.userId().equals(Json.s(p, "userId"))) {
                mine.add(planView(r, p));
            }
        }
        Collections.reverse(mine);
        return Json.page(mine, r.pageNum(), r.pageSize());
    }

    /** Saves a plan (the caller's own or a shared one) as the caller's route. */
    static Object createRoute(Req r) {
        JsonObject body = r.obj();
        JsonObject src = body.has("id") && !body.get("id").isJsonNull() ? r.store.routePlans.get(Json.s(body, "id")) : null;
        JsonObject p;
        if (src != null && r.userId().equals(Json.s(src, "userId"))) {
            p = src;
        } else {
            p = body.deepCopy();
            p.addProperty("id", r.store.newId("rp"));
            p.addProperty("userId", r.userId());
            p.addProperty("createdAt", 0);
            p.addProperty("createTime", r.store.now());
            r.store.routePlans.put(Json.s(p, "id"), p);
        }
        if (body.has("dailyRouteRes") && body.get("dailyRouteRes").isJsonArray()) {
            p.add("dailyRouteRes", body.get("dailyRouteRes").deepCopy());
        }
        if (Json.s(p, "routeId") == null) {
            p.addProperty("routeId", r.store.newId("route"));
        }
        p.addProperty("flag", true);
        return planView(r, p);
    }

    /** Ends a trip of the caller's (status 1). */
    static Object finishPlan(Req r) {
        JsonObject p = plan(r, r.need("id"));
        if (!r.userId().equals(Json.s(p, "userId"))) {
            throw new ApiException(403, "只能结束自己的行程");
        }
        p.addProperty("status", 1);
        return null;
    }

    static Object updateRoute(Req r) {
        JsonObject body = r.obj();
        JsonObject p = plan(r, r.need("id"));
        if (!r.userId().equals(Json.s(p, "userId"))) {
            throw new ApiException(403, "只能修改自己的行程");
        }
        if (body.has("dailyRouteRes") && body.get("dailyRouteRes").isJsonArray()) {
            p.add("dailyRouteRes", body.get("dailyRouteRes").deepCopy());
        }
        if (body.has("title") && !body.get("title").isJsonNull()) {
            p.addProperty("title", Json.s(body, "title"));
        }
        return null;
    }
}
