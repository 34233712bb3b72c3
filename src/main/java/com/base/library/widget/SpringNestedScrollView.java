/*
 * Adds a rubber-band pull at the bottom of a NestedScrollView. When the content cannot scroll
 * further down and the finger keeps pulling up, the first child is translated upward with growing
 * resistance instead of scrolling. On release, a listener fires if the pull reached the threshold,
 * and the child animates back to zero. lastY is shared between interception and touch handling so
 * that each move delta is measured from the last seen position.
 */
package com.base.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class SpringNestedScrollView extends NestedScrollView {
    private float lastY = 0;
    /**
     * All three limits are raw pixels, not dp.
     */
    private final float MAX_OVER_SCROLL = 600f; // 最大过度滚动距离(像素)
    private final float TRIGGER_THRESHOLD = 100f; // 触发回调阈值
    private final float FRICTION_FACTOR = 0.5f; // 越拉越费劲系数
    private boolean isOverScrolling = false;

    // 过度滚动回调接口
    public interface OnOverScrollListener {
        void onOverScrollReleased();
    }

    private OnOverScrollListener onOverScrollListener;


    public SpringNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The built-in overscroll glow is disabled because the translated child provides the
        // feedback instead.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Track the finger here too, so a gesture taken over mid-way starts from the current position.
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        // Without a child there is nothing to translate, so the event is handled normally.
        if (child == null) return super.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - lastY;
                lastY = ev.getY();

                // 当滚动到底部且继续上拉时
                if (!canScrollVertically(1) && deltaY < 0) {
                    isOverScrolling = true;
                    // Ancestors are stopped from taking the gesture while the content is being
                    // pulled.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    // 计算越拉越费劲的阻尼效果
                    float currentOffset = child.getTranslationY();
                    // Resistance grows with the pull: at -300px the damping is 0.5 and the factor
                    // 0.25, so a 40px move shifts the child 10px. The 0.01 floor keeps some
                    // movement.
                    float damping = 1 - Math.abs(currentOffset) / MAX_OVER_SCROLL;
                    deltaY *= Math.max(0.01f, damping * FRICTION_FACTOR); // 动态阻尼

                    // 应用移动
                    float newOffset = currentOffset + deltaY;
                    // A step that would reach 600px is dropped, and the offset stays where it was.
                    if (Math.abs(newOffset) < MAX_OVER_SCROLL) {
                        child.setTranslationY(newOffset);
                    }
                    return true;
                }
                // 处理反向回弹
                else if (isOverScrolling && child.getTranslationY() < 0 && deltaY > 0) {
                    child.setTranslationY(Math.min(0, child.getTranslationY() + deltaY));
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isOverScrolling) {
                    handleRelease(child);
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void handleRelease(View child) {
        final float currentOffset = child.getTranslationY();
        isOverScrolling = false;

        // The listener fires before the spring-back starts, and only when the pull is at least
        // 100px.
        if (Math.abs(currentOffset) >= TRIGGER_THRESHOLD && onOverScrollListener != null) {
            onOverScrollListener.onOverScrollReleased();
        }

        // 回弹动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(
            child, "translationY",
            currentOffset, 0
        );
        // The child slides back to zero over 400ms, slowing down as it ends.
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.start();
    }

    // 设置过度滚动释放监听
    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.onOverScrollListener = listener;
    }
}
