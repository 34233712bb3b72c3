/*
 * Reads tips and a system configuration value through CustomerServiceApi against the backend
 * replacement, then uploads a small UTF-8 text file as a multipart part and fetches it back from
 * the URL the server returns, checking that the bytes match.
 */
package net.ellazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.common.bean.SystemConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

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
public class CustomerServiceApiTest {
    private BackendServer server;
    private CustomerServiceApi api;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        api = NetworkClient.getService(CustomerServiceApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tipsAndConfigsAreReadAndAnUploadedFileIsServedBack() throws Exception {
        // An empty argument still yields the tips map, keyed by tip name.
        Map<String, String> tips = api.getTips("").blockingFirst().getData();
        assertEquals("景区讲解员", tips.get("escort"));
        // The configuration entry is chosen by its configKey parameter.
        SystemConfig config = api.getSystemConfig(Collections.singletonMap("configKey", "partner:open:flag")).blockingFirst().getData();
        assertEquals("1", config.configValue);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        byte[] text = "反馈截图".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), text);
        // createFilePart turns the file into the multipart part the upload call expects; the
        // answer carries the served URL.
        NetFileBean uploaded = api.uploadMultipart(NetworkClient.createFilePart(file)).blockingFirst().getData();
        // A plain client, outside the app's interceptors, fetches the file back by URL.
        byte[] back = new OkHttpClient().newCall(new Request.Builder().url(uploaded.fileUrl).build()).execute().body().bytes();
        assertArrayEquals(text, back);
    }
}
