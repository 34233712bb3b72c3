/*
 * Lets the user drag this container's first child vertically and settles it on one of the y stops
 * in levels. onInterceptTouchEvent feeds each event to interceptDetector, whose scroll and fling
 * callbacks set the shared isDragging flag; once it is set, the container takes over the gesture.
 * onTouchEvent then feeds snapDetector, which moves the child with scrollChildBy while scrolling
 * and picks a neighbouring stop on a fast fling; otherwise the child snaps to the nearest stop
 * when the finger lifts. Position changes go to the optional offset listener.
 */
package com.zalvarex.travel.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.util.LogUtils;

/**
 * 多级拖动抽屉容器
 */
public class MultiLevelDrawerLayout extends FrameLayout {
    //滑动检测器
    public GestureDetector interceptDetector;

    //滑动停靠处理检测器
    public GestureDetector snapDetector;

    //是否正在拖动标识
    public boolean isDragging = false;

    //可停靠位置y坐标
    public int[] levels;

    //滑动动画
    public ValueAnimator offsetAnimator;

    //偏移变化监听
    public OnOffsetYChangeListener offsetListener;

    /**
     * Creates the gesture detectors and levels, which the touch methods use.
     */
    public MultiLevelDrawerLayout(@NonNull Context context) {
        super(context);
        initGestureDetectors();
        // A single stop at y 0 until setLevels supplies real ones; isAtTop and scrollChildBy read
        // the first and last entries, so the array must never be empty.
        levels = new int[]{0};
    }

