/*
 * Stand-in for AMap's GeocodeSearch: the real one asks AMap's geocoding servers. Here the only place
 * known by name is the stand-in device position (AMapLocationClient.setStandInLocation with its
 * province, city, district and address): a reverse geocode of a point within the query radius of it
 * answers with those names, any other point with the province, city and adcode (regionCode) of the
 * nearest city of the backend replacement's seed (stubs/server/seed.json), as the SDK names the city
 * of any point in China; a geocode of one of the position's names answers with its point; anything
 * else is answered, on the main looper, as the SDK answers a search that found nothing (code 1000,
 * no names).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Json;
import stubs.server.Store;

public final class GeocodeSearch {

    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static JsonObject seed;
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
                } else if (p != null) {
                    JsonObject near = null;
                    for (JsonObject c : Json.objs(seed(), "cities")) {
                        if (near == null || meters(c, p) < meters(near, p)) {
                            near = c;
                        }
                    }
                    if (near != null) {
                        address.setProvince(Json.s(near, "province"));
                        address.setCity(Json.s(near, "name"));
                        address.setAdCode(Json.s(near, "regionCode"));
                    }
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

    private static synchronized JsonObject seed() {
        if (seed == null) {
            try {
                seed = Store.load(null).seed;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }

    private static double meters(JsonObject city, LatLonPoint p) {
        return Json.meters(Json.d(city, "latitude", 0), Json.d(city, "longitude", 0), p.getLatitude(), p.getLongitude());
    }

    private static float distance(AMapLocation here, LatLonPoint p) {
        float[] out = new float[1];
        android.location.Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                p.getLatitude(), p.getLongitude(), out);
        return out[0];
    }
}
