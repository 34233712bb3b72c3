/*
 * Tells a listener when a WebView scrolls, and additionally whether it has reached the bottom or
 * the top. The bottom test compares the scaled content height with the viewport's bottom edge, and
 * the top test checks for a scroll offset of 0. onScrollChanged runs these tests only when a
 * listener is set, and it calls onPageEnd or onPageTop before the general callback.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 适用于自动滚动的webview
 */

public class ScrollWebView extends WebView {

    private ScrollWebView.OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        /**
         * Called when the scroll position of a view changes.
         *
         * param left Current horizontal scroll origin.
         *             当前水平滚动的原点
         * param top Current vertical scroll origin.
         *             当前垂直滚动的原点
         * param oldLeft Previous horizontal scroll origin.
         *                 以前水平滚动的原点
         * param oldTop Previous vertical scroll origin.
         *               以前垂直滚动的原点
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * 滚动到底部
         */
        void onPageEnd(int l, int t, int oldl, int oldt);

        /**
         * 滚动到顶部
         */
        void onPageTop(int l, int t, int oldl, int oldt);
    }

    public ScrollWebView(@NonNull Context context) {
        super(context);
    }

    public boolean isBottom() {
        // Content height is scaled to view pixels and compared with the visible bottom, with a 1
        // px tolerance: content 2000 at scale 1.5 is 3000, and height 800 plus scroll 2200 is also
        // 3000, so it is the bottom.
        return Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1;
    }

    public boolean isTop() {
        return getScrollY() == 0;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            // Bottom is checked first, so content shorter than the view at scroll 0 reports
            // onPageEnd, not onPageTop; onScrollChanged fires after either one.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public ScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * 添加滚动事件监听器
     */
    public void setOnScrollChangeListener(ScrollWebView.OnScrollChangeListener changeListener) {
        mOnScrollChangeListener = changeListener;
    }
}
