/*
 * Calls the mini-program upgrade query on the stub backend with the body the upgrade check builds,
 * then follows the offered download link. A local build of 3 is offered one newer build whose
 * package is a zip archive. Asking again at the offered build yields no offer.
 */
package com.zalvarex.module.unimp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvarex.module.unimp.bean.Version;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.NetworkClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class UniMPApiTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The body UniMPUpgradeCheck.checkUpgrade sends for one mini-program at a local build. */
    private static List<Version> check(int buildCode) {
        // One project entry holds the sign, the local build and minVersion, all as strings.
        Map<String, String> project = new HashMap<>();
        project.put("sign", "__UNI__4870E03");
        project.put("buildCode", String.valueOf(buildCode));
        project.put("minVersion", "107");
        Map<String, Object> body = new HashMap<>();
        body.put("device", "6");
        body.put("projectObjVo", Collections.singletonList(project));
        return NetworkClient.getService(UniMPApi.class).queryUpgrade(body).blockingFirst().getData();
    }

    @Test
    public void anOlderBuildIsOfferedADownloadableUpgradeAndTheLatestIsNot() throws Exception {
        List<Version> offered = check(3);
        assertEquals(1, offered.size());
        assertEquals("__UNI__4870E03", offered.get(0).projectSign);
        assertTrue(offered.get(0).buildCode > 3);
        byte[] wgt = new OkHttpClient().newCall(new Request.Builder().url(offered.get(0).downloadUrl).build()).execute().body().bytes();
        // The first two bytes "PK" are the zip file signature, which shows the package is a zip
        // archive.
        assertEquals("PK", new String(wgt, 0, 2, "US-ASCII"));

        // Reporting the offered build as the local one gets an empty list back.
        assertTrue(check(offered.get(0).buildCode).isEmpty());
    }
}
