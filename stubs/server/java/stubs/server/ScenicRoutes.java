// Stands in for the app's backend (the vendor gateway): the scenic-area, museum, university, audio
// guide, favourite and route endpoints of app/scenic/api/ScenicApi.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves the scenic-area, museum, university, audio-guide, favourite, line and feedback paths:
 * register binds each path to a handler on the BackendServer, and each handler reads its
 * parameters through Req and answers with JSON built from the shared Store. That Store holds both
 * the seed items (areas with child spots, stories, tickets, floors, halls and exhibits) and the
 * per-user state that handlers change between requests: favourites, user lines, autoplay flags,
 * feedback and granted access. Shared builders such as detailsBean, mapData, lineData and hallBean
 * give several paths the same shapes, with media links formed from the request's base URL. Audio
 * links come only where Store.canPlay allows the item, and otherwise checkPlayable refuses with a
 * login or VIP error. Many values here are fixed or simple rules rather than real data: a
 * 120-metre spot radius, 30 minutes a planned spot, routes ordered by nearest next spot, and photo
 * recognition by the mean colour of the picture's upper half.
 */
final class ScenicRoutes {
    private ScenicRoutes() {
    }

    /** Metres within which a spot counts as reached (auto play, navigation). */
    static final int SPOT_RADIUS = 120;

    static void register(BackendServer s) {
        s.on("scenic/introduction/app/list", ScenicRoutes::nearbyScenics);
        s.on("scenic/introduction/app/recommend/list", ScenicRoutes::recommendList);
        s.on("scenic/introduction/app/scenicSimpleList", ScenicRoutes::simpleList);
        s.on("scenic/introduction/app/detail/V2", r -> details(r, r.need("scenicId")));
        s.on("scenic/introduction/app/voice/explanation", ScenicRoutes::sonList);
        s.on("scenic/introduction/app/story/voice", ScenicRoutes::stories);
        s.on("scenic/inner/app/list", ScenicRoutes::level2);
        s.on("scenic/introduction/app/getOverview", ScenicRoutes::overview);
        s.on("scenic/introduction/app/getInfrastructure", r -> infrastructure(r, r.str("type")));
        s.on("scenic/introduction/app/getShowInfrastructure", r -> infrastructure(r, null));
        s.on("scenic/introduction/app/queryVoiceList", ScenicRoutes::voiceList);
        s.on("scenic/introduction/app/areaIntroduction", ScenicRoutes::areaIntroduction);
        s.on("scenic/introduction/app/queryNearlyScenic", ScenicRoutes::nearlyScenics);
        s.on("scenic/introduction/app/getRecommend", ScenicRoutes::recommendForCities);
        s.on("scenic/introduction/app/queryShowWindow", ScenicRoutes::showWindow);
        s.on("scenic/hotData/hotScenic", ScenicRoutes::hotScenic);
        s.on("scenic/hotData/hotCity", ScenicRoutes::hotCity);
        s.on("scenic/ticket/list", ScenicRoutes::tickets);
        s.on("region/food/queryRecommendFood", r -> byCity(r, "foods", "picObjectKey"));
        s.on("region/food/queryRecommendFoodStreet", r -> byCity(r, "foodStreets", null));
        s.on("scenic/spots/app/voice/playDetail", ScenicRoutes::playDetail);
        s.on("convert/voice/getUrlByObjectKey", ScenicRoutes::urlsByObjectKey);
        s.on("scenic/spots/app/voice/bgMusic", ScenicRoutes::bgMusic);
        s.on("scenic/spots/app/voice/playList", ScenicRoutes::playList);
        s.on("scenic/spots/app/voice/v2/autoplay", ScenicRoutes::autoplay);
        s.on("scenic/spots/app/voice/playRecord", ScenicRoutes::playRecord);
        s.onUser("scenic/spots/app/switchAutoplay", ScenicRoutes::switchAutoplay);
        s.on("scenic/spots/app/haveNavigationPoint", ScenicRoutes::haveNavigationPoint);
        s.on("scenic/spots/app/queryNavigationPoint", ScenicRoutes::navigationPoint);
        s.on("scenic/spots/app/lineNavigation", ScenicRoutes::lineNavigation);
        s.on("api/user/line/app/list", ScenicRoutes::lineList);
        s.on("api/user/line/app/detail", r -> lineData(r, findLine(r, r.need("lineId"))));
        s.onUser("api/user/line/app/plan", ScenicRoutes::planLine);
        s.on("api/user/line/app/autoPlan", ScenicRoutes::autoPlan);
        s.onUser("api/user/line/app/delete", ScenicRoutes::deleteLine);
        s.onUser("api/user/favorite/app/add", ScenicRoutes::favoriteAdd);
        s.onUser("api/user/favorite/app/remove", ScenicRoutes::favoriteRemove);
        s.on("api/user/favorite/app/isFavorite", r -> r.user != null && favs(r).containsKey(r.need("scenicId")));
        s.onUser("api/user/favorite/app/page", r -> Json.page(new ArrayList<>(collectBeans(r)), r.pageNum(), r.pageSize()));
        s.on("api/user/favorite/app/notice/list", r -> r.user == null ? new JsonArray() : Json.a(collectBeans(r)));
        s.on("api/user/app/singleScenicList", ScenicRoutes::singleScenicList);
        s.onUser("api/user/claimNow", ScenicRoutes::claimNow);
        s.on("api/present/member/app/presentMember", ScenicRoutes::presentMember);
        s.on("api/user/isGetMember", ScenicRoutes::isMember);
        s.onUser("api/present/member/app/feedBackPresent/v2", ScenicRoutes::feedbackPresent);
        s.on("api/present/member/app/sharePresent", ScenicRoutes::sharePresent);
        s.on("api/present/member/app/showFeedBackWindow", ScenicRoutes::feedbackWindowWanted);
        s.on("common/getSingleTips", ScenicRoutes::singleTips);
        s.on("api/feedback/config/app/query", r -> r.store.seed.get("feedbackConfig"));
        s.onUser("scenic/errorCorrection/submit/v2", ScenicRoutes::submitCorrection);
        s.onUser("scenic/errorCorrection/app/page", ScenicRoutes::correctionPage);
        s.on("scenic/errorCorrection/app/notice/list", ScenicRoutes::correctionNotice);
        s.on("api/museum/exhibition/app/queryVisitGuide", ScenicRoutes::visitGuide);
        s.on("api/museum/exhibition/app/queryExhibition", r -> Json.a(halls(r, museum(r), null)));
        s.on("api/museum/exhibition/app/queryFloor", ScenicRoutes::floors);
        s.on("api/museum/exhibition/app/detail", ScenicRoutes::exhibitionDetail);
        s.on("api/museum/exhibition/app/search", r -> Json.a(halls(r, museum(r), r.str("keyword"))));
        s.on("api/museum/exhibition/app/imageRecognition", ScenicRoutes::recognize);
        s.on("scenic/inner/app/page/v2", ScenicRoutes::museumPage);
        s.on("university/app/list", ScenicRoutes::universityList);
        s.on("university/app/queryStudyAbroad", ScenicRoutes::university);
        s.on("university/app/queryStudyAbroadDetail", ScenicRoutes::universityModule);
        s.on("university/app/queryStayInUniversity", ScenicRoutes::stayInUniversity);
    }

    // ---- Builders: seed items in the shapes of the app's beans ----

    static String img(Req r, String name) {
        return r.baseUrl + "media/img/" + enc(name) + ".png";
    }

