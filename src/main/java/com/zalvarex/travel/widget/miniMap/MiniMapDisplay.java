/*
 * Common operations the mini window forwards to whichever display is active: a static image or an
 * interactive map.
 */
package com.zalvarex.travel.widget.miniMap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.zalvarex.travel.audio.AudioItem;

public interface MiniMapDisplay {
    void showAt(LatLng latLng,float zoom);
    void setLocation(LatLng location);
    void setAngle(float angle);
    void showImage(String url, LatLngBounds bounds, float zoom);
    void showAudio(AudioItem item);
    void hide();
    void onPause();
    void onResume();
}
