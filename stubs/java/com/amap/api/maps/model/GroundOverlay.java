/*
 * Stand-in for AMap's GroundOverlay: the real one is a handle on an image laid on the map by the
 * native map engine (libAMapSDK). This one keeps the options for the stand-in map view and for tests.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class GroundOverlay extends BaseOverlay {

    private final AMap map;
    private final String id;
    private final GroundOverlayOptions options;
    private boolean removed;

    public GroundOverlay(AMap map, GroundOverlayOptions options, String id) {
        super(id);
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public final String getId() {
        return id;
    }

    public final LatLngBounds getBounds() {
        return options.getBounds();
    }

    public final BitmapDescriptor getImage() {
        return options.getImage();
    }

    public final float getZIndex() {
        return options.getZIndex();
    }

    public final boolean isVisible() {
        return options.isVisible();
    }

    public final void remove() {
        if (!removed) {
            removed = true;
            map.onOverlayRemoved(this);
        }
    }
}
