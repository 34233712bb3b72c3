package com.zalvarex.itinerary.utils;

import android.view.View;

/**
 * 视图选择状态管理工具类
 *
 * 封装视图选择状态的设置逻辑，提供统一的方法用于切换视图的选中状态
 */
public abstract class ViewSelectionUtil {
    /**
     * 设置视图的选中状态
     *
     * 直接修改视图的selected属性，更新视图在UI上的显示状态
     *
     * @param view 需要设置选中状态的目标视图
     * @param selected 是否选中（true：选中，false：未选中）
     */
    public static void setViewSelected(View view, boolean selected) {
        // 设置视图的选中状态
        view.setSelected(selected);
    }
}
