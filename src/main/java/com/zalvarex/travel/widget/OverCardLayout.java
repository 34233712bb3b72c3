/*
 * A card container that passes stack events from OverCardLayoutManager to one optional listener.
 * The manager calls notifyForegroundReady when this card is about to become the front card. It
 * calls notifyForegroundMove on every transform, with 1 for the front card, the slide fraction for
 * the card just behind it, and 0 for the rest. Both calls do nothing while no listener is set.
 */
package com.zalvarex.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OverCardLayout extends FrameLayout {
    public OnOverCardMoveForegroundListener moveListener;

    public OverCardLayout(@NonNull Context context) {
        super(context);
    }

    public OverCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OverCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnOverCardMoveForegroundListener(OnOverCardMoveForegroundListener listener) {
        this.moveListener = listener;
    }

    public void notifyForegroundReady() {
        if (moveListener != null) {
            moveListener.onForegroundReady(this);
        }
    }

    public void notifyForegroundMove(float progress) {
        if (moveListener != null) {
            moveListener.onForegroundMove(this, progress);
        }
    }

    public interface OnOverCardMoveForegroundListener {
        /**
         * 将会变成新的第一个背景
         *
         * @param top 卡片视图
         */
        void onForegroundReady(View top);

        /**
         * 当前第一个背景滚动的一个比例
         *
         * @param top      卡片视图
         * @param progress 滚动比例
         */
        void onForegroundMove(View top, float progress);
    }
}
