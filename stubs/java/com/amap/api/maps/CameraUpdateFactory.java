/*
 * Stand-in for AMap's CameraUpdateFactory: the real one builds camera messages for the native map
 * engine (libAMapSDK). This one builds the stand-in CameraUpdate that the stand-in AMap applies.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only these builders exist in this stub, whereas the SDK's CameraUpdateFactory also offers
 * others, such as zoomIn, zoomOut and zoomTo.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.POSITION);
        u.position = cameraPosition;
        return u;
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.TARGET);
        u.target = latLng;
        return u;
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.TARGET_ZOOM);
        u.target = latLng;
        u.zoom = zoom;
        return u;
    }

    public static CameraUpdate changeBearing(float bearing) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.BEARING);
        u.bearing = bearing;
        return u;
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.SCROLL);
        u.x = xPixel;
        u.y = yPixel;
        return u;
    }

    public static CameraUpdate zoomBy(float amount, Point focus) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.ZOOM_BY);
        u.zoom = amount;
        u.focus = focus;
        return u;
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        CameraUpdate u = new CameraUpdate(CameraUpdate.BOUNDS);
        u.bounds = bounds;
        u.paddingLeft = paddingLeft;
        u.paddingRight = paddingRight;
        u.paddingTop = paddingTop;
        u.paddingBottom = paddingBottom;
        return u;
    }
}
