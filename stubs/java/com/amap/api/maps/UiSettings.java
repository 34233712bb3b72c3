/*
 * Stand-in for AMap's UiSettings: the real one switches controls and gestures inside the native map
 * engine (libAMapSDK). This one keeps the switches; the stand-in map view honours the scroll gesture
 * switch, and tests can read all of them back.
 */
package com.amap.api.maps;

/**
 * These switches are plain fields that change nothing by themselves, whereas the SDK's switches
 * show or hide map buttons and gestures. Here scroll and zoom gestures change only through
 * setAllGesturesEnabled.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean gestureScaleByMapCenter;

    UiSettings() {
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public final void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public final void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }

    public final void setLogoBottomMargin(int margin) {
        // No logo is drawn here.
    }

    public final void setGestureScaleByMapCenter(boolean byCenter) {
        gestureScaleByMapCenter = byCenter;
    }

    public final boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public final boolean isCompassEnabled() {
        return compassEnabled;
    }

    public final boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public final boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public final boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public final boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public final boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public final boolean isGestureScaleByMapCenter() {
        return gestureScaleByMapCenter;
    }
}
