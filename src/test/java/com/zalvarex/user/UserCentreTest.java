/*
 * Drives the user-centre screens end to end against the backend replacement that UserTestBase
 * starts. Each test logs in with its own phone number, builds the real activities under
 * Robolectric and taps their views. It then checks the next started activity, the shown text, or
 * the profile read back from the server. openMeTab and the message test open MainActivity on tab 3
 * and wait until the current fragment is a UserFragment with its binding set, because the views
 * are only reachable through that binding. serverProfile reads the stored profile through the
 * app's own ApiService, so the assertions cover what reached the server and not only what the
 * screen shows.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.dialog.SelectListWheelDialog;
import com.zalvarex.user.activity.FirstUserDataSetting1Activity;
import com.zalvarex.user.activity.FirstUserDataSetting2Activity;
import com.zalvarex.user.activity.LoginActivity;
import com.zalvarex.user.activity.UserDataSettingActivity;
import com.zalvarex.user.activity.message.MessageListActivity;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.databinding.UserItemFragmentUserBinding;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import api.ApiService;
import net.ellazo.NetworkClient;

public class UserCentreTest extends UserTestBase {

    /**
     * Blocks on the first emission of getUserInfo and returns its data, so each call is a fresh
     * read of the server's profile.
     */
    private static UserInfo serverProfile() {
        return NetworkClient.getService(ApiService.class).getUserInfo().blockingFirst().getData();
    }

    private UserFragment openMeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        // Both conditions are polled together; reading binding before the fragment has built its
        // views would give null.
        idle(() -> main.getCurrentFragment() instanceof UserFragment && ((UserFragment) main.getCurrentFragment()).binding != null);
        return (UserFragment) main.getCurrentFragment();
    }

    @Test
    public void userCentreAsksForLoginThenOpensTheProfile() throws Exception {
        // Before any login the settings entry is GONE, and tapping the header must lead to
        // LoginActivity.
        UserFragment me = openMeTab();
        assertEquals(View.GONE, me.binding.tvSetting.getVisibility());
        me.binding.rlHeader.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(me.getActivity()).getComponent().getClassName());

        // A new MainActivity is built after login; the expected name 游客8001 ends in the last four
        // digits of 13800138001.
        login("13800138001");
        me = openMeTab();
        assertEquals("游客8001", me.binding.tvUserName.getText().toString());
        assertEquals(View.VISIBLE, me.binding.llNoVip.getVisibility());
        me.binding.tvSetting.performClick();
        assertEquals(UserDataSettingActivity.class.getName(), nextStarted(me.getActivity()).getComponent().getClassName());
    }

    /**
     * Returns the badge text of the first message row, or null when that row has no view holder
     * yet, has no data binding, or its badge is not VISIBLE. The null cases let idle() keep
     * polling instead of throwing.
     */
    private static String messageBadge(UserFragment me) {
        RecyclerView.ViewHolder holder = me.binding.rvMessage.findViewHolderForAdapterPosition(0);
        UserItemFragmentUserBinding item = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
        return item == null || item.tvBadge.getVisibility() != View.VISIBLE ? null : item.tvBadge.getText().toString();
    }

    @Test
    public void messageCentreBadgeFollowsTheUnreadCount() throws Exception {
        login("13800138004");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup();
        idle(() -> main.get().getCurrentFragment() instanceof UserFragment && ((UserFragment) main.get().getCurrentFragment()).binding != null);
        UserFragment me = (UserFragment) main.get().getCurrentFragment();
        // The account 13800138004 is expected to start with two unread messages; the wait covers
        // the asynchronous count request.
        idle(() -> "2".equals(messageBadge(me)));
        assertEquals("2", messageBadge(me));

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        idle(() -> list.getDataCount() == 2);
        // Opening the first message is expected to mark it read, and the server's unread count is
        // polled directly until it drops from 2 to 1.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(() -> "1".equals(NetworkClient.getService(ApiService.class).getUnreadMessageCount(new HashMap<>()).blockingFirst().getData()));
        // The badge is checked again only after MainActivity is paused and resumed, the point
        // where the user tab is expected to refresh it.
        main.pause().resume();
        idle(() -> "1".equals(messageBadge(me)));
        assertEquals("1", messageBadge(me));
    }

    @Test
    public void profileEditIsSavedOnTheServer() throws Exception {
        login("13800138002");
        UserDataSettingActivity a = Robolectric.buildActivity(UserDataSettingActivity.class).setup().get();
        // The form is filled in only after llPreferences becomes visible, which the test uses as
        // the sign that loading has finished.
        idle(() -> a.binding.llPreferences.getVisibility() == View.VISIBLE);
        a.binding.etNickName.setText("小明");
        // The sex row opens a SelectListWheelDialog; confirming it untouched is expected to show
        // 男, which the server later stores as gender "1".
        a.findViewById(R.id.rlUserSex).performClick();
        ((SelectListWheelDialog) ShadowDialog.getLatestDialog()).binding.confirmButton.performClick();
        assertEquals("男", a.binding.tvUserSex.getText().toString());
        // Taps preference row 1, which the server check below expects to be 自驾.
        a.binding.rvPreferences.findViewHolderForAdapterPosition(1).itemView.performClick();
        a.findViewById(R.id.btnSave).performClick();
        // Save is expected to finish the activity once the update succeeds, so the toast and
        // server profile are read only after that.
        idle(a::isFinishing);

        assertEquals("修改成功", lastToast());
        UserInfo saved = serverProfile();
        assertEquals("小明", saved.nickname);
        assertEquals("1", saved.gender);
        assertEquals("自驾", saved.travelPreferences);
    }

    @Test
    public void firstRunProfileTakesTwoSteps() throws Exception {
        login("13800138003");
        FirstUserDataSetting1Activity one = Robolectric.buildActivity(FirstUserDataSetting1Activity.class).setup().get();
        idle(() -> one.binding.llCareer.getVisibility() == View.VISIBLE);
        // Step one stores gender and career together: rbtnWoman is expected as gender "0" and
        // career row 0 as 学生, and both are read from the server before step two starts.
        one.binding.rgGender.check(R.id.rbtnWoman);
        one.binding.rvCareer.findViewHolderForAdapterPosition(0).itemView.performClick();
        one.binding.btnSubmit.performClick();
        // peek waits without taking the intent; nextStarted then removes it from the queue.
        idle(() -> Shadows.shadowOf(one).peekNextStartedActivity() != null);
        Intent next = nextStarted(one);
        assertEquals(FirstUserDataSetting2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", serverProfile().gender);
        assertEquals("学生", serverProfile().job);

        // Step two is built from the very intent step one started, so its extras arrive as they
        // would on a device; field b takes the nickname and tapping a submits it.
        FirstUserDataSetting2Activity two = Robolectric.buildActivity(FirstUserDataSetting2Activity.class, next).setup().get();
        two.binding.b.setText("阿花");
        two.binding.a.performClick();
        idle(two::isFinishing);
        assertTrue(two.isFinishing());
        assertEquals("阿花", serverProfile().nickname);
    }
}
