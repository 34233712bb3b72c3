/*
 * Stand-in for AMap's Polyline: the real one is a handle on a line drawn by the native map engine
 * (libAMapSDK). This one keeps the options and points it was added with, so the code's lines and
 * routes can be read back and drawn by the stand-in map view.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends BaseOverlay {

    private final AMap map;
    private final String id;
    private final PolylineOptions options;
    private List<LatLng> points;
    private boolean visible;
    private boolean removed;

    public Polyline(AMap map, PolylineOptions options, String id) {
        super(id);
        this.map = map;
        this.id = id;
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        map.onOverlayChanged(this);
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.onOverlayChanged(this);
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.onOverlayRemoved(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Polyline && ((Polyline) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
