/*
 * Covers the login screen's two paths: an SMS code entered through the UI, and a carrier token
 * passed straight to the view model. It also covers logout from settings and the Me tab's view of
 * the logged-in user. Each test reads the code the server recorded for the phone, waits with idle
 * for the asynchronous result, then checks UserSession and the stored user info. A wrong code is
 * chosen to differ from the real one, so the refusal path is reached whatever code was sent.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.user.activity.FirstUserDataSetting1Activity;
import com.zalvarex.user.activity.LoginActivity;
import com.zalvarex.user.activity.SettingActivity;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import auth.UserSession;

public class LoginTest extends UserTestBase {
    private static final String PHONE = "13800138000";

    /**
     * Builds and fully sets up a fresh login activity each time it is called.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsCodeLoginKeepsTheSessionAndOpensFirstRunProfile() throws Exception {
        LoginActivity a = openLogin();
        a.binding.etPhone.setText(PHONE);
        a.binding.tvSendCode.performClick();
        // The send control turning disabled marks the request as handled; the toast is checked
        // only after that.
        idle(() -> !a.binding.tvSendCode.isEnabled());
        assertEquals("验证码已发送", lastToast());

        a.binding.cbAgreement.setChecked(true);
        a.binding.etCode.setText(server.lastSmsCode(PHONE));
        a.binding.btnLogin.performClick();
        idle(a::isFinishing);

        assertTrue(a.isFinishing());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(PHONE, UserSession.getCurrentUser().phone);
        // The session's token must appear in the user info stored through SharedPrefsHelper, not
        // only in UserSession.
        assertTrue(SharedPrefsHelper.getInstance().getString(UserSession.SP_USER_INFO, "").contains(UserSession.getCurrentUser().token));
        Intent next = nextStarted(a);
        assertEquals(FirstUserDataSetting1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() throws Exception {
        LoginActivity a = openLogin();
        a.binding.tvSendCode.performClick();
        assertEquals("请输入手机号", lastToast());
        // With no phone entered, no code may have been recorded for PHONE at all.
        assertNull(server.lastSmsCode(PHONE));

        a.binding.etPhone.setText(PHONE);
        a.binding.tvSendCode.performClick();
        idle(() -> server.lastSmsCode(PHONE) != null && !a.binding.tvSendCode.isEnabled());
        String code = server.lastSmsCode(PHONE);
        a.binding.cbAgreement.setChecked(true);
        // For example, if the server sent 000000 the test types 111111, otherwise it types 000000,
        // so the typed code is always wrong.
        a.binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        a.binding.btnLogin.performClick();
        idle(() -> "验证码错误".equals(lastToast()));

        assertEquals("验证码错误", lastToast());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tokenLoginThenLogoutFromSettings() throws Exception {
        // PHONE logs in once and then logs out, and only then is the carrier token registered for
        // the same phone; the test expects newUser to be false.
        login(PHONE);
        UserSession.logout();
        server.registerCarrierToken("carrier-token-1", PHONE);
        LoginActivity a = openLogin();
        // The view model is called directly, skipping whatever screen would normally supply the
        // token.
        a.viewModel.loginWithToken("carrier-token-1");
        idle(a::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.getCurrentUser().newUser);

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.binding.tvLogOut.performClick();
        // Logging out asks for confirmation, and confirming the latest dialog lets it go ahead.
        confirmLatestDialog();
        idle(s::isFinishing);
        assertEquals("退出登录成功", lastToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void theMeTabShowsTheLoggedInUser() throws Exception {
        login(PHONE);
        // The tab extra 3 opens MainActivity on the Me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        // The wait covers both the fragment being current and its binding being set, because the
        // assertions below read from that binding.
        idle(() -> main.getCurrentFragment() instanceof UserFragment && ((UserFragment) main.getCurrentFragment()).binding != null);
        UserFragment me = (UserFragment) main.getCurrentFragment();
        assertEquals("游客8000", me.binding.tvUserName.getText().toString());
        assertNotNull(me.userVM.vipFunctions.getValue());
        // The badge count may arrive after the name, so it is waited for rather than asserted at
        // once.
        idle(() -> Integer.valueOf(2).equals(me.userVM.dotNumResult.getValue()));
    }
}
