/*
 * Feeds continuous location fixes from LocationUtil to an AMap map and draws the user's position
 * as two stacked markers that can turn with a compass heading. The map calls activate to hand over
 * its listener and deactivate to stop updates, while resume and pause start and stop updates for
 * the host. Each fix goes to the map's listener first, then updateLocation creates or moves the
 * markers. Heading updates reach the markers only if startCompass runs after the first fix has
 * created the sensor.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.tarvel.R;

import sensor.CompassSensor;

public class AmapLocationSource implements LocationSource {
  public Context context = null;
  public AMap aMap;
  /**
   * Set by activate. While it is null, fixes and headings are not forwarded to the map.
   */
  public OnLocationChangedListener locationChangedListener;
  public LocationUtil.LocationListener locationListener;
  public Marker locationMarker;
  public Marker figureMarker;
  /**
   * Remembered so that markers created by a later first fix take the visibility last passed to
   * setMarkersVisible.
   */
  public boolean markersVisible = true;
  /**
   * Created and started by the first updateLocation call. startCompass and stopCompass do nothing
   * while it is null.
   */
  public CompassSensor rotationHelper;

  public AmapLocationSource(Context c, AMap aMap) {
    this.aMap = aMap;
    context = c;
  }

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {
    locationChangedListener = onLocationChangedListener;
  }

  @Override
  public void deactivate() {
    stopLocation();
  }

  /**
   * 停止方向传感器
   */
  public void stopCompass() {
    if (rotationHelper != null) {
      rotationHelper.stop();
      rotationHelper.setHeadingListener(null);
    }
  }

  /**
   * 开始方向传感器
   */
  public void startCompass() {
    if (rotationHelper != null) {
      rotationHelper.start();
      // The heading listener is attached only here, so the sensor started in updateLocation moves
      // no marker until this is called.
      rotationHelper.setHeadingListener(new CompassSensor.OnHeadingChangeListener() {
        @Override
        public void onHeadingChanged(float azimuth) {
          // A map listener that also implements CompassListener receives the raw azimuth as well.
          if (locationChangedListener != null
              && locationChangedListener instanceof CompassListener) {
            ((CompassListener) locationChangedListener).onRotate(azimuth);
          }
          if (locationMarker != null && aMap != null) {
            // The angle combines heading and camera bearing: azimuth 90 and bearing 30 give 360 -
            // 90 - 30 = 240.
            float bearing = aMap.getCameraPosition().bearing;
            locationMarker.setRotateAngle(360F - azimuth - bearing);
          }
        }
      });
    }
  }

  public final void startLocation() {
    // The listener is built once and reused, so stopLocation unregisters the same instance that
    // was registered.
    if (locationListener == null) {
      locationListener = new LocationUtil.LocationListener() {
        @Override
        public LocationUtil.LocationOption getLocationOption() {
          LocationUtil.LocationOption option = LocationOptions.create(this);
          // Overrides the interval from LocationOptions.create with 1000.
          option.interval = 1000;
          return option;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
          if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(aMapLocation);
          }
          // The map listener is notified before the markers are created or moved.
          updateLocation(aMapLocation);
        }
      };
    }
    LocationUtil.getInstance().continuousLocation(locationListener);
  }

  public void updateLocation(AMapLocation aMapLocation) {
    // On the first fix both markers are added at the fix position, and neither takes clicks. The
    // figure marker, at zIndex 100, draws above the location marker at 99. aMap and the fix must
    // be non-null.
    if (locationMarker == null) {
      rotationHelper = new CompassSensor(context);
      rotationHelper.start();
      locationMarker = aMap.addMarker(new MarkerOptions()
          .zIndex(99)
          .anchor(0.5F, 0.5F)
          .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
          .icon(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_location)));
      locationMarker.setClickable(false);
      figureMarker = aMap.addMarker(new MarkerOptions()
          .zIndex(100)
          .anchor(0.5F, 0.5F)
          .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
          .icon(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_location_figure)));

      locationMarker.setClickable(false);
      figureMarker.setClickable(false);
    } else {
      locationMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
      figureMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    // Reapplied on every fix, so markers created after setMarkersVisible(false) still start
    // hidden.
    if (markersVisible) {
      locationMarker.setVisible(true);
      figureMarker.setVisible(true);
    } else {
      locationMarker.setVisible(false);
      figureMarker.setVisible(false);
    }
  }

  public final void stopLocation() {
    // Does nothing before the first startLocation, because no listener exists to unregister.
    if (locationListener != null) {
      LocationUtil.getInstance().stopContinuousLocation(locationListener);
    }
  }

  public void resume() {
    startLocation();
  }

  public void pause() {
    stopLocation();
  }

  /**
   * An optional extension of the map's listener, which startCompass detects with instanceof.
   */
  public interface CompassListener extends OnLocationChangedListener {
    void onRotate(float rotateAngle);
  }

  public void setMarkersVisible(boolean visible) {
    markersVisible = visible;
    // Before the first fix only the flag is stored, and updateLocation applies it when it creates
    // the markers.
    if (locationMarker == null || figureMarker == null) return;
    if (visible) {
      locationMarker.setVisible(true);
      figureMarker.setVisible(true);
    } else {
      locationMarker.setVisible(false);
      figureMarker.setVisible(false);
    }
  }
}
