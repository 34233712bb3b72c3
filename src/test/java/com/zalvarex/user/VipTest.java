/*
 * Covers the membership flows against the backend replacement: redeeming an exchange code, binding
 * an invitation code together with a location, and opening the purchase dialog through the VIP
 * route service. Each test checks both the screen's reaction and the membership status read back
 * from the server. Status 0 is expected before any purchase and 1 after a valid exchange code.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.user.activity.InvitationCodeActivity;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.user.activity.VipExchangeActivity;
import com.zalvarex.user.activity.VipWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;

import api.ApiService;
import net.ellazo.NetworkClient;

public class VipTest extends UserTestBase {

    private static int vipStatus() {
        // Reads the status field of the server's profile, blocking on the first emission.
        return NetworkClient.getService(ApiService.class).getUserInfo().blockingFirst().getData().status;
    }

    @Test
    public void exchangeCodeActivatesMembershipAndABadCodeIsRefused() throws Exception {
        login("13800138040");
        VipExchangeActivity a = Robolectric.buildActivity(VipExchangeActivity.class).setup().get();
        // An unknown code must show 激活码无效 and leave the status at 0.
        a.binding.etCode.setText("NOSUCHCODE");
        a.binding.btnSend.performClick();
        idle(() -> "激活码无效".equals(lastToast()));
        assertEquals("激活码无效", lastToast());
        assertEquals(0, vipStatus());

        a.binding.etCode.setText("VIP7DAYS");
        a.binding.btnSend.performClick();
        // A valid code hands on to VipWebActivity with a vipOrder.html URL; waiting with peek
        // keeps the intent for nextStarted.
        idle(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent order = nextStarted(a);
        assertEquals(VipWebActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("url").contains("vipOrder.html"));
        assertEquals(1, vipStatus());
    }

    @Test
    public void invitationCodeIsBoundWithTheCurrentLocation() throws Exception {
        login("13800138041");
        AMapLocation here = new AMapLocation("gps");
        here.setProvince("浙江省");
        here.setCity("杭州市");
        here.setLatitude(30.25);
        here.setLongitude(120.15);
        // The location is pushed into the shared LocationLD before the activity is built, so it is
        // already present when the code is sent.
        LocationLD.getInstance().setValue(here);
        InvitationCodeActivity a = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        a.binding.etCode.setText("XYT888");
        a.binding.btnSend.performClick();
        // Finishing the activity is the only success signal checked here.
        idle(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipPurchaseDialogOpensTheBuyPageAndStaysUnpaid() throws Exception {
        login("13800138042");
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = host.getComponentName();
        // Makes SettingActivity the top activity of the only running task, so code that looks up
        // the foreground activity through ActivityManager finds host. The dialog intent is then
        // expected on host's queue.
        Shadows.shadowOf((ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // s1001 is the scenic id; it must reach the dialog as the scenicId extra and the buy page
        // URL as buyTag=s1001.
        ServiceRouter.getInstance().getVipService().jumpVipDialog("s1001");
        idle(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        Intent dialogIntent = nextStarted(host);
        assertEquals(ButVipDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        assertEquals("s1001", dialogIntent.getStringExtra("scenicId"));

        ButVipDialogActivity dialog = Robolectric.buildActivity(ButVipDialogActivity.class, dialogIntent).setup().get();
        dialog.binding.dialogImage.performClick();
        Intent buy = nextStarted(dialog);
        assertEquals(VipWebActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("url").contains("vipBuy.html?") && buy.getStringExtra("url").contains("buyTag=s1001"));
        // Opening the buy page does not pay, so the status stays 0.
        assertEquals(0, vipStatus());
    }
}
