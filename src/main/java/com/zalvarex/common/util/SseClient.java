/*
 * Keeps a Server-Sent Events stream open with OkHttp's EventSource and reports its life to an
 * SseListener on the main thread. connect opens the stream, sending Last-Event-ID when one is
 * known, and each event restarts a heartbeat timer and records its id. Failures, server closes and
 * heartbeat timeouts all end in handleError. It clears the source, stops on a local disconnect or
 * a 4xx response, and otherwise reconnects after 2, 4, 8 seconds and so on until maxRetries is
 * reached. eventSource, retryCount, closed and the timer tasks are shared between OkHttp's
 * callback threads and the main-thread Handler. Build with SseClientBuilder, call connect, and
 * finish with disconnect or close.
 */
package com.zalvarex.common.util;

import android.os.Handler;
import android.os.Looper;

import com.base.library.util.LogUtils;

import app.http.HeaderInterceptor;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SseClient implements Closeable {

    private final String url;
    /**
     * Heartbeat window in milliseconds: once the stream has opened, if no event arrives within it,
     * onTimeout runs.
     */
    private final long timeoutMs;
    /**
     * Reconnect attempts allowed in a row; the count returns to zero on each successful open.
     */
    private final int maxRetries;


    private final OkHttpClient client;
    /**
     * Non-null while a stream is active or opening; connect uses it to refuse a second stream, and
     * handleError and disconnect set it back to null.
     */
    private EventSource eventSource;

    private SseListener listener;


    // --- 重连与心跳处理 ---
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending delayed connect from handleError, kept so disconnect can remove it.
     */
    private Runnable reconnectTask;
    /**
     * Created on the first open; it stays set after cancelTimer so restartTimeoutTimer can post it
     * again.
     */
    private Runnable heartbeatTask;

    // --- 状态管理 ---
    private volatile int retryCount = 0;
    /**
     * Set by disconnect and cleared by connect; handleError checks it to tell a local disconnect
     * from a failure worth retrying.
     */
    private volatile boolean closed = false;

    // 记录最后处理的 Event ID
    private String lastEventId;

    /**
     * Every callback is delivered on the main thread through the Handler.
     */
    public interface SseListener {
        void onOpen();

        void onMessage(String id, String type, String data);

        void onClosed();

        void onError(Throwable t);

        // 当计划进行重试时触发
        void onRetry(int currentRetry, int maxRetries);
    }

    private SseClient(SseClientBuilder builder) {
        this.url = builder.url;
        this.listener = builder.listener;
        this.timeoutMs = builder.timeoutMs;
        this.maxRetries = builder.maxRetries;
        lastEventId = builder.lastEventId;
        // The ten-minute read timeout is far longer than the default heartbeat, so on a quiet
        // stream timeoutMs is normally what notices silence.
        this.client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

    }

    /**
     * Only url is required; the defaults are a 30-second heartbeat and 3 retries, with no listener
     * and no Last-Event-ID.
     */
    public static class SseClientBuilder {
        private String lastEventId;
        private String url;
        // 默认 30秒没动静视为断开
        private long timeoutMs = 30 * 1000L;
        private int maxRetries = 3;
        private SseListener listener;

        public SseClientBuilder(String url) {
            this.url = url;
        }

        public SseClientBuilder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public SseClientBuilder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public SseClientBuilder setListener(SseListener listener) {
            this.listener = listener;
            return this;
        }

        public SseClientBuilder setLastEventId(String lastEventId) {
            this.lastEventId = lastEventId;
            return this;
        }

        public SseClient build() {
            return new SseClient(this);
        }
    }


    /**
     * 连接
     */
    public void connect() {
        // The flag is cleared first so that a client stopped by disconnect can be connected again.
        closed = false;
        // 如果已经连着，防止重复连接
        if (eventSource != null) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();
        if (lastEventId != null) {
            // Lets the server resume after the last event seen, also across reconnects, because
            // onEvent keeps lastEventId current.
            requestBuilder.header("Last-Event-ID", lastEventId);
        }
        Request request = requestBuilder.build();



        eventSource = EventSources.createFactory(client)
                .newEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        // 收到消息：重置心跳
                        restartTimeoutTimer();
                        // The id is stored before dispatching, so a reconnect scheduled after this
                        // event resumes from it; events without an id keep the previous one.
                        if (id != null) {
                            lastEventId = id;
                        }
                        // 分发数据
                        if (listener != null) {
                            // This runs on OkHttp's thread, so delivery is posted to the main
                            // looper, and listener is checked again there because close may clear
                            // it in between.
                            handler.post(() -> this.dispatchMessage(id, type, data));
                        }
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        // isClosedNormally false means that, once retries run out, the failure is
                        // reported through onError.
                        handleError(t, response, false);
                    }

                    private void dispatchMessage(String eventId, String type, String data) {
                        if (listener != null) listener.onMessage(eventId,type,data);
                    }

                    private void dispatchOpen() {
                        if (listener != null) listener.onOpen();
                    }

                    @Override
                    public void onOpen(EventSource eventSource, Response response) {
                        LogUtils.debugWithTag("", "----------onOpen------------------");
                        // 连接成功：重置重连计数，启动心跳检测
                        retryCount = 0;
                        // The heartbeat task is created here; before the first open,
                        // restartTimeoutTimer has nothing to post.
                        scheduleTimeout();
                        if (listener != null) {
                            handler.post(this::dispatchOpen);
                        }
                    }

                    // A server-side close is handled like a failure, so it also reconnects unless
                    // disconnect was called, and reports onClosed only after retries run out.
                    @Override
                    public void onClosed(EventSource eventSource) {
                        // 连接被关闭
                        handleError(null, null, true);
                    }
                });
    }

    /**
     * 断开
     */
    public void disconnect() {
        // closed is set before cancelling, so a failure callback from the cancelled stream reports
        // onClosed instead of scheduling a reconnect.
        closed = true;
        cancelTimer();
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
        }

        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }

    private void handleError(Throwable t, Response response, boolean isClosedNormally) {
        // 清理状态
        cancelTimer();
        // Clearing the source lets the next connect call get past its duplicate check and open a
        // new stream.
        eventSource = null; // 标记当前连接已失效

        if (closed) {
            // 主动断开
            if (listener != null) handler.post(this::notifyClosed);
            return;
        }

        // 4xx 错误不重试
        if (response != null && response.code() >= 400 && response.code() < 500) {
            LogUtils.debugWithTag("", "" + response.code());
            // A client error such as 401 or 404 ends the stream with onError carrying the code and
            // no retry; 5xx responses and network errors fall through to the retry path.
            if (listener != null) handler.post(() -> notifyHttpError(response));
            return;
        }

        // 准备重连
        if (retryCount < maxRetries) {
            retryCount++;
            // The wait doubles per attempt: with maxRetries 3 the waits are 2000, 4000 and 8000
            // ms, and a fourth failure in a row gives up.
            long delay = (long) (Math.pow(2, retryCount) * 1000);
            LogUtils.debugWithTag("", "触发重连机制，第 " + retryCount + "" + delay + "");

            // 通知重试监听 (UI更新等)
            if (listener != null) handler.post(this::notifyRetry);

            // 延迟重连
            reconnectTask = this::connect;
            // connect runs on the main thread after the delay; disconnect removes it if it is
            // still pending.
            handler.postDelayed(reconnectTask, delay);
        } else {
            // 不再重试
            if (listener != null) {
                // After the last retry a server close reports onClosed, and anything else reports
                // onError, using a generic exception if no Throwable was given.
                handler.post(() -> notifyError(isClosedNormally, t));
            }
        }
    }

    /*------------------------- 辅助方法 -------------------------*/

    private void cancelTimer() {
        // Only removes the posted run; the task object is kept for restartTimeoutTimer.
        if (heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
        }
    }

    private void notifyClosed() {
        if (listener != null) listener.onClosed();
    }

    private void notifyHttpError(Response response) {
        if (listener != null) listener.onError(new RuntimeException("HTTP Error " + response.code()));
    }

    private void notifyRetry() {
        // retryCount is read when the post runs, so it reports the count at that moment.
        if (listener != null) listener.onRetry(retryCount, maxRetries);
    }

    private void notifyError(boolean isClosedNormally, Throwable t) {
        if (listener == null) return;
        if (isClosedNormally) {
            listener.onClosed();
        } else {
            listener.onError(t != null ? t : new Exception("Unknown SSE Error"));
        }
    }

    @Override
    public void close() {
        LogUtils.debugWithTag("", "SSEUtil is closing, releasing resources...");
        disconnect(); // 断开连接并清理任务

        // 清理Handler和Listener
        listener = null;
        // Passing null removes every pending callback and message on this Handler, so queued
        // notifications and reconnects are dropped.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs when the heartbeat fires. A live source is cancelled; with no source, handleError is
     * called directly with a TimeoutException so the retry path still runs.
     */
    private void onTimeout() {
        LogUtils.debugWithTag("",
                ""
                        + (timeoutMs / 1000) + "");
        // 心跳超时，强制断开当前连接
        if (eventSource != null) {
            eventSource.cancel();
        } else {
            // 没有可断开的连接时，直接走异常流程尝试重连
            handleError(new TimeoutException("SSE Receive Timeout"), null, false);
        }
    }

    private void restartTimeoutTimer() {
        cancelTimer();
        // heartbeatTask is null before the first onOpen, so events arriving then start no timer.
        if (heartbeatTask != null) {
            handler.postDelayed(heartbeatTask, timeoutMs);
        }
    }

    private void scheduleTimeout() {
        cancelTimer();
        // Each open replaces the task with a fresh one and starts the countdown over from
        // timeoutMs.
        heartbeatTask = this::onTimeout;
        handler.postDelayed(heartbeatTask, timeoutMs);
    }
}
