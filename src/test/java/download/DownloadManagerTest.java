/*
 * Tests DownloadManager's temp-file mode, in which a download is written to the target path plus
 * ".yxd" and renamed to the target only on success. Cases cover a normal download with progress,
 * an error answer that must leave an existing partial file untouched, a full answer to a resumed
 * request that must replace the partial file, and a connection cut mid-body. Listener events are
 * gathered into a list while the test sleeps and idles the main looper in turn, so callbacks
 * posted there get to run. Each test gets its own BackendServer and addresses it by full URL.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started directly rather than through Backend.start, because every download here is given
        // a full URL, so the app's host setting plays no part.
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsIntoTempFileThenRenamesIt() throws Exception {
        String url = server.baseUrl() + "media/img/guide.png";
        // The expected bytes come from a plain OkHttp call, so the comparison follows whatever the
        // server serves.
        byte[] expected = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.png");
        final List<String> events = new ArrayList<>();
        new DownloadManager().download(url, target.getPath(), true, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                events.add("done:" + path);
            }

            @Override
            public void onDownloading(int progress) {
                events.add("progress");
            }

            @Override
            public void onDownloadFailed() {
                events.add("failed");
            }
        });
        // Waits at most 200 rounds of 25 ms, about five seconds, and stops at this path's success
        // event or at any failure.
        for (int i = 0; i < 200 && !events.contains("done:" + target.getPath()) && !events.contains("failed"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Success must be the final event, so no progress report may arrive after it.
        assertEquals("done:" + target.getPath(), events.get(events.size() - 1));
        assertTrue(events.contains("progress"));
        assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
        // The ".yxd" temp file must be gone once it has been renamed to the target.
        assertFalse(new File(target.getPath() + ".yxd").exists());
    }

    /** Runs a temp-file download of url into target and returns the listener's events once it ends. */
    private static List<String> download(String url, File target) throws Exception {
        final List<String> events = new ArrayList<>();
        new DownloadManager().download(url, target.getPath(), true, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                events.add("done");
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                events.add("failed");
            }
        });
        // Progress adds nothing to the list, so the loop stops at the first success or failure;
        // after about five seconds with neither, the empty list yields "[]" and the caller's
        // comparison fails.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void anErrorAnswerFailsAndKeepsThePartialFile() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.apk");
        File partial = new File(target.getPath() + ".yxd");
        // A partial file is seeded first so the test can show that a failed request leaves it as
        // it was.
        Files.write(partial.toPath(), "partial".getBytes(StandardCharsets.UTF_8));
        assertEquals("[failed]", download(server.baseUrl() + "media/files/missing.apk", target).toString());
        assertFalse(target.exists());
        assertEquals("partial", new String(Files.readAllBytes(partial.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFullAnswerToTheRangeRequestReplacesThePartialFile() throws Exception {
        String url = server.baseUrl() + "media/img/guide.png";
        byte[] expected = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.png");
        // With a 7-byte ".yxd" file present the download resumes with a range request, but the
        // server answers with the full body; the target must then equal the expected bytes
        // exactly, with none of the 7 stale bytes in front of them.
        Files.write(new File(target.getPath() + ".yxd").toPath(), "partial".getBytes(StandardCharsets.UTF_8));
        assertEquals("[done]", download(url, target).toString());
        assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aConnectionLostMidBodyIsReportedAsAFailure() throws Exception {
        // Port 0 lets the system pick a free port for this raw HTTP server.
        final ServerSocket cut = new ServerSocket(0);
        new Thread(() -> {
            try (Socket socket = cut.accept()) {
                // Reads the request before answering, so the reply follows what the client sent.
                socket.getInputStream().read(new byte[8192]);
                OutputStream out = socket.getOutputStream();
                // The header promises 100000 bytes but only 5000 follow before try-with-resources
                // closes the socket, leaving the body 95000 bytes short.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                out.write(new byte[5000]);
            } catch (Exception ignored) {
            }
        }).start();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.apk");
        try {
            assertEquals("[failed]", download("http://127.0.0.1:" + cut.getLocalPort() + "/cut.apk", target).toString());
        } finally {
            // Closed in finally so the port is released even when the assertion fails; an accept
            // still waiting then throws and the thread ends in the ignored catch.
            cut.close();
        }
        // A truncated body must never be renamed into the target.
        assertFalse(target.exists());
    }
}
