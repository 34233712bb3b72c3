/*
 * Drives the account-cancellation and customer-service screens through Robolectric, using the
 * UserTestBase helpers for login, waiting and reading toasts. The first test logs in, requests a
 * code, types the code the server recorded and expects the session to end and the success screen
 * to open. The second checks the help tab's guide list and the feedback tab's layout. Both tests
 * wait on conditions with idle rather than asserting straight after a click, because the screens'
 * results arrive only after the looper runs.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalvarex.user.activity.CancellationAccountActivity;
import com.zalvarex.user.activity.CancellationAccountSuccessActivity;
import com.zalvarex.user.activity.CustomerServiceActivity;
import com.zalvarex.user.fragment.FeedbackFragment;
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
        // The screen fills its phone field from the logged-in session, so login must come before
        // the activity is built.
        assertEquals(phone, a.viewModel.phoneNumber.getValue());
        a.binding.sendCodeText.performClick();
        idle(() -> "验证码已发送".equals(lastToast()));
        // The code comes from the server's record for this phone, so the test never needs to know
        // it in advance.
        a.binding.accountInput.setText(server.lastSmsCode(phone));
        a.binding.cancelButton.performClick();
        idle(() -> !UserSession.isLoggedIn());

        // The success screen is built from the very intent the cancel screen started, so any
        // extras it reads come from the real flow.
        Intent done = nextStarted(a);
        assertEquals(CancellationAccountSuccessActivity.class.getName(), done.getComponent().getClassName());
        CancellationAccountSuccessActivity success = Robolectric.buildActivity(CancellationAccountSuccessActivity.class, done).setup().get();
        assertEquals("注销成功", success.titleBinding.tvTitle.getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void customerServiceShowsTheUsageGuideAndFeedbackForm() throws Exception {
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        idle(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        UsageGuideFragment guide = (UsageGuideFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Two guide entries must be loaded before the first title is read.
        idle(() -> guide.getListItemCount() == 2);
        assertEquals("如何收听景区讲解", guide.viewModel.guideList.get(0).title);
        assertEquals(2, a.binding.tabLayout.getTabCount());

        // The feedback tab: the upload hint lies beside the add-picture cell, not over it.
        a.binding.tabLayout.getTabAt(1).select();
        idle(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        FeedbackFragment feedback = (FeedbackFragment) a.getSupportFragmentManager().getFragments().get(1);
        // Waiting for a non-zero width ensures the hint has been laid out; before that its left
        // edge would still be zero and the comparison would mean nothing.
        idle(() -> feedback.binding.rvFile.getChildCount() == 1 && feedback.binding.uploadTip.getWidth() > 0);
        View addCell = feedback.binding.rvFile.getChildAt(0);
        assertTrue(feedback.binding.uploadTip.getLeft() >= addCell.getRight());
    }
}
