/*
 * Singleton that turns tracking calls into StatisticsBean records and hands them to
 * StatisticsCacheManage for storage. Every onEventObject variant goes through
 * netFunctionStatistics and cacheStatistics, which add device, time, version, login and location
 * data. init registers page-duration callbacks, forwards ViewStateUtil view events and starts an
 * upload of cached data; dispose undoes those registrations. Views are described by a path of
 * class and resource names and by their joined child text.
 */
package com.zalvarex.common.util.statistics;

import com.base.library.util.DateUtils;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import app.tour.TourEvent;

import com.base.library.application.MainApplication;
import com.base.library.util.DeviceUuidFactory;
import com.base.library.util.LogUtils;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.statistics.cache.StatisticsCacheManage;

import download.BaseView;
import download.ViewHelper;

import tracking.ViewStateUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsUtil implements BaseView {

    private static final String channelType = "Android";
    private static StatisticsUtil Instance;
    private CompositeDisposable mCompositeDisposable;
    private static final String TAG = "StatisticsUtil";
    private PageTrackingActivityLifeCycle pageTrackingActivityLifeCycle;
    private StatisticsUtil() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static StatisticsUtil getInstance() {
        // Double-checked locking: the outer test avoids locking once created, and the inner one
        // stops two threads that both saw null from each creating an instance.
        if (null == Instance) {
            synchronized (StatisticsUtil.class) {
                if (null == Instance) {
                    Instance = new StatisticsUtil();
                }
            }
        }
        return Instance;
    }

    /**
     * Walks from the view up through View parents, appending "/Class(entryName)" when the id
     * resolves and just the class name otherwise. E.g. a Button with id ok inside an id-less
     * FrameLayout inside a LinearLayout with id root gives
     * "/Button(ok)FrameLayout/LinearLayout(root)". It stops at a parent that is null or not a
     * View, and a null view yields the starting string.
     */
    private String getViewPath(View v, ViewParent parent, String um) {
        if (v == null) {
            if (parent != null && parent instanceof View) v = (View) parent;
            else return um;
        }
        String currentName = v.getClass().getSimpleName();
        Resources resources = v.getContext().getResources();
        try {
            String resourceName = resources.getResourceEntryName(v.getId());
            um += String.format("/%s(%s)", currentName, resourceName);
            return getViewPath(null, v.getParent(), um);
        } catch (Resources.NotFoundException e) {
            um += String.format("%s", currentName);
            return getViewPath(null, v.getParent(), um);
        }
    }

    /**
     * Null keys or values are skipped, so missing location fields or child text add no entries.
     */
    private void mapPut(Map map, String key, Object value) {
        if (key != null && value != null)
            map.put(key, value);
    }

    /**
     * 初始化埋点模块信息
     *
     * @param application Application对象
     */
    public void init(Application application) {
        // dispose unregisters only the instance held in this field, so a second init leaves the
        // first callbacks registered.
        pageTrackingActivityLifeCycle = new PageTrackingActivityLifeCycle();
        application.registerActivityLifecycleCallbacks(pageTrackingActivityLifeCycle);
        ViewStateUtil.getInstance().setOnTackingListener(new ViewStateUtil.OnTackingListener() {
            @Override
            public void onTacking(ViewStateUtil.TackingInfo tackingInfo) {
                LogUtils.debugWithTag(TAG, "tackingInfo:" + tackingInfo);
                // View tracking callbacks become level-1 custom events with the reported code,
                // page, path, child text and extra fields; func and its sub-levels stay null.
                TourEvent tourEvent = TourEvent.EVENT_CUSTOM
                        .setCode(tackingInfo.eventCode)
                        .setLevel(1);
                getInstance().cacheStatistics(tourEvent,
                        tackingInfo.pageId,
                        tackingInfo.path,
                        null,
                        null,
                        null,
                        tackingInfo.childText,
                        tackingInfo.extendParams);
            }
        });
        // Starts an upload of cached records as soon as init runs.
        activeUpload();
    }

    /**
     * Depth-first: a TextView returns its text, and a ViewGroup joins its children's non-empty
     * texts with commas, e.g. children "Buy", "" and a group holding "Now" give "Buy,Now"; empty
     * results and other views give null.
     */
    private String getChildText(View v) {
        if (v == null) return null;
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            String content = "";
            for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                String childText = getChildText(vg.getChildAt(j));
                if (TextUtils.isEmpty(childText)) continue;
                content = content + (TextUtils.isEmpty(content) ? childText : ("," + childText));
            }
            if (TextUtils.isEmpty(content)) return null;
            return content;
        }
        return null;
    }

    public void activeUpload() {
        StatisticsCacheManage.getInstance().uploadDataToServerAsyn(true);
    }

    /**
     * Disposes but keeps the CompositeDisposable, which then disposes anything added to it later.
     */
    public void cleared() {
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    /**
     * 构造参数
     *
     * @param params 键值交替排列的参数
     * @return
     */
    public Map<String, Object> createParameter(String... params) {
        // Reads key/value pairs; an odd trailing key is dropped, e.g. ("a","1","b") gives {a=1},
        // and null varargs give null.
        if (params != null) {
            Map<String, Object> parameters = new HashMap();
            for (int i = 0; i + 1 < params.length; i += 2)
                parameters.put(params[i], params[i + 1]);
            return parameters;
        }
        return null;
    }

    /**
     * 创建埋点统一实体类
     *
     * @param tourEvent      操作事件
     * @param pageId         页面
     * @param domId          view
     * @param func           方法名
     * @param secondFunc     二级分类
     * @param thirdFunc      三级分类
     * @param childText      view下TextView的文本
     * @param extendParams   拓展字段
     */
    public StatisticsBean createStatisticsBean(TourEvent tourEvent, String pageId, String domId, String func, String secondFunc, String thirdFunc, String childText, Map<String, Object> extendParams) {
        StatisticsBean statisticsBean = new StatisticsBean();
        // appId is fixed, and both domId and eventId hold the event key while the domId argument
        // is stored as path.
        statisticsBean.appId = "tour";
        statisticsBean.pageId = pageId;
        statisticsBean.domId = tourEvent.getKey();
        statisticsBean.path = domId;
        statisticsBean.eventId = tourEvent.getKey();
        statisticsBean.eventType = String.valueOf(tourEvent.getLevel());
        statisticsBean.func = func;
        statisticsBean.secondFunc = secondFunc;
        statisticsBean.thirdFunc = thirdFunc;
        // The device id comes from DeviceUuidFactory with the application context; the model and
        // the fixed type "android" describe the device.
        statisticsBean.deviceId = DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString();
        statisticsBean.device = android.os.Build.MODEL;
        statisticsBean.deviceType = "android";
        // startTime and timestamp read the clock separately, so they can differ slightly.
        statisticsBean.startTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        statisticsBean.timestamp = System.currentTimeMillis() + "";
        statisticsBean.extendParams = extendParams;
        // A non-null caller map is used as is and gains the entries below; null is replaced by a
        // new map.
        if (extendParams == null) {
            statisticsBean.extendParams = new HashMap();
        }
        mapPut(statisticsBean.extendParams, "childText", childText);
        mapPut(statisticsBean.extendParams, "eventName", tourEvent.getLabel());

        mapPut(statisticsBean.extendParams, "osVersion", android.os.Build.VERSION.SDK_INT);
        mapPut(statisticsBean.extendParams, "appVersion", MainApplication.versionName);
        mapPut(statisticsBean.extendParams, "appVersionNum", MainApplication.version);

        // Location comes from the travel service; when it has none, no location keys are added.
        LocationBean data = ServiceRouter.getInstance().getTravelService().getLocationBean();
        if (data != null) {
            mapPut(statisticsBean.extendParams, "longitude", data.longitude);
            mapPut(statisticsBean.extendParams, "latitude", data.latitude);
            mapPut(statisticsBean.extendParams, "province", data.province);
            mapPut(statisticsBean.extendParams, "city", data.city);
            mapPut(statisticsBean.extendParams, "district", data.district);
            mapPut(statisticsBean.extendParams, "address", data.address);
        }
        return statisticsBean;
    }

    /**
     * 埋点数据保存到本地缓存
     */
    public void cacheStatistics(TourEvent tourEvent, String pageId, String domId, String func, String secondFunc, String thirdFunc, String childText, Map<String, Object> extendParams) {
        // Only stores the record; sending is left to StatisticsCacheManage, e.g. through
        // activeUpload.
        StatisticsBean statisticsBean = createStatisticsBean(tourEvent,pageId,domId,func,secondFunc,thirdFunc,childText,extendParams);
        StatisticsCacheManage.getInstance().saveCache(statisticsBean);
    }



    @Override
    public void showToast(String toast) {
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Reverses init: removes the lifecycle callbacks, clears the view-tracking listener and
     * disposes pending work.
     */
    public void dispose(Application application) {
        if (pageTrackingActivityLifeCycle != null) {
            application.unregisterActivityLifecycleCallbacks(pageTrackingActivityLifeCycle);
        }
        ViewStateUtil.getInstance().setOnTackingListener(null);
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public List getErrorIntercept() {
        return ViewHelper.getErrorList(this);
    }

    public void onEventObject(TourEvent tourEvent) {
        onEventObject(tourEvent, null);
    }

    /**
     * Adds isLogin, a result value chosen by isEnabled() and, when present, the extra as
     * operation_content, which is how page durations arrive. It then uses the event's page as
     * pageId with no view data. The caller's map is modified.
     */
    public void onEventObject(TourEvent tourEvent, Map<String, Object> extendParams) {
        if (extendParams == null) extendParams = new HashMap<>();
        extendParams.put("isLogin", ServiceHelper.isLogin2());
        extendParams.put("result", tourEvent.isEnabled() ? "成功" : "失败");
        if (tourEvent.getExtra() != null) {
            extendParams.put("operation_content", tourEvent.getExtra());
        }
        netFunctionStatistics(tourEvent, tourEvent.getPage(), null, null,
                null, null, null, extendParams);
    }

    /**
     * 网络请求的埋点上报
     *
     * @param tourEvent      操作事件
     * @param pageId         页面
     * @param domId          view
     * @param func           方法名
     * @param secondFunc     二级分类
     * @param thirdFunc      三级分类
     * @param childText      view下TextView的文本
     * @param extendParams   拓展整段
     */
    public void netFunctionStatistics(TourEvent tourEvent, String pageId, String domId, String func, String secondFunc, String thirdFunc, String childText, Map<String, Object> extendParams) {
        // Same as cacheStatistics; records are cached, not sent at once.
        cacheStatistics(tourEvent, pageId, domId, func, secondFunc, thirdFunc, childText, extendParams);
    }
    /**
     * @param context
     * @param tourEvent     操作事件
     * @param view          view
     */
    public void onEventObject(Context context, TourEvent tourEvent, View view) {
        onEventObject(context, tourEvent, view, null);
    }

    public void onEventObject(Context context, TourEvent tourEvent, View view, Map<String, Object> extendParams) {
        onEventObject(context, tourEvent, view, null, null, null, extendParams);
    }

    /**
     * @param context        上下文对象
     * @param tourEvent      操作事件
     * @param view           view
     * @param func           方法名
     * @param secondFunc     二级分类
     * @param thirdFunc      三级分类
     * @param extendParams   拓展字段
     */
    public void onEventObject(Context context, TourEvent tourEvent, View view, String func, String secondFunc, String thirdFunc, Map<String, Object> extendParams) {
        // pageId is the context's class name, e.g. an Activity's fully qualified name; path comes
        // from getViewPath and childText from getChildText.
        if (extendParams == null) {
            extendParams = new HashMap<>();
        }
        extendParams.put("isLogin", ServiceHelper.isLogin2());
        netFunctionStatistics(tourEvent, context.getClass().getName(), getViewPath(view, null, ""),
                func, secondFunc, thirdFunc,

                getChildText(view), extendParams);
    }


    public void onEventObjectParameter(Context context, TourEvent tourEvent, String... params) {
        onEventObjectParameter(context, tourEvent, null, params);
    }

    /**
     * @param context   上下文
     * @param tourEvent 操作事件
     * @param view      view
     * @param params    拓展字段
     */
    public void onEventObjectParameter(Context context, TourEvent tourEvent, View view, String... params) {
        // Pairs are read as in createParameter; null params reach the overload as a null map,
        // which is then replaced by a new one.
        if (params != null) {
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i + 1 < params.length; i += 2)
                map.put(params[i], params[i + 1]);
            onEventObject(context, tourEvent, view, null, null, null, map);
        } else onEventObject(context, tourEvent, view, null, null, null, null);
    }
}
