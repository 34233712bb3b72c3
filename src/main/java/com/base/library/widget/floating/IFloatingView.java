package com.base.library.widget.floating;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮窗
 */
public interface IFloatingView {

    /**
     * 添加监听器
     */
    FloatingView listener(MagnetViewListener listener);

    /**
     * 设置布局参数
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 添加到Activity
     */
    FloatingView add(FloatingMagnetView view);

    /**
     * 添加到Activity
     */
    FloatingView attach(FrameLayout container);

    /**
     * 添加到Activity
     */
    FloatingView attach(Activity activity);

    /**
     * 移除悬浮视图
     */
    FloatingView detach(FrameLayout container);

    /**
     * 移除悬浮视图
     */
    FloatingView detach(Activity activity);

    /**
     * 移除悬浮视图
     */
    FloatingView remove();

    /**
     * 获取悬浮视图
     */
    View getView();

}
