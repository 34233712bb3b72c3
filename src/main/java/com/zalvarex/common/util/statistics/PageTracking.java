/*
 * Runtime-retained class annotation naming the TourEvent that PageTrackingActivityLifeCycle
 * reports for an Activity's page time.
 */
package com.zalvarex.common.util.statistics;

import app.tour.TourEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面埋点注解,用于页面的埋点采集
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageTracking {
    TourEvent event();
}
