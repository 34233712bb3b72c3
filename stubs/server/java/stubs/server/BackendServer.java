// Stands in for the app's backend (the vendor gateway at GatewayService's hosts), which can't be had
// here: a small working server on localhost that speaks the app's wire format and answers from seed
// data and the state that requests change. Started by tests in-process or by its main method.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths are the app's: base URL of a GatewayService (its path, e.g. "external-api/tour/", "bus/")
 * followed by the Retrofit path. The server strips the gateway part, so the app's custom host
 * (SP_NET_TYPE 3, SP_NET_HOST) must keep it: host + service.getPath() + "/".
 * Through the tour gateway (the default host) a call whose body is sealed (EncryptRequestConverter,
 * SignedRequestConverter), empty or multipart gets AES-encrypted data back, as
 * DecryptResponseConverter expects; a plain JSON body, and every other gateway, get plain JSON.
 * Every API call must carry HeaderInterceptor's ETR-TENANT-ID 5; ETR-TOKEN (or the XYT_SESSION
 * cookie set at login) names the session. Business errors come as {code, message}; 401 (login
 * needed or expired) is sent with HTTP 401 for ErrorBodyInterceptor to rewrite.
 */
public class BackendServer {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Raw bytes answered as they are (audio, pictures, uploaded files). */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Session cookie set at login; taken when a call carries no ETR-TOKEN header. */
    static final String SESSION_COOKIE = "XYT_SESSION";

    static final String[] GATEWAYS = {"external-api/tour", "cloud-link-hub", "message", "iam", "bus", "epaas", "sas", "tour"};

    private static class Route {
        final String[] segs;
        final Handler handler;
        final boolean auth;

        Route(String pattern, Handler handler, boolean auth) {
            this.segs = pattern.split("/");
            this.handler = handler;
            this.auth = auth;
        }

