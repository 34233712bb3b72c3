/*
 * ViewGroup that reveals a row's menu by scrolling its own content sideways rather than by moving
 * children. onMeasure sizes the row from its first child and sums the menu children into
 * menuWidth. onLayout places the menu children outside the row's bounds, where a scrollX between 0
 * and menuWidth (or between -menuWidth and 0 with leftSwipe off) brings them into view. Touch
 * handling decides when a drag becomes a swipe, follows the finger with scrollTo, and settles open
 * or closed through one ValueAnimator. A static openedView, shared by every instance, records the
 * single open row for ios mode.
 */
package com.base.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.base.library.R;

/**
 * Row that slides sideways to reveal menu buttons. The first child is the content (full width);
 * the other children are the menu, laid out beside it, to the right (or to the left with
 * leftSwipe). A swipe past half the menu width opens it, otherwise it springs back; a tap on the
 * content while open closes it. With ios on, only one row is open at a time. swipeEnable off
 * turns swiping off.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Set only by smoothOpen with ios on, and cleared when that row closes or is detached.
     */
    private static SwipeMenuLayout openedView;

    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private boolean ios = true;

    /**
     * Recomputed on every measure from the visible menu children; it bounds clamp and sets the
     * open target.
     */
    private int menuWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Becomes true once the current gesture counts as a horizontal swipe. It is reset on each down
     * seen by onInterceptTouchEvent and when the finger lifts after a swipe.
     */
    private boolean swiping;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
            swipeEnable = array.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
            leftSwipe = array.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true);
            ios = array.getBoolean(R.styleable.SwipeMenuLayout_ios, true);
            array.recycle();
        }
        // Being clickable makes this view accept the down event itself when no child does, so the
        // following moves still reach onTouchEvent.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        requestLayout();
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // With no width limit, the row takes the content's measured width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = child.getLayoutParams();
            // A positive explicit width is kept exactly; match_parent, wrap_content or 0 lets a
            // menu child take its own natural width. Every menu child is forced to the content's
            // height.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(0).layout(0, 0, width, height);
        // Example with width 300 and menus 80 and 60 wide: with leftSwipe they sit at 300–380 and
        // 380–440 and are opened by scrollX 140. Otherwise they sit at -80–0 and -140–-80 and are
        // opened by scrollX -140.
        int x = leftSwipe ? width : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            if (leftSwipe) {
                child.layout(x, 0, x + childWidth, height);
                x += childWidth;
            } else {
                child.layout(x - childWidth, 0, x, height);
                x -= childWidth;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // A new touch on another row closes the open one first, so only one row stays open
                // in ios mode.
                if (ios && openedView != null && openedView != this) {
                    openedView.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The drag becomes a swipe only past the touch slop and when it is more horizontal
                // than vertical. Returning true takes the rest of the gesture from the children,
                // and the parent, such as a vertically scrolling list, is kept from taking it.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            // The visible part of the content is x < width - scrollX with leftSwipe, or x >
            // -scrollX otherwise. With width 300 and scrollX 140, taps left of 160 close the menu,
            // while taps on the buttons pass through to them.
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open closes the menu instead of clicking.
                if (isMenuOpen() && (leftSwipe ? ev.getX() < getWidth() - getScrollX() : ev.getX() > -getScrollX())) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This is reached directly when no child took the down event, so the slop test is
                // repeated here, on horizontal distance alone.
                if (!swiping && Math.abs(ev.getX() - downX) > touchSlop) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    // Moving the finger left lowers x and so raises scrollX, pulling a right-side
                    // menu into view; clamp keeps the scroll within the menu's range.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(clamp(scroll), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (swiping) {
                    swiping = false;
                    // Half the menu width decides: with menuWidth 140, a scroll beyond 70 opens
                    // the menu and anything up to 70 closes it.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int clamp(int scroll) {
        return leftSwipe ? Math.max(0, Math.min(scroll, menuWidth)) : Math.min(0, Math.max(scroll, -menuWidth));
    }

    public void smoothOpen() {
        if (ios) {
            openedView = this;
        }
        animateTo(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        if (openedView == this) {
            openedView = null;
        }
        animateTo(0);
    }

    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        if (openedView == this) {
            openedView = null;
        }
        scrollTo(0, 0);
    }

    /**
     * Any running animation is cancelled first so that two animators never scroll the view at
     * once; each settle takes 200 ms from the current scroll.
     */
    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openedView == this) {
            openedView = null;
        }
        // Also stops a running animation so that it no longer scrolls this view after detach.
        quickClose();
        super.onDetachedFromWindow();
    }
}
