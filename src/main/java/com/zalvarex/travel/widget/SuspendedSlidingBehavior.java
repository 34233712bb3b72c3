/*
 * Lets a touch that starts inside the banSliding view pass through without being intercepted, and
 * cancels running flings of the app bar. A non-touch nested scroll (type 1) sets
 * nonTouchScrolling, and the next intercepted touch copies it into scrollLocked. That lock stops
 * pre-scroll and scroll forwarding until onStopNestedScroll clears both flags. Flings are stopped
 * by reflecting on the superclass's flingRunnable and scroller fields on each intercepted down
 * event and at each nested scroll start. Every offset change, whether from scrolling or from
 * animateToOffset, reaches the optional OnScrollListener.
 */
package com.zalvarex.travel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvarex.tarvel.R;

import app.ui.DensityUtil;

import java.lang.reflect.Field;

/**
 * AppBarLayout 行为：按下点位于 banSliding 视图内时不拦截事件
 **/
public class SuspendedSlidingBehavior extends AppBarLayout.Behavior {

    /**
     * Set when a type 1 nested pre-scroll arrives; cleared only in onStopNestedScroll.
     */
    public boolean nonTouchScrolling;
    /**
     * While true, onNestedPreScroll and onNestedScroll skip the superclass, so the app bar does
     * not follow the nested scroll.
     */
    public boolean scrollLocked;
    public OnScrollListener scrollListener;
    public Context context;
    public ValueAnimator offsetAnimator;

    public interface OnScrollListener {
        void onOffsetChanged(int offset);
    }

    public SuspendedSlidingBehavior() {
    }

    public SuspendedSlidingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * A running animation is cancelled, and a new one always starts from the current offset, even
     * if target already matches it. An equal target returns early only when no animation was
     * running. For example, moving from offset -120 to 0 updates the offset over 300 ms with
     * deceleration.
     */
    public void animateToOffset(int target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
            offsetAnimator = null;
        } else if (target == getTopAndBottomOffset()) {
            return;
        }

        offsetAnimator = new ValueAnimator();
        offsetAnimator.setInterpolator(new DecelerateInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTopAndBottomOffset((Integer) animation.getAnimatedValue());
            }
        });
        offsetAnimator.setDuration(300);
        offsetAnimator.setIntValues(getTopAndBottomOffset(), target);
        offsetAnimator.start();
    }

    public boolean isPointInSlidingView(CoordinatorLayout coordinatorLayout, AppBarLayout abl, int x, int y) {
        View slidingView = findSlidingView(abl);
        int[] position = DensityUtil.getViewLocation(slidingView);

        int[] locationContainer = DensityUtil.getViewLocation(coordinatorLayout);

        // Shifts the touch y, which is relative to the CoordinatorLayout, by the container's
        // location so it can be compared with the sliding view's location. A point exactly on the
        // top or bottom edge counts as outside.
        int ablY = y + locationContainer[1];
        int height = slidingView.getHeight();
        return ablY > position[1] && ablY < position[1] + height;
    }

    public View findSlidingView(AppBarLayout abl) {
        return abl.findViewById(R.id.banSliding);
    }

    //主动移除掉惯性
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        // Climbs exactly three superclass levels from the runtime class. getDeclaredField throws
        // NoSuchFieldException instead of returning null when the name is absent.
        Class<?> clazz = this.getClass().getSuperclass().getSuperclass().getSuperclass();
        return clazz != null ? clazz.getDeclaredField("flingRunnable") : null;
    }

    public final Field getScrollerField() throws NoSuchFieldException {
        Class<?> clazz = this.getClass().getSuperclass().getSuperclass().getSuperclass();
        return clazz != null ? clazz.getDeclaredField("scroller") : null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent event) {
        View slidingView = findSlidingView(abl);
        if (slidingView == null) return false;
        //按下时触点位于可滑动的View区域,则不拦截事件分发
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPointInSlidingView(parent, abl, (int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        //非触摸滑动（惯性）期间锁定嵌套滚动
        scrollLocked = nonTouchScrolling;
        //移除惯性
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(abl);
        }
        return super.onInterceptTouchEvent(parent, abl, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == 1) nonTouchScrolling = true;
        if (!scrollLocked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!scrollLocked)
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        nonTouchScrolling = false;
        scrollLocked = false;
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // The listener gets the offset read back after the call, and is notified even when moved
        // is false.
        boolean moved = super.setTopAndBottomOffset(offset);
        if (scrollListener != null) scrollListener.onOffsetChanged(getTopAndBottomOffset());
        return moved;
    }

    public final void stopFling(AppBarLayout abl) {
        try {
            Field flingRunnableField = getFlingRunnableField(); //"flingRunnable";
            Field scrollerField = getScrollerField();  //"scroller";
            if (flingRunnableField != null) flingRunnableField.setAccessible(true);
            if (scrollerField != null) scrollerField.setAccessible(true);

            // Removing the posted runnable and nulling the field stops pending fling steps;
            // aborting the scroller ends its remaining motion.
            Runnable flingRunnable = flingRunnableField != null ? (Runnable) flingRunnableField.get(this) : null;
            OverScroller scroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                abl.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

}
