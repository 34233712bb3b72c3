package com.zalvarex.travel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.base.library.dialog.ContextDataBindingDialog;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareGiftBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityInterestBinding;
import com.zalvarex.travel.activity.InterestSettingActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.dialog.OpenBgPermissionsDialog;
import com.zalvarex.travel.dialog.ScenicMoreToolsDialog;
import com.zalvarex.travel.dialog.ScenicFreeTipDialog;
import com.zalvarex.travel.dialog.ScenicShareDialogActivity;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingsShareAndTipsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000714");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static TravelItemActivityInterestBinding interest(InterestSettingActivity page, String name) {
        for (TravelItemActivityInterestBinding item : page.itemBindings) {
            if (name.equals(item.getFunctionBean().name)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void chosenListeningInterestsAreSavedToTheUserAndNoneChosenIsRefused() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteHelper.navigate(main, "/tarvel/InterestSettingActivity");
        InterestSettingActivity page = TravelUi.follow(main, InterestSettingActivity.class);
        assertEquals(7, page.itemBindings.size());
        page.viewBinding.ibtnNext.performClick();
        assertEquals("请选择收听偏好", ShadowToast.getTextOfLatestToast());

        interest(page, "城市名人").getRoot().performClick();
        interest(page, "美食起源").getRoot().performClick();
        page.viewBinding.ibtnNext.performClick();
        Backend.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        String saved = ServiceRouter.getInstance().getUserService().getUserInterest();
        assertTrue(saved, saved.contains("城市名人") && saved.contains("美食起源") && !saved.contains("历史典故"));
    }

    @Test
    public void sharingAnAreaToMomentsUnlocksItsGuideAsAGift() throws Exception {
        // The share entry of the area page's more-tools panel.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicActivity.class).putExtra("scenicId", "s1002");
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, open).setup().get();
        Backend.idleUntil(() -> scenic.scenicVM.scenicDetails != null);
        scenic.binding.tvMoreTools.performClick();
        ScenicMoreToolsDialog tools = (ScenicMoreToolsDialog) ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> tools.binding.toolsRecyclerView.getChildCount() == 4);
        tools.binding.toolsRecyclerView.getChildAt(2).performClick();
        ScenicShareDialogActivity share = TravelUi.follow(scenic, ScenicShareDialogActivity.class);
        Backend.idleUntil(() -> "灵隐寺".equals(share.binding.shareImage.tvName.getText().toString()));
        TravelUi.row(share.binding.rvShare, "朋友圈").performClick();
        TravelDialogScenicShareGiftBinding[] shown = new TravelDialogScenicShareGiftBinding[1];
        Backend.idleUntil(() -> (shown[0] = gift()) != null);
        TravelDialogScenicShareGiftBinding gift = shown[0];
        assertEquals("现在可以免费听 灵隐寺 所有讲解点啦！", gift.tvTips.getText().toString());
        gift.btnConfirm.performClick();
        Backend.idleUntil(share::isFinishing);
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // The area's guides are now open to the user.
        assertTrue(NetworkClient.getService(ScenicApi.class).isGetMember(Collections.singletonMap("scenicId", "s1002")).blockingFirst().getData());
    }

    @Test
    public void theBackgroundRunDialogOfTheSettingsOpensItsTutorialAndCloses() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ServiceRouter.getInstance().getTravelService().openBgPermissionsDialog(settings);
        Backend.idleUntil(() -> false);
        OpenBgPermissionsDialog dialog = (OpenBgPermissionsDialog) settings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.binding.messageText.getText().toString().startsWith("为保证自动播和路线导航功能熄屏后正常使用"));
        dialog.binding.firstButton.performClick();
        Intent tutorial = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("后台运行权限获取教程", tutorial.getStringExtra("title"));
        dialog.binding.firstImage.performClick();
        TravelUi.pass(300);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aFreeAreaNotYetUnlockedShowsTheFreeTipForThreeSeconds() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicActivity.class).putExtra("scenicId", "s1001");
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, open).setup().get();
        ScenicFreeTipDialog[] tip = new ScenicFreeTipDialog[1];
        Backend.idleUntil(() -> (tip[0] = freeTip(scenic)) != null);
        assertTrue(tip[0].isAdded());
        TravelUi.pass(3100);
        assertFalse(tip[0].isAdded());
    }

    static TravelDialogScenicShareGiftBinding gift() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof ContextDataBindingDialog
                    && ((ContextDataBindingDialog) d).getBinding() instanceof TravelDialogScenicShareGiftBinding) {
                return (TravelDialogScenicShareGiftBinding) ((ContextDataBindingDialog) d).getBinding();
            }
        }
        return null;
    }

    static ScenicFreeTipDialog freeTip(ScenicActivity scenic) {
        for (Fragment f : scenic.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScenicFreeTipDialog) {
                return (ScenicFreeTipDialog) f;
            }
        }
        return null;
    }
}
