// Stands in for the app's backend (the vendor gateway): itineraries ("strokes"), their luggage and
// memo, albums and diaries, check-ins and footprint of com/zalvarex/itinerary/https/ApiItinerary.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ItineraryRoutes {
    private ItineraryRoutes() {
    }

    static void register(BackendServer s) {
        s.onUser("route/plant/v4/stroke", ItineraryRoutes::createStroke);
        s.on("route/plant/v4/getStrokeById", r -> view(r, stroke(r, r.need("id"), true)));
        s.onUser("route/plant/v3/getRoutePlantList", ItineraryRoutes::myStrokes);
        s.onUser("route/plant/v4/userEdit", ItineraryRoutes::userEdit);
        s.onUser("route/plant/v4/copyPlant/{id}", ItineraryRoutes::copy);
        s.onUser("route/plant/v3/delStroke/{id}", ItineraryRoutes::delete);
        s.onUser("route/plant/v4/fulfillStroke", ItineraryRoutes::fulfill);
        s.onUser("route/plant/v3/editStroke", ItineraryRoutes::rename);
        s.on("route/plant/v4/guessLike", ItineraryRoutes::guessLike);
        s.onUser("route/plant/v4/await/travel/{isHomePage}", ItineraryRoutes::lastTravel);
        s.onUser("route/plant/v4/clock/location", ItineraryRoutes::clockIn);
        s.onUser("route/plant/v4/search/Location", ItineraryRoutes::footprint);
        s.onUser("route/plant/v4/addRemark", ItineraryRoutes::addRemark);
        s.on("route/plant/v4/public/goods", r -> r.store.seedArray("warehouseGoods"));
        s.onUser("route/plant/v4/get/goodsAndMemorandumDescribe/{id}", ItineraryRoutes::goods);
        s.onUser("route/plant/v4/add/mine/goods", ItineraryRoutes::saveGoods);
        s.onUser("route/plant/v4/add/memorandumDescribe", ItineraryRoutes::saveMemo);
        s.onUser("route/plant/v4/get/travelAlbum/{id}", ItineraryRoutes::album);
        s.onUser("route/plant/v4/add/travelAlbum", ItineraryRoutes::saveAlbum);
        s.onUser("route/plant/v4/travel/diary/{id}", ItineraryRoutes::diary);
        s.onUser("route/plant/v4/travel/diary", ItineraryRoutes::diaryList);
        s.on("route/plant/v4/optional/information", r -> r.store.seedArray("optionalInformation"));
        s.on("scenic/introduction/app/routePlanning/queryNearlyScenic", ItineraryRoutes::nearlyScenic);
        s.on("scenic/hotData/month/recommended", ItineraryRoutes::monthRecommended);
        s.on("scenic/hotData/route/plant/hotScenic", ItineraryRoutes::hotScenic);
    }

    // ---- Building itineraries from kept places ----

    static JsonObject info(Req r, String spotId, int day) {
        JsonObject spot = r.store.anyItem(spotId);
        JsonObject root = r.store.root(spotId);
        if (spot == null || root == null) {
            return null;
        }
        String lat = Json.s(spot, "latitude", Json.s(root, "latitude"));
        String lng = Json.s(spot, "longitude", Json.s(root, "longitude"));
        JsonArray photos = ScenicRoutes.photos(r, spotId, 1);
        return Json.o("instanceId", Long.parseLong(r.store.newId("")), "scenicId", spotId, "scenicName", Json.s(spot, "name"),
                "searchName", Json.s(spot, "name"), "haveScenic", true, "scenicTag", Json.s(root, "province") + Json.s(root, "city"),
                "scenicTag1", Json.s(root, "scenicTag"), "location", lng + "," + lat, "latitude", Double.parseDouble(lat),
                "longitude", Double.parseDouble(lng), "category", "1", "type", "scenic", "openTime", Json.s(root, "opentime"),
                "playTime", "1", "playTimeUnit", "小时", "cost", Json.s(root, "cost"), "province", Json.s(root, "province"),
                "city", Json.s(root, "city"), "district", Json.s(root, "district"), "address", Json.s(root, "address"),
                "tel", Json.s(root, "tel"), "keytag", Json.s(root, "keyTag"), "rating", Json.s(root, "rating"), "remark", null,
                "remarkUrl", new JsonArray(), "photos", photos, "introduction", Json.s(spot, "introduction"), "day", String.valueOf(day),
                "haveClock", false);
    }

    static JsonObject foodInfo(Req r, JsonObject f, int day) {
        return Json.o("instanceId", Long.parseLong(r.store.newId("")), "scenicId", Json.s(f, "foodId"), "scenicName", Json.s(f, "name"),
                "searchName", Json.s(f, "name"), "haveScenic", false, "category", "2", "type", "food", "city", Json.s(f, "regionName"),
                "introduction", Json.s(f, "feature") + "，" + Json.s(f, "history"), "photos", ScenicRoutes.photos(r, "food-" + Json.s(f, "foodId"), 1),
                "day", String.valueOf(day), "remarkUrl", new JsonArray(), "haveClock", false);
    }

    /** Spots of a city, must-see first, by rating. */
    static List<String> citySpots(Req r, String city) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonObject s : r.store.scenicById.values()) {
            if (city != null && city.equals(Json.s(s, "city"))) {
                areas.add(s);
            }
        }
        areas.sort(Comparator.comparingDouble(s -> -Json.d(s, "rating", 0)));
        List<String> must = new ArrayList<>();
        List<String> rest = new ArrayList<>();
        for (JsonObject s : areas) {
            List<JsonObject> kids = Json.objs(s, "children");
            if (kids.isEmpty()) {
                rest.add(Json.s(s, "scenicId"));
            }
            for (JsonObject c : kids) {
                (Json.i(c, "mustVisit", 0) == 1 ? must : rest).add(Json.s(c, "scenicId"));
            }
        }
        must.addAll(rest);
        return must;
    }

    static List<List<String>> splitDays(List<String> spots, int days) {
        List<List<String>> out = new ArrayList<>();
        int per = Math.max(1, Math.min(3, (spots.size() + days - 1) / Math.max(1, days)));
        for (int d = 0; d < days; d++) {
            List<String> day = new ArrayList<>();
            for (int i = d * per; i < Math.min(spots.size(), (d + 1) * per); i++) {
                day.add(spots.get(i));
            }
            out.add(day);
        }
        return out;
    }

    static JsonArray days(Req r, List<List<String>> dayIds, String city) {
        JsonArray mapInfo = new JsonArray();
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject f : Json.objs(r.store.seed, "foods")) {
            if (city != null && city.equals(Json.s(f, "regionName"))) {
                foods.add(f);
            }
        }
        for (int d = 0; d < dayIds.size(); d++) {
            JsonArray scenic = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (String id : dayIds.get(d)) {
                JsonObject i = info(r, id, d + 1);
                if (i != null) {
                    scenic.add(i);
                    names.append(names.length() == 0 ? "" : "-").append(Json.s(i, "scenicName"));
                }
            }
            JsonArray food = new JsonArray();
            if (!foods.isEmpty()) {
                food.add(foodInfo(r, foods.get(d % foods.size()), d + 1));
            }
            mapInfo.add(Json.o("groupName", "第" + (d + 1) + "天", "groupTitle", names.toString(), "groupTheme", d == 0 ? "初识" + city : "深度游",
                    "traffic", Json.o("travelType", "步行", "start", null, "end", null, "time", null, "desc", "景点间步行或打车"),
                    "backTraffic", null, "scenicInfos", scenic, "foodInfos", food, "hotelInfos", new JsonArray()));
        }
        return mapInfo;
    }

    static JsonObject newStroke(Req r, String ownerId, String title, String start, String end, int days, List<List<String>> dayIds,
                                String highlights) {
        String id = r.store.newId("");
        JsonArray mapInfo = days(r, dayIds, end);
        return Json.o("id", id, "routePlantInnerId", id, "userId", ownerId, "title", title, "createTime", r.store.now(),
                "createdAt", r.store.now(), "status", 0, "finish", false, "diaryCount", 0, "pictureCount", 0,
                "mapInfo", mapInfo, "plantRepository", Json.o("plantHighlights", highlights),
                "route", Json.o("start", start, "end", end, "days", days, "cityPhoto", ScenicRoutes.img(r, "city-" + end)),
                "goods", new JsonArray(), "memo", null, "album", new JsonObject());
    }

    static JsonObject stroke(Req r, String id, boolean readOthers) {
        JsonObject s = r.store.strokes.get(id);
        JsonObject t = s == null && readOthers ? template(r, id) : null;
        if (t != null) {
            // A suggested itinerary opens as a plan of nobody's, which the user may add to theirs.
            List<List<String>> dayIds = new ArrayList<>();
            for (JsonElement d : Json.arr(t, "days")) {
                dayIds.add(ScenicRoutes.toStrings(d.getAsJsonArray()));
            }
            s = newStroke(r, "", Json.s(t, "title"), null, Json.s(t, "end"), dayIds.size(), dayIds, "来自精选行程");
            s.addProperty("id", id);
            s.addProperty("routePlantInnerId", id);
            s.addProperty("createdAt", 0);
            r.store.strokes.put(id, s);
        }
        if (s == null || (!readOthers && !r.userId().equals(Json.s(s, "userId")))) {
            throw ApiException.notFound("行程");
        }
        return s;
    }

    static JsonObject own(Req r, String id) {
        return stroke(r, id, false);
    }

    static boolean finished(Req r, JsonObject s) {
        return r.store.now() >= Json.d(s, "createdAt", 0) + r.server.planMillis;
    }

    static List<JsonObject> infos(JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject day : Json.objs(s, "mapInfo")) {
            out.addAll(Json.objs(day, "scenicInfos"));
            out.addAll(Json.objs(day, "foodInfos"));
            out.addAll(Json.objs(day, "hotelInfos"));
        }
        return out;
    }

    /** The stroke as the app reads it: check-ins, counts and whether generation has finished. */
    static JsonObject view(Req r, JsonObject s) {
        JsonObject v = s.deepCopy();
        List<String> clocked = new ArrayList<>();
        for (JsonObject f : r.store.list(r.store.footprints, r.userId())) {
            clocked.add(Json.s(f, "scenicId"));
        }
        int places = 0;
        for (JsonObject day : Json.objs(v, "mapInfo")) {
            for (JsonObject i : Json.objs(day, "scenicInfos")) {
                i.addProperty("haveClock", clocked.contains(Json.s(i, "scenicId")));
                places++;
            }
        }
        int pictures = 0;
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("album").entrySet()) {
            pictures += e.getValue().getAsJsonArray().size();
        }
        v.addProperty("pictureCount", pictures);
        v.addProperty("diaryCount", pictures > 0 ? 1 : 0);
        v.addProperty("addressCount", String.valueOf(places));
        v.addProperty("finish", finished(r, s));
        v.remove("goods");
        v.remove("album");
        v.remove("memo");
        v.remove("createdAt");
        return v;
    }

    // ---- Strokes ----

    static Object createStroke(Req r) {
        JsonObject q = r.obj();
        String end = ScenicRoutes.cityName(r.store, Json.s(q, "end"));
        // A customised request names its places (the first as "end") instead of a city.
        String text = Json.s(q, "redBookUrl", "") + " " + Json.s(q, "aiCommand", "") + " " + Json.s(q, "extraDemands", "")
                + " " + Json.s(q, "end", "") + " " + q.get("mustVisitScenicNames");
        if (end == null || !r.store.cityByName.containsKey(end)) {
            // An imported note: the city is the first kept city or place its text names.
            for (JsonObject c : r.store.cityByName.values()) {
                if (text.contains(Json.s(c, "name").replace("市", ""))) {
                    end = Json.s(c, "name");
                }
            }
            for (JsonObject s : r.store.scenicById.values()) {
                if ((end == null || !r.store.cityByName.containsKey(end)) && text.contains(Json.s(s, "showName"))) {
                    end = Json.s(s, "city");
                }
            }
        }
        if (end == null || !r.store.cityByName.containsKey(end)) {
            throw new ApiException(10160001, "未能识别目的地，请补充城市信息");
        }
        int days = Math.max(1, Math.min(7, Json.i(q, "days", 2)));
        List<String> spots = citySpots(r, end);
        String title = Json.s(q, "title", end.replace("市", "") + days + "日游");
        JsonObject s = newStroke(r, r.userId(), title, Json.s(q, "start"), end, days, splitDays(spots, days),
                "精选" + end + "必游景点，每天不超过三处，留足休息时间。");
        r.store.strokes.put(Json.s(s, "id"), s);
        // The plan also streams to the itinerary SSE of this login.
        List<SseHub.Event> events = new ArrayList<>();
        events.add(new SseHub.Event("stream-plant-start", "\"" + Json.s(s, "id") + "\"", 100));
        events.add(new SseHub.Event("stream-plant-scenic-list", Wire.GSON.toJson(view(r, s).get("mapInfo")), 300));
        events.add(new SseHub.Event("stream-plant-end", "\"" + Json.s(s, "id") + "\"", 100));
        r.server.sse.postKept(SseHub.keysOf(SseHub.TOUR, r, null), events);
        return Json.o("id", Long.parseLong(Json.s(s, "id")), "title", title);
    }

    static Object myStrokes(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : r.store.strokes.values()) {
            if (r.userId().equals(Json.s(s, "userId"))) {
                mine.add(view(r, s));
            }
        }
        Collections.reverse(mine);
        return Json.page(mine, r.pageNum(), r.pageSize());
    }

    static Object userEdit(Req r) {
        JsonObject body = r.obj();
        JsonObject s = own(r, r.need("id"));
        if (body.has("title") && !body.get("title").isJsonNull()) {
            s.addProperty("title", Json.s(body, "title"));
        }
        if (body.has("mapInfo") && body.get("mapInfo").isJsonArray()) {
            JsonArray days = body.getAsJsonArray("mapInfo").deepCopy();
            for (JsonObject day : Json.objs(days)) {
                for (String k : new String[]{"scenicInfos", "foodInfos", "hotelInfos"}) {
                    for (JsonObject i : Json.objs(day, k)) {
                        if (!i.has("instanceId")) {
                            i.addProperty("instanceId", Long.parseLong(r.store.newId("")));
                        }
                    }
                }
            }
            s.add("mapInfo", days);
            s.getAsJsonObject("route").addProperty("days", days.size());
        }
        if (body.has("plantRepository") && body.get("plantRepository").isJsonObject()) {
            s.add("plantRepository", body.get("plantRepository").deepCopy());
        }
        return view(r, s);
    }

    static Object copy(Req r) {
        String id = r.need("id");
        JsonObject src = r.store.strokes.get(id);
        if (src == null) {
            JsonObject t = template(r, id);
            if (t == null) {
                throw ApiException.notFound("行程");
            }
            List<List<String>> dayIds = new ArrayList<>();
            for (JsonElement d : Json.arr(t, "days")) {
                dayIds.add(ScenicRoutes.toStrings(d.getAsJsonArray()));
            }
            JsonObject s = newStroke(r, r.userId(), Json.s(t, "title"), null, Json.s(t, "end"), dayIds.size(), dayIds, "来自精选行程");
            s.addProperty("createdAt", 0);
            r.store.strokes.put(Json.s(s, "id"), s);
            return view(r, s);
        }
        JsonObject s = src.deepCopy();
        String nid = r.store.newId("");
        s.addProperty("id", nid);
        s.addProperty("routePlantInnerId", nid);
        s.addProperty("userId", r.userId());
        s.addProperty("createTime", r.store.now());
        s.add("album", new JsonObject());
        r.store.strokes.put(nid, s);
        return view(r, s);
    }

    static Object delete(Req r) {
        own(r, r.need("id"));
        r.store.strokes.remove(r.need("id"));
        return null;
    }

    static Object fulfill(Req r) {
        JsonObject s = own(r, r.need("id"));
        s.addProperty("status", Json.i(r.obj(), "status", 1));
        return null;
    }

    /** Renames an itinerary or an AI route plan (ChatApi shares this path). */
    static Object rename(Req r) {
        String id = r.need("id");
        String title = r.need("title");
        if (title.length() > 30) {
            throw ApiException.bad("标题不能超过30个字");
        }
        JsonObject plan = r.store.routePlans.get(id);
        if (plan != null && r.userId().equals(Json.s(plan, "userId"))) {
            plan.addProperty("title", title);
            return null;
        }
        own(r, id).addProperty("title", title);
        return null;
    }

    static JsonObject template(Req r, String id) {
        for (JsonObject t : Json.objs(r.store.seed, "itineraryTemplates")) {
            if (Json.s(t, "id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    static Object guessLike(Req r) {
        String word = r.str("scenicName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Json.objs(r.store.seed, "itineraryTemplates")) {
            StringBuilder all = new StringBuilder(Json.s(t, "title")).append(Json.s(t, "end"));
            int places = 0;
            for (JsonElement d : Json.arr(t, "days")) {
                for (JsonElement id : d.getAsJsonArray()) {
                    JsonObject spot = r.store.anyItem(id.getAsString());
                    JsonObject root = r.store.root(id.getAsString());
                    all.append(spot == null ? "" : Json.s(spot, "name")).append(root == null ? "" : Json.s(root, "name"));
                    places++;
                }
            }
            if (word == null || word.isEmpty() || Json.has(all.toString(), word)) {
                out.add(Json.o("id", Json.s(t, "id"), "title", Json.s(t, "title"), "addressCount", String.valueOf(places),
                        "route", Json.o("end", Json.s(t, "end"), "days", Json.arr(t, "days").size(),
                                "cityPhoto", ScenicRoutes.img(r, "city-" + Json.s(t, "end")))));
            }
        }
        JsonObject page = Json.page(out, r.pageNum(), r.pageSize());
        page.add("data", page.get("list"));
        return page;
    }

    static Object lastTravel(Req r) {
        JsonObject latest = null;
        int count = 0;
        for (JsonObject s : r.store.strokes.values()) {
            if (r.userId().equals(Json.s(s, "userId"))) {
                count++;
                if (Json.i(s, "status", 0) == 0) {
                    latest = s;
                }
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject v = view(r, latest);
        long id = Long.parseLong(Json.s(latest, "id"));
        return Json.o("dateTime", r.store.time(Long.parseLong(Json.s(latest, "createTime"))), "title", Json.s(latest, "title"),
                "des", Json.s(latest.getAsJsonObject("plantRepository"), "plantHighlights"),
                "days", Json.i(latest.getAsJsonObject("route"), "days", 1), "travelCount", count,
                "addressCount", Long.parseLong(Json.s(v, "addressCount")), "diaryCount", Json.i(v, "diaryCount", 0),
                "id", id, "routePlantInnerId", id);
    }

    static Object clockIn(Req r) {
        String scenicId = r.need("scenicId");
        List<JsonObject> mine = r.store.list(r.store.footprints, r.userId());
        for (JsonObject f : mine) {
            if (scenicId.equals(Json.s(f, "scenicId"))) {
                throw new ApiException(10160002, "已在此处打过卡");
            }
        }
        JsonObject root = r.store.root(scenicId);
        String city = r.str("cityName");
        if ((city == null || city.isEmpty()) && root != null) {
            city = Json.s(root, "city");
        }
        mine.add(Json.o("scenicId", scenicId, "addressName", r.str("addressName"), "cityName", city,
                "province", root == null ? null : Json.s(root, "province"), "latitude", r.str("latitude"), "longitude", r.str("longitude"),
                "photo", r.str("photo"), "time", r.store.nowText()));
        return null;
    }

    static Object footprint(Req r) {
        List<JsonObject> mine = r.store.list(r.store.footprints, r.userId());
        LinkedHashMap<String, JsonArray> byCity = new LinkedHashMap<>();
        List<String> provinces = new ArrayList<>();
        for (JsonObject f : mine) {
            String city = Json.s(f, "cityName", "未知");
            byCity.computeIfAbsent(city, k -> new JsonArray()).add(Json.o("latitude", Json.s(f, "latitude"),
                    "longitude", Json.s(f, "longitude"), "addressName", Json.s(f, "addressName"), "photo", Json.s(f, "photo")));
            String p = Json.s(f, "province");
            if (p != null && !provinces.contains(p)) {
                provinces.add(p);
            }
        }
        JsonObject countMap = new JsonObject();
        JsonObject detailMap = new JsonObject();
        for (Map.Entry<String, JsonArray> e : byCity.entrySet()) {
            countMap.addProperty(e.getKey(), String.valueOf(e.getValue().size()));
            detailMap.add(e.getKey(), e.getValue());
        }
        return Json.o("addressCount", mine.size(), "checkInCount", mine.size(), "cityCount", byCity.size(),
                "clockArea", provinces.size(), "countMap", countMap, "detailMap", detailMap, "total", mine.size());
    }

    static JsonObject findInfo(JsonObject s, String scenicId) {
        for (JsonObject i : infos(s)) {
            if (scenicId.equals(Json.s(i, "scenicId"))) {
                return i;
            }
        }
        return null;
    }

    static Object addRemark(Req r) {
        JsonObject s = own(r, r.need("id"));
        JsonObject si = r.obj().has("scenicInfo") ? r.obj().getAsJsonObject("scenicInfo") : new JsonObject();
        JsonObject i = findInfo(s, Json.s(si, "scenicId", ""));
        if (i == null) {
            throw ApiException.notFound("行程中的地点");
        }
        i.addProperty("remark", Json.s(si, "remark"));
        i.add("remarkUrl", Json.arr(si, "remarkUrl"));
        return null;
    }

    // ---- Luggage and memo ----

    static Object goods(Req r) {
        JsonObject s = own(r, r.need("id"));
        JsonArray list = s.getAsJsonArray("goods");
        if (list.size() == 0) {
            for (JsonObject g : Json.objs(r.store.seed, "warehouseGoods")) {
                JsonArray items = new JsonArray();
                for (JsonElement name : Json.arr(g, "goodsList")) {
                    items.add(Json.o("status", 0, "name", name.getAsString()));
                }
                list.add(Json.o("goodsName", Json.s(g, "goodsName"), "goodsId", Json.s(g, "goodsId"), "list", items, "groupStatus", 0));
            }
        }
        int total = 0;
        int packed = 0;
        for (JsonObject g : Json.objs(list)) {
            for (JsonObject it : Json.objs(g, "list")) {
                total++;
                packed += Json.i(it, "status", 0);
            }
        }
        return Json.o("routePlantInnerId", Long.parseLong(Json.s(s, "id")), "goodsDescribe", "已准备" + packed + "/" + total + "件",
                "memorandumDescribe", Json.s(s, "memo"), "goodsList", list);
    }

    static Object saveGoods(Req r) {
        JsonObject s = own(r, r.need("routePlantInnerId"));
        s.add("goods", Json.arr(r.obj(), "goodsList").deepCopy());
        return null;
    }

    static Object saveMemo(Req r) {
        JsonObject s = own(r, r.need("routePlantInnerId"));
        s.addProperty("memo", r.str("memorandumDescribe"));
        return null;
    }

    // ---- Album and diary ----

    static Object album(Req r) {
        JsonObject s = own(r, r.need("id"));
        JsonArray groups = new JsonArray();
        for (JsonObject day : Json.objs(s, "mapInfo")) {
            JsonArray details = new JsonArray();
            for (JsonObject i : Json.objs(day, "scenicInfos")) {
                JsonElement photos = s.getAsJsonObject("album").get(Json.s(i, "instanceId"));
                details.add(Json.o("instanceId", i.get("instanceId"), "name", Json.s(i, "scenicName"), "scenicId", Json.s(i, "scenicId"),
                        "photos", photos == null ? new JsonArray() : photos));
            }
            groups.add(Json.o("title", Json.s(day, "groupTitle"), "groupTheme", Json.s(day, "groupTheme"), "details", details));
        }
        return Json.o("routePlantInnerId", Long.parseLong(Json.s(s, "id")), "travelAlbumPojo", groups);
    }

    static Object saveAlbum(Req r) {
        JsonObject s = own(r, r.need("routePlantInnerId"));
        String instance = r.need("instanceId");
        boolean known = false;
        for (JsonObject i : infos(s)) {
            if (instance.equals(Json.s(i, "instanceId"))) {
                known = true;
            }
        }
        if (!known) {
            throw ApiException.notFound("行程中的地点");
        }
        s.getAsJsonObject("album").add(instance, Json.arr(r.obj(), "photos").deepCopy());
        return null;
    }

    static Object diary(Req r) {
        JsonObject s = own(r, r.need("id"));
        JsonArray days = new JsonArray();
        for (JsonObject day : Json.objs(s, "mapInfo")) {
            JsonArray details = new JsonArray();
            JsonArray photos = new JsonArray();
            for (JsonObject i : Json.objs(day, "scenicInfos")) {
                String inst = Json.s(i, "instanceId");
                details.add(Json.o("instanceId", inst, "introduction", Json.s(i, "remark", Json.s(i, "introduction")),
                        "name", Json.s(i, "scenicName"), "scenicId", Json.s(i, "scenicId")));
                JsonElement ph = s.getAsJsonObject("album").get(inst);
                if (ph != null) {
                    for (JsonObject p : Json.objs(ph.getAsJsonArray())) {
                        photos.add(Json.s(p, "longUrl"));
                    }
                }
            }
            days.add(Json.o("details", details, "photos", photos, "title", Json.s(day, "groupTitle")));
        }
        JsonObject route = s.getAsJsonObject("route");
        return Json.o("dayDetails", days, "masterTitle", Json.s(s, "title"), "sonTitle", Json.s(route, "end") + " · " + Json.i(route, "days", 1) + "天",
                "cityPhoto", Json.s(route, "cityPhoto"));
    }

    /** A diary for each itinerary that has photos in its album. */
    static Object diaryList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.store.strokes.values()) {
            if (r.userId().equals(Json.s(s, "userId")) && s.getAsJsonObject("album").size() > 0) {
                int photos = 0;
                for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("album").entrySet()) {
                    photos += e.getValue().getAsJsonArray().size();
                }
                out.add(Json.o("id", Json.s(s, "id"), "title", Json.s(s, "title"), "des", photos + "张照片",
                        "routePlantInnerId", Json.s(s, "id")));
            }
        }
        Collections.reverse(out);
        return Json.page(out, r.pageNum(), r.pageSize());
    }

    // ---- Suggestions ----

    static JsonObject monthItem(Req r, JsonObject s) {
        return Json.o("cityname", Json.s(s, "city"), "scenicTag", Json.s(s, "scenicTag"), "picture", ScenicRoutes.img(r, Json.s(s, "scenicId") + "-1"),
                "allowDisplay", 1, "name", Json.s(s, "name"), "latitude", Json.s(s, "latitude"), "scenicSpotsId", Json.s(s, "scenicId"),
                "adname", Json.s(s, "district"), "pname", Json.s(s, "province"), "longitude", Json.s(s, "longitude"));
    }

    static Object monthRecommended(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : r.store.seedArray("monthRecommended")) {
            JsonObject s = r.store.scenicById.get(id.getAsString());
            if (s != null) {
                out.add(monthItem(r, s));
            }
        }
        return out;
    }

    static Object hotScenic(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject label : Json.objs(r.store.seed, "hotLabels")) {
            JsonArray items = new JsonArray();
            for (JsonElement id : Json.arr(label, "scenicIds")) {
                JsonObject s = r.store.scenicById.get(id.getAsString());
                if (s != null) {
                    JsonObject m = monthItem(r, s);
                    m.addProperty("allowDisplay", "1");
                    items.add(m);
                }
            }
            out.add(Json.o("labelName", Json.s(label, "labelName"), "hotScenicDetailRes", items, "scenicDetailRes", items));
        }
        return out;
    }

    static Object nearlyScenic(Req r) {
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        String self = r.str("scenicId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : r.store.scenicById.values()) {
            double d = Json.meters(lat, lng, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0));
            if (d <= 30000 && !Json.s(s, "scenicId").equals(self)) {
                list.add(Json.o("adname", Json.s(s, "district"), "cityname", Json.s(s, "city"), "latitude", Json.s(s, "latitude"),
                        "longitude", Json.s(s, "longitude"), "name", Json.s(s, "name"), "picture", ScenicRoutes.img(r, Json.s(s, "scenicId") + "-1"),
                        "pname", Json.s(s, "province"), "scenicId", Json.s(s, "scenicId"), "scenicSummary", Json.s(s, "introduction"),
                        "scenicTag", Json.s(s, "scenicTag"), "showName", Json.s(s, "showName"), "distance", d));
            }
        }
        list.sort(Comparator.comparingDouble(o -> Json.d(o, "distance", 0)));
        return Json.a(list);
    }
}
