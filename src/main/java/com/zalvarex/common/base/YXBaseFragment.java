/*
 * Fragment base that measures how long the page stays visible and logs the event from its class's
 * PageTracking annotation when a visible span ends. visibleSince is set in onStart and when the
 * fragment is shown. A span ends when the fragment is hidden, or in onStop if it is not hidden.
 */
package com.zalvarex.common.base;

import com.base.library.base.BaseFragmnet;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.common.util.statistics.StatisticsUtil;

import app.tour.TourEvent;

public abstract class YXBaseFragment extends BaseFragmnet {
    /**
     * 0 means no span has started yet; the value is not reset after tracking.
     */
    public long visibleSince;

    /**
     * Returns null for classes without PageTracking, and trackDuration then logs nothing.
     */
    public TourEvent getPageEvent(Class cls) {
        if (cls.isAnnotationPresent(PageTracking.class)) {
            PageTracking onTrackingEvent = (PageTracking) cls.getAnnotation(PageTracking.class);
            return onTrackingEvent.event();
        }
        return null;
    }


    /**
     * The duration is used only for the cutoff and is not sent with the event; for example, 499 ms
     * is dropped and 500 ms is logged.
     */
    public void trackDuration(long duration) {
        // 跳过时长不足 500 毫秒的事件
        if (duration < 500) {
            return;
        }

        TourEvent event = getPageEvent(getClass());
        if (event != null){
            StatisticsUtil.getInstance().onEventObject(event);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visibleSince = System.currentTimeMillis();
        } else {
            if (visibleSince != 0) {
                trackDuration(System.currentTimeMillis() - visibleSince);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        visibleSince = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (visibleSince != 0) {
            // A hidden fragment already ended its span in onHiddenChanged, so skipping it here
            // avoids logging the same span twice.
            if (!isHidden()) {
                trackDuration(System.currentTimeMillis() - visibleSince);
            }
        }
    }
}
