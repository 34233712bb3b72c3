/*
 * Measures how long each Activity stays started, from onActivityStarted to onActivityStopped, and
 * reports the milliseconds as the event extra through StatisticsUtil. Start times live in a map
 * keyed by Activity instance and are removed on stop or destroy.
 */
package com.zalvarex.common.util.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tour.TourEvent;

import convert.CodeConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity生命周期回调类，用于页面统计
 */
public class PageTrackingActivityLifeCycle implements Application.ActivityLifecycleCallbacks{
    /**
     * A restart overwrites the earlier start time, so each stop measures only the latest started
     * span.
     */
    Map<Activity,Long> mapStatsEvent = new HashMap<>();

    public PageTrackingActivityLifeCycle() {
    }
    public TourEvent getPageTrackingEvent(Class clazz) {
        if (clazz.isAnnotationPresent(PageTracking.class)) {
            PageTracking annotation = (PageTracking) clazz.getAnnotation(PageTracking.class);
            return annotation.event();
        } else
            return null;
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        mapStatsEvent.put(activity,currentTimeMillis);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop with no recorded start reports nothing.
        if (mapStatsEvent.containsKey(activity)){
            long currentTimeMillis = System.currentTimeMillis();
            long enterTimeMillis = mapStatsEvent.get(activity);
            // E.g. started at 1000 and stopped at 4500 gives 3500, sent as the string "3500".
            long temp = currentTimeMillis - enterTimeMillis;
            mapStatsEvent.remove(activity);
            TourEvent pageEvent = getPageTrackingEvent(activity.getClass());
            if (pageEvent ==null){
                // Unannotated activities get a level-2 custom event coded from the simple class
                // name, with the full class name as page.
                pageEvent=TourEvent.EVENT_CUSTOM.setCode(CodeConverter.toCode(activity.getClass().getSimpleName()))
                        .setLevel(2)
                        .setPage(activity.getClass().getName());
            }
            pageEvent.setExtra(String.valueOf(temp));
            StatisticsUtil.getInstance().onEventObject(pageEvent);
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        // Drops entries of activities destroyed without a stop, so the map does not keep them.
        if (mapStatsEvent.containsKey(activity)){
            mapStatsEvent.remove(activity);
        }
    }
}
