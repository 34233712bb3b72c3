/*
 * Stand-in for AMap's CameraUpdate: the real one wraps a camera message for the native map engine
 * (libAMapSDK), which can't run on the host JVM. This one says how to turn the stand-in AMap's
 * current camera into the next one.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final int POSITION = 0;
    static final int TARGET = 1;
    static final int TARGET_ZOOM = 2;
    static final int BEARING = 3;
    static final int SCROLL = 4;
    static final int ZOOM_BY = 5;
    static final int BOUNDS = 6;

    final int type;
    CameraPosition position;
    LatLng target;
    float zoom;
    float bearing;
    float x;
    float y;
    Point focus;
    LatLngBounds bounds;
    int paddingLeft;
    int paddingRight;
    int paddingTop;
    int paddingBottom;

    CameraUpdate(int type) {
        this.type = type;
    }

    /** The camera after this update, for a map view of the given size (zoom not yet clamped). */
    CameraPosition apply(CameraPosition cur, int width, int height, float minZoom, float maxZoom) {
        switch (type) {
            case POSITION:
                return position;
            case TARGET:
                return new CameraPosition(target, cur.zoom, cur.tilt, cur.bearing);
            case TARGET_ZOOM:
                return new CameraPosition(target, zoom, cur.tilt, cur.bearing);
            case BEARING:
                return new CameraPosition(cur.target, cur.zoom, cur.tilt, bearing);
            case SCROLL: {
                double size = Projection.worldSize(cur.zoom);
                double[] c = Projection.toWorld(cur.target, size);
                double[] d = Projection.unrotate(x, y, cur.bearing);
                return new CameraPosition(Projection.fromWorld(c[0] + d[0], c[1] + d[1], size),
                        cur.zoom, cur.tilt, cur.bearing);
            }
            case ZOOM_BY: {
                float newZoom = Math.max(minZoom, Math.min(maxZoom, cur.zoom + zoom));
                if (focus == null) {
                    return new CameraPosition(cur.target, newZoom, cur.tilt, cur.bearing);
                }
                // The point under the focus stays under it.
                Projection before = new Projection(cur, width, height);
                LatLng fixed = before.fromScreenLocation(focus);
                double size = Projection.worldSize(newZoom);
                double[] f = Projection.toWorld(fixed, size);
                double[] d = Projection.unrotate(focus.x - width / 2.0, focus.y - height / 2.0, cur.bearing);
                return new CameraPosition(Projection.fromWorld(f[0] - d[0], f[1] - d[1], size),
                        newZoom, cur.tilt, cur.bearing);
            }
            default: {
                // Fit the bounds into the view less the padding, north up.
                double[] sw = Projection.toWorld(bounds.southwest, 256.0);
                double[] ne = Projection.toWorld(bounds.northeast, 256.0);
                double spanX = Math.abs(ne[0] - sw[0]);
                double spanY = Math.abs(sw[1] - ne[1]);
                double roomX = Math.max(1, width - paddingLeft - paddingRight);
                double roomY = Math.max(1, height - paddingTop - paddingBottom);
                double scale = Math.min(spanX > 0 ? roomX / spanX : Double.MAX_VALUE,
                        spanY > 0 ? roomY / spanY : Double.MAX_VALUE);
                float newZoom = scale == Double.MAX_VALUE ? maxZoom : (float) (Math.log(scale) / Math.log(2));
                newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
                double size = Projection.worldSize(newZoom);
                double cx = (sw[0] + ne[0]) / 2 * size / 256.0 - (paddingLeft - paddingRight) / 2.0;
                double cy = (sw[1] + ne[1]) / 2 * size / 256.0 - (paddingTop - paddingBottom) / 2.0;
                return new CameraPosition(Projection.fromWorld(cx, cy, size), newZoom, 0f, 0f);
            }
        }
    }
}
