/*
 * Lets a horizontally scrolling list sit inside a scrolling parent by deciding, for each gesture,
 * whether the parent may intercept touches. On touch-down it claims the gesture. Once the finger
 * moves past the touch slop, it fixes the direction for the rest of that gesture. For a horizontal
 * drag it holds the parent off while it can still scroll that way and releases it at the edge.
 * Vertical drags go to the parent, and every event still reaches RecyclerView's own handling.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecycleView extends RecyclerView {
    private int mTouchSlop;
    private boolean isHorizontalScroll;
    private boolean isScrollDecided; // 是否已经判断了滚动方向
    private float mDownX;
    private float mDownY;

    public NestRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public NestRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The touch slop is scaled for screen density and is the distance that must be crossed
        // before a direction is chosen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the deltas unaffected when this view itself moves under the
        // finger.
        float x = ev.getRawX();
        float y = ev.getRawY();
        // getAction is not masked, so secondary-pointer events match no case and only reach super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isScrollDecided = false;
                isHorizontalScroll = false;
                if (getParent() != null) {
                    // Claims the gesture before any movement, so the parent cannot take it while
                    // the direction is still unknown.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;

                // 只在第一次移动超过阈值时判断滚动方向
                if (!isScrollDecided && (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop)) {
                    // The direction is fixed once per gesture. For example, with a slop of 24,
                    // deltaX −30 and deltaY 12 give horizontal. Equal distances count as vertical.
                    isScrollDecided = true;
                    // 判断是否是水平滚动：水平移动距离大于垂直移动距离
                    isHorizontalScroll = Math.abs(deltaX) > Math.abs(deltaY);
                }

                if (isScrollDecided) {
                    // deltaX is measured from the down point, not from the last event. A drag 40px
                    // right and then 30px back still counts as rightward, and a net deltaX of 0
                    // takes the leftward branch.
                    if (isHorizontalScroll) {
                        // 水平滚动
                        if (deltaX > 0) {
                            // 向右滑动
                            // 当内部RecyclerView还能继续滚动时，不允许父View拦截事件
                            if (canScrollHorizontally(-1)) {
                                if (getParent() != null) {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                // 内部已经滚动到头，允许父View拦截
                                if (getParent() != null) {
                                    // At the start edge, the parent may take over the rest of the
                                    // gesture.
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            // 向左滑动
                            // 当内部RecyclerView还能继续滚动时，不允许父View拦截事件
                            if (canScrollHorizontally(1)) {
                                if (getParent() != null) {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                // 内部已经滚动到头，允许父View拦截
                                if (getParent() != null) {
                                    // At the end edge, the parent may take over the rest of the
                                    // gesture.
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                    } else {
                        // 垂直滚动（上下移动）
                        // 允许父View拦截，让父View处理上下滚动
                        if (getParent() != null) {
                            // Vertical gestures are always released, so the parent can scroll up
                            // and down.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // 尚未确定滚动方向，暂不允许父View拦截
                    if (getParent() != null) {
                        // Stays claimed until the movement passes the slop.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置标志
                isScrollDecided = false;
                isHorizontalScroll = false;
                if (getParent() != null) {
                    // Returns control to the parent after the gesture ends, so the next gesture
                    // begins without a leftover claim.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Always forwards the event, so the list still scrolls itself. The flags above only decide
        // whether the parent may intercept.
        return super.dispatchTouchEvent(ev);
    }
}
