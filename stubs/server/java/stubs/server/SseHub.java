// Stands in for the app's backend (the vendor gateway): its server-sent-event streams
// ("sse/createSse" on cloud-link-hub and tour), which carry the guide's chat replies, the object
// scanner's answers and generated itineraries.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stream is found by its channel (cloud-link-hub for chat and scan answers, the tour gateways for
 * itineraries and plans) and a name: the Last-Event-ID header the object scanner sends (its
 * bizId), the login token, or the device header. Work posted for a caller (a reply, a plan) goes to
 * its newest open stream, or waits until one opens. Each stream starts with "connection-success".
 */
public class SseHub {
    /** One event; a null type ends the stream. */
    public static class Event {
        final String type;
        final String data;
        final long delayMs;

        public Event(String type, String data, long delayMs) {
            this.type = type;
            this.data = data;
            this.delayMs = delayMs;
        }
    }

    private static final Event END = new Event(null, null, 0);

    private static class Conn {
        final BlockingQueue<Event> queue = new LinkedBlockingQueue<>();
        volatile boolean open = true;
    }

    private final BackendServer server;
    private final Map<String, Conn> conns = new HashMap<>();
    private final Map<String, List<List<Event>>> pending = new HashMap<>();
    /** A finished job kept for the caller's next stream (a screen that reconnects), with its deadline. */
    private final Map<String, List<Event>> kept = new HashMap<>();
    private final Map<String, Long> keptUntil = new HashMap<>();
    private final AtomicInteger eventIds = new AtomicInteger();

    SseHub(BackendServer server) {
        this.server = server;
    }

    /** Streams of the cloud-link-hub gateway carry chat and scan answers. */
    public static final String HUB = "hub";
    /** Streams of the tour gateways carry itineraries and route plans. */
    public static final String TOUR = "tour";

    /**
     * Every name a caller goes by on a channel, most specific first: bizId, Last-Event-ID, login,
     * device.
     */
    public static List<String> keysOf(String channel, Req r, String bizId) {
        List<String> keys = new ArrayList<>();
        if (bizId != null && !bizId.isEmpty()) {
            keys.add(channel + "|biz:" + bizId);
        }
        String last = r.header("last-event-id");
        if (last != null && !last.isEmpty()) {
            keys.add(channel + "|biz:" + last);
        }
        if (r.token != null && !r.token.isEmpty()) {
            keys.add(channel + "|tok:" + r.token);
        }
        keys.add(channel + "|dev:" + r.header("device"));
        return keys;
    }

    void open(HttpExchange ex, Req r) throws IOException {
        List<String> keys = keysOf("cloud-link-hub".equals(r.gateway) ? HUB : TOUR, r, null);
        String key = keys.get(0);
        Conn conn = new Conn();
        List<List<Event>> waiting = new ArrayList<>();
        synchronized (this) {
            for (String k : keys) {
                // The newest stream takes the name; an older one runs on until its client leaves.
                conns.put(k, conn);
                List<List<Event>> p = pending.remove(k);
                if (p != null) {
                    waiting.addAll(p);
                }
            }
            // A later stream of the caller (a screen that connects again) gets a kept job once.
            for (String k : keys) {
                List<Event> job = kept.get(k);
                if (job != null && waiting.isEmpty() && keptUntil.get(k) >= System.currentTimeMillis()) {
                    waiting.add(job);
                    kept.values().removeIf(x -> x == job);
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=UTF-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream os = ex.getResponseBody();
        try {
            write(os, new Event("connection-success", "\"" + key.substring(key.indexOf(':') + 1) + "\"", 0));
            for (List<Event> job : waiting) {
                conn.queue.addAll(job);
            }
            while (conn.open) {
                Event e = conn.queue.poll(15, TimeUnit.SECONDS);
                if (e == null) {
                    os.write(": ping\n\n".getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    continue;
                }
                if (e == END) {
                    break;
                }
                if (e.delayMs > 0) {
                    Thread.sleep(e.delayMs);
                }
                if (e.type == null) {
                    break;
                }
                write(os, e);
            }
        } catch (IOException | InterruptedException ignored) {
            // The client went away or the server stops.
        } finally {
            synchronized (this) {
                for (String k : keys) {
                    if (conns.get(k) == conn) {
                        conns.remove(k);
                    }
                }
            }
            try {
                os.close();
            } catch (IOException ignored) {
            }
            ex.close();
        }
    }

    private void write(OutputStream os, Event e) throws IOException {
        String text = "id: " + eventIds.incrementAndGet() + "\nevent: " + e.type + "\ndata: " + e.data + "\n\n";
        os.write(text.getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    /**
     * Sends a job's events to the caller's open stream (the first of its names that has one), or
     * keeps them for when a stream under its first name opens; the stream ends after them.
     */
    public synchronized void post(List<String> keys, List<Event> events, boolean endAfter) {
        List<Event> job = new ArrayList<>(events);
        if (endAfter) {
            job.add(new Event(null, null, 0));
        }
        for (String key : keys) {
            Conn c = conns.get(key);
            if (c != null && c.open) {
                c.queue.addAll(job);
                return;
            }
        }
        List<List<Event>> l = pending.get(keys.get(0));
        if (l == null) {
            l = new ArrayList<>();
            pending.put(keys.get(0), l);
        }
        l.add(job);
        // Nobody is listening: keep only the latest few jobs.
        while (l.size() > 3) {
            l.remove(0);
        }
    }

    /** Posts a job as post does and keeps it for a minute for the caller's next stream, as a reconnect gets it again. */
    public synchronized void postKept(List<String> keys, List<Event> events) {
        post(keys, events, true);
        List<Event> job = new ArrayList<>(events);
        job.add(new Event(null, null, 0));
        for (String key : keys) {
            kept.put(key, job);
            keptUntil.put(key, System.currentTimeMillis() + 60000);
        }
    }

    /** Stops what the caller's stream is sending and closes it. */
    public synchronized boolean cancel(List<String> keys) {
        for (String key : keys) {
            pending.remove(key);
            Conn c = conns.get(key);
            if (c != null && c.open) {
                c.open = false;
                c.queue.clear();
                c.queue.offer(END);
                conns.values().removeIf(x -> x == c);
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isOpen(String key) {
        Conn c = conns.get(key);
        return c != null && c.open;
    }

    synchronized void closeAll() {
        for (Conn c : conns.values()) {
            c.open = false;
            c.queue.offer(END);
        }
        conns.clear();
        pending.clear();
        kept.clear();
        keptUntil.clear();
    }
}
