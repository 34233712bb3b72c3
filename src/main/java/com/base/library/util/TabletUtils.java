/*
 * Treats a device as a tablet when its screen width in dp is at least 600.
 */
package com.base.library.util;

import android.app.Activity;

import app.ui.DensityUtil;

/*
  用途：判断是否为平板电脑
 */
public abstract class TabletUtils {

    /**
     * 是否平板设备
     */
    public static boolean isTablet(Activity activity) {
        return DensityUtil.pxToDp(activity, DensityUtil.getScreenWidth(activity)) >= 600;
    }
}