    /** URL-encodes each path segment (names may be Chinese). */
    static String enc(String path) {
        StringBuilder b = new StringBuilder();
        for (String seg : path.split("/", -1)) {
            if (b.length() > 0) {
                b.append('/');
            }
            try {
                b.append(java.net.URLEncoder.encode(seg, "UTF-8").replace("+", "%20"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return b.toString();
    }

    static JsonArray photos(Req r, String id, int n) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= n; i++) {
            a.add(Json.o("url", img(r, id + "-" + i)));
        }
        return a;
    }

    static String audioUrl(Req r, String objectKey) {
        return r.baseUrl + "media/" + enc(objectKey) + ".wav";
    }

    static Store.User user(Req r) {
        return r.store.user(r.userId());
    }

    static int favCount(Store st, String scenicId) {
        int n = 0;
        for (Map<String, JsonObject> m : st.favourites.values()) {
            if (m.containsKey(scenicId)) {
                n++;
            }
        }
        return n;
    }

    static JsonObject scenicBean(Req r, JsonObject s) {
        String id = Json.s(s, "scenicId");
        return Json.o("scenicId", id, "name", Json.s(s, "name"), "type", Json.s(s, "type"), "typecode", Json.s(s, "typecode"),
                "photoJson", photos(r, id, 2), "latitude", Json.d(s, "latitude", 0), "longitude", Json.d(s, "longitude", 0),
                "city", Json.s(s, "city"), "province", Json.s(s, "province"), "district", Json.s(s, "district"),
                "allowDisplay", 1, "haveTickets", Json.i(s, "haveTickets", 0), "scenicTag", Json.s(s, "scenicTag"),
                "keyTag", Json.s(s, "keyTag"), "childNum", Json.arr(s, "children").size() + hallCount(s),
                "collectionNum", Json.i(s, "collectionNum", 0) + favCount(r.store, id), "iconUrl", img(r, id + "-icon"),
                "address", Json.s(s, "address"));
    }

    static int hallCount(JsonObject s) {
        int n = 0;
        for (JsonObject f : Json.objs(s, "floors")) {
            n += Json.arr(f, "halls").size();
        }
        return n;
    }

    static JsonArray scope(double lat, double lng, int radius) {
        double dLat = radius / 111000d;
        double dLng = radius / (111000d * Math.cos(Math.toRadians(lat)));
        JsonArray a = new JsonArray();
        double[][] pts = {{lat - dLat, lng - dLng}, {lat - dLat, lng + dLng}, {lat + dLat, lng + dLng}, {lat + dLat, lng - dLng}};
        for (double[] p : pts) {
            JsonArray pair = new JsonArray();
            pair.add(p[0]);
            pair.add(p[1]);
            a.add(pair);
        }
        return a;
    }

    /** A map picture's or museum's scope as the app reads it: two opposite corners, north-east then south-west. */
    static JsonArray corners(double lat, double lng, int radius) {
        JsonArray ring = scope(lat, lng, radius);
        JsonArray a = new JsonArray();
        a.add(ring.get(2));
        a.add(ring.get(0));
        return a;
    }

    static JsonObject mapData(Req r, JsonObject s) {
        String id = Json.s(s, "scenicId");
        double lat = Json.d(s, "latitude", 0);
        double lng = Json.d(s, "longitude", 0);
        return Json.o("scenicId", id, "isSourceParent", true, "mapPicture", img(r, id + "-map"), "compressPicture", img(r, id + "-map"),
                "tilePrefixUrl", null, "suffix", ".png", "tileZoomMinV1", 14, "tileZoomMaxV1", 19, "initialLevel", 16,
                "rotationAngle", 0, "centerLongitude", lng, "centerLatitude", lat, "dense", 0, "lineList", new JsonArray(),
                "scenicScope", corners(lat, lng, Json.i(s, "radius", 500)));
    }

    /** ScenicDetailsBean of any kept item; a top-level area carries its spots. */
    static JsonObject detailsBean(Req r, String id, boolean withSons) {
        Store st = r.store;
        JsonObject item = st.anyItem(id);
        if (item == null) {
            return null;
        }
        JsonObject root = st.root(id);
        boolean top = st.scenicById.containsKey(id);
        String voiceId = r.user == null ? "1" : Json.s(r.user, "voiceId", "1");
        String key = Store.objectKey(id, voiceId);
        boolean playable = st.canPlay(user(r), id);
        JsonArray sons = new JsonArray();
        if (withSons && top) {
            for (JsonObject c : Json.objs(item, "children")) {
                sons.add(detailsBean(r, Json.s(c, "scenicId"), false));
            }
        }
        double lat = Json.d(item, "latitude", root == null ? 0 : Json.d(root, "latitude", 0));
        double lng = Json.d(item, "longitude", root == null ? 0 : Json.d(root, "longitude", 0));
        int exhibits = Json.arr(item, "exhibits").size();
        JsonObject o = Json.o("scenicId", id, "parent", top ? null : st.parentOf.get(id),
                "name", Json.s(item, "name", Json.s(item, "title")), "showName", Json.s(item, "showName", Json.s(item, "name", Json.s(item, "title"))),
                "scenicTag", root == null ? null : Json.s(root, "scenicTag"), "introduction", Json.s(item, "introduction", Json.s(item, "context")),
                "voiceId", voiceId, "voiceObjectKey", key, "voiceUrl", playable ? audioUrl(r, key) : null,
                "type", "0", "duration", st.voiceSeconds(id), "latitude", String.valueOf(lat), "longitude", String.valueOf(lng),
                "province", root == null ? null : Json.s(root, "province"), "city", root == null ? null : Json.s(root, "city"),
                "haveSon", Json.arr(item, "children").size() > 0 ? 1 : 0, "sonNum", Json.arr(item, "children").size(),
                "category", exhibits > 0 && !top ? "child" : root == null ? null : Json.s(root, "category"), "innerForm", Json.s(item, "innerForm", exhibits > 0 ? "exhibition" : "spot"),
                "mustVisit", Json.i(item, "mustVisit", 0), "needBgMusic", true, "allowDisplay", 1,
                "allowExperience", playable ? 1 : 0, "innerSpotsNum", exhibits, "isFirstLevel", top,
                "free", root == null || Json.b(root, "free", true), "photoJson", photos(r, id, top ? 3 : 1),
                "sonScenicDetailResList", sons, "scenicScope", null, "radius", top ? Json.i(item, "radius", 500) : SPOT_RADIUS);
        if (top) {
            o.add("appScenicMapRes", mapData(r, item));
            for (JsonObject a : Json.objs(st.seed, "activities")) {
                if (id.equals(Json.s(a, "scenicId"))) {
                    o.addProperty("actId", Json.s(a, "activityId"));
                }
            }
            o.add("universityDetailResList", new JsonArray());
        }
        return o;
    }

    static Object details(Req r, String id) {
        JsonObject o = detailsBean(r, id, true);
        if (o == null) {
            throw ApiException.notFound("景区");
        }
        return o;
    }

    static List<JsonObject> allScenics(Store st) {
        return new ArrayList<>(st.scenicById.values());
    }

    static String cityName(Store st, String cityOrCode) {
        if (cityOrCode == null || cityOrCode.isEmpty()) {
            return null;
        }
        for (JsonObject c : st.cityByName.values()) {
            if (cityOrCode.equals(Json.s(c, "regionCode")) || Json.s(c, "name").startsWith(cityOrCode)
                    || cityOrCode.startsWith(Json.s(c, "name"))) {
                return Json.s(c, "name");
            }
        }
        return cityOrCode;
    }

    // ---- Lists and search ----

    static Object nearbyScenics(Req r) {
        JsonObject bl = r.obj().has("bottomLeft") ? r.obj().getAsJsonObject("bottomLeft") : new JsonObject();
        JsonObject tr = r.obj().has("topRight") ? r.obj().getAsJsonObject("topRight") : new JsonObject();
        double lat1 = Json.d(bl, "latitude", -90);
        double lat2 = Json.d(tr, "latitude", 90);
        double lng1 = Json.d(bl, "longitude", -180);
        double lng2 = Json.d(tr, "longitude", 180);
        JsonArray out = new JsonArray();
        for (JsonObject s : allScenics(r.store)) {
            double lat = Json.d(s, "latitude", 0);
            double lng = Json.d(s, "longitude", 0);
            if (lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2)) {
                out.add(scenicBean(r, s));
            }
        }
        return out;
    }

    static Object recommendList(Req r) {
        String city = cityName(r.store, r.str("city"));
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> sorted = allScenics(r.store);
        sorted.sort(Comparator.comparingDouble((JsonObject s) -> -Json.d(s, "rating", 0)));
        for (JsonObject s : sorted) {
            if (city == null || city.equals(Json.s(s, "city"))) {
                list.add(scenicBean(r, s));
            }
        }
        return Json.page(list, r.pageNum(), r.pageSize());
    }

    static JsonObject searchItem(String id, String name, JsonObject root, double lat, double lng, int type) {
        return Json.o("scenicId", id, "name", name, "pname", Json.s(root, "province"), "cityname", Json.s(root, "city"),
                "district", Json.s(root, "district"), "adname", Json.s(root, "district"), "snippet", Json.street(root),
                "address", Json.s(root, "address"), "latitude", lat, "longitude", lng, "scenicType", type,
                "allowDisplay", 1, "allowExperience", Json.b(root, "free", true) ? 1 : 0, "scenicTag", Json.s(root, "scenicTag"));
    }

    /** Name search over areas (1), museums (2), universities (3) and spots (4); answers both list shapes. */
    static Object simpleList(Req r) {
        String name = r.str("name");
        if (name == null) {
            name = r.str("scenicName");
        }
        String city = cityName(r.store, r.str("cityName"));
        String type = r.str("scenicType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : allScenics(r.store)) {
            int t = "museum".equals(Json.s(s, "category")) ? 2 : 1;
            if (matches(s, name, city) && (type == null || type.isEmpty() || type.equals("" + t))) {
                found.add(searchItem(Json.s(s, "scenicId"), Json.s(s, "name"), s, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0), t));
            }
            for (JsonObject c : Json.objs(s, "children")) {
                if (Json.has(Json.s(c, "name"), name) && (city == null || city.equals(Json.s(s, "city")))
                        && (type == null || type.isEmpty() || "4".equals(type))) {
                    found.add(searchItem(Json.s(c, "scenicId"), Json.s(c, "name"), s, Json.d(c, "latitude", 0), Json.d(c, "longitude", 0), 4));
                }
            }
        }
        for (JsonObject u : r.store.universityById.values()) {
            if (matches(u, name, city) && (type == null || type.isEmpty() || "3".equals(type))) {
                found.add(searchItem(Json.s(u, "universityId"), Json.s(u, "name"), u, Json.d(u, "latitude", 0), Json.d(u, "longitude", 0), 3));
            }
        }
        JsonObject page = Json.page(found, r.pageNum(), r.pageSize());
        page.add("data", page.get("list"));
        return page;
    }

