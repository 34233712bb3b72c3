/*
 * Stand-in for AMap's GeocodeSearch: the real one asks AMap's geocoding servers. Here the only place
 * known by name is the stand-in device position (AMapLocationClient.setStandInLocation with its
 * province, city, district and address): a reverse geocode of a point within the query radius of it
 * answers with those names, a geocode of one of those names answers with its point; anything else is
 * answered, on the main looper, as the SDK answers a search that found nothing (code 1000, no names).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {

    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l == null) {
                    return;
                }
                RegeocodeAddress address = new RegeocodeAddress();
                AMapLocation here = AMapLocationClient.getStandInLocation();
                LatLonPoint p = query != null ? query.getPoint() : null;
                if (here != null && p != null && distance(here, p) <= Math.max(query.getRadius(), 1f)) {
                    address.setCountry(here.getCountry());
                    address.setProvince(here.getProvince());
                    address.setCity(here.getCity());
                    address.setDistrict(here.getDistrict());
                    address.setCityCode(here.getCityCode());
                    address.setAdCode(here.getAdCode());
                    address.setFormatAddress(here.getAddress());
                }
                l.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public final void getFromLocationNameAsyn(final GeocodeQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l == null) {
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<>();
                AMapLocation here = AMapLocationClient.getStandInLocation();
                String name = query != null ? query.getLocationName() : null;
                if (here != null && name != null && !name.isEmpty() && (name.equals(here.getProvince())
                        || name.equals(here.getCity()) || name.equals(here.getDistrict())
                        || name.equals(here.getAddress()))) {
                    GeocodeAddress a = new GeocodeAddress();
                    a.setLatLonPoint(new LatLonPoint(here.getLatitude(), here.getLongitude()));
                    a.setCountry(here.getCountry());
                    a.setProvince(here.getProvince());
                    a.setCity(here.getCity());
                    a.setDistrict(here.getDistrict());
                    a.setAdcode(here.getAdCode());
                    a.setFormatAddress(here.getAddress());
                    found.add(a);
                }
                l.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static float distance(AMapLocation here, LatLonPoint p) {
        float[] out = new float[1];
        android.location.Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                p.getLatitude(), p.getLongitude(), out);
        return out[0];
    }
}
