package com.zalvarex.travel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocationClient;
import com.base.library.dialog.ContextDataBindingDialog;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareGiftBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityInterestBinding;
import com.zalvarex.travel.activity.InterestSettingActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.dialog.OpenBgPermissionsDialog;
import com.zalvarex.travel.dialog.ScenicMoreToolsDialog;
import com.zalvarex.travel.dialog.ScenicFreeTipDialog;
import com.zalvarex.travel.dialog.ScenicShareDialogActivity;
import com.zalvarex.travel.guide.AudioGuideTest;
import com.zalvarex.travel.guide.ScenicDetailTest;
import com.zalvarex.travel.guide.Screens;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingsShareAndTipsTest {
    private BackendServer server;
    /**
     * Stays null unless the share test starts the audio service; tearDown checks this before
     * closing screens and stopping audio.
     */
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000714");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        if (audio != null) {
            Screens.closeAll();
            Screens.stopAudioService(audio);
        }
        AMapLocationClient.setStandInLocation(null);
        // A new process starts without the areas' unlock flags.
        ScenicVipRepository.getVipCache().clear();
        server.stop();
    }

    static TravelItemActivityInterestBinding interest(InterestSettingActivity page, String name) {
        // Linear search by the item's bean name; null when no item has that name.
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
        // The page offers seven interests.
        assertEquals(7, page.itemBindings.size());
        page.viewBinding.ibtnNext.performClick();
        // Pressing next with nothing chosen is refused with a toast, and the page stays open.
        assertEquals("请选择收听偏好", ShadowToast.getTextOfLatestToast());

        interest(page, "城市名人").getRoot().performClick();
        interest(page, "美食起源").getRoot().performClick();
        page.viewBinding.ibtnNext.performClick();
        // With two interests chosen, next saves them and finishes the page.
        Backend.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        String saved = ServiceRouter.getInstance().getUserService().getUserInterest();
        // An unchosen interest must not be in the saved text; the saved string is the failure
        // message.
        assertTrue(saved, saved.contains("城市名人") && saved.contains("美食起源") && !saved.contains("历史典故"));
    }

    @Test
    public void sharingAnAreaToMomentsUnlocksItsGuideAsAGift() throws Exception {
        Screens.newProcess();
        // Kept in the field so tearDown knows audio must be stopped.
        audio = Screens.startAudioService();
        // Sharing an area that is free anyway gives no gift, and leaves it for a paid one.
        ScenicActivity free = ScenicDetailTest.openScenic("s1001");
        free.binding.tvMoreTools.performClick();
        ScenicMoreToolsDialog tools = (ScenicMoreToolsDialog) ShadowDialog.getLatestDialog();
        // Waits for the tools dialog's four entries; the third, index 2, opens the share page.
        Backend.idleUntil(() -> tools.binding.toolsRecyclerView.getChildCount() == 4);
        tools.binding.toolsRecyclerView.getChildAt(2).performClick();
        ScenicShareDialogActivity freeShare = shareToMoments(free, "西湖风景名胜区");
        Backend.idleUntil(freeShare::isFinishing);
        assertTrue(freeShare.isFinishing());
        // Sharing a free area shows no gift dialog.
        assertEquals(null, gift());

        // Standing in the paid area, its page turns auto-play on, which is refused and opens the area's
        // membership offer, leaving its locked list loaded; a tap on its guide is refused too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setStandInLocation(30.2410, 120.1010);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1002");
        Intent[] offer = new Intent[1];
        // Waits for the membership offer the paid area's page starts, keeping its intent.
        Screens.waitFor(() -> (offer[0] = Screens.started(scenic, ButVipDialogActivity.class)) != null);
        scenic.binding.audioBar.playButton.performClick();
        // The offer page is built from the captured intent, as the system would build it.
        ButVipDialogActivity offerPage = Robolectric.buildActivity(ButVipDialogActivity.class, offer[0]).setup().get();
        offerPage.binding.shareImage.performClick();
        ScenicShareDialogActivity share = shareToMoments(offerPage, "灵隐寺");
        TravelDialogScenicShareGiftBinding[] shown = new TravelDialogScenicShareGiftBinding[1];
        // The gift dialog appears once sharing a paid area is answered.
        Backend.idleUntil(() -> (shown[0] = gift()) != null);
        TravelDialogScenicShareGiftBinding gift = shown[0];
        assertEquals("现在可以免费听 灵隐寺 所有讲解点啦！", gift.tvTips.getText().toString());
        gift.btnConfirm.performClick();
        Backend.idleUntil(share::isFinishing);
        assertTrue(share.isFinishing());
        // Confirming the gift finishes the share page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());

        // The area's guides now play, on the page left open and on a reopened one, its spots on the map too.
        Backend.idleUntil(() -> spotsPlay(scenic));
        TravelUi.later();
        scenic.binding.audioBar.playButton.performClick();
        Screens.waitFor(() -> playsGuideOf("s1002"));
        assertTrue(playsGuideOf("s1002"));
        TravelUi.later();
        // A second tap on the play button pauses the guide.
        scenic.binding.audioBar.playButton.performClick();
        Screens.waitFor(AudioControllerUtil::isPause);
        ScenicActivity reopened = ScenicDetailTest.openScenic("s1002");
        reopened.binding.audioBar.playButton.performClick();
        // The reopened page plays the same area's guide.
        Screens.waitFor(() -> AudioControllerUtil.isPlay() && playsGuideOf("s1002"));
        assertTrue(playsGuideOf("s1002"));
        assertTrue(spotsPlay(scenic) && spotsPlay(reopened));
        assertEquals(null, Screens.started(scenic, ButVipDialogActivity.class));
        // Neither page started a new membership offer after the unlock.
        assertEquals(null, Screens.started(reopened, ButVipDialogActivity.class));
    }

    static boolean playsGuideOf(String scenicId) {
        String id = AudioGuideTest.playing();
        // Matches on the area id plus a dash: "s1002-3" matches, while "s10021-1" does not.
        return id != null && id.startsWith(scenicId + "-");
    }

    static boolean spotsPlay(ScenicActivity page) {
        // True only if no spot is refused display, so an empty spot list also counts as playable.
        for (ScenicDetailsBean spot : page.scenicVM.getVoiceScenics()) {
            if (!spot.isAllowDisplay()) {
                return false;
            }
        }
        return true;
    }

    /** Follows the share page the screen opened and shares the area to moments. */
    static ScenicShareDialogActivity shareToMoments(Activity from, String name) throws Exception {
        ScenicShareDialogActivity share = TravelUi.follow(from, ScenicShareDialogActivity.class);
        // Waits until the share card shows the area's name, so the share carries the loaded area.
        Backend.idleUntil(() -> name.equals(share.binding.shareImage.tvName.getText().toString()));
        // The 朋友圈 row of the share list sends the share to moments.
        TravelUi.row(share.binding.rvShare, "朋友圈").performClick();
        return share;
    }

    @Test
    public void theBackgroundRunDialogOfTheSettingsOpensItsTutorialAndCloses() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ServiceRouter.getInstance().getTravelService().openBgPermissionsDialog(settings);
        Backend.idleUntil(() -> false);
        // The dialog is taken as the settings page's first fragment.
        OpenBgPermissionsDialog dialog = (OpenBgPermissionsDialog) settings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.binding.messageText.getText().toString().startsWith("为保证自动播和路线导航功能熄屏后正常使用"));
        dialog.binding.firstButton.performClick();
        // The tutorial button starts a WebActivity with the tutorial's title.
        Intent tutorial = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("后台运行权限获取教程", tutorial.getStringExtra("title"));
        dialog.binding.firstImage.performClick();
        // Moves the clock on by 300 ms so the close posted by the image tap can run before isAdded
        // is checked.
        TravelUi.pass(300);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aFreeAreaNotYetUnlockedShowsTheFreeTipForThreeSeconds() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicActivity.class).putExtra("scenicId", "s1001");
        // The free area s1001 is opened straight from an intent.
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, open).setup().get();
        ScenicFreeTipDialog[] tip = new ScenicFreeTipDialog[1];
        Backend.idleUntil(() -> (tip[0] = freeTip(scenic)) != null);
        assertTrue(tip[0].isAdded());
        // 3100 ms is just past the tip's three seconds, so it must have been removed by then.
        TravelUi.pass(3100);
        assertFalse(tip[0].isAdded());
    }

    static TravelDialogScenicShareGiftBinding gift() {
        // Only a showing ContextDataBindingDialog whose binding is the gift layout counts; the
        // first such dialog is returned, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof ContextDataBindingDialog
                    && ((ContextDataBindingDialog) d).getBinding() instanceof TravelDialogScenicShareGiftBinding) {
                return (TravelDialogScenicShareGiftBinding) ((ContextDataBindingDialog) d).getBinding();
            }
        }
        return null;
    }

    static ScenicFreeTipDialog freeTip(ScenicActivity scenic) {
        // The first ScenicFreeTipDialog among the page's fragments, or null when none is added.
        for (Fragment f : scenic.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScenicFreeTipDialog) {
                return (ScenicFreeTipDialog) f;
            }
        }
        return null;
    }
}
