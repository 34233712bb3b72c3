// Stands in for the app's backend (the vendor gateway): small JSON helpers over Gson's tree.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads fields of Gson objects leniently: a missing, null or unparseable value gives null or the
 * caller's default, and numbers and booleans are read through their string form, so "3.7" read as
 * an int gives 3 and "1" or "true" read as a boolean gives true. It also builds objects and arrays
 * from plain Java values and cuts a list into one page with a rounded-up page count (25 items,
 * page 3 of size 10, gives items 20 to 24 and 3 pages).
 */
public final class Json {
    private Json() {
    }

    public static String s(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String key, String def) {
        String v = s(o, key);
        return v == null ? def : v;
    }

    /** The place's address without the province, city and district it starts with: the street part. */
    public static String street(JsonObject place) {
        String address = s(place, "address", "");
        for (String part : new String[] {s(place, "province", ""), s(place, "city", ""), s(place, "district", "")}) {
            if (!part.isEmpty() && address.startsWith(part)) {
                address = address.substring(part.length());
            }
        }
        return address;
    }

    public static int i(JsonObject o, String key, int def) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double d(JsonObject o, String key, double def) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean b(JsonObject o, String key, boolean def) {
        String v = s(o, key);
        if (v == null) {
            return def;
        }
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public static List<JsonObject> objs(JsonObject o, String key) {
        return objs(arr(o, key));
    }

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number or Boolean. */
    public static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(out, (String) kv[i], kv[i + 1]);
        }
        return out;
    }

    public static void put(JsonObject out, String key, Object v) {
        if (v == null) {
            out.add(key, null);
        } else if (v instanceof JsonElement) {
            out.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            out.add(key, new JsonPrimitive((Number) v));
        } else if (v instanceof Boolean) {
            out.add(key, new JsonPrimitive((Boolean) v));
        } else {
            out.add(key, new JsonPrimitive(v.toString()));
        }
    }

    public static JsonArray a(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(e);
        }
        return out;
    }

    public static JsonArray strings(List<String> items) {
        JsonArray out = new JsonArray();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }

    /** One page in the ListData shape: {list, total, pages, limit, current}. */
    public static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int total = all.size();
        int from = Math.min(total, (pageNum - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonObject out = new JsonObject();
        out.add("list", a(all.subList(from, to)));
        out.addProperty("total", total);
        out.addProperty("pages", (total + pageSize - 1) / pageSize);
        out.addProperty("limit", pageSize);
        out.addProperty("current", pageNum);
        return out;
    }

    /** Great-circle distance in metres. */
    public static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    public static boolean has(String text, String part) {
        return text != null && part != null && text.toLowerCase().contains(part.toLowerCase());
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
