package chat;

import com.base.library.util.SnowflakeIdGenerator;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.db.GptChatAppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Chat messages of GptService: builds new question/reply messages and stores every state a message
 * goes through in the signed-in user's GptChatAppDatabase, one write after another in send order.
 */
public class ChatMessageRepository {

    private static volatile ChatMessageRepository instance;

    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static ChatMessageRepository getInstance() {
        if (instance == null) {
            synchronized (ChatMessageRepository.class) {
                if (instance == null) {
                    instance = new ChatMessageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * A new message with its own id and the current time; isGpt tells a reply from a question.
     */
    public static GptChatMessageBean createMessage(boolean isGpt, String message) {
        GptChatMessageBean bean = new GptChatMessageBean();
        bean.id = SnowflakeIdGenerator.nextId();
        bean.isGpt = isGpt ? 1 : 0;
        bean.messageType = 1; // a chat bubble; the chat page's question tips are type 2
        bean.message = message;
        bean.createTime = System.currentTimeMillis();
        return bean;
    }

    /**
     * Queues the message for saving; a message already stored is replaced by its newer state.
     */
    public void send(GptChatMessageBean bean) {
        if (bean == null) {
            return;
        }
        final String dbName = GptChatAppDatabase.getGptChatDbName(ServiceHelper.getUserId2());
        writer.execute(() -> GptChatAppDatabase.getInstance(dbName).getGptChatMessageDao().insertOrUpdate(bean));
    }
}
