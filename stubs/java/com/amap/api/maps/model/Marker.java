/*
 * Stand-in for AMap's Marker: the real one is a handle on a marker drawn by the native map engine
 * (libAMapSDK). This one keeps the marker's state in a MarkerOptions copy, so the code's markers can
 * be read back, and asks the stand-in AMap to redraw, open info windows and drop it when removed.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

public final class Marker extends BasePointOverlay {

    private final AMap map;
    private final String id;
    private MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private boolean removed;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options, String id) {
        super(id);
        this.map = map;
        this.id = id;
        this.options = options.clone();
    }

    @Override
    public final String getId() {
        return id;
    }

    public final MarkerOptions getOptions() {
        return options;
    }

    public final void setMarkerOptions(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return;
        }
        options = markerOptions.clone();
        map.onOverlayChanged(this);
    }

    @Override
    public final LatLng getPosition() {
        return options.getPosition();
    }

    @Override
    public final void setPosition(LatLng latLng) {
        options.position(latLng);
        map.onOverlayChanged(this);
    }

    /** Geo point in the SDK's 20-level pixel space (256 px tiles). */
    @Override
    public final void setGeoPoint(IPoint point) {
        double size = 256.0 * (1 << 20);
        double lng = point.x / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2.0 * Math.PI * point.y / size)));
        setPosition(new LatLng(lat, lng));
    }

    @Override
    public final String getTitle() {
        return options.getTitle();
    }

    @Override
    public final void setTitle(String title) {
        options.title(title);
        map.onOverlayChanged(this);
    }

    @Override
    public final String getSnippet() {
        return options.getSnippet();
    }

    @Override
    public final void setSnippet(String snippet) {
        options.snippet(snippet);
        map.onOverlayChanged(this);
    }

    public final void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        map.onOverlayChanged(this);
    }

    public final void setIcons(ArrayList<BitmapDescriptor> icons) {
        options.icons(icons);
        map.onOverlayChanged(this);
    }

    public final ArrayList<BitmapDescriptor> getIcons() {
        return options.getIcons();
    }

    public final void setAnchor(float u, float v) {
        options.anchor(u, v);
        map.onOverlayChanged(this);
    }

    @Override
    public final boolean isVisible() {
        return options.isVisible();
    }

    @Override
    public final void setVisible(boolean visible) {
        options.visible(visible);
        if (!visible) {
            map.hideInfoWindowOf(this);
        }
        map.onOverlayChanged(this);
    }

    public final float getZIndex() {
        return options.getZIndex();
    }

    public final void setZIndex(float zIndex) {
        options.zIndex(zIndex);
        map.onOverlayChanged(this);
    }

    @Override
    public final float getRotateAngle() {
        return options.getRotateAngle();
    }

    @Override
    public final void setRotateAngle(float angle) {
        options.rotateAngle(angle);
        map.onOverlayChanged(this);
    }

    @Override
    public final boolean isInfoWindowEnable() {
        return options.isInfoWindowEnable();
    }

    public final void setInfoWindowEnable(boolean enabled) {
        options.infoWindowEnable(enabled);
        if (!enabled) {
            map.hideInfoWindowOf(this);
        }
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public final Object getObject() {
        return object;
    }

    @Override
    public final void setObject(Object object) {
        this.object = object;
    }

    @Override
    public final void showInfoWindow() {
        if (!removed && options.isInfoWindowEnable()) {
            map.showInfoWindowOf(this);
        }
    }

    public final void hideInfoWindow() {
        map.hideInfoWindowOf(this);
    }

    public final boolean isInfoWindowShown() {
        return map.isInfoWindowShownOf(this);
    }

    @Override
    public final void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing animates here; the marker is drawn in its end state. */
    @Override
    public final boolean startAnimation() {
        return animation != null && !removed;
    }

    public final boolean isRemoved() {
        return removed;
    }

    @Override
    public final void remove() {
        if (!removed) {
            removed = true;
            map.hideInfoWindowOf(this);
            map.onOverlayRemoved(this);
        }
    }

    @Override
    public final void destroy() {
        remove();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Marker && ((Marker) other).id.equals(id);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
