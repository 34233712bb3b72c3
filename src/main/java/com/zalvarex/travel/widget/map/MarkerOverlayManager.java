/*
 * Keeps map markers for items keyed by uid, so that each uid gets at most one marker, while
 * subclasses build the actual markers in addMarker. addItem records the item and then calls
 * addMarker. handleMarkerClick forwards a map click to the listener only when the marker is one
 * this manager holds. clearAll and removeItem undo registration across markers, markerMap and
 * items together.
 */
package com.zalvarex.travel.widget.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标记管理器，用于各种地图中需要显示的标记的统一管理
 */
public abstract class MarkerOverlayManager {

    /**
     * Filled only by subclass addMarker implementations; the base class just reads, removes from
     * and clears these two.
     */
    public ArrayList markers = new ArrayList();
    public Map markerMap = new HashMap();

    public List items;
    public AMap map;
    public AMap.OnMarkerClickListener clickListener;

    public MarkerOverlayManager(AMap map) {
        this.map = map;
        items = new ArrayList();
    }

    public void addItem(UidItem item) {
        // The duplicate check works only if addMarker stores the marker in markerMap under the
        // item's uid.
        if (markerMap.get(item.getItemUid()) != null) {
            return;
        }
        items.add(item);
        addMarker(item);
    }

    public void addItems(List<?> items) {
        try {
            // A non-UidItem element throws ClassCastException, caught below, so elements before it
            // stay added and the rest are skipped.
            for (Object object : items) {
                addItem((UidItem) object);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void addMarker(UidItem item);

    /**
     * Returns false when the marker belongs to another overlay or no listener is set.
     */
    public boolean handleMarkerClick(Marker marker) {
        if (markers.contains(marker)) {
            if (clickListener != null) {
                return clickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    public void clearAll() {
        for (Object object : markers) {
            Marker marker = (Marker) object;
            marker.remove();
        }
        markers.clear();
        items.clear();
        markerMap.clear();
    }

    public void removeItem(String id) {
        if (id != null) {
            Marker marker = (Marker) markerMap.get(id);
            if (marker != null) {
                marker.remove();
            }
            // Runs even when no marker was found; removing a null marker from the list or map
            // changes nothing.
            markers.remove(marker);
            markerMap.remove(id);
            int size = items.size();
            // Stops at the first item with this uid.
            for (int i = 0; i < size; i++) {
                UidItem item = (UidItem) items.get(i);
                if (id.equals(item.getItemUid())) {
                    items.remove(i);
                    break;
                }
            }
        }
    }

    public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        clickListener = listener;
    }

    public interface UidItem {
        String getItemUid();
    }
}
