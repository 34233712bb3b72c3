// Stands in for the app's backend (the vendor gateway): file upload and signed upload URLs, system
// configs, tag tips, adverts, conversion feedback and mini-program upgrades (net/ellazo
// CustomerServiceApi and AdvertTrackingApi, UniMPApi), and the media files it serves.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(BackendServer s) {
        s.on("customer/service/upload", r -> upload(r, false));
        s.on("customer/service/uploadToPublic", r -> upload(r, true));
        s.on("customer/service/getSignUrlUpload", CommonRoutes::signUrl);
        s.on("customer/service/getPrivateUrl", CommonRoutes::privateUrl);
        s.on("common/getTips", r -> r.store.seed.get("tips"));
        s.on("common/getSysConfig", CommonRoutes::sysConfig);
        s.on("advertisementController/app/selectListByApp", CommonRoutes::adverts);
        s.on("api/user/app/showPresentAd", CommonRoutes::presentAd);
        s.on("advertisement/monitoring/conversionFeedback", CommonRoutes::conversion);
        s.on("event/tracking/saveEvent", CommonRoutes::trackingEvents);
        s.on("app/projects/bySign", CommonRoutes::miniProgramUpgrade);
    }

    static String safeName(String name) {
        if (name == null || name.isEmpty()) {
            return "file.bin";
        }
        String n = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return n.length() > 60 ? n.substring(n.length() - 60) : n;
    }

    static Object upload(Req r, boolean pub) {
        Req.Part p = r.part("file");
        if (p == null || p.data == null || p.data.length == 0) {
            throw ApiException.bad("请选择要上传的文件");
        }
        if (p.data.length > 20 * 1024 * 1024) {
            throw ApiException.bad("文件不能超过20M");
        }
        String key = (pub ? "public/" : "private/") + r.store.newId("f") + "-" + safeName(p.fileName);
        r.store.uploads.put(key, new Object[]{p.contentType == null ? guessType(key) : p.contentType, p.data});
        return Json.o("fileKey", key, "fileUrl", r.baseUrl + "media/files/" + key);
    }

    static Object signUrl(Req r) {
        String key = "private/" + r.store.newId("f") + "-" + safeName(r.str("fileName"));
        r.store.pendingUploads.put(key, r.userId());
        return Json.o("fileKey", key, "fileUrl", r.baseUrl + "media/upload/" + key);
    }

    static Object privateUrl(Req r) {
        String key = r.need("objectKey");
        if (!r.store.uploads.containsKey(key)) {
            throw ApiException.notFound("文件");
        }
        return Json.o("fileKey", key, "fileUrl", r.baseUrl + "media/files/" + key);
    }

    static Object sysConfig(Req r) {
        String key = r.need("configKey");
        for (JsonObject c : Json.objs(r.store.seed, "configs")) {
            if (key.equals(Json.s(c, "configKey"))) {
                return c;
            }
        }
        throw ApiException.notFound("配置" + key);
    }

    static JsonObject advert(Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("url", ScenicRoutes.img(r, "ad-" + Json.s(a, "id")));
        o.addProperty("status", 1);
        o.addProperty("beginTime", "2024-01-01 00:00:00");
        o.addProperty("endTime", "2030-12-31 23:59:59");
        o.addProperty("defaultImage", 0);
        o.remove("province");
        o.remove("city");
        return o;
    }

    static Object adverts(Req r) {
        String app = r.str("showApp");
        String type = r.str("type");
        String province = r.str("province");
        String city = r.str("city");
        // A city picked from the hot list comes without its province; the seed's city names it.
        if ((province == null || province.isEmpty()) && r.store.cityByName.containsKey(city)) {
            province = Json.s(r.store.cityByName.get(city), "province");
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objs(r.store.seed, "adverts")) {
            boolean region = Json.s(a, "province", "").isEmpty() || Json.s(a, "province").equals(province)
                    || Json.s(a, "province").equals(city);
            if ((app == null || app.isEmpty() || app.equals(Json.s(a, "showApp"))) && (type == null || type.isEmpty() || type.equals(Json.s(a, "type")))
                    && region) {
                out.add(advert(r, a));
            }
        }
        return out;
    }

    /** The gift advert, shown to a signed-in user who has a gift to claim. */
    static Object presentAd(Req r) {
        Store.User u = ScenicRoutes.user(r);
        if (u == null || !u.presentAvailable) {
            return null;
        }
        for (JsonObject a : Json.objs(r.store.seed, "adverts")) {
            if ("2".equals(Json.s(a, "type"))) {
                return advert(r, a);
            }
        }
        return null;
    }

    static Object conversion(Req r) {
        JsonObject e = r.obj().deepCopy();
        e.addProperty("receivedAt", r.store.nowText());
        r.store.events.add(e);
        return null;
    }

    /** Keeps a batch of tracking events (sas gateway); the count kept is the answer. */
    static Object trackingEvents(Req r) {
        int n = 0;
        for (JsonObject e : Json.objs(r.array())) {
            JsonObject kept = e.deepCopy();
            kept.addProperty("userId", r.userId());
            kept.addProperty("receivedAt", r.store.nowText());
            r.store.events.add(kept);
            n++;
        }
        return n;
    }

    static Object miniProgramUpgrade(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject want : Json.objs(r.obj(), "projectObjVo")) {
            for (JsonObject mp : Json.objs(r.store.seed, "miniPrograms")) {
                if (Json.s(mp, "projectSign").equals(Json.s(want, "sign")) && Json.i(mp, "buildCode", 0) > Json.i(want, "buildCode", 0)) {
                    JsonObject v = mp.deepCopy();
                    v.addProperty("downloadUrl", r.baseUrl + Json.s(mp, "downloadUrl"));
                    out.add(v);
                }
            }
        }
        return out;
    }

    // ---- Media ----

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    static BackendServer.Raw media(Req r) throws IOException {
        String p = r.path.substring("media/".length());
        Store st = r.store;
        if (p.startsWith("upload/") && ("PUT".equals(r.method) || "POST".equals(r.method))) {
            String key = p.substring("upload/".length());
            if (!st.pendingUploads.containsKey(key)) {
                throw new ApiException(403, "上传地址无效或已使用", 403);
            }
            st.pendingUploads.remove(key);
            st.uploads.put(key, new Object[]{r.header("content-type") == null ? guessType(key) : r.header("content-type"), r.raw});
            return new BackendServer.Raw("text/plain", new byte[0]);
        }
        if (p.startsWith("files/")) {
            Object[] f = st.uploads.get(p.substring("files/".length()));
            if (f == null) {
                throw new ApiException(404, "文件不存在", 404);
            }
            return new BackendServer.Raw((String) f[0], (byte[]) f[1]);
        }
        if (p.startsWith("img/") && p.endsWith(".png")) {
            return new BackendServer.Raw("image/png", Media.png(p.substring(4, p.length() - 4), 96, 64));
        }
        if (p.startsWith("video/") && p.endsWith(".mp4")) {
            return new BackendServer.Raw("video/mp4", Media.mp4(p.substring(6, p.length() - 4), 4));
        }
        if (p.startsWith("voice/") && p.endsWith(".wav")) {
            String key = p.substring(0, p.length() - 4);
            String[] parts = key.split("/");
            int secs;
            if (parts.length == 3 && "demo".equals(parts[1])) {
                secs = 2;
            } else if (parts.length == 3) {
                secs = st.voiceSeconds(parts[1]);
            } else {
                secs = -1;
            }
            if (secs < 0) {
                throw new ApiException(404, "音频不存在", 404);
            }
            return new BackendServer.Raw("audio/wav", Media.wav(key, secs));
        }
        if (p.startsWith("bgm/") && p.endsWith(".wav")) {
            int n = Integer.parseInt(p.substring(4, p.length() - 4));
            JsonArray music = st.seedArray("bgMusic");
            if (n < 1 || n > music.size()) {
                throw new ApiException(404, "音频不存在", 404);
            }
            return new BackendServer.Raw("audio/wav", Media.wav(p, Json.i(music.get(n - 1).getAsJsonObject(), "seconds", 4)));
        }
        if (p.startsWith("app/") || p.startsWith("unimp/")) {
            return new BackendServer.Raw("application/zip", packageFile(p, st));
        }
        throw new ApiException(404, "文件不存在", 404);
    }

    /** A small zip with a manifest, for the app and mini-program downloads. */
    static byte[] packageFile(String name, Store st) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            JsonObject m = Json.o("name", name, "from", "backend stand-in");
            for (JsonObject mp : Json.objs(st.seed, "miniPrograms")) {
                if (("media/" + name).equals(Json.s(mp, "downloadUrl"))) {
                    // a mini-program package carries the version it installs as (its offered buildCode)
                    m.add("version", Json.o("name", String.valueOf(Json.i(mp, "buildCode", 0)), "code", Json.i(mp, "buildCode", 0)));
                }
            }
            zip.write(Wire.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
