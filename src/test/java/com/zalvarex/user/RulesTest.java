/*
 * Checks refusal rules across the user screens. These cover phone length and the agreement at
 * login, VIP codes that are scenic-only or already used, and the Me tab's member view after a
 * trial code. They also cover required fields on the feedback and profile forms, staff rights and
 * code validity for write-off, and a wrong code during cancellation. Each refusal is observed
 * through the toast or dialog it raises and through session or navigation state that must stay
 * unchanged. Each test logs in with its own phone number.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.library.dialog.MyDialog;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalvarex.user.activity.CancellationAccountActivity;
import com.zalvarex.user.activity.FeedbackActivity;
import com.zalvarex.user.activity.LoginActivity;
import com.zalvarex.user.activity.QRWriteOffActivity;
import com.zalvarex.user.activity.UserDataSettingActivity;
import com.zalvarex.user.activity.VipExchangeActivity;
import com.zalvarex.user.activity.VipWebActivity;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import auth.UserSession;

public class RulesTest extends UserTestBase {

    @Test
    public void loginNeedsAnElevenDigitPhoneAndTheAgreement() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the phone check before any code is requested.
        a.binding.etPhone.setText("1380013");
        a.binding.tvSendCode.performClick();
        assertEquals("请输入正确的手机号", lastToast());

        a.binding.etPhone.setText("13800138060");
        a.binding.tvSendCode.performClick();
        idle(() -> !a.binding.tvSendCode.isEnabled());
        a.binding.etCode.setText(server.lastSmsCode("13800138060"));
        // Login is pressed with the agreement still unchecked. The box stays unchecked until the
        // dialog raised by this press is confirmed, and only then does login finish.
        a.binding.btnLogin.performClick();
        assertFalse(a.binding.cbAgreement.isChecked());
        confirmLatestDialog();
        assertTrue(a.binding.cbAgreement.isChecked());
        idle(a::isFinishing);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void scenicOnlyAndUsedVipCodesAreRefused() throws Exception {
        login("13800138061");
        VipExchangeActivity a = Robolectric.buildActivity(VipExchangeActivity.class).setup().get();
        a.binding.etCode.setText("SCENIC-S1002");
        a.binding.btnSend.performClick();
        // A scenic-only code is answered with a dialog, not a toast, and the explanation is in the
        // dialog's second text view.
        idle(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.tvDialogText2);
        assertEquals("该激活码类型适用于单个景区,请进入您想激活的景区详情页内激活", message.getText().toString());

        a.binding.etCode.setText("VIP2024ALL");
        a.binding.btnSend.performClick();
        // Redeeming VIP2024ALL starts another activity, which marks success. A second user then
        // enters the same code and must be told it is already used.
        idle(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        login("13800138062");
        VipExchangeActivity b = Robolectric.buildActivity(VipExchangeActivity.class).setup().get();
        b.binding.etCode.setText("VIP2024ALL");
        b.binding.btnSend.performClick();
        idle(() -> "激活码已被使用".equals(lastToast()));
        assertEquals("激活码已被使用", lastToast());
    }

    @Test
    public void meTabFollowsTheMembership() throws Exception {
        login("13800138063");
        VipExchangeActivity a = Robolectric.buildActivity(VipExchangeActivity.class).setup().get();
        a.binding.etCode.setText("VIP7DAYS");
        a.binding.btnSend.performClick();
        // Same success signal as above; the main screen is built only after the trial code has
        // been redeemed.
        idle(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        // The wait needs both session status 1 and a visible VIP time, because the Me tab shows
        // membership only once that data has arrived.
        idle(() -> main.getCurrentFragment() instanceof UserFragment && UserSession.getCurrentUser().status == 1
                && ((UserFragment) main.getCurrentFragment()).binding.tvVipTime.getVisibility() == View.VISIBLE);
        UserFragment me = (UserFragment) main.getCurrentFragment();
        assertEquals("体验会员", me.binding.tvMemberType.getText().toString());
        assertEquals(View.GONE, me.binding.llNoVip.getVisibility());
        me.binding.rlVip.performClick();
        Intent equity = nextStarted(main);
        assertEquals(VipWebActivity.class.getName(), equity.getComponent().getClassName());
        // The equity page is opened by the URL carried in the url extra.
        assertTrue(equity.getStringExtra("url").contains("vipEquity.html"));
    }

    @Test
    public void feedbackAndProfileFormsCheckTheirFields() throws Exception {
        login("13800138064");
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The feedback form checks its fields in a fixed order: type, then content, then contact.
        // It stops at the first missing one, so each click here reveals the next message.
        f.binding.btnSubmit.performClick();
        assertEquals("请选择反馈类型", lastToast());
        f.binding.rbType1.setChecked(true);
        f.binding.btnSubmit.performClick();
        assertEquals("请写下您的意见或建议", lastToast());
        f.binding.etContent.setText("地图位置不准确");
        f.binding.btnSubmit.performClick();
        assertEquals("请输入您的联系方式", lastToast());
        // Checking type 2 must clear type 1, because only one type can be chosen.
        f.binding.rbType2.setChecked(true);
        assertFalse(f.binding.rbType1.isChecked());

        UserDataSettingActivity p = Robolectric.buildActivity(UserDataSettingActivity.class).setup().get();
        // An empty nickname is refused and the activity stays open.
        p.binding.etNickName.setText("");
        p.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入昵称", lastToast());
        assertFalse(p.isFinishing());
    }

    @Test
    public void writeOffNeedsStaffAndAValidCode() throws Exception {
        login("13800138065");
        QRWriteOffActivity scan = Robolectric.buildActivity(QRWriteOffActivity.class).setup().get();
        // A scan result is delivered straight to the scanner view, as if a code had been read.
        scan.remoteView.deliverResult(new HmsScan[]{new HmsScan("WO-6001", null, null)});
        // Moves the main looper's clock forward 300 ms so that work posted with a delay of up to
        // that length runs before the toast is checked.
        Shadows.shadowOf(scan.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle(() -> "您没有核销权限".equals(lastToast()));
        assertEquals("您没有核销权限", lastToast());

        // The same scan screen is reused after switching users. This phone is expected to pass the
        // staff check, so the refusal must now concern the code itself.
        login("13900000000");
        scan.remoteView.deliverResult(new HmsScan[]{new HmsScan("WO-0000", null, null)});
        Shadows.shadowOf(scan.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle(() -> "核销码无效".equals(lastToast()));
        assertEquals("核销码无效", lastToast());
        // Neither refusal may lead to another screen.
        assertNull(Shadows.shadowOf(scan).peekNextStartedActivity());
    }

    @Test
    public void cancellationWithAWrongCodeKeepsTheAccount() throws Exception {
        login("13800138066");
        CancellationAccountActivity a = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        // Cancelling with an empty code is refused before any code is sent.
        a.binding.cancelButton.performClick();
        assertEquals("请输入验证码", lastToast());
        a.binding.sendCodeText.performClick();
        idle(() -> "验证码已发送".equals(lastToast()));
        String code = server.lastSmsCode("13800138066");
        // As in the login test, the typed code always differs from the one sent, so the account
        // must stay logged in.
        a.binding.accountInput.setText(code.equals("000000") ? "111111" : "000000");
        a.binding.cancelButton.performClick();
        idle(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertTrue(UserSession.isLoggedIn());
    }
}
