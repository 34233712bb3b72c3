/*
 * Adapts an AMap Marker to the BasePointOverlay contract, so code written against point overlays
 * can drive a plain marker. The accessors and mutators pass straight through to the wrapped
 * marker, which is the only state this class holds, while the class id goes only to the base
 * constructor. No method checks the marker for null, so it must be set before any call.
 */
package com.zalvarex.travel.widget.map;

import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

public class MarkerOverlay extends BasePointOverlay {

    /**
     * Public and reassignable; replacing it changes which map marker the forwarding methods act
     * on.
     */
    public Marker marker;

    public MarkerOverlay(Marker marker, String classId) {
        // classId is used only by the base overlay; getId reports the wrapped marker's own id
        // instead.
        super(classId);
        this.marker = marker;
    }

    @Override
    public void destroy() {
        marker.destroy();
    }

    @Override
    public String getId() {
        return marker.getId();
    }

    @Override
    public Object getObject() {
        return marker.getObject();
    }

    @Override
    public LatLng getPosition() {
        return marker.getPosition();
    }

    @Override
    public float getRotateAngle() {
        return marker.getRotateAngle();
    }

    @Override
    public String getSnippet() {
        return marker.getSnippet();
    }

    @Override
    public String getTitle() {
        return marker.getTitle();
    }

    @Override
    public boolean isInfoWindowEnable() {
        return marker.isInfoWindowEnable();
    }

    @Override
    public boolean isVisible() {
        return marker.isVisible();
    }

    @Override
    public void remove() {
        marker.remove();
    }

    @Override
    public void setAnimation(Animation animation) {
        marker.setAnimation(animation);
    }

    @Override
    public void setGeoPoint(IPoint iPoint) {
        // Takes the map engine's internal IPoint coordinate rather than a LatLng and passes it
        // through unchanged.
        marker.setGeoPoint(iPoint);
    }

    @Override
    public void setObject(Object o) {
        marker.setObject(o);
    }

    @Override
    public void setPosition(LatLng latLng) {
        marker.setPosition(latLng);
    }

    @Override
    public void setRotateAngle(float rotate) {


    }

    @Override
    public void setSnippet(String s) {
        marker.setSnippet(s);
    }

    @Override
    public void setTitle(String s) {
        marker.setTitle(s);
    }

    @Override
    public void setVisible(boolean b) {
        marker.setVisible(b);
    }

    @Override
    public void showInfoWindow() {
        marker.showInfoWindow();
    }

    @Override
    public boolean startAnimation() {
        return marker.startAnimation();
    }
}
