// Stands in for the app's backend (the vendor gateway): the seed data it answers from and the state
// that requests change (accounts, sessions, SMS codes, favourites, feedback, itineraries, orders...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All state lives here; the server runs each API request under this object's lock, so handlers
 * read and write it without further locking.
 */
public class Store {
    public final JsonObject seed;
    public final SecureRandom random = new SecureRandom();
    public final AtomicLong ids = new AtomicLong(100000);
    public long now() {
        return clockOffset + System.currentTimeMillis();
    }
    public long clockOffset;

    // Seed indexes.
    public final Map<String, JsonObject> scenicById = new LinkedHashMap<>();
    public final Map<String, JsonObject> spotById = new LinkedHashMap<>();
    public final Map<String, String> parentOf = new HashMap<>();
    public final Map<String, JsonObject> exhibitById = new LinkedHashMap<>();
    public final Map<String, JsonObject> hallById = new LinkedHashMap<>();
    public final Map<String, JsonObject> storyById = new LinkedHashMap<>();
    public final Map<String, JsonObject> universityById = new LinkedHashMap<>();
    public final Map<String, JsonObject> moduleById = new LinkedHashMap<>();
    public final Map<String, JsonObject> cityByName = new LinkedHashMap<>();
    public final Map<String, JsonObject> lineById = new LinkedHashMap<>();

    // Accounts and sessions.
    public static class User {
        public String userId;
        public String phone;
        public JsonObject profile = new JsonObject();
        public long registeredAt;
        public long vipUntil;
        public String memberTypeName;
        public final Set<String> scenicAccess = new LinkedHashSet<>();
        public boolean presentAvailable;
        public boolean presentClaimed;
        public String channelCode;
        public final List<JsonObject> coupons = new ArrayList<>();
        public boolean cancelled;
        public boolean newUser = true;
    }

    public static class SmsCode {
        public String phone;
        public String bizCode;
        public String code;
        public long expiresAt;
        public int attempts;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> userIdByPhone = new HashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final List<String[]> smsOutbox = new ArrayList<>();
    public final Map<String, String> carrierTokens = new HashMap<>();

    // Per-user state, keyed by userId.
    public final Map<String, LinkedHashMap<String, JsonObject>> favourites = new HashMap<>();
    public final Map<String, List<JsonObject>> feedback = new HashMap<>();
    public final Map<String, List<JsonObject>> scenicFeedback = new HashMap<>();
    public final Map<String, List<JsonObject>> messages = new HashMap<>();
    public final Map<String, LinkedHashMap<String, JsonObject>> userLines = new HashMap<>();
    public final Map<String, List<JsonObject>> bankCards = new HashMap<>();
    public final Map<String, Map<String, Boolean>> autoplay = new HashMap<>();
    public final Map<String, List<JsonObject>> footprints = new HashMap<>();
    public final List<JsonObject> playRecords = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    public final Set<String> redeemedCodes = new LinkedHashSet<>();
    /** Membership codes handed out at run time (e.g. for a correction), code -> {code, kind, days, memberTypeName}. */
    public final Map<String, JsonObject> issuedCodes = new LinkedHashMap<>();

    // Orders, itineraries, plans.
    public final Map<String, JsonObject> signOrders = new HashMap<>();
    public final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    public final Map<String, JsonObject> strokes = new LinkedHashMap<>();
    public final Map<String, JsonObject> routePlans = new LinkedHashMap<>();
    public final Map<String, JsonObject> activityOrders = new LinkedHashMap<>();
    public final Map<String, JsonObject> writeOffs = new LinkedHashMap<>();
    public final Map<String, JsonObject> conversations = new HashMap<>();

