/*
 * Shows a toast when a zoom gesture ends at the map's maximum or minimum level. zoomLevel keeps
 * the last end level, so a repeated end at the same limit stays silent, while zoomStart resets it
 * to -1 so the next gesture can toast again.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;

import com.amap.api.maps.AMap;

import app.ui.ToastUtils;

public class ZoomLevelListener implements YXTextureMapView.ZoomListener
{
    public AMap map;
    public Context context;
    //记录上一次的缩放比例
    public float zoomLevel;

    public ZoomLevelListener(AMap map, Context context) {
        this.map = map;
        this.context = context;
    }

    @Override
    public void zoomStart() {
        zoomLevel = -1;
    }

    @Override
    public void zooming(float level) {

    }

    @Override
    public void zoomEnd(float level) {
        float max = map.getMaxZoomLevel();
        float min = map.getMinZoomLevel();
        // Exact float comparison, so a level just short of a limit counts as an ordinary zoom.
        if (level == max || level == min) {
            if (level != zoomLevel) {
                zoomLevel = level;
                showZoomLimitToast(level == max);
            }
        } else {
            zoomLevel = level;
        }
    }

    public void showZoomLimitToast(boolean max) {
        ToastUtils.showToastIfNotEmpty(context, max ? "当前已放大到最大级别了哦" : "当前已缩小到最小级别了哦");
    }
}