    static boolean matches(JsonObject s, String name, String city) {
        boolean byName = name == null || name.isEmpty() || Json.has(Json.s(s, "name"), name) || Json.has(Json.s(s, "showName"), name)
                || Json.has(Json.s(s, "keyTag"), name) || Json.has(Json.s(s, "city"), name);
        return byName && (city == null || city.equals(Json.s(s, "city")));
    }

    static Object sonList(Req r) {
        JsonObject s = r.store.scenicById.get(r.need("scenicId"));
        JsonArray out = new JsonArray();
        if (s == null) {
            JsonObject spot = r.store.spotById.get(r.need("scenicId"));
            if (spot == null) {
                throw ApiException.notFound("景区");
            }
            for (JsonObject e : Json.objs(spot, "exhibits")) {
                out.add(detailsBean(r, Json.s(e, "innerId"), false));
            }
            return out;
        }
        for (JsonObject c : Json.objs(s, "children")) {
            out.add(detailsBean(r, Json.s(c, "scenicId"), false));
        }
        return out;
    }

    static Object stories(Req r) {
        JsonObject s = r.store.scenicById.get(r.need("scenicId"));
        JsonArray out = new JsonArray();
        if (s != null) {
            for (JsonObject st : Json.objs(s, "stories")) {
                JsonObject d = detailsBean(r, Json.s(st, "id"), false);
                d.addProperty("storyUrl", d.has("voiceUrl") && !d.get("voiceUrl").isJsonNull() ? d.get("voiceUrl").getAsString() : null);
                out.add(d);
            }
        }
        return out;
    }

    static JsonObject exhibitBean(Req r, JsonObject e, String parent) {
        String id = Json.s(e, "innerId");
        JsonObject p = r.store.anyItem(parent);
        return Json.o("active", 1, "allowExperience", r.store.canPlay(user(r), id) ? 1 : 0, "innerId", id, "mustVisit", Json.i(e, "mustVisit", 0),
                "name", Json.s(e, "name"), "parent", parent, "photos", img(r, id), "sort", 0, "subTitle", Json.s(e, "subTitle"),
                "voiceObjectKey", Store.objectKey(id, "1"), "duration", String.valueOf(Json.i(e, "voiceSeconds", 2)), "allowDisplay", 1,
                "longitude", Json.s(e, "longitude", p == null ? null : Json.s(p, "longitude")),
                "latitude", Json.s(e, "latitude", p == null ? null : Json.s(p, "latitude")));
    }

    static Object level2(Req r) {
        String id = r.need("scenicId");
        JsonObject s = r.store.scenicById.get(id);
        List<JsonObject> spots = new ArrayList<>();
        if (s != null) {
            spots.addAll(Json.objs(s, "children"));
        } else if (r.store.spotById.containsKey(id)) {
            spots.add(r.store.spotById.get(id));
        } else {
            throw ApiException.notFound("景区");
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : spots) {
            String cid = Json.s(c, "scenicId");
            JsonObject root = r.store.root(cid);
            JsonArray ex = new JsonArray();
            for (JsonObject e : Json.objs(c, "exhibits")) {
                ex.add(exhibitBean(r, e, cid));
            }
            JsonObject map = mapData(r, c);
            map.addProperty("isSourceParent", false);
            out.add(Json.o("scenicId", cid, "scenicName", Json.s(c, "name"), "scenicShowName", Json.s(c, "name"),
                    "parentScenicId", r.store.parentOf.get(cid), "free", Json.b(root, "free", true), "appScenicMapRes", map,
                    "scenicInnerSpotsResList", ex));
        }
        return out;
    }

    static Object overview(Req r) {
        String id = r.need("scenicId");
        JsonObject s = r.store.scenicById.get(id);
        if (s == null) {
            JsonObject u = r.store.universityById.get(id);
            if (u == null) {
                throw ApiException.notFound("景区");
            }
            s = u;
        }
        int must = 0;
        for (JsonObject c : Json.objs(s, "children")) {
            must += Json.i(c, "mustVisit", 0);
        }
        int museumMust = 0;
        int exhibitCount = 0;
        for (JsonObject f : Json.objs(s, "floors")) {
            for (JsonObject h : Json.objs(f, "halls")) {
                for (JsonObject e : Json.objs(h, "exhibits")) {
                    exhibitCount++;
                    museumMust += Json.i(e, "mustVisit", 0);
                }
            }
        }
        int lines = Json.arr(s, "lines").size();
        LinkedHashMap<String, JsonObject> mine = r.user == null ? null : r.store.userLines.get(r.userId());
        if (mine != null) {
            for (JsonObject l : mine.values()) {
                if (id.equals(Json.s(l, "scenicId"))) {
                    lines++;
                }
            }
        }
        return Json.o("name", Json.s(s, "name"), "showName", Json.s(s, "showName"), "opentimeWeek", Json.s(s, "opentimeWeek"),
                "opentime", Json.s(s, "opentime"), "photosJson", photos(r, id, 3), "trafficDetail", Json.arr(s, "traffic"),
                "province", Json.s(s, "province"), "city", Json.s(s, "city"), "district", Json.s(s, "district"),
                "address", Json.s(s, "address"), "addressStr", Json.s(s, "address"), "keytag", Json.s(s, "keyTag"),
                "cost", Json.s(s, "cost"), "costStr", Json.s(s, "cost"), "tel", Json.s(s, "tel"),
                "latitude", Json.d(s, "latitude", 0), "longitude", Json.d(s, "longitude", 0), "rating", Json.d(s, "rating", 0),
                "wifi", 0, "playTime", Json.s(s, "playTime"), "playTimeUnit", Json.s(s, "playTimeUnit"),
                "haveTickets", Json.i(s, "haveTickets", 0), "websiteAddress", Json.s(s, "websiteAddress"),
                "tag", Json.s(s, "type"), "scenicTag", Json.s(s, "scenicTag"), "sonScenicNum", Json.arr(s, "children").size(),
                "innerSpotsNum", exhibitCount, "mustVisitNum", must, "elevation", Json.s(s, "elevation"),
                "lineNum", lines, "collectionNum", Json.i(s, "collectionNum", 0) + favCount(r.store, id),
                "museumMustVisitNum", museumMust, "permanentNum", hallCount(s));
    }

    static Object infrastructure(Req r, String type) {
        JsonObject s = r.store.scenicById.get(r.need("scenicId"));
        JsonArray out = new JsonArray();
        if (s == null) {
            return out;
        }
        int n = 0;
        for (JsonObject i : Json.objs(s, "infrastructure")) {
            n++;
            if (type != null && !type.isEmpty() && !type.equals(Json.s(i, "type"))) {
                continue;
            }
            String icon = "infra-" + Json.s(i, "type");
            out.add(Json.o("scenicId", Json.s(s, "scenicId") + "-i" + n, "name", Json.s(i, "name"), "showName", Json.s(i, "name"),
                    "type", Json.s(i, "type"), "subType", Json.s(i, "subType"), "latitude", Json.d(i, "latitude", 0),
                    "longitude", Json.d(i, "longitude", 0), "iconPhoto", img(r, icon), "smallIconPhoto", img(r, icon),
                    "photo", img(r, Json.s(s, "scenicId") + "-i" + n)));
        }
        return out;
    }

