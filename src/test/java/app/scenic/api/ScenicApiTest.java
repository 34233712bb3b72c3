/*
 * Exercises ScenicApi against the backend in two tests. The first pages a city's recommended
 * scenic spots two at a time, searches by name, and adds a favourite as a logged-in user, then
 * sees it listed and counted. The second fetches an audio guide whose URL serves a WAV file; the
 * file's length must match the reported duration. It also checks that a paid area's guide is
 * refused to a caller who is not logged in.
 */
package app.scenic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.bean.ScenicCollectBean;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.http.request.SearchReq;
import com.zalvarex.travel.http.respond.AudioDetailsRes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
public class ScenicApiTest {
    private BackendServer server;
    private ScenicApi api;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        api = NetworkClient.getService(ScenicApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a page request for city code 330100 with the page size forced to 2, so a city with
     * three spots gives a page of 2 and then a page of 1. blockingFirst waits for the call's first
     * emission.
     */
    private ListData<ScenicBean> page(int n) {
        PageReq<Map<String, String>> req = PageReq.createMapPage(n, "city", "330100");
        req.pageSize = 2;
        return api.listRecommendScenics(req).blockingFirst().getData();
    }

    @Test
    public void pagesACityAndSearchesByNameAndAFavouriteCounts() {
        ListData<ScenicBean> first = page(1);
        ListData<ScenicBean> second = page(2);
        assertEquals(3, first.total);
        assertEquals(2, first.list.size());
        assertEquals(1, second.list.size());
        List<String> ids = new ArrayList<>();
        for (ScenicBean b : first.list) {
            ids.add(b.scenicId);
        }
        ids.add(second.list.get(0).scenicId);
        // A set of the ids from both pages must hold 3 entries, which shows the two pages do not
        // overlap.
        assertEquals(3, new java.util.HashSet<>(ids).size());

        List<SearchBean> found = api.listSimpleScenics(new SearchReq(1, "西湖", null, false, false)).blockingFirst().getData().list;
        assertEquals("s1001", found.get(0).scenicId);
        assertEquals(1, found.get(0).scenicType);

        // The count is read before logging in and adding the favourite, so the re-fetched first
        // page must show it one higher. This relies on the first spot staying first in the order.
        int before = first.list.get(0).collectionNum;
        String id = first.list.get(0).scenicId;
        // The favourite and the favourite-list calls run as this logged-in user. Everything above
        // ran without a login.
        Backend.login(server, "13800000011");
        api.addCollect(Collections.singletonMap("scenicId", id)).blockingFirst();
        List<ScenicCollectBean> mine = api.queryCollectList(new PageReq(1)).blockingFirst().getData().list;
        assertEquals(id, mine.get(0).scenicId);
        assertEquals(before + 1, page(1).list.get(0).collectionNum);
    }

    @Test
    public void playDetailGivesAGuideWhoseUrlDownloadsAsWav() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("id", "s1001-01");
        AudioDetailsRes res = api.getPlayDetail(body).blockingFirst().getData();
        assertTrue(res.url, res.url.startsWith(server.baseUrl()));
        // The guide is fetched with a plain OkHttpClient, outside the app's network client, to
        // check that the URL serves the file directly.
        byte[] wav = new OkHttpClient().newCall(new Request.Builder().url(res.url).build()).execute().body().bytes();
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));
        // In a canonical WAV header, bytes 28 to 31 hold the byte rate, little-endian. The audio
        // data after the 44-byte header divided by that rate gives the seconds. For example, at
        // 32000 bytes per second a 320044-byte file gives (320044-44)/32000 = 10.
        int byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // Integer division truncates, so a reported duration that was rounded up would not match.
        assertEquals(res.duration, (wav.length - 44) / byteRate);

        // A paid area's guide is refused to a visitor who is not logged in.
        body.put("id", "s1002-01");
        // The same body map is reused with only the id changed. The refusal still arrives as a
        // response, not as a stream error, so it is read from isSuccess and the code.
        ResponseData<AudioDetailsRes> paid = api.getPlayDetail(body).blockingFirst();
        assertFalse(paid.isSuccess());
        assertEquals(401, paid.getCode());
    }
}
