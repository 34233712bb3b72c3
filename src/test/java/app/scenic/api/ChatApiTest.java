/*
 * Checks that a chat question sent through ChatApi is answered over a server-sent-events stream
 * that was opened beforehand. The SseClient connects to the gateway's sse/createSse/ path, and the
 * test waits for its connection-success state before posting the message. It then waits for the
 * stream-plan-all state and looks for the asked place name in the buffered text. The client is
 * disconnected in tearDown before the server stops.
 */
package app.scenic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.tour.AppEnvironment;

import com.base.library.http.model.IResultData;
import com.zalvarex.travel.util.SseClient;

import java.util.HashMap;
import java.util.Map;

import net.ellazo.GatewayService;
import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChatApiTest {
    private BackendServer server;
    private SseClient sse;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        if (sse != null) {
            sse.disconnect();
        }
        server.stop();
    }

    /**
     * Compares the data in the client's result LiveData with a state name. A LiveData that has
     * posted nothing yet gives null, which counts as not being in that state.
     */
    private static boolean is(SseClient c, String state) {
        IResultData<String> v = c.resultLiveData.getValue();
        return v != null && state.equals(v.getData());
    }

    @Test
    public void aChatAnswerStreamsOverTheSseConnectionOfTheSameDevice() throws Exception {
        // The stream GptService opens (cloud-link-hub gateway), then the question through ChatApi.
        String url = AppEnvironment.resolveHost(GatewayService.cloudLinkHub) + "sse/createSse/";
        sse = new SseClient(url);
        sse.connect(url);
        // Connecting is asynchronous, so the question is only sent once the stream reports
        // success.
        Backend.idleUntil(() -> is(sse, "connection-success"));
        assertTrue(is(sse, "connection-success"));

        Map<String, String> params = new HashMap<>();
        params.put("message", "灵隐寺值得去吗");
        params.put("source", "1");
        // blockingFirst waits for the call's first emission. The reply only carries a conversation
        // value, because the answer text itself arrives on the stream.
        String conversation = NetworkClient.getService(ChatApi.class).sendMessage(params).blockingFirst().getData();
        assertTrue(conversation != null && !conversation.isEmpty());

        Backend.idleUntil(() -> is(sse, "stream-plan-all"));
        assertEquals("stream-plan-all", sse.resultLiveData.getValue().getData());
        assertTrue(sse.getBufferedText(), sse.getBufferedText().contains("灵隐寺"));
    }
}
