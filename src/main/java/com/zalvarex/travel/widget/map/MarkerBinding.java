/*
 * Pairs a free-form tag with a MarkerClickListener whose callback receives the clicked Marker
 * together with this binding, and so its tag.
 */
package com.zalvarex.travel.widget.map;

import com.amap.api.maps.model.Marker;

public class MarkerBinding {

    public interface MarkerClickListener{
        void onMarkerClick(Marker marker, MarkerBinding binding);
    }

    public Object tag;
    public MarkerClickListener listener;
    public MarkerBinding(Object tag, MarkerClickListener markerClickListener){
        this.tag = tag;
        listener = markerClickListener;
    }
}
