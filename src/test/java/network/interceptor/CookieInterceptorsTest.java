/*
 * Checks that cookies the server sets are kept in shared preferences under "cookie" as a set of
 * name=value strings and sent on later requests. Login stores the session cookie; after the kept
 * user is dropped, the cookie alone still identifies the user; server logout then empties the
 * cookie's value, and a later 401 reaches the app as a response code. A cookie stored before login
 * must survive beside the session cookie.
 */
package network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.user.bean.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiService;
import auth.UserSession;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CookieInterceptorsTest {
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
    public void theSessionCookieSetAtLoginIsSentBackUntilLogoutClearsIt() {
        // Logging in through Backend.login makes the server set XYT_SESSION to the user's token.
        UserInfo user = Backend.login(server, "13800000311");
        assertEquals(Collections.singleton("XYT_SESSION=" + user.token), SharedPrefsHelper.getInstance().getStringSet("cookie", null));

        // With the user no longer kept, no token header goes out: the cookie alone names the session.
        UserSession.logout();
        ApiService api = NetworkClient.getService(ApiService.class);
        // The server answers for the same user, which only the stored cookie can tell it now.
        assertEquals(user.userId, api.getUserInfo().blockingFirst().getData().userId);

        assertTrue(api.logout().blockingFirst().isSuccess());
        // Logout leaves the session cookie in the set with an empty value instead of removing it.
        assertEquals(Collections.singleton("XYT_SESSION="), SharedPrefsHelper.getInstance().getStringSet("cookie", null));
        // The server's 401 is rewritten into an answer the app reads as a code.
        assertEquals(401, api.getUserInfo().blockingFirst().getCode());
    }

    @Test
    public void aCookieStoredEarlierIsKeptWhenLoginSetsTheSessionCookie() {
        // A cookie stored before login, to check that login adds to the set rather than replacing
        // it.
        SharedPrefsHelper.getInstance().putStringSet("cookie", Collections.singleton("lang=zh")).apply();
        UserInfo user = Backend.login(server, "13800000311");
        // Both cookies remain afterwards: the earlier one and the new session cookie.
        assertEquals(new HashSet<>(Arrays.asList("lang=zh", "XYT_SESSION=" + user.token)), SharedPrefsHelper.getInstance().getStringSet("cookie", null));
    }
}
