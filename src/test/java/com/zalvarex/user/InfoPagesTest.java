/*
 * Tours the settings menu and the pages it leads to, checking that each tap starts the expected
 * activity and that each page shows its content. Each started intent is built into the next
 * activity, so every page sees the same extras it would get in the app. Along the way the test
 * checks that the ads switch writes to MmkvStore, that the permission page mirrors the granted
 * permissions, and that the instructions list loads.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.base.library.util.MmkvStore;
import com.zalvarex.user.activity.AboutActivity;
import com.zalvarex.user.activity.AlgorithmFilingActivity;
import com.zalvarex.user.activity.CancellationAccountActivity;
import com.zalvarex.user.activity.InstructionsActivity;
import com.zalvarex.user.activity.PermissionManagerActivity;
import com.zalvarex.user.activity.PrivacySettingActivity;
import com.zalvarex.user.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class InfoPagesTest extends UserTestBase {

    @Test
    public void settingsAndInfoPagesOpenAndShowTheirContent() throws Exception {
        login("13800138010");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The menu has seven rows. Row 1 leads to privacy settings and row 6 to About, so
        // reordering the menu breaks the positions used below.
        assertEquals(7, setting.binding.rvMenu.getAdapter().getItemCount());
        setting.binding.rvMenu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent privacyIntent = nextStarted(setting);
        assertEquals(PrivacySettingActivity.class.getName(), privacyIntent.getComponent().getClassName());

        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class, privacyIntent).setup().get();
        assertTrue(privacy.binding.switchThirdAds.isChecked());
        privacy.binding.tvThirdAdsSwitch.performClick();
        assertFalse(privacy.binding.switchThirdAds.isChecked());
        // The stored value is read with a default of true, so a false result can only come from
        // the toggle having written it.
        assertFalse(MmkvStore.getInstance().getBoolean("SP_ThirdAds_SWITCH", true));
        privacy.binding.tvCancelAccount.performClick();
        assertEquals(CancellationAccountActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
        privacy.binding.tvPermissionManager.performClick();
        Intent permIntent = nextStarted(privacy);
        assertEquals(PermissionManagerActivity.class.getName(), permIntent.getComponent().getClassName());

        // Camera is granted and location is not before the permission page is built, which is why
        // one switch is expected on and the other off.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManagerActivity perms = Robolectric.buildActivity(PermissionManagerActivity.class, permIntent).setup().get();
        assertTrue(perms.binding.swCamera.isChecked());
        assertFalse(perms.binding.swLocation.isChecked());

        // The setting activity from the start of the test is reused here, after the privacy pages
        // were opened from it.
        setting.binding.rvMenu.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent aboutIntent = nextStarted(setting);
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        assertEquals("关于我们", about.titleBinding.tvTitle.getText().toString());
        about.binding.algorithmFilingText.performClick();
        Intent filingIntent = nextStarted(about);
        AlgorithmFilingActivity filing = Robolectric.buildActivity(AlgorithmFilingActivity.class, filingIntent).setup().get();
        assertEquals("示例应用算法备案信息", filing.titleBinding.tvTitle.getText().toString());

        // Built without an intent, this screen loads its list by itself, hence the wait for two
        // items.
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        idle(() -> instructions.getDataCount() == 2);
        assertEquals(2, instructions.recyclerView.getAdapter().getItemCount());
    }
}
