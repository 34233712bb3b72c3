/*
 * CoordinatorLayout that acts both as a nested-scrolling parent for its own scrolling children and
 * as a nested-scrolling child of an outer parent. Each incoming nested-scroll callback is split
 * between the two roles. Before a scroll, the outer parent consumes first and the coordinator's
 * behaviors get the rest; after a scroll, the behaviors take what the target left and the outer
 * parent gets the remainder. Flings go to the outer parent first. The NestedScrollingChild3
 * methods all delegate to one NestedScrollingChildHelper, which keeps the link to the outer parent
 * between start and stop.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * CoordinatorLayout that is also a nested-scrolling child: scrolls its children do not use are
 * passed on to the scrolling parent it sits in, and the parent gets the first say on each scroll.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild3 {

    /**
     * Records which outer parent accepted the current nested scroll, separately for touch and
     * non-touch scrolls.
     */
    private final NestedScrollingChildHelper helper;

    public NestedCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new NestedScrollingChildHelper(this);
        // Enabled from the start, since the helper will not begin a nested scroll with an outer
        // parent while disabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // super is asked first so the behaviors still get their start call. The result is true
        // when either they or the outer parent accept, so the inner child keeps sending the scroll
        // to this view.
        boolean handled = super.onStartNestedScroll(child, target, axes, type);
        return startNestedScroll(axes, type) || handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int[] parentConsumed = new int[2];
        // The outer parent gets the full delta first, and only what it leaves goes to the
        // behaviors. For dy = 30, if the parent takes 10 and the behaviors take 15 of the
        // remaining 20, consumed[1] becomes 25.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type);
        int[] ownConsumed = new int[2];
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], ownConsumed, type);
        consumed[0] = parentConsumed[0] + ownConsumed[0];
        consumed[1] = parentConsumed[1] + ownConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // super adds what the behaviors took from the unconsumed delta into consumed, so
        // subtracting it offers the outer parent only the rest. For dyUnconsumed 40 with 25 taken,
        // the parent is offered 15 and adds its own share to the same array.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed - consumed[0], dyUnconsumed - consumed[1], null, type, consumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the outer nested scroll of the same type after the behaviors have been told to
        // stop.
        stopNestedScroll(type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // If the outer parent takes the fling, the behaviors are not asked at all.
        return dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // helper is assigned only after super(...) returns, so a call made during the superclass
        // constructor finds it null and is skipped. The constructor then enables it.
        if (helper != null) {
            helper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return helper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        helper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return helper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onDetachedFromWindow() {
        // Lets the helper end any nested scroll still open with the outer parent before the view
        // leaves the window.
        helper.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
