/*
 * Checks the per-user chat message store. Messages saved for one user come back in pages, newest
 * first, and can be limited to those before a time, replaced in place and deleted, while a second
 * user's store stays empty. The helpers open a user's store and turn a page into its message
 * texts, so the asserts compare plain strings.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.db.GptChatAppDatabase;
import com.zalvarex.travel.db.GptChatMessageDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.ChatMessageRepository;

@RunWith(RobolectricTestRunner.class)
public class GptChatDatabaseTest {

    /**
     * The database name is derived from the user id, so each distinct id opens its own store; the
     * nanosecond clock makes the ids fresh, so each store starts empty.
     */
    static GptChatMessageDao dao(String userId) {
        return GptChatAppDatabase.getInstance(GptChatAppDatabase.getGptChatDbName(userId)).getGptChatMessageDao();
    }

    @SuppressWarnings("unchecked")
    static List<String> page(GptChatMessageDao dao, long before, int size, int page) {
        List<String> texts = new ArrayList<>();
        // The query answers with an untyped single, hence the cast, and blockingGet waits for it.
        // Pages count from 1, hold up to size messages, and take only messages created strictly
        // before the given time.
        for (GptChatMessageBean m : (List<GptChatMessageBean>) dao.queryPageForSingle(before, size, page).blockingGet()) {
            texts.add(m.message);
        }
        return texts;
    }

    @Test
    public void keepsEachUsersMessagesPagedNewestFirstAndReplacesAStoredOne() {
        GptChatMessageDao mine = dao("t6-user-" + System.nanoTime());
        List<GptChatMessageBean> sent = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            GptChatMessageBean m = ChatMessageRepository.createMessage(i % 2 == 0, "m" + i);
            // Fixed times from 1000 to 5000 ms set the order: m5 is the newest and m1 the oldest.
            m.createTime = i * 1000L;
            mine.insertOrUpdate(m);
            sent.add(m);
        }
        assertEquals(Arrays.asList("m5", "m4"), page(mine, Long.MAX_VALUE, 2, 1));
        assertEquals(Arrays.asList("m3", "m2"), page(mine, Long.MAX_VALUE, 2, 2));
        // Older than the third message: the history page loaded above it.
        assertEquals(Arrays.asList("m2", "m1"), page(mine, 3000L, 10, 1));

        sent.get(4).message = "m5 answered";
        // Saving the same bean again replaces its row, so after m1 is deleted four messages
        // remain, not five.
        mine.insertOrUpdate(sent.get(4));
        mine.delete(sent.get(0)).blockingAwait();
        assertEquals(Arrays.asList("m5 answered", "m4", "m3", "m2"), page(mine, Long.MAX_VALUE, 10, 1));

        assertTrue(page(dao("t6-other-" + System.nanoTime()), Long.MAX_VALUE, 10, 1).isEmpty());
    }
}
