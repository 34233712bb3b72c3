/*
 * Keeps one process-wide SSE connection to the tour gateway for route planning and passes its
 * events on to registered listeners. connect builds the OkHttp client once, refuses to open a
 * second stream while eventSource is set, and turns each known event type into a success or error
 * ResponseData. The scenic-list event also parses and stores planningList, which callers read
 * through getPlanningList. A 60-second inactivity timer starts on open and is rearmed on every
 * event. Timeout, failure, the end event and disconnect all clear eventSource through
 * resetConnection, so a new connect can begin.
 */
package com.zalvarex.itinerary.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.base.library.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.itinerary.https.bean.PlaningBean;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.ellazo.GatewayService;

import app.tour.AppEnvironment;

import app.http.HeaderInterceptor;

import error.ErrorCode;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 路线规划SSE（Server-Sent Events）工具类。
 * <p>
 * 采用单例模式，负责与服务器建立SSE连接，接收并处理路线规划过程中的实时数据流。
 * 支持多状态事件监听、连接超时管理及规划列表数据暂存。
 * </p>
 */
public class RoutePlanningSSEUtil {
    /**
     * 状态变更监听接口。
     * <p>
     * 用于通知外部组件连接状态、接收数据或发生错误。
     * </p>
     */
    public interface StatusChangeListener {

        /**
         * 当连接状态或数据发生变化时回调。
         *
         * @param res 响应数据封装对象，可能包含成功数据或错误码。
         */
        void onStatusChanged(ResponseData res);
    }

    /**
     * Bound to the main looper, so the timeout Runnable always runs on the main thread, whichever
     * thread posted it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * CopyOnWriteArrayList lets notifyListeners iterate while listeners are added or removed,
     * including from inside a callback.
     */
    public final CopyOnWriteArrayList<StatusChangeListener> listeners = new CopyOnWriteArrayList();
    /**
     * Created in scheduleTimeout when the stream opens, reposted by refreshTimeout and removed by
     * cancelTimeout.
     */
    public Runnable timeoutRunnable;
    /**
     * Sixty seconds without any event counts as a stalled stream.
     */
    private static final long TIMEOUT_MS = 60_000;
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads see a
     * fully constructed instance.
     */
    public static volatile RoutePlanningSSEUtil instance;
    /**
     * Built lazily on the first connect and reused for every later connection.
     */
    public OkHttpClient client;
    /**
     * Non-null means a stream is open or being opened; every ending path sets it back to null
     * through resetConnection.
     */
    public EventSource eventSource;
    /**
     * Filled from the scenic-list event's JSON as PlaningBean elements. It survives disconnect and
     * is changed only by clearPlanningList or by the next scenic-list event.
     */
    public ArrayList planningList;