    public MultiLevelDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestureDetectors();
        levels = new int[]{0};
    }

    public MultiLevelDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetectors();
        levels = new int[]{0};
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    /**
     * Keeps the caller's array itself. Entries are read as stops from top to bottom: a fast
     * downward fling moves to the next index, and dragging is clamped at the last entry.
     */
    public void setLevels(int[] levels) {
        this.levels = levels;
    }

    public void setOnOffsetYChangeListener(OnOffsetYChangeListener listener) {
        offsetListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.infoWithTag("MultiLevelDrawerLayout", "--onInterceptTouchEvent---" + ev.getAction() + ";" + ev.getY());
        // Every event goes to this detector, and its scroll and fling callbacks decide when
        // isDragging is set; the detector's return value is not used here.
        interceptDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            isDragging = false;
        }
        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return isDragging ? isDragging : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.infoWithTag("MultiLevelDrawerLayout", "--dispatchTouchEvent---");
        // Reset here too, because once this view handles the gesture itself, an up or cancel no
        // longer passes through onInterceptTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            isDragging = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.infoWithTag("MultiLevelDrawerLayout", "--onTouchEvent---");
        // A true result means snapDetector already acted, as a fling that chose a stop does, so
        // the fallback snap on lift is skipped.
        boolean handleTouch = snapDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isDragging = false;
            if (!handleTouch) {
                //处理手指抬起事件：停靠指定位置
                animateToLevel(getNearestLevel());
            }
        }
        return handleTouch;
    }

    /**
     * Depth-first search over the children under the point for one that can scroll horizontally in
     * the sign of direction. The point is converted into each child's coordinates before
     * recursing: a child at left 100 with scrollX 0 turns x 150 into 50.
     */
    public boolean hasHorizontallyScrollableAt(ViewGroup parent, int direction, int x, int y) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (isPointInView(x, y, child)) {
                boolean scrollable = child.canScrollHorizontally(direction);
                if (scrollable) {
                    return true;
                }
                if (child instanceof ViewGroup) {
                    scrollable = hasHorizontallyScrollableAt((ViewGroup) child, direction,
                            x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
                }
                if (scrollable) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the horizontal search, this ignores x and y: any descendant that can scroll
     * vertically in the sign of direction counts.
     */
    public boolean hasVerticallyScrollableAt(ViewGroup parent, int direction, int x, int y) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            boolean scrollable = child.canScrollVertically(direction);
            if (scrollable) {
                return true;
            }
            if (child instanceof ViewGroup) {
                scrollable = hasVerticallyScrollableAt((ViewGroup) child, direction, x, y);
            }
            if (scrollable) {
                return true;
            }
        }
        return false;
    }

    public void initGestureDetectors() {
        interceptDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
                if (!isDragging) {
                    //子View在按下位置可横向滑动,且横向速度大于纵向速度时,不拦截
                    boolean scrollable = hasHorizontallyScrollableAt(MultiLevelDrawerLayout.this, (int) velocityX, (int) e1.getX(), (int) e1.getY());
                    if (scrollable) {
                        if (Math.abs(velocityX) > Math.abs(velocityY)) {
                            return false;//不拦截
                        } else {
                            isDragging = true;
                        }
                    } else {
                        isDragging = true;
                    }
                    // When the container sits at its top stop and some descendant can still scroll
                    // in the fling direction, the flag is cleared so that descendant keeps the
                    // gesture.
                    scrollable = hasVerticallyScrollableAt(MultiLevelDrawerLayout.this, (int) velocityY, (int) e1.getX(), (int) e1.getY());
                    if (checkAtTop(MultiLevelDrawerLayout.this) && scrollable) {
                        if (isDragging) {
                            isDragging = false;
                        }
                    }
                }
                return isDragging;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                if (!isDragging) {
                    //子View在按下位置可横向滑动,且横向距离大于纵向距离时,不拦截
                    boolean scrollable = hasHorizontallyScrollableAt(MultiLevelDrawerLayout.this, (int) distanceX, (int) e1.getX(), (int) e1.getY());
                    if (scrollable) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            return false;//不拦截
                        } else {
                            isDragging = true;
                        }
                    } else {
                        isDragging = true;
                    }
                    // Same rule as in onFling, with scroll distance in place of velocity.
                    scrollable = hasVerticallyScrollableAt(MultiLevelDrawerLayout.this, (int) distanceY, (int) e1.getX(), (int) e1.getY());
                    if (checkAtTop(MultiLevelDrawerLayout.this) && scrollable) {
                        if (isDragging) {
                            isDragging = false;
                        }
                    }
                }
                return isDragging;
            }
        });
        snapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
                int nearestLevel = getNearestLevel();
                LogUtils.infoWithTag("MultiLevelDrawerLayout", "onFling velocityY=" + velocityY);
                // Example with stops {0, 300, 800} and the child at y 250, nearest index 1:
                // velocity 3000 moves to index 2, -3000 to index 0, and 1500 stays at index 1.
                if (Math.abs(velocityY) < 2000) {
                    animateToLevel(nearestLevel);//速度太慢,就以近优先策略估算
                } else {
                    if (velocityY > 0) {
                        //速度快,并且往下(+),停留在下一级别
                        nearestLevel++;
                        // Clamped so a fling beyond the last or first stop stays on it.
                        nearestLevel = Math.min(nearestLevel, getLevels(MultiLevelDrawerLayout.this).length - 1);
                        animateToLevel(nearestLevel);
                    } else {
                        //速度快,并且往上(-),停留在上一级别
                        nearestLevel--;
                        nearestLevel = Math.max(nearestLevel, 0);
                        animateToLevel(nearestLevel);
                    }
                }
                // Always true, so onTouchEvent never adds its own snap after a fling.
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                // A jump of more than 50 pixels between two scroll callbacks is swallowed without
                // moving the child.
                if (Math.abs(distanceY) > 50) {
                    return true;
                }
                // distanceY is positive when the finger moves up, and scrollChildBy turns that
                // into a smaller child y.
                return dispatchScrollBy(MultiLevelDrawerLayout.this, (int) distanceY);
            }
        });
        // With long press off, holding the finger still and then moving keeps producing scroll
        // callbacks.
        interceptDetector.setIsLongpressEnabled(false);
        snapDetector.setIsLongpressEnabled(false);
    }

    public static boolean checkAtTop(final MultiLevelDrawerLayout container) {
        return container.isAtTop();
    }

    public static boolean dispatchScrollBy(final MultiLevelDrawerLayout container, final int dy) {
        return container.scrollChildBy(dy);
    }

    public final boolean isAtTop() {
        View child = getChildView();
        if (child == null) return false;
        // Exact float comparison: only a child resting precisely on the first stop counts, for
        // example after a finished snap animation.
        return child.getY() == levels[0];
    }

    public final boolean scrollChildBy(int dy) {
        View child = getChildView();
        if (child == null) return false;
        // No movement further up from y 0 or further down from the last stop; false reports the
        // scroll as unused.
        if (child.getY() == 0 && dy > 0) return false;
        if (child.getY() == levels[levels.length - 1] && dy < 0) return false;

        // Moves by the opposite of dy, then clamps to the range from 0 to the last stop: y 100
        // with dy 150 gives -50, clamped to 0.
        child.setY(child.getY() - dy);
        if (child.getY() < 0) {
            //限制头部不能滑动到外面
            child.setY(0);
        } else if (child.getY() > levels[levels.length - 1]) {
            child.setY(levels[levels.length - 1]);
        }
        if (offsetListener != null) {
            offsetListener.onOffsetYChanged((int) child.getY());
        }
        return true;
    }

    /**
     * Tests the point against the view's bounds in its parent's coordinates, with the edges
     * excluded.
     */
    public final boolean isPointInView(int x, int y, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = v.getLeft();
        int top = v.getTop();
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();
        return x > left && x < right && y > top && y < bottom;
    }

    private View getChildView() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Index of the stop nearest the child's y, the first one winning a tie, or 0 with no child.
     * With stops {0, 300, 800} and y 500 the distances are 500, 200 and 300, giving index 1.
     */
    public int getNearestLevel() {
        View child = getChildView();
        if (child == null) return 0;

        int minValue = Integer.MAX_VALUE;
        int nearestLevel = 0;
        for (int i = 0; i < levels.length; i++) {
            int offsetY_offset = (int) Math.abs(levels[i] - child.getY());
            if (minValue > offsetY_offset) {
                minValue = offsetY_offset;
                nearestLevel = i;
            }
        }
        return nearestLevel;
    }

    /**
     * level must be a valid index into levels. Any running animation is cancelled first so that
     * two animators never drive y at once; the new one moves y to the stop over 400 ms and reports
     * each frame.
     */
    public void animateToLevel(int level) {
        View child = getChildView();
        if (child == null) return;

        if (offsetAnimator != null) {
            offsetAnimator.cancel();
            offsetAnimator = null;
        }
        offsetAnimator = ObjectAnimator.ofFloat(child, "y", child.getY(), levels[level]).setDuration(400);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                if (offsetListener != null) {
                    offsetListener.onOffsetYChanged((float) animation.getAnimatedValue());
                }
            }
        });
        offsetAnimator.start();
    }

    public static int[] getLevels(MultiLevelDrawerLayout drawerLayout) {
        return drawerLayout.levels;
    }

    public interface OnOffsetYChangeListener {
        void onOffsetYChanged(float offsetY);
    }
}
