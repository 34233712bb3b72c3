// Stands in for the app's backend (the vendor gateway): one decoded request.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a handler sees: the gateway the path came through, the path below it, path variables,
 * query parameters, headers (lower-case names), the JSON body after opening the envelope, uploaded
 * parts, and the logged-in user when the ETR-TOKEN header names a live session.
 */
public class Req {
    public String method;
    public String gateway;
    public String path;
    public String baseUrl;
    public final Map<String, String> vars = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public JsonElement body = JsonNull.INSTANCE;
    public boolean sealed;
    public final List<Part> parts = new ArrayList<>();
    public byte[] raw = new byte[0];
    public String token;
    public JsonObject user;
    public Store store;
    public BackendServer server;
    /** Set-Cookie values the response carries (SaveCookiesInterceptor keeps them). */
    public final List<String> setCookies = new ArrayList<>();

    /** A cookie sent by AddCookiesInterceptor. */
    public String cookie(String name) {
        String all = header("cookie");
        if (all == null) {
            return null;
        }
        for (String c : all.split(";")) {
            String t = c.trim();
            if (t.startsWith(name + "=")) {
                String v = t.substring(name.length() + 1);
                return v.isEmpty() ? null : v;
            }
        }
        return null;
    }

    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The body as an object; the app's maps arrive this way. */
    public JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The "query" object of a PageReq body. */
    public JsonObject q() {
        JsonObject o = obj();
        return o.has("query") && o.get("query").isJsonObject() ? o.getAsJsonObject("query") : new JsonObject();
    }

    public int pageNum() {
        int n = Json.i(obj(), "pageNum", 1);
        return n < 1 ? 1 : n;
    }

    public int pageSize() {
        int n = Json.i(obj(), "pageSize", 20);
        return n < 1 ? 20 : n;
    }

    /** A parameter from the path, the body object, its PageReq query, or the query string, in that order. */
    public String str(String key) {
        if (vars.containsKey(key)) {
            return vars.get(key);
        }
        String v = Json.s(obj(), key);
        if (v == null) {
            v = Json.s(q(), key);
        }
        if (v == null) {
            v = query.get(key);
        }
        return v;
    }

    public String need(String key) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            throw ApiException.bad("缺少参数" + key);
        }
        return v.trim();
    }

    public double dbl(String key, double def) {
        String v = str(key);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list parameter: a JSON array, or a comma-joined string. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = obj().get(key);
        if (e == null) {
            e = q().get(key);
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
        } else if (e != null && e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    public JsonArray array() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** The signed-in user or a 401 that LoginExpiredInterceptor handles. */
    public JsonObject requireUser() {
        if (user == null) {
            throw ApiException.loginRequired();
        }
        return user;
    }

    public String userId() {
        return user == null ? null : Json.s(user, "userId");
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return parts.isEmpty() ? null : parts.get(0);
    }

    public static JsonPrimitive p(String s) {
        return new JsonPrimitive(s);
    }
}