        boolean match(String[] path, Map<String, String> vars) {
            if (path.length != segs.length) {
                return false;
            }
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                } else if (!segs[i].equals(path[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Route> exact = new LinkedHashMap<>();
    final SseHub sse = new SseHub(this);
    private HttpServer http;
    private ExecutorService pool;
    public boolean verbose;
    /** How long an AI route plan takes to become finished; tests may set 0. */
    public long planMillis = 3000;
    /** How long each chunk of a chat or scan answer takes to stream; tests may set more. */
    public long answerChunkMillis = 60;

    public BackendServer(Store store) {
        this.store = store;
        ScenicRoutes.register(this);
        UserRoutes.register(this);
        ItineraryRoutes.register(this);
        PaymentRoutes.register(this);
        CommonRoutes.register(this);
        ChatRoutes.register(this);
        ActivityRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one), seed from the class path. */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer(Store.load(null));
        s.listen(port);
        return s;
    }

    public synchronized void listen(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized void stop() {
        sse.closeAll();
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's custom host setting (SP_NET_HOST). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    // ---- Calls for tests (no HTTP endpoint reaches these) ----

    /** The last SMS code "sent" to a phone, as the user would read it on the handset. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            for (int i = store.smsOutbox.size() - 1; i >= 0; i--) {
                if (store.smsOutbox.get(i)[0].equals(phone)) {
                    return store.smsOutbox.get(i)[1];
                }
            }
            return null;
        }
    }

    /** Marks a payment order paid, as the bank's notice would; the only way an order becomes paid. */
    public boolean markOrderPaid(String payOrderId) {
        synchronized (store) {
            return PaymentRoutes.markPaid(store, payOrderId);
        }
    }

    /** Lets the carrier's one-key login token stand for a phone number, as the carrier would. */
    public void registerCarrierToken(String accessToken, String phone) {
        synchronized (store) {
            store.carrierTokens.put(accessToken, phone);
        }
    }

    // ---- Routing ----

    void on(String pattern, Handler h) {
        add(pattern, h, false);
    }

    void onUser(String pattern, Handler h) {
        add(pattern, h, true);
    }

    private void add(String pattern, Handler h, boolean auth) {
        Route r = new Route(pattern, h, auth);
        if (pattern.contains("{")) {
            routes.add(r);
        } else {
            exact.put(pattern, r);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.store = store;
        r.server = this;
        boolean encrypted = true;
        try {
            r.method = ex.getRequestMethod();
            String full = ex.getRequestURI().getRawPath();
            while (full.startsWith("/")) {
                full = full.substring(1);
            }
            full = URLDecoder.decode(full, "UTF-8");
            r.gateway = "";
            for (String g : GATEWAYS) {
                if (full.equals(g) || full.startsWith(g + "/")) {
                    r.gateway = g;
                    full = full.length() == g.length() ? "" : full.substring(g.length() + 1);
                    break;
                }
            }
            while (full.endsWith("/")) {
                full = full.substring(0, full.length() - 1);
            }
            r.path = full;
            boolean tour = r.gateway.isEmpty() || "external-api/tour".equals(r.gateway);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            String host = r.header("host");
            r.baseUrl = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = readAll(ex.getRequestBody());
            parseBody(r);
            // On the tour gateway the data is encrypted unless the call sent plain JSON: methods
            // with the decrypt annotation send a sealed, empty or multipart body.
            encrypted = tour && (r.sealed || r.raw.length == 0 || !r.parts.isEmpty() || !looksJson(r.raw));
            synchronized (store) {
                r.token = r.header("etr-token");
                if (r.token == null || r.token.isEmpty()) {
                    r.token = r.cookie(SESSION_COOKIE);
                }
                String uid = r.token == null ? null : store.sessions.get(r.token);
                Store.User u = store.user(uid);
                r.user = u == null ? null : u.profile;
            }
            if (verbose) {
                System.out.println("[stub] " + r.method + " /" + (r.gateway.isEmpty() ? "" : r.gateway + "/") + r.path
                        + (r.sealed ? " (sealed) " : " ") + (r.body.isJsonNull() ? "" : Wire.GSON.toJson(r.body)));
            }
            if (r.path.startsWith("media/")) {
                Raw raw;
                synchronized (store) {
                    raw = CommonRoutes.media(r);
                }
                sendRaw(ex, 200, raw.contentType, raw.bytes);
                return;
            }
            if (r.path.equals("sse/createSse") || r.path.startsWith("sse/createSse/")
                    || (r.path.isEmpty() && Json.has(r.header("accept"), "event-stream"))) {
                sse.open(ex, r);
                return;
            }
            // HeaderInterceptor names the tenant on every call; the gateway serves tenant 5 only.
            if (!"5".equals(r.header("etr-tenant-id"))) {
                throw new ApiException(10010003, "缺少或无效的租户标识 ETR-TENANT-ID");
            }
            Map<String, String> vars = new LinkedHashMap<>();
            Route route = exact.get(r.path);
            if (route == null) {
                String[] segs = r.path.split("/");
                for (Route candidate : routes) {
                    if (candidate.match(segs, vars)) {
                        route = candidate;
                        break;
                    }
                }
            }
            if (route == null) {
                send(ex, 404, Wire.response(404, "接口不存在: " + r.path, null, false));
                return;
            }
            r.vars.putAll(vars);
            Object result;
            synchronized (store) {
                if (route.auth) {
                    r.requireUser();
                }
                result = route.handler.handle(r);
            }
            for (String c : r.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            if (result instanceof Raw) {
                sendRaw(ex, 200, ((Raw) result).contentType, ((Raw) result).bytes);
                return;
            }
            send(ex, 200, Wire.response(200, "操作成功", toJson(result), encrypted));
        } catch (ApiException e) {
            if (verbose) {
                System.out.println("[stub]   -> " + e.code + " " + e.getMessage());
            }
            send(ex, e.httpStatus, Wire.response(e.code, e.getMessage(), null, false));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Wire.response(500, "服务器内部错误: " + e, null, false));
        }
    }

    private static boolean looksJson(byte[] raw) {
        for (byte b : raw) {
            if (b == '{' || b == '[' || b == '"') {
                return true;
            }
            if (b != ' ' && b != '\n' && b != '\r' && b != '\t') {
                return false;
            }
        }
        return false;
    }

    static JsonElement toJson(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof String) {
            return new JsonPrimitive((String) o);
        }
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        if (o instanceof Boolean) {
            return new JsonPrimitive((Boolean) o);
        }
        return Wire.GSON.toJsonTree(o);
    }

    private static void parseQuery(String raw, Map<String, String> out) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(k, v);
        }
    }

    private static void parseBody(Req r) throws IOException {
        String ct = r.header("content-type");
        if (r.raw.length == 0) {
            return;
        }
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            Multipart.parse(ct, r.raw, r.parts);
            JsonObject fields = new JsonObject();
            for (Req.Part p : r.parts) {
                if (p.fileName == null) {
                    fields.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            }
            r.body = fields;
            return;
        }
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseQuery(text, form);
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : form.entrySet()) {
                o.addProperty(e.getKey(), e.getValue());
            }
            r.body = o;
            return;
        }
        if (text.isEmpty()) {
            return;
        }
        JsonElement body;
        try {
            body = JsonParser.parseString(text);
        } catch (Exception e) {
            return;
        }
        // A @Body String may arrive as a JSON string holding JSON.
        if (body.isJsonPrimitive() && body.getAsJsonPrimitive().isString()) {
            String inner = body.getAsString().trim();
            if (inner.startsWith("{") || inner.startsWith("[")) {
                body = JsonParser.parseString(inner);
            }
        }
        if (Wire.isEnvelope(body)) {
            r.sealed = true;
            body = Wire.open(body.getAsJsonObject());
        }
        r.body = body;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        sendRaw(ex, status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendRaw(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Runs the stand-in until killed: java stubs.server.BackendServer [--port N] [--seed file.json] */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Path seed = null;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--seed".equals(args[i]) && i + 1 < args.length) {
                seed = Paths.get(args[++i]);
            }
        }
        BackendServer s = new BackendServer(Store.load(seed));
        s.verbose = true;
        s.listen(port);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        System.out.println("Point the app at it: SP_NET_TYPE=3, SP_NET_HOST=" + s.baseUrl()
                + " (ChangeAppActivity's custom host). SMS codes are printed here as [sms] lines.");
        Thread.currentThread().join();
    }
}
