/*
 * Bound Android service that runs one chat exchange at a time with a streaming gateway.
 * sendUserMessage creates a linked user and reply message pair, cancels any generation still
 * running on the gateway, and then opens the SSE stream. When the stream reports a connection,
 * sendChatRequest posts the prompt through the chat API. Each text event is spoken through the TTS
 * player and written into the reply message. The reply message held in replyMessage carries the
 * status code that every step reads and advances through updateStatus, and stopGeneration,
 * setError and the stream's timeout event end the exchange. The service is its own LifecycleOwner,
 * so the observers attached in initSse receive events only after onBind or onStartCommand has
 * moved it to RESUMED.
 */
package com.zalvarex.travel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.scenic.api.ChatApi;
import chat.ChatMessageRepository;
import app.tour.AppEnvironment;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;
import com.zalvarex.common.base.LoginExpiredInterceptor;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.util.SpeechTtsUtil;
import com.zalvarex.travel.util.SseClient;

import download.BaseView;
import download.RetryOnIoError;
import download.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;

import net.ellazo.GatewayService;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GptService extends Service implements BaseView, LifecycleOwner {
    /**
     * sendUserMessage appends the message source to this base, so each source connects to its own
     * stream path; for source "2" the URL is the base followed by "2".
     */
    public static final String SSE_URL = AppEnvironment.resolveHost(GatewayService
            .cloudLinkHub) + "sse/createSse/";
    /**
     * Created in onCreate; LiveData observers registered with this service as owner are active
     * only while it is at least STARTED, and all of them are dropped on ON_DESTROY.
     */
    public LifecycleRegistry lifecycleRegistry;
    public CompositeDisposable compositeDisposable;
    public final GptBinder binder = new GptBinder();
    /**
     * Created once by initSse; its resultLiveData delivers the connection and stream events, and
     * its buffer holds the whole reply text received so far.
     */
    public SseClient sseClient;
    public SpeechTtsUtil ttsPlayer;

    /**
     * Points at the reply message after every stream chunk and after stream end; read through
     * getCurrentMessage.
     */
    public GptChatMessageBean currentMessage;//当前正在接收的消息
    /**
     * The current user message and its reply; the reply's status field is the state that all
     * handlers check and advance.
     */
    public MutableLiveData userMessage = new MutableLiveData<GptChatMessageBean>();
    public MutableLiveData replyMessage = new MutableLiveData<GptChatMessageBean>();

    public String conversationId;//对话Id

    /**
     * Makes sure the prompt is sent only once per connection; sendUserMessage resets it for each
     * new exchange.
     */
    public boolean connected = false;//sse 链接是否成功
    /**
     * Makes sure the user message is forwarded to the repository only on the first stream chunk;
     * also reset by sendUserMessage.
     */
    public boolean streamStarted = false;//是否开始流式接收


    /**
     * 消息来源
     */
    public String source;
    /**
     * While true, sendToSse drops messages instead of handing them to ChatMessageRepository.
     */
    public boolean sendBlocked = false;//消息发送控制
    public MutableLiveData responseData = new MutableLiveData<>();
    /**
     * Length of buffered text already spoken; for example, when the buffer grows from "Hello"
     * (offset 5) to "Hello world", only " world" is spoken and the offset becomes 11. It is reset
     * to 0 on each connection.
     */
    public int streamOffset = 0;// SSE文本流偏移量
    public GptService() {
        // The TTS singleton is registered for the current user here and unregistered in onDestroy.
        ttsPlayer = SpeechTtsUtil.getInstance();
        ttsPlayer.registerUser(ServiceHelper.getUserId2());
    }

    /**
     * 处理sse连接事件 只做链接控制
     */
    public final void initSse() {
        sseClient = new SseClient(SSE_URL);
        // Observing with this service as owner requires lifecycleRegistry to exist, which is why
        // onCreate builds it before calling initSse.
        sseClient.resultLiveData.observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData data) {
                if (data.isSuccess() && "connection-success".equals(data.getData())) {
                    //sse 连接成功
                    if (currentStatus() == STATUS_STOP) {
                        stopGeneration();
                        return;
                    }
                    if (userMessage != null && !connected) {
                        GptChatMessageBean bean = (GptChatMessageBean) userMessage.getValue();
                        sendChatRequest(bean.source, bean.message, bean.newConversation);
                        connected = true;
                    }
                    // A new connection starts with an empty buffer, so speaking restarts from
                    // offset 0.
                    streamOffset= 0;
                } else if (data.isSuccess() && "stream-plan-text".equals(data.getData())) {
                //sse返回流式消息
                    String sseData = getSseConnectionId();
                    // The client buffers the full reply, so only the tail past streamOffset is new
                    // and gets spoken.
                    String append = sseData.substring(streamOffset, sseData.length());//因为是流式数据
                    appendReply(append);
                    streamOffset = sseData.length();//记录起始位置偏移
                    // The user message reaches the repository only once the reply has actually
                    // started streaming.
                    if (userMessage!=null && !streamStarted) {
                        streamStarted = true;
                        sendToSse((GptChatMessageBean) userMessage.getValue());
                    }

                    // Only pre-response states (0, 1, 2, 3) move to 4, meaning receiving; a reply
                    // that was already stopped or failed keeps its status.
                    int status = currentStatus();
                    if (status == 0 || status == STATUS_PENDING || status == STATUS_REQUESTING || status == STATUS_WAITING) {
                        updateStatus(STATUS_RETURN_WAIT);
                    }
                    // The message is replaced with the whole buffer instead of being appended, so
                    // the reply always equals the text received so far.
                    if (replyMessage != null && replyMessage.getValue() != null) {
                        ((GptChatMessageBean) replyMessage.getValue()).message = sseData;
                        replyMessage.postValue((GptChatMessageBean) replyMessage.getValue());
                    }
                    sendToSse((GptChatMessageBean) replyMessage.getValue());
                    currentMessage = (GptChatMessageBean) replyMessage.getValue();
                }else if (data.isSuccess() && "stream-plan-all".equals(data.getData())) {
                    //流式结束，数据全接收
                    if (replyMessage!=null && replyMessage.getValue()!=null)
                        ((GptChatMessageBean) replyMessage.getValue()).message = getSseConnectionId();
                    // Runs once the complete text is in, before the status is marked successful.
                    ttsPlayer.flushAsync();
                    //设置以上消息返回成功
                    currentMessage = (GptChatMessageBean) replyMessage.getValue();
                    // Status 5 marks success; from now on setError leaves this reply unchanged,
                    // because it ignores statuses 5 and 7.
                    updateStatus(STATUS_RETURN_SUCCESS);
                    sendToSse((GptChatMessageBean) replyMessage.getValue());
                    // The exchange is complete, so the stream is closed; the next sendUserMessage
                    // reconnects.
                    getSseClient().disconnect();
                }else if (data.isSuccess() && "stream-timeout".equals(data.getData())){
                    //处理超时情况
                    LogUtils.errorWithTag("GptService", "收到SSE超时事件，停止消息生成");
                    // The error text must be set before stopGeneration moves the status to 7,
                    // because setError skips stopped replies.
                    setError("获取数据超时");
                    stopGeneration();
                } else if (!data.isSuccess()) {
                    // Any failed event follows the same order as the timeout: record the error,
                    // then stop.
                    setError(data.getMessage());
                    stopGeneration();

                }
            }
        });
    }

    //发送消息到队列
    public void sendToSse(GptChatMessageBean bean) {
        if (sendBlocked) return;
        ChatMessageRepository.getInstance().send(bean);
    }

    //网关接口
    public final void sendChatRequest(String source, String message, boolean newConversation) {
        // Clears the text of the previous reply so it does not appear in this one.
        sseClient.resetBuffer();
        //调用api请求生成内容
        Map<String, String> params = new HashMap<>();
        // The conversation id is sent only to continue an existing conversation; without an id, or
        // with newConversation set, the gateway starts a fresh one.
        if (!TextUtils.isEmpty(conversationId) && !newConversation) {
            //新对话不传递对话id
            params.put("conversationId", conversationId);
        }
        params.put("message", message);
        // A null source falls back to "1"; the same default is used by the cancel calls.
        params.put("source", source == null ? "1" : source);
        // Status 2 is the only state from which updateStatus allows the move to 3 below.
        updateStatus(STATUS_REQUESTING);
        NetworkClient.requestWithResult(
                NetworkClient.getService(ChatApi.class).sendMessage(params), this, false, new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData o) {

                        // The user stopped while the request was in flight, so the gateway is told
                        // to cancel and the result is not applied.
                        if (currentStatus() == STATUS_STOP) {
                            //立即停止
                            stopGeneration();
                            return;
                        }
                        if (o.isSuccess()) {
                            // On success the response data is the conversation id, kept for later
                            // requests and for cancellation.
                            conversationId = (String) o.getData();
                            GptService.this.source = source;
                            updateStatus(STATUS_WAITING);
                            // The client's timeout is armed only after the gateway has accepted
                            // the prompt.
                            sseClient.scheduleTimeout();
                        } else {
                            setError(o.getMessage());
                            // No reply will follow a rejected request, so the stream is closed.
                            getSseClient().disconnect();//断开sse
                        }
                        // Observers of responseData get the raw result whether or not it
                        // succeeded.
                        responseData.postValue((ResponseData) o);
                    }

                    @Override
                    public void onFailure(IResultData o) {
                        LogUtils.error(o.getMessage());
                        setError(o.getMessage());
                        getSseClient().disconnect();//断开sse
                        responseData.postValue((ResponseData) o);
                    }
                });
    }

    //观察用户消息
    public void observeUserMessage(LifecycleOwner lifecycleOwner, Observer<GptChatMessageBean> observer) {
        this.userMessage.observe(lifecycleOwner, observer);
    }

    /**
     * Status codes stored in the reply's status field, in the order an exchange passes through
     * them; currentStatus returns 0 when there is no reply at all.
     */
    private static final int STATUS_PENDING = 1;//消息待发送队列
    private static final int STATUS_REQUESTING = 2;//发送网络请求
    private static final int STATUS_WAITING = 3;//等待网关响应
    private static final int STATUS_RETURN_WAIT = 4;//开始响应中
    private static final int STATUS_RETURN_SUCCESS = 5;//接收完流式消息
    private static final int STATUS_FAIL = 6;//消息失败
    private static final int STATUS_STOP = 7;//消息停止

    /**
     * Toggles whether sendToSse forwards messages to ChatMessageRepository.
     */
    public void setSendBlocked(boolean sendBlocked) {
        this.sendBlocked = sendBlocked;
    }

    /**
     * Returns null and does nothing for an empty message; otherwise it returns the new user
     * message while the connection is still being opened.
     */
    public GptChatMessageBean sendUserMessage(String source, String message) {

        if (TextUtils.isEmpty(message)) {
            return null;
        }
        stopSpeaking(); // 切断正在进行的语音播放

        GptChatMessageBean userMessage = ChatMessageRepository.createMessage(false, message);
        GptChatMessageBean replyMessage = ChatMessageRepository.createMessage(true, "");
        userMessage.source = source;
        // The two messages store each other's ids so either can be matched to its partner.
        userMessage.correlationId = replyMessage.id;
        replyMessage.correlationId = userMessage.id;

        // setValue updates synchronously, so this method must run on the main thread, and the new
        // pair is in place before any stream event arrives.
        this.userMessage.setValue(userMessage);
        // The reply's creation time is pushed one unit later, so it never equals the user
        // message's time when both were created at the same moment.
        replyMessage.createTime = replyMessage.createTime + 1;
        this.replyMessage.setValue(replyMessage);
        // Status 1 goes onto the new reply; the flags reset so the next connection-success sends
        // this prompt once.
        this.updateStatus(STATUS_PENDING);
        this.connected = false;
        this.streamStarted = false;

        //停止流式返回的消息
        Map<String, String> params = new HashMap<>();
        // The previous generation is cancelled first, using the previously stored conversation id
        // and source rather than the new source argument.
        if (conversationId != null) {
            params.put("conversationId", conversationId);
        }
        params.put("source", this.source == null ? "1" : this.source);
        NetworkClient.requestWithResult(
                NetworkClient.getService(ChatApi.class)
                        .cancelGptMessage(params)
                        .retryWhen(new RetryOnIoError(3)), this, false, new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData o) {
                        // The stream is opened whether the cancel succeeds or fails, so a failed
                        // cancel never blocks the new message.
                        sseClient.connect(SSE_URL + source);
                    }

                    @Override
                    public void onFailure(IResultData o) {
                        sseClient.connect(SSE_URL + source);
                    }
                });
        return userMessage;
    }

    //播报新增的流式文本
    public void appendReply(String newData) {
        // Receives only the newly arrived part of the reply, computed from streamOffset.
        ttsPlayer.speak(newData);
    }

    //停止生成内容，通知网关

    public void stopGeneration() {

        //主动取消消息还需要停止流式接收消息的后台处理逻辑
        if (replyMessage != null && replyMessage.getValue() != null && TextUtils.isEmpty(((GptChatMessageBean) replyMessage.getValue()).message)) {
            ((GptChatMessageBean) replyMessage.getValue()).message = "已暂停生成";
        }
        stopSpeaking();
        getSseClient().disconnect();//断开sse
        // Only in-progress statuses (1 to 4) become 7; a reply that finished (5) or failed (6)
        // keeps its status.
        int status = currentStatus();
        if (status == STATUS_PENDING || status == STATUS_REQUESTING || status == STATUS_WAITING || status == STATUS_RETURN_WAIT) {
            updateStatus(STATUS_STOP);
        }
        // The cancel is sent regardless of status, and its outcome is ignored.
        Map<String, String> params = new HashMap<>();
        params.put("conversationId", conversationId);
        params.put("source", this.source == null ? "1" : this.source);
        NetworkClient.requestWithResult(
                NetworkClient.getService(ChatApi.class)
                        .cancelGptMessage(params)
                        .retryWhen(new RetryOnIoError(3)), this, false, new NetworkClient.ResultCallback() {
                    @Override
                    public void onSuccess(IResultData o) {

                    }

                    @Override
                    public void onFailure(IResultData o) {

                    }
                });
    }

    public void stopSpeaking() {
        // A stop is requested only when the engine has started.
        if (ttsPlayer.isEngineStarted()) {
            ttsPlayer.requestStop();
        }
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Created lazily on first use and then reused for all requests made through this view.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        // A new list is built on each call; it holds a single login-expired interceptor.
        ArrayList interceptList = new ArrayList<>();
        interceptList.add(new LoginExpiredInterceptor());
        return interceptList;
    }


    public class GptBinder extends Binder {
        /**
         * Same-process clients get this service instance through the binder.
         */
        public GptService getService() {
            return GptService.this;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The first bind or start moves the lifecycle to RESUMED; the check stops repeated START
        // and RESUME events on later binds.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initSse();
    }

    @Override
    public void onDestroy() {
        // ON_DESTROY removes the initSse observer first, so events caused by the disconnect in
        // stopGeneration no longer reach it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        ttsPlayer.unregisterUser();
        stopGeneration();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Posts a change only when the status differs. A move to 3 is accepted only from 2, so if
     * streaming already reached 4 before the API returned, the late success cannot knock the reply
     * back to 3.
     */
    public final void updateStatus(int status) {
        if (replyMessage != null && replyMessage.getValue() != null) {
            int oldStatus = ((GptChatMessageBean) replyMessage.getValue()).status;
            if (status == STATUS_WAITING && oldStatus != STATUS_REQUESTING) return;//避免成功返回后再次更新状态
            if (oldStatus != status) {
                ((GptChatMessageBean) replyMessage.getValue()).status = status;
                replyMessage.postValue((GptChatMessageBean) replyMessage.getValue());
            }
        }
    }

    /**
     * Replies that were stopped or finished keep their status and text; speech is stopped in every
     * case.
     */
    public void setError(String extended) {
        //成功后返回的不响应
        if (((GptChatMessageBean) replyMessage.getValue()).status != STATUS_STOP
                && ((GptChatMessageBean) replyMessage.getValue()).status != STATUS_RETURN_SUCCESS) {
            if (replyMessage != null) {
                ((GptChatMessageBean) replyMessage.getValue()).extended = extended;
            }
            updateStatus(STATUS_FAIL);//会跟随ui 显示错误
        }
        stopSpeaking();
    }

    public void observeReplyMessage(LifecycleOwner lifecycleOwner, Observer<GptChatMessageBean> observer) {
        replyMessage.observe(lifecycleOwner, observer);
    }

    public GptChatMessageBean getReplyMessage() {
        return (GptChatMessageBean) replyMessage.getValue();
    }

    /**
     * Returns 0 when there is no reply message, which the stream handler treats as a pre-response
     * state.
     */
    public final int currentStatus() {
        if (replyMessage == null || replyMessage.getValue() == null || replyMessage.getValue() == null)
            return 0;
        return ((GptChatMessageBean) replyMessage.getValue()).status;
    }

    /**
     * True only for statuses 1 to 4; false when there is no reply.
     */
    public boolean isGenerating() {
        if (getReplyMessage() == null) return false;
        int status = getReplyMessage().status;
        if (status == STATUS_PENDING || status == STATUS_REQUESTING || status == STATUS_WAITING || status == STATUS_RETURN_WAIT) {
            return true;
        }
        return false;
    }

    @Override
    public void showToast(String message) {
        ViewHelper.showMessage(this,message);
    }

    public GptChatMessageBean getCurrentMessage() {
        return currentMessage;
    }

    /**
     * Returns the SSE client's buffered reply text.
     */
    public final String getSseConnectionId() {
        return sseClient.getBufferedText();
    }

    public GptChatMessageBean getUserMessage() {
        return (GptChatMessageBean) userMessage.getValue();
    }

    public SseClient getSseClient() {
        return sseClient;
    }
}
