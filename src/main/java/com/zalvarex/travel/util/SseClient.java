/*
 * Streams text from a server-sent-events endpoint over OkHttp and reports progress through
 * resultLiveData. Its success values name the event kind, while the text itself accumulates in
 * textBuffer and is read with getBufferedText. connect builds the HTTP client lazily and keeps at
 * most one live event source; disconnect cancels that source and the timeout. Each received event
 * restarts a 30-second main-thread task, which posts "stream-timeout" if it fires while still
 * connected. A failure on the current source posts an error and disconnects.
 */
package com.zalvarex.travel.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.http.HeaderInterceptor;

import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;

import java.util.concurrent.TimeUnit;

import error.ErrorCode;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class SseClient {

    public String url;
    public MutableLiveData<ResponseData<String>> resultLiveData;
    public StringBuffer textBuffer;
    public OkHttpClient httpClient;
    public EventSource eventSource;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable timeoutTask;
    public boolean receivedData = false; // 标记是否在30秒内收到数据
    public SseClient(String url) {
        this.url = url;
        init();
    }

    public void cancelTimeout() {
        if(timeoutTask !=null) {
            mainHandler.removeCallbacks(timeoutTask);
        }
    }

    public void resetBuffer() {
        textBuffer = new StringBuffer();
    }

    public void connect(String url) {
        // The client is built once and reused across connections; its 10-minute read timeout
        // allows long pauses between events.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.MINUTES)
                    .build();
        }

        // An open source makes connect a no-op, so a different url passed while connected is
        // ignored.
        if(eventSource !=null) {
           return;
        }
        Request request = new Request.Builder().url(url).get().build();
        eventSource = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                LogUtils.debugWithTag("SSEUtil","----------onClosed------------------");
                // Clearing the field lets the next connect open a new source.
                SseClient.this.eventSource = null;
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                // onSseEvent reposts any existing timeout, and scheduleTimeout then replaces it
                // with a fresh one, so the net effect is a 30-second countdown from this event. No
                // countdown exists before the first event.
                onSseEvent(eventSource,id,type,data);
                // 每次收到数据后重新调度超时任务
                scheduleTimeout();
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                // Only the current source reports failures: once disconnect has set the field to
                // null, a failure callback from the cancelled source is skipped.
                if (SseClient.this.eventSource == eventSource) {
                    LogUtils.debugWithTag("SSEUtil", "----------onFailure------------------");
                    if(t !=null) {
                        t.printStackTrace();
                    }
                    resultLiveData.postValue(ResponseData.createError(ErrorCode.SSE_CONNECT_ERROR));
                    disconnect();
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                LogUtils.debugWithTag("SSEUtil","----------onOpen------------------");
            }
        });
    }

    public void disconnect() {
        if (eventSource != null) {
            eventSource.cancel();
        }
        eventSource = null;
        cancelTimeout();
    }


    public String getBufferedText() {
        if(textBuffer ==null) {
            return "";
        }
        String result = textBuffer.toString();
        // Turns each two-character backslash-n sequence in the text into a real newline.
        result  = result.replace("\\n","\n");
        LogUtils.debugWithTag("SSEUtil","----------onEvent------------------getPlant:"+result);
        return result;
    }

    public void init() {
        resultLiveData = new MutableLiveData<>();
        textBuffer = new StringBuffer();
    }

    public void onSseEvent(EventSource eventSource, String id, String type, String data) {
        LogUtils.debug(String.format("----------onEvent------------------type:%s,data:%s",type,data));
        Log.e("SSEUtil", String.format("----------onEvent------------------type:%s,data:%s",type,data));
        try {
            // 标记收到数据，并重置超时任务
            receivedData = true;
            refreshTimeout();
            // A null type throws NullPointerException in the switch, and a data string shorter
            // than two characters throws in substring; both are caught below. Unknown types are
            // ignored.
            switch (type) {
                case "connection-success":
                    textBuffer = new StringBuffer();
                    resultLiveData.postValue(ResponseData.createSuccess("connection-success"));
                    break;
                case "stream-plan-all": // Response finished
                    // Strips the first and last character, such as the quotes around "abc". The
                    // full plan replaces the buffer instead of being appended to it.
                    String plant = data.substring(1,data.length()-1);
                    textBuffer = new StringBuffer();
                    textBuffer.append(plant);
                    resultLiveData.postValue(ResponseData.createSuccess("stream-plan-all"));
                    // Disconnecting here cancels the countdown. The task that scheduleTimeout
                    // posts afterwards finds eventSource null when it fires, unless a new
                    // connection has opened meanwhile, so no timeout is reported.
                    disconnect();
                    break;
                case "stream-plan-text":
                    // 当前的文字拼接
                     plant = data.substring(1,data.length()-1);
                    LogUtils.debugWithTag("SSEUtil","----------onEvent------------------text:"+plant);
                    // Partial text is appended; listeners read the accumulated text through
                    // getBufferedText.
                    textBuffer.append(plant);
                    ResponseData<String> sseResponse = ResponseData.createSuccess("stream-plan-text");
                    resultLiveData.postValue(sseResponse);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新超时任务：取消当前超时，重新计时
     */
    public void refreshTimeout() {
        // Only reposts an existing task: until scheduleTimeout has run once, timeoutTask is null
        // and nothing is scheduled.
        if (timeoutTask != null) {
            cancelTimeout();
            mainHandler.postDelayed(timeoutTask, 30000);
        }
    }

    /**
     * 安排30秒超时任务
     */
    public void scheduleTimeout() {
        // 取消之前的超时任务
        cancelTimeout();
        // 重置收到数据标记
        receivedData = false;
        // 创建新的超时任务
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // 只有在30秒内没有收到任何数据时才触发超时
                if (!receivedData && eventSource != null) {
                    LogUtils.debugWithTag("SSEUtil","SSE连接超时，30秒内未收到数据");
                    resultLiveData.postValue(ResponseData.createSuccess("stream-timeout"));
                }
            }
        };
        // 启动30秒倒计时
        mainHandler.postDelayed(timeoutTask, 30000);
    }
}
