/*
 * Stand-in for AMap's TileOverlay: the real one has the native map engine (libAMapSDK) fetch and draw
 * tiles from the TileProvider. This one keeps the options (and so the provider) for tests; no tiles
 * are fetched or drawn.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class TileOverlay extends BaseOverlay {

    private final AMap map;
    private final String id;
    private final TileOverlayOptions options;
    private boolean removed;

    public TileOverlay(AMap map, TileOverlayOptions options, String id) {
        super(id);
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public final String getId() {
        return id;
    }

    public final TileProvider getTileProvider() {
        return options.getTileProvider();
    }

    public final float getZIndex() {
        return options.getZIndex();
    }

    public final void remove() {
        if (!removed) {
            removed = true;
            map.onOverlayRemoved(this);
        }
    }
}
