package com.zalvarex.travel.gpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.activity.GPTActivity;
import com.zalvarex.travel.activity.GPTDialogActivity;
import com.zalvarex.travel.activity.MuseumGPTDialogActivity;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.db.GptChatAppDatabase;
import com.zalvarex.travel.service.GptService;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.DensityUtil;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class GptGuideTest {
    private BackendServer server;
    private ServiceController<GptService> gpt;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // GptService keeps the SSE address it read when first loaded (a host change needs an app
        // restart), so the backend listens where that address points.
        int port = URI.create(GptService.SSE_URL).getPort();
        if (port != URI.create(server.baseUrl()).getPort()) {
            server.stop();
            server = BackendServer.start(port);
            SharedPrefsHelper.getInstance().putString("SP_NET_HOST", server.baseUrl()).apply();
            NetworkClient.clearCache();
        }
        Backend.login(server, "13800000701");
        // Robolectric runs no bound services itself: the chat pages get the real GptService.
        gpt = Robolectric.buildService(GptService.class).create();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GptService.class), gpt.get().onBind(null));
    }

    @After
    public void tearDown() {
        gpt.destroy();
        // The service's cancel, sent as it stops, retries after an IO error: it ends with this test,
        // rather than reach the next test's server on this port and stop that test's answer.
        gpt.get().getCompositeDisposable().dispose();
        server.stop();
    }

    /** A second tap on the same button counts only half a second after the first. */
    static void later() throws InterruptedException {
        Thread.sleep(600);
    }

    /** The stored copy of the message, as the chat history reads it back. */
    static GptChatMessageBean stored(GptChatMessageBean message) {
        List<GptChatMessageBean> all = (List<GptChatMessageBean>) GptChatAppDatabase.getInstance(GptChatAppDatabase.getGptChatDbName(ServiceHelper.getUserId2()))
                .getGptChatMessageDao().queryPageForSingle(Long.MAX_VALUE, 100, 1).blockingGet();
        for (GptChatMessageBean m : all) {
            if (m.id.equals(message.id)) {
                return m;
            }
        }
        return null;
    }

    /** The service's reply has streamed in full and is stored so. */
    boolean answered() {
        GptChatMessageBean reply = gpt.get().getReplyMessage();
        return reply != null && reply.status == 5 && stored(reply) != null && stored(reply).status == 5;
    }

    /** The visibility of the dialog's recommendations, voice strip, thinking indicator and answer text. */
    static List<Integer> panels(GPTDialogActivity dialog) {
        return Arrays.asList(dialog.binding.layoutRecommend.getVisibility(), dialog.binding.voiceView.getVisibility(),
                dialog.binding.layoutThinking.getVisibility(), dialog.binding.layoutGptText.getVisibility());
    }

    @Test
    public void aTypedQuestionStreamsItsAnswerIsStoredAndTheHistoryPageShowsIt() throws Exception {
        GPTDialogActivity dialog = Robolectric.buildActivity(GPTDialogActivity.class).setup().get();
        Backend.idleUntil(() -> dialog.viewModel.getService() != null);
        // Nothing asked yet: the recommendations show alone.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), panels(dialog));
        dialog.binding.ivKeyboard.performClick();
        dialog.binding.btnSend.performClick();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        dialog.binding.etInput.setText("灵隐寺值得去吗");
        later();
        dialog.binding.btnSend.performClick();
        Backend.idleUntil(this::answered);
        assertTrue(answered());
        assertTrue(dialog.binding.tvGptText.getText().toString().contains("灵隐寺"));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), panels(dialog));
        // The send button lies inside the dialog's window, where a finger can reach it.
        int[] at = new int[2];
        dialog.binding.btnSend.getLocationInWindow(at);
        assertTrue(dialog.binding.btnSend.getWidth() > 0 && dialog.binding.btnSend.getHeight() > 0 && at[1] >= 0
                && at[1] + dialog.binding.btnSend.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        assertEquals("灵隐寺值得去吗", stored(gpt.get().getUserMessage()).message);

        dialog.binding.tvHistory.performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(GPTActivity.class.getName(), next.getComponent().getClassName());
        GPTActivity chat = Robolectric.buildActivity(GPTActivity.class, next).setup().get();
        Backend.idleUntil(() -> chat.chatAdapter.getItemCount() == 3);
        chat.binding.ivKeyboard.performClick();
        chat.binding.etInput.setText("杭州有什么好玩的");
        chat.binding.btnSend.performClick();
        Backend.idleUntil(() -> chat.chatAdapter.getItemCount() == 5 && answered());
        assertEquals(5, chat.chatAdapter.getItemCount());
        assertTrue(chat.viewModel.messages.get(4).message.contains("杭州"));
    }

    @Test
    public void theMuseumDialogAnswersTheQuestionItWasOpenedWithWithoutStoringIt() throws Exception {
        Intent ask = new Intent(ApplicationProvider.getApplicationContext(), MuseumGPTDialogActivity.class)
                .putExtra("question", "灵隐寺");
        MuseumGPTDialogActivity museum = Robolectric.buildActivity(MuseumGPTDialogActivity.class, ask).setup().get();
        Backend.idleUntil(() -> gpt.get().getReplyMessage() != null && gpt.get().getReplyMessage().status == 5);
        assertTrue(museum.binding.tvContent.getText().toString().contains("灵隐寺"));
        assertEquals(null, stored(gpt.get().getReplyMessage()));

        MuseumGPTDialogActivity empty = Robolectric.buildActivity(MuseumGPTDialogActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void theMuseumDialogSlidesItsAnswerPanelUpFromTheBottom() throws Exception {
        Intent ask = new Intent(ApplicationProvider.getApplicationContext(), MuseumGPTDialogActivity.class)
                .putExtra("question", "灵隐寺");
        ActivityController<MuseumGPTDialogActivity> opening = Robolectric.buildActivity(MuseumGPTDialogActivity.class, ask).create();
        MuseumGPTDialogActivity museum = opening.get();
        // The answer panel starts below the screen and comes to rest 140dp from the top.
        assertEquals(DensityUtil.getScreenHeight(museum), museum.binding.contentLayout.getY(), 0.5f);
        opening.start().resume().visible();
        assertEquals(DensityUtil.dpToPx(museum, 140.0F), museum.binding.contentLayout.getY(), 0.5f);
    }

    @Test
    public void closingTheMuseumDialogSlidesItsAnswerPanelBackDownBeforeItCloses() throws Exception {
        Intent ask = new Intent(ApplicationProvider.getApplicationContext(), MuseumGPTDialogActivity.class)
                .putExtra("question", "灵隐寺");
        MuseumGPTDialogActivity museum = Robolectric.buildActivity(MuseumGPTDialogActivity.class, ask).setup().get();
        museum.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(DensityUtil.getScreenHeight(museum), museum.binding.contentLayout.getY(), 0.5f);
        assertTrue(museum.isFinishing());
    }

    @Test
    public void aSecondQuestionWaitsForTheAnswerAndStoppingEndsItAsStopped() throws Exception {
        // The answer streams for seconds, so a slow run still finds it under way when it stops it.
        server.answerChunkMillis = 1000;
        GPTActivity chat = Robolectric.buildActivity(GPTActivity.class).setup().get();
        Backend.idleUntil(() -> chat.viewModel.getService() != null);
        chat.binding.executePendingBindings();
        // Nothing is being answered yet: there is nothing to stop.
        assertEquals(View.GONE, chat.binding.layoutStopAnswer.getVisibility());
        chat.binding.ivKeyboard.performClick();
        chat.binding.etInput.setText("灵隐寺值得去吗");
        chat.binding.btnSend.performClick();
        GptChatMessageBean reply = gpt.get().getReplyMessage();
        assertTrue(chat.viewModel.isServiceBusy());
        chat.binding.etInput.setText("杭州有什么好玩的");
        later();
        chat.binding.btnSend.performClick();
        assertEquals("正在回答您的问题，请等待回答完成以后再重新提问", ShadowToast.getTextOfLatestToast());
        Backend.idleUntil(() -> chat.binding.layoutStopAnswer.getVisibility() == View.VISIBLE);

        chat.binding.layoutStopAnswer.performClick();
        Backend.idleUntil(() -> stored(reply) != null && stored(reply).status == 7);
        assertEquals(7, reply.status);
        // Stopped before any text came it reads 已暂停生成; text that came before the stop stays.
        assertTrue(reply.message, "已暂停生成".equals(reply.message) || reply.message.startsWith("**灵隐寺**"));
        assertEquals(View.GONE, chat.binding.layoutStopAnswer.getVisibility());
    }
}
