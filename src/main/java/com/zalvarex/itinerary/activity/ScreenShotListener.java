/*
 * Relays an AMap screenshot result to FootprintActivity.shareScreenShot and drops null bitmaps.
 */
package com.zalvarex.itinerary.activity;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

public class ScreenShotListener implements AMap.OnMapScreenShotListener {
    public final FootprintActivity activity;

    public ScreenShotListener(FootprintActivity context) {
        activity = context;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (bitmap != null) {
            activity.shareScreenShot(bitmap);
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int type) {
        if (bitmap != null) {
            // The two-argument callback forwards only type 0, and any other type opens no share
            // dialog.
            if (type == 0) {
                activity.shareScreenShot(bitmap);
            }
        }
    }
}
