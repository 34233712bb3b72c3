package com.base.library.util.tacking;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.ProceedingJoinPoint;

import tracking.ViewStateUtil;

/**
 * Click-tracking aspect. The woven call sites route View.setOnClickListener and the tab callbacks
 * through the around advice here: click listeners are wrapped so that each click is also reported
 * to ViewStateUtil, and tab selections are reported on the tab's view.
 */
public class OnClickInterceptor {

    private static final OnClickInterceptor INSTANCE = new OnClickInterceptor();

    public static OnClickInterceptor aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * Around View.setOnClickListener(listener): a null or already wrapped listener is set as it
     * is; any other is set wrapped in a WrappedOnClickListener for view.
     */
    public Object aroundViewSetOnClickListener(ProceedingJoinPoint joinPoint, View view, View.OnClickListener listener) {
        try {
            if (listener == null || listener instanceof WrappedOnClickListener) {
                return joinPoint.proceed();
            }
            return joinPoint.proceed(new Object[]{view, new WrappedOnClickListener(listener, view)});
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Around OnTabSelectedListener.onTabSelected(tab): runs the listener, then reports the tab.
     */
    public Object aroundOnTabSelected(ProceedingJoinPoint joinPoint, TabLayout.Tab tab) throws Throwable {
        Object result = joinPoint.proceed();
        trackTab(tab);
        return result;
    }

    /**
     * Around OnTabSelectedListener.onTabReselected(tab): runs the listener, then reports the tab.
     */
    public Object aroundOnTabReselected(ProceedingJoinPoint joinPoint, TabLayout.Tab tab) throws Throwable {
        Object result = joinPoint.proceed();
        trackTab(tab);
        return result;
    }

    private static void trackTab(TabLayout.Tab tab) {
        if (tab != null && tab.view != null) {
            ViewStateUtil.getInstance().track(tab.view);
        }
    }

    /**
     * Runs the wrapped listener, then reports the click on the view it was set on.
     */
    public static class WrappedOnClickListener implements View.OnClickListener {
        public final View.OnClickListener listener;
        public final View view;

        public WrappedOnClickListener(View.OnClickListener listener, View view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
            ViewStateUtil.getInstance().track(v != null ? v : view);
        }
    }
}