    /**
     * 获取单例实例。
     * <p>
     * 使用双重检查锁定（Double-Checked Locking）确保线程安全。
     * </p>
     *
     * @return {@link RoutePlanningSSEUtil} 的单例实例。
     */
    public static RoutePlanningSSEUtil getInstance() {
        if (instance == null) {
            synchronized (RoutePlanningSSEUtil.class) {
                if (instance == null) {
                    instance = new RoutePlanningSSEUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 添加状态变更监听器。
     *
     * @param listener 监听器实例，若为 null 或已存在则忽略。
     */
    public void addOnStatusChangeListener(StatusChangeListener listener) {
        // contains uses equals, so a listener registered twice still receives each notification
        // once.
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * 取消当前的超时计时器。
     */
    public final void cancelTimeout() {
        // Only the posted task is removed; the Runnable reference is kept so that refreshTimeout
        // can post it again.
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * 通知所有注册的监听器状态已更新。
     *
     * @param data 要传递的数据对象。
     */
    public final void notifyListeners(ResponseData data) {
        for (StatusChangeListener listener : listeners) {
            if (listener != null) {
                listener.onStatusChanged(data);
            }
        }
    }

    /**
     * 建立与SSE服务器的连接。
     * <p>
     * 如果当前已经有一个活跃的连接，则忽略请求。
     * 连接成功后会开始监听服务器事件，包括开始标志、地点列表数据、结束标志及错误信息。
     * 每收到数据都会重置超时计时器。
     * </p>
     */
    public void connect() {
        // The header interceptor is applied to every SSE request, and the 10-minute read timeout
        // leaves shorter idle detection to the 60-second timer in this class.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)     // 连接超时时间  20秒
                    .readTimeout(10, TimeUnit.MINUTES)     //设置读取超时时间    10分钟
                    .build();
        }

        // A second call while a stream exists only logs, so parallel streams are never opened and
        // listeners keep receiving events from the current one.
        if (eventSource != null) {
            LogUtils.debugWithTag("RoutePlanningSSEUtil", "SSE already connecting or connected.");
            return;
        }

        String url = AppEnvironment.resolveHost(GatewayService.tourGet);
        Request request = new Request.Builder()
                .url(url + "")
                .build();

        // The closing and failure callbacks compare their EventSource with the field, so late
        // callbacks from a cancelled stream cannot reset a newer connection.
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                LogUtils.errorWithTag("RoutePlanningSSEUtil", "----------onClosed------------------");
                if (RoutePlanningSSEUtil.this.eventSource == eventSource) {
                    resetConnection();
                }
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                Log.e("RoutePlanningSSEUtil", String.format("----------onEvent---------- type:%s, data:%s", type, data));
                // Every event rearms the 60-second timer before it is dispatched, including events
                // of unknown type and events with a null type.
                refreshTimeout();
                if (type == null) return;

                // Unknown types are ignored apart from the timer refresh.
                switch (type) {

                    case "stream-plant-scenic-list":
                        try {
                            // If parsing fails, the error is only logged: listeners get no
                            // notification and planningList keeps its previous value.
                            planningList = JsonUtils.getInstance().fromJson(data, new TypeToken<ArrayList<PlaningBean>>() {
                            }.getType());
                            // Listeners receive only the event name and read the parsed list
                            // through getPlanningList.
                            notifyListeners(ResponseData.createSuccess("stream-plant-scenic-list"));
                        } catch (Exception e) {
                            LogUtils.errorWithTag("RoutePlanningSSEUtil", "JSON Parse Error: " + e.getMessage());
                        }
                        break;
                    case "stream-plant-end":
                        // 关闭SSE连接
                        notifyListeners(ResponseData.createSuccess("stream-plant-end"));
                        // Listeners are notified before disconnect runs, so during that
                        // notification isConnected still returns true.
                        disconnect();
                        break;

                    case "stream-plant-error":
                        // An empty payload maps to the generic system error code; otherwise the
                        // server's text is passed on with -1. The stream stays open after an error
                        // event.
                        if (TextUtils.isEmpty(data)) notifyListeners(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
                        else notifyListeners(ResponseData.createError(-1, data));
                        break;
                    case "connection-success":
                        notifyListeners(ResponseData.createSuccess("connection-success"));
                        break;

                    case "stream-plant-start":
                        notifyListeners(ResponseData.createSuccess("stream-plant-start"));
                        break;
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                LogUtils.errorWithTag("RoutePlanningSSEUtil", "----------onFailure------------------");

                // Only the current stream's failure notifies listeners with SSE_CONNECT_ERROR and
                // resets state; the failed source is not cancelled here.
                if (RoutePlanningSSEUtil.this.eventSource == eventSource) {
                    if (t != null) {
                        t.printStackTrace();
                    }
                    notifyListeners(ResponseData.createError(ErrorCode.SSE_CONNECT_ERROR));
                    resetConnection();
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                LogUtils.errorWithTag("RoutePlanningSSEUtil", "----------onOpen------------------");

                // The timer starts only once the stream is open, so before that point a stalled
                // connect is bounded by the 20-second connect timeout.
                scheduleTimeout();
            }
        });
    }

    /**
     * 断开与SSE服务器的连接，并清理相关资源。
     */
    public void disconnect() {
        // resetConnection clears the field right after the cancel, so any later closing callback
        // from this source fails the identity check and does nothing.
        if (eventSource != null) {
            eventSource.cancel();
        }
        resetConnection();
    }

    /**
     * 获取已缓存的规划列表数据。
     *
     * @return 缓存的规划列表，如果暂无数据则返回 null。
     */
    public ArrayList getPlanningList() {
        return planningList;
    }

    /**
     * 清除已缓存的规划列表数据。
     */
    public void clearPlanningList() {
        planningList = null;
    }

    /**
     * 检查当前是否已建立SSE连接。
     *
     * @return 如果已连接或正在连接，返回 true；否则返回 false。
     */
    public boolean isConnected() {
        // Returns true from the moment connect assigns the source, even before onOpen has run.
        return eventSource != null;
    }

    /**
     * 处理连接超时逻辑。
     * <p>
     * 当超过指定时间未收到数据时触发，通知监听器超时错误并断开连接。
     * </p>
     */
    public final void onTimeout() {
        // Ignores a timer that fires after the connection has already ended; otherwise listeners
        // get NET_ERROR_NET_TIME_OUT before disconnect clears the state.
        if (eventSource != null) {
            LogUtils.debugWithTag("RoutePlanningSSEUtil", "SSE连接超时，指定时间内未收到有效数据");
            notifyListeners(ResponseData.createError(ErrorCode.NET_ERROR_NET_TIME_OUT));
            disconnect();
        }
    }

    /**
     * 刷新（重置）超时计时器。
     * <p>
     * 在接收到服务器事件时调用，以延长连接的有效时间。
     * </p>
     */
    public void refreshTimeout() {
        cancelTimeout();
        // Example: events at 0 s, 40 s and 90 s keep the stream alive, and with no further events
        // the timeout fires at 150 s.
        if (eventSource != null) {
            handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        }
    }

    /**
     * 启动超时计时器。
     * <p>
     * 连接建立成功后调用。如果指定时长内无后续数据交互，则判定为超时。
     * </p>
     */
    public final void scheduleTimeout() {
        cancelTimeout();
        // Each open cancels any pending timer and replaces the Runnable with a new one.
        timeoutRunnable = () -> {
            onTimeout();
        };
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
    }

    /**
     * 重置连接状态。
     * <p>
     * 清空连接实例并取消计时器。
     * </p>
     */
    public final void resetConnection() {
        // The EventSource itself is not cancelled here; a caller that needs the stream stopped
        // must go through disconnect.
        eventSource = null;
        cancelTimeout();
    }

    /**
     * 移除之前注册的状态变更监听器。
     *
     * @param listener 要移除的监听器实例。
     */
    public void removeOnStatusChangeListener(StatusChangeListener listener) {
        if (listener != null) {
            // Removal uses equals, so an equal listener instance is removed as well.
            listeners.remove(listener);
        }
    }
}
