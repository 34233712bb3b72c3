/*
 * Robolectric tests that call ApiService through NetworkClient against a fresh stub backend
 * started for each test. One test walks the SMS login flow, from sending a code through a refused
 * and an accepted login to logout. The other fetches the content URL of the first scenic guide
 * item and checks that the bytes are a video.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import auth.UserSession;

import com.base.library.http.model.ResponseData;
import com.zalvarex.user.bean.UserInfo;

import com.zalvarex.user.bean.InstructionsBean;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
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
public class ApiServiceTest {
    private static final String PHONE = "13800000021";
    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        api = NetworkClient.getService(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ResponseData<UserInfo> login(String code) {
        Map<String, String> body = new HashMap<>();
        body.put("loginAccount", PHONE);
        body.put("smsCaptcha", code);
        return api.smsLogin(body).blockingFirst();
    }

    @Test
    public void smsCodeIsSentThenAWrongCodeIsRefusedAndTheRightOneLogsIn() {
        Map<String, String> send = new HashMap<>();
        send.put("mobile", PHONE);
        send.put("bizCode", "login");
        assertTrue(api.sendLoginCode(send).blockingFirst().isSuccess());
        // Reads the code the server recorded as sent to this number.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        // Chosen to differ from the real code: a real "000000" gives "111111", and any other code
        // gives "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        ResponseData<UserInfo> refused = login(wrong);
        assertFalse(refused.isSuccess());
        assertEquals(10110001, refused.getCode());

        UserInfo user = login(code).getData();
        assertEquals(PHONE, user.phone);
        assertFalse(user.token.isEmpty());
        // Kept as the app keeps it; HeaderInterceptor then sends the token with each call.
        UserSession.setCurrentUser(user);
        UserSession.saveUser();
        assertTrue(UserSession.isLoggedIn());
        // With the saved session the profile call succeeds and returns the logged-in user's id.
        assertEquals(user.userId, api.getUserInfo().blockingFirst().getData().userId);

        assertTrue(api.logout().blockingFirst().isSuccess());
        // After logout the same call answers with code 401, so the token no longer passes.
        assertEquals(401, api.getUserInfo().blockingFirst().getCode());
    }

    @Test
    public void scenicGuideContentIsAVideoTheServerServes() throws Exception {
        // InstructionsActivity shows content as the item's picture and plays it in VideoActivity.
        InstructionsBean guide = api.getScenicGuideList("").blockingFirst().getData().get(0);
        // Fetched with a plain OkHttpClient, outside the app's interceptors; the list query above
        // is made with an empty argument.
        byte[] video = new OkHttpClient().newCall(new Request.Builder().url(guide.content).build()).execute().body().bytes();
        // Bytes 4 to 7 of an MP4 (ISO base media) file hold the box type "ftyp".
        assertEquals("ftyp", new String(video, 4, 4, StandardCharsets.US_ASCII));
    }
}
