/*
 * Plays the mini program's side of native events and checks how the host answers them. Each setUp
 * starts the app and waits for build 107, then opens the mini program over a host page. Events go
 * to the host through the SDK's sendEventToHost, and every callback answer lands in answers in
 * send order. The tests cover the token and user info before and after login, the user-change
 * broadcast, routing a link, a payment handed to the cashier, and the reply channel of
 * openMPForResult.
 */
package com.zalvarex.module.unimp.event_processing;

import static com.zalvarex.module.unimp.MiniPrograms.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.MiniPrograms;
import com.zalvarex.payment.activity.CashierActivity;
import com.zalvarex.user.bean.UserInfo;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;

import app.route.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class EventProcessingTest {
    private BackendServer server;
    /**
     * Index i holds the answer to the i-th send of a test. JUnit makes a new test instance per
     * test, so the list starts empty each time.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The upgrade has to finish first, since opening the mini program runs the loading page
        // against the installed build.
        MiniPrograms.startAppAndUpgrade();
        MiniPrograms.open(MiniPrograms.hostPage(server));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What uni.sendNativeEvent does on the mini program's side. */
    private void send(String event, JSONObject data) {
        // A null payload is replaced by an empty JSON object, so the host handlers always receive
        // an object.
        DCUniMPSDK.getInstance().sendEventToHost(APP, event, data == null ? new JSONObject() : data, answers::add);
    }

    @Test
    public void userInfoAndTokenAnswerTheLoggedInUserAndEmptyWhenLoggedOut() {
        send("uni_get_token", null);
        send("user_info_event", null);
        // While logged out, both the token and the user info are answered with an empty string.
        assertEquals("", answers.get(0));
        assertEquals("", answers.get(1));

        UserInfo user = Backend.login(server, "13800138000");
        send("uni_get_token", null);
        send("user_info_event", null);
        // After login, answers 2 and 3 belong to the second pair of sends: the bare token, then a
        // JSON object with token, phone and user id as strings.
        assertEquals(user.token, answers.get(2));
        JSONObject info = (JSONObject) answers.get(3);
        assertEquals(user.token, info.getString("userToken"));
        assertEquals("13800138000", info.getString("userPhone"));
        assertEquals(String.valueOf(user.userId), info.getString("userId"));
    }

    @Test
    public void aUserChangeIsPassedToTheAppsListeners() throws Exception {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                // LiveData only delivers to observers that are at least STARTED, so the owner is
                // put straight into RESUMED.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        final List<Object> posted = new ArrayList<>();
        LiveDataBus.getInstance().observe("BUS_USER_DATA_CHANGE", owner, posted::add);
        send("user_change", null);
        // The bus posts the change asynchronously, so the test idles until something arrives.
        Backend.idleUntil(() -> !posted.isEmpty());
        assertEquals(true, posted.get(0));
        // The event itself is answered with an empty string.
        assertEquals("", answers.get(0));
    }

    @Test
    public void aMessageEventRoutesItsLinkInTheHost() throws Exception {
        Backend.login(server, "13800138000");
        JSONObject message = new JSONObject();
        message.put("msg", Router.buildRouteUrl("1003") + "&uniAppId=" + APP);
        send("xyt-message-event", message);
        // The host answers with an empty object, and running the link ends with a user_info_event
        // sent back into the mini program.
        assertEquals("{}", answers.get(0).toString());
        assertTrue(MiniPrograms.eventsToMiniProgram().contains("user_info_event"));
    }

    @Test
    public void payOpensTheCashierWithTheOrderAndShoppingAsDefaultScene() throws Exception {
        JSONObject pay = new JSONObject();
        pay.put("orderNo", "o1");
        pay.put("prePayId", "p1");
        pay.put("amount", 9.9f);
        send("pay_event", pay);
        assertEquals("{}", answers.get(0).toString());

        Intent cashier = MiniPrograms.started(CashierActivity.class);
        // The payload has no scene, so the cashier gets MALL_SHOPPING as its default.
        assertEquals("MALL_SHOPPING", cashier.getStringExtra("payScene"));
        assertEquals("o1", cashier.getStringExtra("orderNo"));
        assertEquals("p1", cashier.getStringExtra("prePayId"));
        assertEquals(9.9f, cashier.getFloatExtra("amount", 0), 0.001f);
        assertEquals(APP, cashier.getStringExtra("unAppId"));
        // After paying, the cashier is told to go on to the route link built for code 1002.
        assertEquals(Router.buildRouteUrl("1002"), cashier.getStringExtra("nextPage"));
    }

    @Test
    public void theMiniProgramsResultReachesWhoOpenedItForOne() throws Exception {
        final Bundle[] result = new Bundle[1];
        ServiceRouter.getInstance().getUnimpService().openMPForResult(MiniPrograms.hostPage(server), APP, null,
                (code, msg, data) -> result[0] = data, "ask", "city");
        List<Object[]> events = DCUniMPSDK.getInstance().getOpened(APP).receivedEvents;
        // The last event sent to the mini program carries, under appResult, the event name it must
        // reply with, along with the caller's extra pair ask=city.
        String replyEvent = ((org.json.JSONObject) events.get(events.size() - 1)[1]).getString("appResult");
        assertEquals("city", ((org.json.JSONObject) events.get(events.size() - 1)[1]).getString("ask"));

        send("some_other_event", null);
        // An unrelated event does not complete the result.
        assertNull(result[0]);
        JSONObject reply = new JSONObject();
        reply.put("city", "杭州");
        send(replyEvent, reply);
        // Replying under that name turns the JSON payload into the callback's Bundle, so city
        // arrives as a string extra.
        assertEquals("杭州", result[0].getString("city"));
    }
}
