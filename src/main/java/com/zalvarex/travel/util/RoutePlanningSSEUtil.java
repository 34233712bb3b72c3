/*
 * Holds one shared server-sent-events stream that generates a route plan and exposes its progress.
 * connect() opens a GET to the tour gateway's sse/createSse path, and each named event grows the
 * text in planText, fills the day list in days, or posts its event name to resultLiveData so
 * observers know to re-read getPlanText() or days. reset() must run before connect(), since
 * resultLiveData starts null and is only created there. The stream ends through disconnect(),
 * called on stream-plan-end, on failure or by callers, and clearing eventSource lets connect()
 * open a new one.
 */
package com.zalvarex.travel.util;

import androidx.lifecycle.MutableLiveData;

import app.http.HeaderInterceptor;
import app.tour.AppEnvironment;
import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.bean.RoutePlanningItemV2;
import net.ellazo.GatewayService;
import error.ErrorCode;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 旅行规划生成SSE工具类
 */
public class RoutePlanningSSEUtil {

    public static RoutePlanningSSEUtil INSTANCE;

    public OkHttpClient client;
    public EventSource eventSource;

    public StringBuffer planText = new StringBuffer();  //程序逻辑完整展示的文案
    /**
     * Null until the first stage-list or final-list event; stage-list events fill a single
     * placeholder day, and final-list replaces the whole list.
     */
    public List<RoutePlanningDayV2> days;

    /**
     * Null until reset() creates it; each post carries only an event name, not plan data.
     */
    public MutableLiveData<ResponseData<String>> resultLiveData;

    public static RoutePlanningSSEUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (RoutePlanningSSEUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RoutePlanningSSEUtil();
                }
            }
        }
        return INSTANCE;
    }

    public void connect() {
        // The client is built once and reused across connections; the ten-minute read timeout
        // keeps a slow generation stream from timing out between events.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.MINUTES).build();
        }

        // Only one stream at a time: calling connect() while one is open does nothing.
        if (eventSource != null) {
            return;
        }

        String serviceUrl = AppEnvironment.resolveHost(GatewayService.tourGet);

        Request request = new Request.Builder()
                .url(serviceUrl + "sse/createSse")
                .get()
                .build();

        // Callbacks run on OkHttp's threads, hence postValue; LiveData may merge posts made before
        // the main thread runs, so observers should read the current state rather than count
        // events.
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                LogUtils.debugWithTag("RoutePlanningSSEUtil","----------onClosed------------------");
                // Clears the field only when the closed stream is still the current one, so a late
                // close of an older stream leaves a newer connection in place.
                if (RoutePlanningSSEUtil.this.eventSource == eventSource) {
                    RoutePlanningSSEUtil.this.eventSource = null;
                }
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                LogUtils.debug(String.format("----------onEvent------------------type:%s,data:%s",type,data));
                // Any exception, including a null event type reaching the switch or data shorter
                // than two characters, is caught and printed, and that event is skipped.
                try {
                    List dayList;
                    switch (type) {
                        case "connection-success":
                            // A new connection starts with empty plan text.
                            planText = new StringBuffer();
                            resultLiveData.postValue(ResponseData.createSuccess("connection-success"));
                            break;
                        case "stream-plan-all":
                            planText = new StringBuffer();
                            // Drops the first and last characters of data, so a quoted value like
                            // "Go north" (quotes included) becomes Go north; this event replaces
                            // the whole text.
                            planText.append(data.substring(1, data.length() - 1));
                            resultLiveData.postValue(ResponseData.createSuccess("stream-plan-all"));
                            break;
                        case "stream-plan-text":
                            // Appends the next chunk with the same stripping; chunks "Day 1 " and
                            // "museum" give Day 1 museum.
                            planText.append(data.substring(1, data.length() - 1));
                            resultLiveData.postValue(ResponseData.createSuccess("stream-plan-text"));
                            break;
                        case "stream-plan-stage-list":
                            // Stage lists collect into one placeholder day at index 0 until the
                            // final day list arrives.
                            if (StringUtils.isEmptyList(days)) {
                                days = new ArrayList();
                                days.add(new RoutePlanningDayV2());
                            }
                            RoutePlanningDayV2 planningDay=days.get(0);
                            Type itemListType = new TypeToken<List<RoutePlanningItemV2>>() {
                            }.getType();
                            List<RoutePlanningItemV2> items = JsonUtils.getInstance().fromJson(data, itemListType);
                            // The first batch becomes the day's list and later batches are
                            // appended; a null parse result is ignored, and no post is made, so
                            // observers see these items at the next posted event.
                            if (planningDay.scenicInfoResList==null&&items!=null) {
                                planningDay.scenicInfoResList = items;
                            } else if(items!=null){
                                planningDay.scenicInfoResList.addAll(items);
                            }
                            break;
                        case "stream-plan-list":
                            break;
                        case "stream-plan-final-list":
                            Type dayListType = new TypeToken<List<RoutePlanningDayV2>>() {
                            }.getType();
                            dayList = JsonUtils.getInstance().fromJson(data, dayListType);
                            // Replaces days outright, dropping the placeholder day built from
                            // stage lists.
                            days = dayList;
                            resultLiveData.postValue(ResponseData.createSuccess("stream-plan-final-list"));
                            break;
                        case "stream-plan-end":
                            resultLiveData.postValue(ResponseData.createSuccess("stream-plan-end"));
                            // Closes the stream once generation is complete, so a later connect()
                            // can open a new one.
                            disconnect();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable th, Response response) {
                super.onFailure(eventSource, th, response);
                // A failure of a stream that is no longer the current one (disconnect() cleared the
                // field, or a later connect replaced it) posts no error.
                if (RoutePlanningSSEUtil.this.eventSource == eventSource) {
                    LogUtils.debugWithTag("RoutePlanningSSEUtil","----------onFailure------------------");
                    if(th!=null){
                        th.printStackTrace();
                    }
                    // Reports the connection error to observers, then cancels the stream and
                    // clears the field.
                    resultLiveData.postValue(ResponseData.createError(ErrorCode.SSE_CONNECT_ERROR));
                    disconnect();
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                LogUtils.debugWithTag("RoutePlanningSSEUtil","----------onOpen------------------");
            }
        });
    }

    public void disconnect() {
        if (eventSource != null) {
            // Cancelling and then clearing the field makes any later callback for this stream see
            // it as no longer current.
            eventSource.cancel();
        }
        eventSource = null;
    }

    public String getPlanText() {
        if (planText == null) {
            return "";
        }
        return planText.toString();
    }

    public void reset(){
        // A fresh LiveData replaces the old one, so observers must attach to the new instance
        // after each reset.
        resultLiveData = new MutableLiveData<>();
        planText = new StringBuffer();
        if(days!=null){
            // Clears the existing list in place, so any caller still holding the previous days
            // list sees it emptied too.
            days.clear();
        }
    }
}