    static Object voiceList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Json.objs(r.store.seed, "voices")) {
            String id = Json.s(v, "voiceId");
            out.add(Json.o("voiceId", id, "name", Json.s(v, "name"), "url", audioUrl(r, "voice/demo/" + id),
                    "icon", img(r, "voice-" + Json.s(v, "name")), "demoDuration", Json.i(v, "demoSeconds", 2)));
        }
        return out;
    }

    static Object areaIntroduction(Req r) {
        String name = cityName(r.store, r.need("name"));
        JsonObject c = r.store.cityByName.get(name);
        if (c == null) {
            throw ApiException.notFound("城市");
        }
        String key = Store.objectKey(name, "1");
        return Json.o("scenicId", Json.s(c, "regionCode"), "name", name, "showName", name, "introduction", Json.s(c, "introduction"),
                "voiceObjectKey", key, "voiceUrl", audioUrl(r, key), "voiceId", "1", "duration", Json.i(c, "voiceSeconds", 2),
                "videoObjectKey", "video/city-" + Json.s(c, "regionCode"),
                "themePicUrl", img(r, "city-" + Json.s(c, "regionCode")), "themePic", "city-" + Json.s(c, "regionCode"),
                "photoJson", photos(r, "city-" + Json.s(c, "regionCode"), 2));
    }

    static Object nearlyScenics(Req r) {
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : allScenics(r.store)) {
            double d = Json.meters(lat, lng, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0));
            if (d <= 5000) {
                JsonObject b = detailsBean(r, Json.s(s, "scenicId"), false);
                b.addProperty("distance", Math.round(d));
                near.add(b);
            }
        }
        near.sort(Comparator.comparingDouble(o -> Json.d(o, "distance", 0)));
        return Json.a(near);
    }

    static Object recommendForCities(Req r) {
        List<String> cities = r.list("cityNames");
        JsonArray out = new JsonArray();
        for (JsonObject s : allScenics(r.store)) {
            for (String c : cities) {
                if (Json.has(Json.s(s, "city"), cityName(r.store, c))) {
                    out.add(detailsBean(r, Json.s(s, "scenicId"), false));
                    break;
                }
            }
        }
        return out;
    }

    static Object showWindow(Req r) {
        String scenicId = r.need("scenicId");
        String rootId = r.str("rootId") == null ? scenicId : r.str("rootId");
        JsonObject root = r.store.scenicById.get(rootId);
        boolean inside = false;
        if (root != null && r.str("latitude") != null) {
            inside = Json.meters(r.dbl("latitude", 0), r.dbl("longitude", 0), Json.d(root, "latitude", 0),
                    Json.d(root, "longitude", 0)) <= Json.i(root, "radius", 500);
        }
        Map<String, Boolean> flags = r.user == null ? null : r.store.autoplay.get(r.userId());
        Boolean child = flags == null ? null : flags.get(rootId);
        return Json.o("showFeedBackWindow", (Boolean) feedbackWindowWanted(r), "autoPlay", inside,
                "childAutoPlay", child == null || child, "showRecommendLineWindow", inside && root != null && Json.arr(root, "lines").size() > 0);
    }

    static Object feedbackWindowWanted(Req r) {
        if (r.user == null) {
            return false;
        }
        String scenicId = r.str("scenicId");
        for (JsonObject f : r.store.list(r.store.scenicFeedback, r.userId())) {
            if (scenicId == null || scenicId.equals(Json.s(f, "scenicId"))) {
                return false;
            }
        }
        return true;
    }

    static JsonObject hotItem(Req r, JsonObject s, boolean hot) {
        String first = Json.s(s, "province").substring(0, 1);
        return Json.o("scenicSpotsId", Json.s(s, "scenicId"), "name", Json.s(s, "name"), "firstName", first, "allowDisplay", 1,
                "picture", img(r, Json.s(s, "scenicId") + "-1"), "scenicTag", Json.s(s, "scenicTag"),
                "latitude", Json.d(s, "latitude", 0), "longitude", Json.d(s, "longitude", 0), "hotFlag", hot,
                "provinceName", Json.s(s, "province"), "provinceFirst", first);
    }

    static Object hotScenic(Req r) {
        List<JsonObject> sorted = allScenics(r.store);
        sorted.sort(Comparator.comparingInt((JsonObject s) -> -(Json.i(s, "collectionNum", 0) + favCount(r.store, Json.s(s, "scenicId")))));
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        int rank = 0;
        for (JsonObject s : sorted) {
            JsonArray a = byProvince.computeIfAbsent(Json.s(s, "province"), k -> new JsonArray());
            a.add(hotItem(r, s, rank++ < 3));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            out.add(Json.o("province", e.getKey(), "provinceFirst", e.getKey().substring(0, 1), "hotScenicDetailResList", e.getValue()));
        }
        return out;
    }

    static Object hotCity(Req r) {
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (JsonObject c : r.store.cityByName.values()) {
            String p = Json.s(c, "province");
            byProvince.computeIfAbsent(p, k -> new JsonArray()).add(Json.o("scenicSpotsId", Json.s(c, "regionCode"), "name", Json.s(c, "name"),
                    "firstName", Json.s(c, "name").substring(0, 1), "allowDisplay", 1, "picture", img(r, "city-" + Json.s(c, "regionCode")),
                    "latitude", Json.d(c, "latitude", 0), "longitude", Json.d(c, "longitude", 0), "hotFlag", true,
                    "provinceName", p, "provinceFirst", p.substring(0, 1)));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            out.add(Json.o("province", e.getKey(), "provinceFirst", e.getKey().substring(0, 1), "cityDetailRes", e.getValue()));
        }
        return out;
    }

    static Object tickets(Req r) {
        JsonObject s = r.store.scenicById.get(r.need("scenicId"));
        JsonArray out = new JsonArray();
        if (s != null) {
            for (JsonObject t : Json.objs(s, "tickets")) {
                JsonObject o = t.deepCopy();
                o.addProperty("pid", Json.s(s, "scenicId"));
                o.addProperty("aid", Json.s(s, "scenicId"));
                o.addProperty("lid", Json.s(t, "ticketId"));
                o.addProperty("openSection", Json.s(s, "opentime"));
                o.addProperty("buyRule", "每单限购5张");
                o.addProperty("useRule", "凭身份证入园");
                o.addProperty("refundRule", "使用前可退");
                out.add(o);
            }
        }
        return out;
    }

    static Object byCity(Req r, String key, String picKey) {
        String city = cityName(r.store, r.str("city"));
        JsonArray out = new JsonArray();
        for (JsonObject f : Json.objs(r.store.seed, key)) {
            if (city == null || city.equals(Json.s(f, "regionName"))) {
                JsonObject o = f.deepCopy();
                if (picKey != null) {
                    o.addProperty(picKey, "food/" + Json.s(f, "foodId"));
                    o.addProperty("picUrl", img(r, "food-" + Json.s(f, "foodId")));
                } else {
                    o.addProperty("food", String.join("、", toStrings(Json.arr(f, "foods"))));
                }
                out.add(o);
            }
        }
        return out;
    }

    static List<String> toStrings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    // ---- Audio ----

    /** Refuses paid content: 401 when nobody is signed in, else the VIP code. */
    static void checkPlayable(Req r, String id) {
        if (!r.store.canPlay(user(r), id)) {
            if (r.user == null) {
                throw ApiException.loginRequired();
            }
            throw ApiException.vipRequired();
        }
    }

    static String sentenceText(JsonObject item) {
        String t = Json.s(item, "introduction");
        if (t == null) t = Json.s(item, "context");
        if (t == null) t = Json.s(item, "description");
        return t == null ? Json.s(item, "name", "") : t;
    }

    static Object playDetail(Req r) {
        String id = r.need("id");
        JsonObject item = r.store.anyItem(id);
        if (item == null) {
            // A city is named by its name or, as areaIntroduction gives it, by its region code.
            id = cityName(r.store, id);
        }
        if (item == null && r.store.cityByName.containsKey(id)) {
            item = r.store.cityByName.get(id);
        }
        if (item == null) {
            throw ApiException.notFound("讲解");
        }
        checkPlayable(r, id);
        String voiceId = r.str("voiceId") == null ? (r.user == null ? "1" : Json.s(r.user, "voiceId", "1")) : r.str("voiceId");
        String key = Store.objectKey(id, voiceId);
        String text = sentenceText(item);
        JsonArray sentences = new JsonArray();
        int n = 0;
        for (String part : text.split("(?<=[。！？])")) {
            if (!part.trim().isEmpty()) {
                sentences.add(Json.o("paragraph_no", String.valueOf(++n), "text", part.trim(), "origin_text", part.trim(), "emotion", "neutral"));
            }
        }
        JsonArray subtitle = new JsonArray();
        subtitle.add(sentences);
        boolean wantSentences = !"0".equals(r.str("needSentences"));
        return Json.o("objectKey", key, "url", audioUrl(r, key), "duration", r.store.voiceSeconds(id),
                "sentences", wantSentences ? text : null, "sentencesJson", wantSentences ? sentences : null,
                "subtitleJson", wantSentences ? subtitle : null);
    }

    static Object urlsByObjectKey(Req r) {
        JsonObject out = new JsonObject();
        for (String key : r.list("objectKeyList")) {
            if (key.startsWith("voice/")) {
                String[] p = key.split("/");
                if (p.length >= 3 && (r.store.anyItem(p[1]) != null || r.store.cityByName.containsKey(p[1]) || "demo".equals(p[1]))) {
                    if (!"demo".equals(p[1])) {
                        checkPlayable(r, p[1]);
                    }
                    out.addProperty(key, audioUrl(r, key));
                }
            } else if (r.store.uploads.containsKey(key)) {
                out.addProperty(key, r.baseUrl + "media/files/" + enc(key));
            } else if (key.startsWith("video/")) {
                out.addProperty(key, r.baseUrl + "media/" + enc(key) + ".mp4");
            }
        }
        return out;
    }

    static Object bgMusic(Req r) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject m : Json.objs(r.store.seed, "bgMusic")) {
            String key = "bgm/" + (++n);
            out.add(Json.o("name", Json.s(m, "name"), "objectKey", key, "url", r.baseUrl + "media/" + key + ".wav"));
        }
        return out;
    }

    static JsonObject listenItem(Req r, String id, String title, String summary, int level, String type, String relation) {
        return Json.o("id", id, "image", img(r, id + "-1"), "title", title, "objectKey", Store.objectKey(id, "1"),
                "type", level == 1 ? "城市介绍" : level == 2 ? "景区讲解" : "景区故事",
                "summary", summary, "allowDisplay", 1, "level", level, "relationId", relation, "introductionType", type,
                "needBgMusic", true);
    }

    /** Listen-freely list of a city: its introduction, free areas, then their stories. */
    static Object playList(Req r) {
        String city = cityName(r.store, r.str("city"));
        JsonArray out = new JsonArray();
        JsonObject c = city == null ? null : r.store.cityByName.get(city);
        if (c != null && "1".equals(r.str("needIntroduceVoice"))) {
            out.add(listenItem(r, city, city, Json.s(c, "introduction"), 1, "2", Json.s(c, "regionCode")));
        }
        for (JsonObject s : allScenics(r.store)) {
            if ((city == null || city.equals(Json.s(s, "city"))) && r.store.canPlay(user(r), Json.s(s, "scenicId"))) {
                out.add(listenItem(r, Json.s(s, "scenicId"), Json.s(s, "name"), Json.s(s, "introduction"), 2, "0", Json.s(s, "scenicId")));
                for (JsonObject st : Json.objs(s, "stories")) {
                    out.add(listenItem(r, Json.s(st, "id"), Json.s(st, "title"), Json.s(st, "introduction"), 3, "1", Json.s(s, "scenicId")));
                }
            }
        }
        return out;
    }

    /** Picks the guide for where the listener stands: the nearest spot of the area in reach, else the nearest area. */
    static Object autoplay(Req r) {
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        String rootId = r.str("rootId");
        List<JsonObject> candidates = new ArrayList<>();
        if (rootId != null && r.store.scenicById.containsKey(rootId)) {
            candidates.addAll(Json.objs(r.store.scenicById.get(rootId), "children"));
        } else {
            candidates.addAll(allScenics(r.store));
        }
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        JsonArray nearIds = new JsonArray();
        JsonArray nearList = new JsonArray();
        for (JsonObject c : candidates) {
            String id = Json.s(c, "scenicId");
            int radius = r.store.scenicById.containsKey(id) ? Json.i(c, "radius", 500) : SPOT_RADIUS;
            double d = Json.meters(lat, lng, Json.d(c, "latitude", 0), Json.d(c, "longitude", 0));
            if (d <= radius * 3) {
                nearIds.add(id);
                nearList.add(Json.o("radius", radius, "scenicId", id, "scenicScope",
                        Wire.GSON.toJson(scope(Json.d(c, "latitude", 0), Json.d(c, "longitude", 0), radius))));
            }
            if (d <= radius && d < bestD) {
                best = c;
                bestD = d;
            }
        }
        JsonObject out = Json.o("currentScenicId", rootId, "currentParent", rootId, "latitude", String.valueOf(lat),
                "longitude", String.valueOf(lng), "nearlyScenicIds", nearIds, "nearlyScenicResList", nearList);
        if (best != null) {
            String id = Json.s(best, "scenicId");
            String voiceId = r.str("voiceId") == null ? "1" : r.str("voiceId");
            String key = Store.objectKey(id, voiceId);
            // A spot the user may not hear is refused, as the auto-play strategy's VIP interceptor expects.
            checkPlayable(r, id);
            JsonObject root = r.store.root(id);
            out.addProperty("scenicId", id);
            out.addProperty("title", Json.s(best, "name"));
            out.addProperty("type", "0");
            out.addProperty("needBgMusic", true);
            out.addProperty("voiceObjectKey", key);
            out.addProperty("voiceUrl", audioUrl(r, key));
            out.add("scenicPhoto", photos(r, id, 1));
            out.addProperty("parent", r.store.parentOf.get(id));
            out.addProperty("scenicTag", Json.s(root, "scenicTag"));
            out.addProperty("distance", (float) bestD);
            out.addProperty("image", img(r, id + "-1"));
        }
        return out;
    }

    static Object playRecord(Req r) {
        for (JsonElement e : r.array()) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            rec.addProperty("userId", r.userId());
            rec.addProperty("receivedAt", r.store.nowText());
            r.store.playRecords.add(rec);
        }
        return null;
    }

    static Object switchAutoplay(Req r) {
        String rootId = r.str("rootId") == null ? r.need("scenicId") : r.str("rootId");
        r.store.autoplay.computeIfAbsent(r.userId(), k -> new LinkedHashMap<>()).put(rootId, "1".equals(r.str("openFlag")));
        return null;
    }

    // ---- Lines and navigation ----

    static JsonObject findLine(Req r, String lineId) {
        JsonObject l = r.store.lineById.get(lineId);
        if (l == null && r.user != null) {
            LinkedHashMap<String, JsonObject> mine = r.store.userLines.get(r.userId());
            l = mine == null ? null : mine.get(lineId);
        }
        if (l == null) {
            throw ApiException.notFound("线路");
        }
        return l;
    }

    static List<JsonObject> lineSpots(Req r, JsonObject line) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : toStrings(Json.arr(line, "spots"))) {
            JsonObject spot = r.store.anyItem(id);
            if (spot != null) {
                out.add(spot);
            }
        }
        return out;
    }

    /** An entrance or exit of an area: "scenicId-iN" names its N-th infrastructure item. */
    static JsonObject infraItem(Req r, String id) {
        int at = id == null ? -1 : id.lastIndexOf("-i");
        JsonObject s = at < 0 ? null : r.store.scenicById.get(id.substring(0, at));
        List<JsonObject> all = Json.objs(s, "infrastructure");
        try {
            int n = Integer.parseInt(id.substring(at + 2));
            return n < 1 || n > all.size() ? null : Json.o("scenicId", id, "name", Json.s(all.get(n - 1), "name"),
                    "latitude", Json.s(all.get(n - 1), "latitude"), "longitude", Json.s(all.get(n - 1), "longitude"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject lineData(Req r, JsonObject line) {
        JsonArray items = new JsonArray();
        int total = 0;
        JsonObject prev = null;
        List<JsonObject> stops = new ArrayList<>(lineSpots(r, line));
        JsonObject entrance = infraItem(r, Json.s(line, "entranceScenicId"));
        JsonObject exit = infraItem(r, Json.s(line, "exitScenicId"));
        if (entrance != null) {
            entrance.addProperty("mark", 3);
            stops.add(0, entrance);
        }
        if (exit != null) {
            exit.addProperty("mark", 4);
            stops.add(exit);
        }
        for (JsonObject spot : stops) {
            int d = prev == null ? 0 : (int) Json.meters(Json.d(prev, "latitude", 0), Json.d(prev, "longitude", 0),
                    Json.d(spot, "latitude", 0), Json.d(spot, "longitude", 0));
            total += d;
            String id = Json.s(spot, "scenicId", Json.s(spot, "name"));
            JsonArray steps = new JsonArray();
            if (prev != null) {
                steps.add(Json.o("polyline", Json.s(prev, "longitude") + "," + Json.s(prev, "latitude") + ";"
                        + Json.s(spot, "longitude") + "," + Json.s(spot, "latitude"), "distance", d));
            }
            items.add(Json.o("steps", steps, "pos", Json.s(spot, "latitude") + "," + Json.s(spot, "longitude"), "mark", Json.i(spot, "mark", 1), "scenicId", id,
                    "scenicName", Json.s(spot, "name"), "scenicPhoto", img(r, id + "-1"), "scenicSummary", Json.s(spot, "introduction"),
                    "distance", d, "totalDistance", total, "longitude", Json.d(spot, "longitude", 0), "latitude", Json.d(spot, "latitude", 0)));
            prev = spot;
        }
        JsonObject desc = Json.o("suitablePopulation", Json.s(line, "suitablePopulation"), "remark", Json.s(line, "remark"),
                "tourTime", Json.i(line, "time", 60) + "分钟", "scenicSpot", String.valueOf(lineSpots(r, line).size()),
                "voiceObjectKey", null, "endVoiceUrl", null, "endVoiceContent", "本条线路游览结束，感谢收听。");
        return Json.o("lineCoorBaidu", new JsonArray(), "lineCoorGaode", items, "lineDescription", desc,
                "lineName", Json.s(line, "lineName"), "lineId", Json.s(line, "lineId"), "lineType", Json.s(line, "lineType"),
                "scenicId", Json.s(line, "scenicId"), "stepTag", 0, "time", Json.i(line, "time", 60));
    }

    static Object lineList(Req r) {
        String scenicId = r.need("scenicId");
        String type = r.str("type");
        JsonArray out = new JsonArray();
        JsonObject s = r.store.scenicById.get(scenicId);
        if (s != null) {
            for (JsonObject l : Json.objs(s, "lines")) {
                if (type == null || type.isEmpty() || type.equals(Json.s(l, "lineType"))) {
                    out.add(lineData(r, l));
                }
            }
        }
        LinkedHashMap<String, JsonObject> mine = r.user == null ? null : r.store.userLines.get(r.userId());
        if (mine != null) {
            for (JsonObject l : mine.values()) {
                if (scenicId.equals(Json.s(l, "scenicId")) && (type == null || type.isEmpty() || type.equals(Json.s(l, "lineType")))) {
                    out.add(lineData(r, l));
                }
            }
        }
        return out;
    }

    /** Orders spots by walking to the nearest next one, from a start point. */
    static List<String> nearestOrder(Req r, List<String> ids, double lat, double lng) {
        List<String> left = new ArrayList<>(ids);
        List<String> out = new ArrayList<>();
        double cl = lat;
        double cg = lng;
        while (!left.isEmpty()) {
            String best = null;
            double bd = Double.MAX_VALUE;
            for (String id : left) {
                JsonObject o = r.store.anyItem(id);
                double d = o == null ? Double.MAX_VALUE / 2 : Json.meters(cl, cg, Json.d(o, "latitude", 0), Json.d(o, "longitude", 0));
                if (d < bd) {
                    bd = d;
                    best = id;
                }
            }
            left.remove(best);
            out.add(best);
            JsonObject o = r.store.anyItem(best);
            if (o != null) {
                cl = Json.d(o, "latitude", cl);
                cg = Json.d(o, "longitude", cg);
            }
        }
        return out;
    }

    static Object planLine(Req r) {
        String scenicId = r.need("scenicId");
        JsonObject s = r.store.scenicById.get(scenicId);
        if (s == null) {
            throw ApiException.notFound("景区");
        }
        List<String> plan = r.list("planScenicIds");
        if (plan.isEmpty()) {
            throw ApiException.bad("请选择要游览的景点");
        }
        double lat = r.dbl("latitude", Json.d(s, "latitude", 0));
        double lng = r.dbl("longitude", Json.d(s, "longitude", 0));
        List<String> order = nearestOrder(r, plan, lat, lng);
        JsonArray spots = new JsonArray();
        int minutes = 0;
        for (String id : order) {
            spots.add(id);
            minutes += 30;
        }
        String lineId = r.str("lineId");
        LinkedHashMap<String, JsonObject> mine = r.store.userLines.computeIfAbsent(r.userId(), k -> new LinkedHashMap<>());
        if (lineId == null || !mine.containsKey(lineId)) {
            lineId = r.store.newId("ul");
        }
        JsonObject line = Json.o("lineId", lineId, "lineName", "我的路线" + (mine.size() + 1), "lineType", "2", "time", minutes,
                "spots", spots, "scenicId", scenicId, "suitablePopulation", "自定义", "remark", "按就近顺序游览",
                "entranceScenicId", r.str("entranceScenicId"), "exitScenicId", r.str("exitScenicId"));
        mine.put(lineId, line);
        return lineData(r, line);
    }

    static Object autoPlan(Req r) {
        String scenicId = r.need("scenicId");
        JsonObject s = r.store.scenicById.get(scenicId);
        if (s == null) {
            throw ApiException.notFound("景区");
        }
        double hours = r.dbl("playHours", 2);
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        if (lat == 0 && lng == 0) {
            lat = Json.d(s, "latitude", 0);
            lng = Json.d(s, "longitude", 0);
        }
        List<String> all = new ArrayList<>();
        List<JsonObject> children = Json.objs(s, "children");
        // Must-see spots first, then the rest, as long as the time allows (30 minutes a spot).
        children.sort(Comparator.comparingInt(c -> -Json.i(c, "mustVisit", 0)));
        int slots = Math.max(1, (int) Math.floor(hours * 2));
        for (JsonObject c : children) {
            if (all.size() < slots) {
                all.add(Json.s(c, "scenicId"));
            }
        }
        JsonArray spots = Json.strings(nearestOrder(r, all, lat, lng));
        JsonObject line = Json.o("lineId", "auto-" + scenicId + "-" + slots, "lineName", "智能推荐路线", "lineType", "2",
                "time", spots.size() * 30, "spots", spots, "scenicId", scenicId, "suitablePopulation", "按游玩时长推荐",
                "remark", "游玩约" + hours + "小时");
        // A signed-in user keeps the plan among their own lines (type "2"), as the app's line list expects after it.
        if (r.user != null) {
            r.store.userLines.computeIfAbsent(r.userId(), k -> new LinkedHashMap<>()).put(Json.s(line, "lineId"), line);
        }
        return lineData(r, line);
    }

    static Object deleteLine(Req r) {
        String lineId = r.need("lineId");
        LinkedHashMap<String, JsonObject> mine = r.store.userLines.get(r.userId());
        if (mine == null || mine.remove(lineId) == null) {
            throw new ApiException(10130001, "只能删除自己规划的路线");
        }
        return null;
    }

    static Object haveNavigationPoint(Req r) {
        JsonObject line;
        try {
            line = findLine(r, r.need("lineId"));
        } catch (ApiException e) {
            return false;
        }
        return !lineSpots(r, line).isEmpty();
    }

    static Object navigationPoint(Req r) {
        JsonObject line = findLine(r, r.need("lineId"));
        List<JsonObject> spots = lineSpots(r, line);
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        int best = -1;
        double bd = Double.MAX_VALUE;
        for (int i = 0; i < spots.size(); i++) {
            double d = Json.meters(lat, lng, Json.d(spots.get(i), "latitude", 0), Json.d(spots.get(i), "longitude", 0));
            if (d < bd) {
                bd = d;
                best = i;
            }
        }
        if (best < 0) {
            throw ApiException.notFound("导航点");
        }
        boolean atLast = best == spots.size() - 1 && bd <= SPOT_RADIUS;
        JsonObject target = spots.get(best);
        return Json.o("latitude", Json.s(target, "latitude"), "longitude", Json.s(target, "longitude"),
                "scenicId", Json.s(target, "scenicId"), "finish", atLast);
    }

    /** Next spot of a line for one navigation session (bizId): spots reached are passed over. */
    static Object lineNavigation(Req r) {
        JsonObject line = findLine(r, r.need("lineId"));
        List<JsonObject> spots = lineSpots(r, line);
        String biz = r.str("bizId") == null ? "nav" : r.str("bizId");
        JsonObject visits = r.store.conversations.computeIfAbsent("nav:" + biz, k -> new JsonObject());
        double lat = r.dbl("latitude", 0);
        double lng = r.dbl("longitude", 0);
        for (JsonObject s : spots) {
            if (Json.meters(lat, lng, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0)) <= SPOT_RADIUS) {
                visits.addProperty(Json.s(s, "scenicId"), true);
            }
        }
        for (int i = 0; i < spots.size(); i++) {
            JsonObject s = spots.get(i);
            if (!visits.has(Json.s(s, "scenicId"))) {
                return Json.o("name", Json.s(s, "name"), "showName", Json.s(s, "name"), "longitude", Json.s(s, "longitude"),
                        "latitude", Json.s(s, "latitude"), "sort", i + 1, "scenicId", Json.s(s, "scenicId"),
                        "parent", r.store.parentOf.get(Json.s(s, "scenicId")), "finish", false);
            }
        }
        JsonObject last = spots.isEmpty() ? new JsonObject() : spots.get(spots.size() - 1);
        return Json.o("name", Json.s(last, "name"), "showName", Json.s(last, "name"), "longitude", Json.s(last, "longitude"),
                "latitude", Json.s(last, "latitude"), "sort", spots.size(), "scenicId", Json.s(last, "scenicId"),
                "parent", Json.s(line, "scenicId"), "finish", true);
    }

    // ---- Favourites, access, feedback ----

    static LinkedHashMap<String, JsonObject> favs(Req r) {
        return r.store.favourites.computeIfAbsent(r.userId(), k -> new LinkedHashMap<>());
    }

    static Object favoriteAdd(Req r) {
        String id = r.need("scenicId");
        if (r.store.anyItem(id) == null) {
            throw ApiException.notFound("景区");
        }
        if (!favs(r).containsKey(id)) {
            favs(r).put(id, Json.o("favoriteId", r.store.newId("fav"), "time", r.store.nowText()));
        }
        return null;
    }

    static Object favoriteRemove(Req r) {
        List<String> ids = r.list("scenicIds");
        if (ids.isEmpty() && r.str("scenicId") != null) {
            ids.add(r.str("scenicId"));
        }
        for (String id : ids) {
            favs(r).remove(id);
        }
        return null;
    }

    static List<JsonObject> collectBeans(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<Map.Entry<String, JsonObject>> entries = new ArrayList<>(favs(r).entrySet());
        Collections.reverse(entries);
        for (Map.Entry<String, JsonObject> e : entries) {
            JsonObject s = r.store.anyItem(e.getKey());
            JsonObject root = r.store.root(e.getKey());
            if (s == null) {
                continue;
            }
            out.add(Json.o("scenicName", Json.s(s, "name"), "scenicId", e.getKey(), "scenicTag", Json.s(root, "scenicTag"),
                    "favoriteId", Json.s(e.getValue(), "favoriteId"), "province", Json.s(root, "province"), "city", Json.s(root, "city"),
                    "district", Json.s(root, "district"), "address", Json.s(root, "address"), "photo", img(r, e.getKey() + "-1"),
                    "collectionNum", Json.i(s, "collectionNum", 0) + favCount(r.store, e.getKey()),
                    "childNum", Json.arr(s, "children").size(), "updated", 0));
        }
        return out;
    }

    static Object singleScenicList(Req r) {
        JsonObject out = new JsonObject();
        for (String id : r.list("scenicIds")) {
            out.addProperty(id, r.store.canPlay(user(r), id));
        }
        return out;
    }

    /** Each account may claim one paid area for free once. */
    static Object claimNow(Req r) {
        String id = r.need("scenicId");
        String root = r.store.rootOf(id);
        if (root == null) {
            throw ApiException.notFound("景区");
        }
        Store.User u = user(r);
        if (u.scenicAccess.contains(root)) {
            return true;
        }
        if (u.presentClaimed) {
            throw new ApiException(10120021, "您已领取过单景区体验");
        }
        u.presentClaimed = true;
        u.scenicAccess.add(root);
        return true;
    }

    /** Sharing a paid area unlocks it as claimNow does, once a user; false when the gift is used up or the area is free. */
    static Object sharePresent(Req r) {
        Store.User u = user(r);
        String root = r.store.rootOf(r.need("scenicId"));
        if (u == null || root == null || r.store.isFree(root) || (u.presentClaimed && !u.scenicAccess.contains(root))) {
            return false;
        }
        return claimNow(r);
    }

    /** Whether the user holds membership for the area (or any membership when no area is named). */
    static Object isMember(Req r) {
        Store.User u = user(r);
        String scenicId = r.str("scenicId");
        return u != null && (r.store.isVip(u) || (scenicId != null && !r.store.isFree(scenicId) && r.store.canPlay(u, scenicId)));
    }

    /** The thank-you gift for a correction the user sent: a 7-day membership code, the same on each ask. */
    static Object feedbackPresent(Req r) {
        String id = r.need("feedbackId");
        for (JsonObject f : r.store.list(r.store.scenicFeedback, r.userId())) {
            if (id.equals(Json.s(f, "feedbackId"))) {
                if (!f.has("activeCode")) {
                    String code = "FB" + r.store.digits(8);
                    f.addProperty("activeCode", code);
                    r.store.issuedCodes.put(code, Json.o("code", code, "kind", "all", "days", 7, "memberTypeName", "体验会员"));
                }
                return Json.o("activeCode", Json.s(f, "activeCode"), "feedbackId", id);
            }
        }
        throw ApiException.notFound("反馈");
    }

    static Object presentMember(Req r) {
        Store.User u = user(r);
        String present = r.str("presentMemberId");
        if (present != null) {
            if (u == null) {
                throw ApiException.loginRequired();
            }
            if (!present.equals(u.userId + "-present") || !u.presentAvailable) {
                throw new ApiException(10120022, "礼包已领取或已失效");
            }
            u.presentAvailable = false;
            u.vipUntil = Math.max(u.vipUntil, r.store.now()) + 7L * 24 * 3600 * 1000;
            u.memberTypeName = "体验会员";
            return true;
        }
        String scenicId = r.str("scenicId");
        if (u == null) {
            return false;
        }
        return scenicId == null ? r.store.isVip(u) : r.store.canPlay(u, scenicId) && !r.store.isFree(scenicId);
    }

    static Object singleTips(Req r) {
        String id = r.need("scenicId");
        JsonObject out = new JsonObject();
        if (!r.store.isFree(id) && !r.store.canPlay(user(r), id)) {
            out.addProperty("singleVip", Json.s(r.store.seed.getAsJsonObject("tips"), "singleVip"));
        }
        return out;
    }

    static Object submitCorrection(Req r) {
        String scenicId = r.str("scenicId");
        JsonObject root = scenicId == null ? null : r.store.anyItem(scenicId);
        JsonObject o = r.obj();
        String fid = r.store.newId("fb");
        JsonArray photoKeys = Json.arr(o, "photos");
        JsonArray urls = new JsonArray();
        for (JsonElement k : photoKeys) {
            urls.add(r.baseUrl + "media/files/" + k.getAsString());
        }
        JsonObject f = Json.o("feedbackId", fid, "createTime", r.store.nowText(), "errorContent", Json.s(o, "errorContent"),
                "errorType", Json.s(o, "errorType"), "secondErrorType", Json.s(o, "secondErrorType"), "handleDesc", "已收到，正在核实",
                "photoObjectKeys", photoKeys, "photoUrls", urls, "rating", Json.i(o, "rating", 0), "scenicId", scenicId,
                "scenicName", root == null ? null : Json.s(root, "name"), "feature", Json.s(o, "feature"), "noticed", false);
        r.store.list(r.store.scenicFeedback, r.userId()).add(0, f);
        return Json.o("id", fid, "feedbackId", fid);
    }

    static Object correctionPage(Req r) {
        String feature = r.str("feature");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : r.store.list(r.store.scenicFeedback, r.userId())) {
            // The app asks for several features at once, comma-separated ("景区,博物馆").
            if (feature == null || feature.isEmpty() || Arrays.asList(feature.split(",")).contains(Json.s(f, "feature"))) {
                list.add(f);
            }
        }
        return Json.page(list, r.pageNum(), r.pageSize());
    }

    /** Tells once about each correction received, then nothing until the next one. */
    static Object correctionNotice(Req r) {
        JsonObject out = new JsonObject();
        if (r.user == null) {
            return out;
        }
        for (JsonObject f : r.store.list(r.store.scenicFeedback, r.userId())) {
            if (!Json.b(f, "noticed", false)) {
                f.addProperty("noticed", true);
                out.addProperty("type", "errorCorrection");
                out.addProperty("feedbackId", Json.s(f, "feedbackId"));
                out.addProperty("scenicId", Json.s(f, "scenicId"));
                break;
            }
        }
        return out;
    }

    // ---- Museums ----

    static JsonObject museum(Req r) {
        String id = r.str("museumId");
        if (id == null) {
            id = r.need("scenicId");
        }
        JsonObject m = r.store.scenicById.get(id);
        if (m == null || Json.arr(m, "floors").size() == 0) {
            throw ApiException.notFound("博物馆");
        }
        return m;
    }

    static JsonObject hallBean(Req r, JsonObject h, String keyword) {
        String hid = Json.s(h, "exhibitionId");
        JsonArray pieces = new JsonArray();
        for (JsonObject e : Json.objs(h, "exhibits")) {
            if (keyword != null && !keyword.isEmpty() && !Json.has(Json.s(e, "name"), keyword) && !Json.has(Json.s(e, "subTitle"), keyword)
                    && !Json.has(Json.s(h, "name"), keyword)) {
                continue;
            }
            String id = Json.s(e, "innerId");
            pieces.add(Json.o("innerId", id, "name", Json.s(e, "name"), "subTitle", Json.s(e, "subTitle"), "parent", hid,
                    "photos", img(r, id), "objectKey", Store.objectKey(id, "1"), "duration", Json.i(e, "voiceSeconds", 2),
                    "allowDisplay", 1, "allowExperience", r.store.canPlay(user(r), id) ? 1 : 0, "mustVisit", Json.i(e, "mustVisit", 0),
                    "level", "3", "attribute", "exhibit", "latitude", Json.s(e, "latitude"), "longitude", Json.s(e, "longitude")));
        }
        JsonArray ph = new JsonArray();
        ph.add(img(r, hid));
        return Json.o("exhibitionId", hid, "coverImage", img(r, hid), "name", Json.s(h, "name"), "photos", ph,
                "floor", Json.s(h, "floor"), "mustVisit", Json.i(h, "mustVisit", 0), "isBrowse", false,
                "museumMapRes", Json.o("mapPictureUrl", img(r, hid + "-map"), "initialLevel", 17, "maxLevel", 20, "minLevel", 15,
                        "centerLongitude", Json.d(h, "longitude", 0), "centerLatitude", Json.d(h, "latitude", 0), "mapPictureUrlLayer", 0,
                        "scenicScopeJson", h.has("latitude") ? corners(Json.d(h, "latitude", 0), Json.d(h, "longitude", 0), Json.i(h, "radius", 30)) : new JsonArray()),
                "museumCollectionResList", pieces);
    }

    static List<JsonObject> halls(Req r, JsonObject m, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Json.objs(m, "floors")) {
            for (JsonObject h : Json.objs(f, "halls")) {
                JsonObject b = hallBean(r, h, keyword);
                if (keyword == null || keyword.isEmpty() || b.getAsJsonArray("museumCollectionResList").size() > 0) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    static Object visitGuide(Req r) {
        JsonObject m = museum(r);
        String id = Json.s(m, "scenicId");
        List<JsonObject> hs = halls(r, m, null);
        String key = Store.objectKey(id, "1");
        double lat = Json.d(m, "latitude", 0);
        double lng = Json.d(m, "longitude", 0);
        return Json.o("duration", Json.i(m, "voiceSeconds", 2), "museumId", id, "museumName", Json.s(m, "name"),
                "sequencePic", img(r, id + "-seq"), "museumPicJson", Json.o("url", img(r, id + "-1")), "city", Json.s(m, "city"),
                "province", Json.s(m, "province"), "radius", String.valueOf(Json.i(m, "radius", 300)), "longitude", String.valueOf(lng),
                "latitude", String.valueOf(lat), "scenicScope", corners(lat, lng, Json.i(m, "radius", 300)),
                "voiceUrl", r.store.canPlay(user(r), id) ? audioUrl(r, key) : null, "voiceObjectKey", key, "videoObjectKey", null,
                "firstExhibitionId", hs.isEmpty() ? null : Json.s(hs.get(0), "exhibitionId"), "exhibitionList", Json.a(hs));
    }

    static Object floors(Req r) {
        JsonObject m = museum(r);
        JsonArray out = new JsonArray();
        for (JsonObject f : Json.objs(m, "floors")) {
            JsonArray hs = new JsonArray();
            for (JsonObject h : Json.objs(f, "halls")) {
                hs.add(hallBean(r, h, null));
            }
            out.add(Json.o("floor", Json.s(f, "floor"), "exhibitions", hs));
        }
        return out;
    }

    static Object exhibitionDetail(Req r) {
        JsonObject h = r.store.hallById.get(r.need("exhibitionId"));
        if (h == null) {
            throw ApiException.notFound("展厅");
        }
        return hallBean(r, h, null);
    }

    /** Finds the exhibit whose picture the photo shows, by the picture's main colour. */
    static Object recognize(Req r) throws Exception {
        JsonObject m = museum(r);
        Req.Part file = r.part("file");
        if (file == null || file.data.length == 0) {
            throw ApiException.bad("请上传照片");
        }
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(file.data));
        if (photo == null) {
            throw ApiException.bad("无法识别的图片");
        }
        int[] c = mainColour(photo);
        JsonArray out = new JsonArray();
        JsonObject best = null;
        JsonObject bestHall = null;
        int bestDist = Integer.MAX_VALUE;
        for (JsonObject f : Json.objs(m, "floors")) {
            for (JsonObject h : Json.objs(f, "halls")) {
                for (JsonObject e : Json.objs(h, "exhibits")) {
                    BufferedImage ref = ImageIO.read(new ByteArrayInputStream(Media.png(Json.s(e, "innerId"), 32, 32)));
                    int[] rc = mainColour(ref);
                    int d = Math.abs(rc[0] - c[0]) + Math.abs(rc[1] - c[1]) + Math.abs(rc[2] - c[2]);
                    if (d < bestDist) {
                        bestDist = d;
                        best = e;
                        bestHall = h;
                    }
                }
            }
        }
        if (best == null || bestDist > 30) {
            out.add(Json.o("success", false, "museumName", Json.s(m, "name")));
            return out;
        }
        String id = Json.s(best, "innerId");
        JsonArray imgs = new JsonArray();
        imgs.add(img(r, id));
        out.add(Json.o("success", true, "photos", img(r, id), "imgs", imgs, "innerId", id, "exhibitionId", Json.s(bestHall, "exhibitionId"),
                "museumName", Json.s(m, "name"), "objectKey", Store.objectKey(id, "1"), "name", Json.s(best, "name")));
        return out;
    }

    static int[] mainColour(BufferedImage img) {
        long r = 0;
        long g = 0;
        long b = 0;
        int h = Math.max(1, img.getHeight() / 2);
        int n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
        }
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    static Object museumPage(Req r) {
        double lat = r.dbl("latitude", Double.NaN);
        double lng = r.dbl("longitude", Double.NaN);
        List<String> skip = r.list("filterScenicIds");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : allScenics(r.store)) {
            if (!"museum".equals(Json.s(s, "category")) || skip.contains(Json.s(s, "scenicId"))) {
                continue;
            }
            String id = Json.s(s, "scenicId");
            JsonObject info = Json.o("scenicId", id, "name", Json.s(s, "name"), "address", Json.street(s),
                    "latitude", Json.d(s, "latitude", 0), "longitude", Json.d(s, "longitude", 0), "scenicTag", Json.s(s, "scenicTag"),
                    "showName", Json.s(s, "showName"), "photoJson", photos(r, id, 1), "innerSpotCount", hallCount(s),
                    "province", Json.s(s, "province"), "city", Json.s(s, "city"), "district", Json.s(s, "district"));
            if (!Double.isNaN(lat)) {
                info.addProperty("distance", Json.meters(lat, lng, Json.d(s, "latitude", 0), Json.d(s, "longitude", 0)));
            }
            all.add(info);
        }
        if (!Double.isNaN(lat)) {
            all.sort(Comparator.comparingDouble(o -> Json.d(o, "distance", 0)));
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject o : all) {
            if (!Double.isNaN(lat) && Json.d(o, "distance", 1e9) <= 20000) {
                near.add(o);
            }
        }
        return Json.o("nearlyMuseumList", r.pageNum() == 1 ? Json.a(near) : new JsonArray(),
                "museumInfoResPageVO", Json.page(all, r.pageNum(), r.pageSize()));
    }

    // ---- Universities ----

    static Object universityList(Req r) {
        String type = r.str("type");
        String city = cityName(r.store, r.str("city"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : r.store.universityById.values()) {
            if ((type == null || type.isEmpty() || "0".equals(type) || type.equals(Json.s(u, "type")))
                    && (city == null || city.equals(Json.s(u, "city")))) {
                String id = Json.s(u, "universityId");
                list.add(Json.o("scenicId", id, "name", Json.s(u, "name"), "type", "university", "photoJson", photos(r, id, 1),
                        "latitude", Json.d(u, "latitude", 0), "longitude", Json.d(u, "longitude", 0), "city", Json.s(u, "city"),
                        "province", Json.s(u, "province"), "district", Json.s(u, "district"), "allowDisplay", 1,
                        "scenicTag", Json.s(u, "tag"), "childNum", Json.arr(u, "modules").size(), "iconUrl", img(r, id + "-badge"),
                        "address", Json.s(u, "address")));
            }
        }
        return Json.page(list, r.pageNum(), r.pageSize());
    }

    static JsonObject moduleBean(Req r, JsonObject m, String universityId, boolean withDetails, String voiceId) {
        String aid = Json.s(m, "abroadId");
        JsonArray details = new JsonArray();
        if (withDetails) {
            int sort = 0;
            for (JsonObject d : Json.objs(m, "details")) {
                String did = Json.s(d, "id");
                // Each entry is its own audio and lyric item: the app keys both by the entry's abroadId.
                details.add(Json.o("abroadId", did, "briefIntroduction", Json.s(d, "briefIntroduction"), "context", Json.s(d, "context"),
                        "duration", String.valueOf(Json.i(d, "voiceSeconds", 2)), "picture", img(r, did), "sort", ++sort,
                        "title", Json.s(d, "title"), "voiceObjectKey", Store.objectKey(did, voiceId), "id", did));
            }
        }
        return Json.o("universityId", universityId, "abroadId", aid, "coverImage", img(r, aid), "type", Json.i(m, "type", 1),
                "typeName", Json.s(m, "typeName"), "studyAbroadDetailResList", details);
    }

    static JsonObject universityOf(Req r) {
        JsonObject u = r.store.universityById.get(r.need("universityId"));
        if (u == null) {
            throw ApiException.notFound("高校");
        }
        return u;
    }

    static Object university(Req r) {
        JsonObject u = universityOf(r);
        String id = Json.s(u, "universityId");
        JsonArray mods = new JsonArray();
        for (JsonObject m : Json.objs(u, "modules")) {
            mods.add(moduleBean(r, m, id, false, "1"));
        }
        return Json.o("universityId", id, "name", Json.s(u, "name"), "showName", Json.s(u, "showName"),
                "childNum", Json.arr(u, "modules").size(), "tag", Json.s(u, "tag"), "schoolBadge", img(r, id + "-badge"),
                "photoJson", photos(r, id, 2), "studyAbroadResList", mods);
    }

    static Object universityModule(Req r) {
        JsonObject u = universityOf(r);
        String typeName = r.str("typeName");
        String voiceId = r.str("voiceId") == null ? "1" : r.str("voiceId");
        for (JsonObject m : Json.objs(u, "modules")) {
            if (typeName == null || typeName.equals(Json.s(m, "typeName"))) {
                return moduleBean(r, m, Json.s(u, "universityId"), true, voiceId);
            }
        }
        throw ApiException.notFound("栏目");
    }

    static Object stayInUniversity(Req r) {
        JsonObject u = universityOf(r);
        if (r.str("latitude") == null) {
            return "0";
        }
        double d = Json.meters(r.dbl("latitude", 0), r.dbl("longitude", 0), Json.d(u, "latitude", 0), Json.d(u, "longitude", 0));
        return d <= Json.i(u, "radius", 1000) ? "1" : "0";
    }

    static JsonElement none() {
        return JsonNull.INSTANCE;
    }
}
