/*
 * Stand-in for AMap's Circle: the real one is a handle on a circle drawn by the native map engine
 * (libAMapSDK). This one keeps centre, radius and colours for the stand-in map view and for tests.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Centre, radius, stroke width and z-index are fixed at creation here, while the SDK's Circle can
 * change them through setters such as setCenter and setRadius. Only colours and visibility can
 * change here.
 */
public final class Circle extends BaseOverlay {

    private final AMap map;
    private final String id;
    private final LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final float zIndex;
    private int fillColor;
    private int strokeColor;
    private boolean visible;
    private boolean removed;

    public Circle(AMap map, CircleOptions options, String id) {
        super(id);
        this.map = map;
        this.id = id;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.zIndex = options.getZIndex();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.visible = options.isVisible();
    }

    public final String getId() {
        return id;
    }

    public final LatLng getCenter() {
        return center;
    }

    public final double getRadius() {
        return radius;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getZIndex() {
        return zIndex;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final void setFillColor(int color) {
        fillColor = color;
        map.onOverlayChanged(this);
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(int color) {
        strokeColor = color;
        map.onOverlayChanged(this);
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        map.onOverlayChanged(this);
    }

    public final void remove() {
        if (!removed) {
            removed = true;
            map.onOverlayRemoved(this);
        }
    }
}
