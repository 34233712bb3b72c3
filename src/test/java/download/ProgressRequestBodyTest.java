/*
 * Uploads a 300 KiB file of random bytes through FileUploader against the backend replacement and
 * records every progress percentage the listener reports. The test waits for the success callback,
 * then checks the returned file name, that progress arrives in more than one step, never drops and
 * ends at 100, and that the server serves the exact bytes that were sent.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.library.bean.UploadFileInfo;
import com.zalvarex.common.util.FileUploader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSignedUploadReportsRisingProgressUpToTheWholeFile() throws Exception {
        byte[] bytes = new byte[300 * 1024];
        // A constant seed makes the file content the same on every run.
        new Random(7).nextBytes(bytes);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.jpg");
        Files.write(photo.toPath(), bytes);
        UploadFileInfo info = new UploadFileInfo();
        info.localOriginalPath = photo.getPath();

        // A synchronized list so the listener's appends and the reads below are synchronized,
        // whichever thread reports progress.
        final List<Integer> progress = Collections.synchronizedList(new ArrayList<Integer>());
        // A one-element array lets the anonymous listener hand the result out, since it cannot
        // assign a local variable.
        final UploadFileInfo[] done = new UploadFileInfo[1];
        new FileUploader().upload(info, new FileUploader.UploadListener() {
            @Override
            public void onSuccess(UploadFileInfo uploaded) {
                done[0] = uploaded;
            }

            @Override
            public void onFailure(String code, String msg) {
                // Any failure callback throws rather than being recorded.
                throw new AssertionError(msg);
            }

            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }
        });
        Backend.idleUntil(() -> done[0] != null);

        assertEquals("feedback.jpg", done[0].fileName);
        // More than one value shows progress is reported while the body is written, not only once
        // at the end.
        assertTrue(progress.size() > 1);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // Fetches the file back from the returned uploadPath with a plain client to compare it
        // byte for byte with what was written.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(done[0].uploadPath).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }
}
