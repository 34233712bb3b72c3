/*
 * Part of the stand-in for AMap's POI search (PoiSearch, PoiSearchV2): AMap's POI servers can't be
 * reached here, so the places searched are those the backend replacement's seed holds (its scenic
 * areas, museums and their spots, stubs/server/seed.json on the class path). A place matches a
 * keyword found in its name, address or type, or whose name the keyword contains; categories are
 * AMap type codes ("110000|140100": a code ending in 0000 or 00 covers its group), and a typed
 * search whose keyword names no place of those types lists the places of those types, as AMap's
 * fuzzy search does. The city (a name or region code) limits the places when cityLimit is set and
 * ranks them first otherwise.
 */
package com.amap.api.services.poisearch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class LocalPois {
    static final class Place {
        String id, name, address, street, type, typeCode, province, city, cityCode, district;
        double lat, lng;
    }

    private static List<Place> places;

    private LocalPois() {
    }

    /** The places of the given page (1-based) that match, and the total count in total[0]. */
    static List<Place> search(String keyword, String category, String city, boolean cityLimit, int pageNum, int pageSize, int[] total) {
        List<Place> typed = new ArrayList<>();
        List<Place> hits = new ArrayList<>();
        for (Place p : all()) {
            if (!typeMatches(p, category) || (cityLimit && !inCity(p, city))) {
                continue;
            }
            typed.add(p);
            if (keyword != null && !keyword.isEmpty()
                    && (has(p.name, keyword) || has(p.address, keyword) || has(p.type, keyword) || keyword.contains(p.name))) {
                hits.add(p);
            }
        }
        boolean noKeyword = keyword == null || keyword.isEmpty();
        if (noKeyword || (hits.isEmpty() && category != null && !category.isEmpty())) {
            hits = typed;
        }
        List<Place> ranked = new ArrayList<>();
        for (Place p : hits) {
            if (inCity(p, city)) {
                ranked.add(p);
            }
        }
        for (Place p : hits) {
            if (!inCity(p, city)) {
                ranked.add(p);
            }
        }
        total[0] = ranked.size();
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * pageSize);
        return from >= ranked.size() ? new ArrayList<Place>() : ranked.subList(from, Math.min(ranked.size(), from + pageSize));
    }

    private static boolean has(String text, String word) {
        return text != null && text.contains(word);
    }

    private static boolean inCity(Place p, String city) {
        return city == null || city.isEmpty() || city.equals(p.cityCode) || p.city.startsWith(city) || city.startsWith(p.city)
                || p.province.startsWith(city);
    }

    private static boolean typeMatches(Place p, String category) {
        if (category == null || category.isEmpty()) {
            return true;
        }
        for (String code : category.split("\\|")) {
            String c = code.trim();
            String group = c.endsWith("0000") ? c.substring(0, 2) : c.endsWith("00") ? c.substring(0, 4) : c;
            if (!c.isEmpty() && p.typeCode != null && p.typeCode.startsWith(group)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized List<Place> all() {
        if (places != null) {
            return places;
        }
        places = new ArrayList<>();
        InputStream in = LocalPois.class.getResourceAsStream("/stubs/server/seed.json");
        if (in == null) {
            return places;
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        java.util.Map<String, String> cityCodes = new java.util.HashMap<>();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            cityCodes.put(s(c.getAsJsonObject(), "name"), s(c.getAsJsonObject(), "regionCode"));
        }
        for (JsonElement e : seed.getAsJsonArray("scenics")) {
            JsonObject a = e.getAsJsonObject();
            Place area = place(a, null, cityCodes);
            places.add(area);
            if (a.has("children")) {
                for (JsonElement c : a.getAsJsonArray("children")) {
                    places.add(place(c.getAsJsonObject(), area, cityCodes));
                }
            }
        }
        return places;
    }

    private static Place place(JsonObject o, Place area, java.util.Map<String, String> cityCodes) {
        Place p = new Place();
        p.id = s(o, "scenicId");
        p.name = s(o, "name");
        p.lat = o.get("latitude").getAsDouble();
        p.lng = o.get("longitude").getAsDouble();
        JsonObject from = area == null ? o : null;
        p.address = from == null ? area.address : s(from, "address");
        p.street = from == null ? area.street : stubs.server.Json.street(from);
        p.type = from == null ? area.type : s(from, "type");
        p.typeCode = from == null ? area.typeCode : s(from, "typecode");
        p.province = from == null ? area.province : s(from, "province");
        p.city = from == null ? area.city : s(from, "city");
        p.district = from == null ? area.district : s(from, "district");
        p.cityCode = cityCodes.get(p.city);
        return p;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