    // Uploaded files: key -> {contentType, bytes}.
    public final Map<String, Object[]> uploads = new HashMap<>();
    public final Map<String, String> pendingUploads = new HashMap<>();

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject s : Json.objs(seed, "scenics")) {
            String id = Json.s(s, "scenicId");
            scenicById.put(id, s);
            for (JsonObject c : Json.objs(s, "children")) {
                spotById.put(Json.s(c, "scenicId"), c);
                parentOf.put(Json.s(c, "scenicId"), id);
                for (JsonObject e : Json.objs(c, "exhibits")) {
                    exhibitById.put(Json.s(e, "innerId"), e);
                    parentOf.put(Json.s(e, "innerId"), Json.s(c, "scenicId"));
                }
            }
            for (JsonObject f : Json.objs(s, "floors")) {
                for (JsonObject h : Json.objs(f, "halls")) {
                    h.addProperty("floor", Json.s(f, "floor"));
                    hallById.put(Json.s(h, "exhibitionId"), h);
                    parentOf.put(Json.s(h, "exhibitionId"), id);
                    for (JsonObject e : Json.objs(h, "exhibits")) {
                        exhibitById.put(Json.s(e, "innerId"), e);
                        parentOf.put(Json.s(e, "innerId"), Json.s(h, "exhibitionId"));
                    }
                }
            }
            for (JsonObject st : Json.objs(s, "stories")) {
                storyById.put(Json.s(st, "id"), st);
                parentOf.put(Json.s(st, "id"), id);
            }
            for (JsonObject l : Json.objs(s, "lines")) {
                l.addProperty("scenicId", id);
                lineById.put(Json.s(l, "lineId"), l);
            }
        }
        for (JsonObject u : Json.objs(seed, "universities")) {
            universityById.put(Json.s(u, "universityId"), u);
            for (JsonObject m : Json.objs(u, "modules")) {
                moduleById.put(Json.s(m, "abroadId"), m);
                parentOf.put(Json.s(m, "abroadId"), Json.s(u, "universityId"));
                int n = 0;
                for (JsonObject d : Json.objs(m, "details")) {
                    String did = Json.s(m, "abroadId") + "-" + (++n);
                    d.addProperty("id", did);
                    exhibitById.put(did, d);
                    parentOf.put(did, Json.s(m, "abroadId"));
                }
            }
        }
        for (JsonObject c : Json.objs(seed, "cities")) {
            cityByName.put(Json.s(c, "name"), c);
        }
        for (JsonObject o : Json.objs(seed, "activityOrders")) {
            activityOrders.put(Json.s(o, "orderRecordId"), o);
        }
    }

    public static Store load(Path override) throws Exception {
        if (override != null) {
            return new Store(JsonParser.parseString(new String(Files.readAllBytes(override), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        InputStream in = Store.class.getResourceAsStream("/stubs/server/seed.json");
        if (in == null) {
            Path p = Paths.get("stubs/server/resources/stubs/server/seed.json");
            if (!Files.exists(p)) {
                throw new IllegalStateException("seed.json not on the class path (stubs/server/resources)");
            }
            return load(p);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    public String token() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(Integer.toHexString(random.nextInt(16)));
        }
        return b.toString();
    }

    public String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public String nowText() {
        return time(now());
    }

    /** Any kept place: scenic area, museum, spot, hall, exhibit, story, university or module. */
    public JsonObject anyItem(String id) {
        if (id == null) {
            return null;
        }
        JsonObject o = scenicById.get(id);
        if (o == null) o = spotById.get(id);
        if (o == null) o = hallById.get(id);
        if (o == null) o = exhibitById.get(id);
        if (o == null) o = storyById.get(id);
        if (o == null) o = universityById.get(id);
        if (o == null) o = moduleById.get(id);
        return o;
    }

    /** The top scenic area (or university) an item belongs to. */
    public String rootOf(String id) {
        String cur = id;
        for (int i = 0; i < 6 && cur != null; i++) {
            if (scenicById.containsKey(cur) || universityById.containsKey(cur)) {
                return cur;
            }
            cur = parentOf.get(cur);
        }
        return null;
    }

    public JsonObject root(String id) {
        String r = rootOf(id);
        if (r == null) {
            return null;
        }
        return scenicById.containsKey(r) ? scenicById.get(r) : universityById.get(r);
    }

    public boolean isFree(String id) {
        JsonObject r = root(id);
        return r == null || Json.b(r, "free", true);
    }

    /** Seconds of the guide audio of an item; every kept item with text has one. */
    public int voiceSeconds(String id) {
        JsonObject o = anyItem(id);
        if (o == null && cityByName.containsKey(id)) {
            o = cityByName.get(id);
        }
        return o == null ? -1 : Json.i(o, "voiceSeconds", 2);
    }

    public static String objectKey(String id, String voiceId) {
        return "voice/" + id + "/" + (voiceId == null || voiceId.isEmpty() ? "1" : voiceId);
    }

    public User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public boolean isVip(User u) {
        return u != null && u.vipUntil > now();
    }

    public boolean canPlay(User u, String itemId) {
        String root = rootOf(itemId);
        return isFree(itemId) || isVip(u) || (u != null && root != null && u.scenicAccess.contains(root));
    }

    public List<JsonObject> list(Map<String, List<JsonObject>> m, String userId) {
        List<JsonObject> l = m.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            m.put(userId, l);
        }
        return l;
    }

    public JsonArray seedArray(String key) {
        return Json.arr(seed, key);
    }

    public JsonElement seedGet(String key) {
        return seed.get(key);
    }
}
