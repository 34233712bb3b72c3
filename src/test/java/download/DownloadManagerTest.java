package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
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
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsIntoTempFileThenRenamesIt() throws Exception {
        String url = server.baseUrl() + "media/img/guide.png";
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
        for (int i = 0; i < 200 && !events.contains("done:" + target.getPath()) && !events.contains("failed"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("done:" + target.getPath(), events.get(events.size() - 1));
        assertTrue(events.contains("progress"));
        assertArrayEquals(expected, Files.readAllBytes(target.toPath()));
        assertFalse(new File(target.getPath() + ".yxd").exists());
    }
}
