package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.zalvarex.user.activity.CancellationAccountActivity;
import com.zalvarex.user.activity.CancellationAccountSuccessActivity;
import com.zalvarex.user.activity.CustomerServiceActivity;
import com.zalvarex.user.fragment.UsageGuideFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import auth.UserSession;

public class AccountTest extends UserTestBase {

    @Test
    public void accountIsCancelledWithAVerifyCode() throws Exception {
        String phone = "13800138050";
        login(phone);
        CancellationAccountActivity a = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        assertEquals(phone, a.viewModel.phoneNumber.getValue());
        a.binding.sendCodeText.performClick();
        idle(() -> "验证码已发送".equals(lastToast()));
        a.binding.accountInput.setText(server.lastSmsCode(phone));
        a.binding.cancelButton.performClick();
        idle(() -> !UserSession.isLoggedIn());

        Intent done = nextStarted(a);
        assertEquals(CancellationAccountSuccessActivity.class.getName(), done.getComponent().getClassName());
        CancellationAccountSuccessActivity success = Robolectric.buildActivity(CancellationAccountSuccessActivity.class, done).setup().get();
        assertEquals("注销成功", success.titleBinding.tvTitle.getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void customerServiceShowsTheUsageGuide() throws Exception {
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        idle(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        UsageGuideFragment guide = (UsageGuideFragment) a.getSupportFragmentManager().getFragments().get(0);
        idle(() -> guide.getItemCount2() == 2);
        assertEquals("如何收听景区讲解", guide.viewModel.guideList.get(0).title);
        assertEquals(2, a.binding.tabLayout.getTabCount());
    }
}
