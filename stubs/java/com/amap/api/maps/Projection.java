/*
 * Stand-in for AMap's Projection: the real one asks the native map engine (libAMapSDK, OpenGL) where a
 * point lands on screen. Here the same Web Mercator sums (256-pixel tiles, like the SDK's zoom levels)
 * run on the camera the stand-in AMap keeps and on the map view's size.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {

    static final double EARTH_RADIUS = 6378137.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    /** Mercator world pixel (x, y) of a point at the given world size. */
    static double[] toWorld(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        sin = Math.min(Math.max(sin, -0.9999), 0.9999);
        double x = (p.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y, double size) {
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Screen offset from the view centre of a world offset, turned by the camera bearing. */
    static double[] rotate(double dx, double dy, float bearing) {
        double b = Math.toRadians(bearing);
        return new double[]{dx * Math.cos(b) + dy * Math.sin(b), -dx * Math.sin(b) + dy * Math.cos(b)};
    }

    static double[] unrotate(double sx, double sy, float bearing) {
        double b = Math.toRadians(bearing);
        return new double[]{sx * Math.cos(b) - sy * Math.sin(b), sx * Math.sin(b) + sy * Math.cos(b)};
    }

    /** Metres one screen pixel covers at the camera target. */
    static float metersPerPixel(CameraPosition camera) {
        return (float) (Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * EARTH_RADIUS
                / worldSize(camera.zoom));
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(camera.zoom);
        double[] p = toWorld(latLng, size);
        double[] c = toWorld(camera.target, size);
        double[] s = rotate(p[0] - c[0], p[1] - c[1], camera.bearing);
        return new Point((int) Math.round(width / 2.0 + s[0]), (int) Math.round(height / 2.0 + s[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double[] c = toWorld(camera.target, size);
        double[] d = unrotate(point.x - width / 2.0, point.y - height / 2.0, camera.bearing);
        return fromWorld(c[0] + d[0], c[1] + d[1], size);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight)
                .include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
