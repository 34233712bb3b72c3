/*
 * Follows the message centre from the type list to a message list to a message's content, and
 * checks that opening a message lowers the unread count read straight from ApiService. A second
 * test sends a push broadcast to the app and expects exactly one notification carrying the pushed
 * title. Intents are carried from screen to screen, so typeId, content and scenicId are checked
 * exactly as the app sends them.
 */
package com.zalvarex.user;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalvarex.user.activity.message.MessageActivity;
import com.zalvarex.user.activity.message.MessageContentActivity;
import com.zalvarex.user.activity.message.MessageListActivity;
import com.zalvarex.user.bean.MessageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;

import api.ApiService;
import cn.jpush.android.service.JPushMessageReceiver;
import net.ellazo.NetworkClient;

public class MessageTest extends UserTestBase {

    /**
     * Calls the unread-count endpoint with an empty parameter map and blocks on the first
     * emission, returning the count as a string; no screen is involved.
     */
    private static String unread() {
        return NetworkClient.getService(ApiService.class).getUnreadMessageCount(new HashMap<>()).blockingFirst().getData();
    }

    @Test
    public void messageCentreListsTypesMessagesAndOpensContent() throws Exception {
        login("13800138030");
        // Two unread messages are expected right after login, and opening the plain message below
        // must bring the count to 1.
        assertEquals("2", unread());
        MessageActivity types = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle(() -> types.getDataCount() == 2);
        assertEquals("系统通知", types.viewModel.messages.get(0).name);
        types.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listIntent = nextStarted(types);
        // Tapping the first type must pass typeId 1 to the list screen.
        assertEquals("1", listIntent.getStringExtra("typeId"));

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, listIntent).setup().get();
        idle(() -> list.getDataCount() == 2);
        List<MessageBean> messages = list.viewModel.cachedMessages;
        // The two messages may come in either order. Position 0 is taken as the plain message when
        // its skipType is 1; otherwise position 1 is. For example, skipType 1 at index 0 gives
        // plain 0, and the routed message is at 1 - 0 = 1.
        int plain = messages.get(0).skipType == 1 ? 0 : 1;
        list.recyclerView.findViewHolderForAdapterPosition(plain).itemView.performClick();
        Intent contentIntent = nextStarted(list);
        assertEquals(MessageContentActivity.class.getName(), contentIntent.getComponent().getClassName());
        assertEquals("感谢注册！进入任意景区即可收听讲解。", contentIntent.getStringExtra("content"));
        MessageContentActivity content = Robolectric.buildActivity(MessageContentActivity.class, contentIntent).setup().get();
        assertEquals("详情", content.titleBinding.tvTitle.getText().toString());
        // The count may drop only after the read is reported, so it is polled until it reads 1.
        idle(() -> "1".equals(unread()));
        assertEquals("1", unread());

        // The other message carries a route: a tap follows it.
        list.recyclerView.findViewHolderForAdapterPosition(1 - plain).itemView.performClick();
        Intent routed = nextStarted(list);
        assertEquals("com.zalvarex.travel.activity.ScenicActivity", routed.getComponent().getClassName());
        assertEquals("s1001", routed.getStringExtra("scenicId"));
    }

    @Test
    public void pushMessageReachesTheReceiverAndIsShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app, so only the app's own receivers get it.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra("title", "景区活动").putExtra("content", "西湖十景打卡上线"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        idle(() -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("景区活动", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
