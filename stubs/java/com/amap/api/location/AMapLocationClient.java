/*
 * Stand-in for AMap's AMapLocationClient: the real one gets fixes from GPS, Wi-Fi and cell scans and
 * AMap's location servers, none of which exist on the host JVM. This one hands its listener the
 * stand-in position: the one a test sets with setStandInLocation(...), or, until one is set, the one
 * the start command gives as -Damap.standin.location=lat,lng[,province,city,district]. With no position
 * it reports a failed fix (error 13), as the SDK does when it finds nothing to locate from.
 * Fixes arrive on the main looper, like the SDK's: at start, whenever the stand-in position moves,
 * and, unless the option asks for one fix only, again every option interval.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {

    private static final List<AMapLocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static volatile AMapLocation standIn;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyInPolicy;
    private static volatile boolean privacyAgreed;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!(privacyShown && privacyInPolicy && privacyAgreed)) {
            // The SDK refuses to start before the privacy consent calls.
            throw new Exception("updatePrivacyShow and updatePrivacyAgree must be called with true first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyInPolicy = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /**
     * Stand-in: moves the device to this position; every started client gets it (on the main looper).
     * Null clears it. Province, city, district and address set on it are reported as the SDK's
     * address fields.
     */
    public static void setStandInLocation(AMapLocation location) {
        standIn = location;
        for (AMapLocationClient client : STARTED) {
            client.deliverLater();
        }
    }

    /** Stand-in: moves the device to this point (a GPS fix, 10 m accuracy). */
    public static void setStandInLocation(double latitude, double longitude) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        setStandInLocation(location);
    }

    /** Stand-in: the position clients are handed now, or null. */
    public static AMapLocation getStandInLocation() {
        AMapLocation location = standIn;
        if (location == null) {
            String prop = System.getProperty("amap.standin.location");
            if (prop != null && !prop.trim().isEmpty()) {
                String[] parts = prop.split(",");
                location = new AMapLocation("gps");
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                if (parts.length > 2) {
                    location.setProvince(parts[2].trim());
                }
                if (parts.length > 3) {
                    location.setCity(parts[3].trim());
                }
                if (parts.length > 4) {
                    location.setDistrict(parts[4].trim());
                }
            }
        }
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            STARTED.add(this);
        }
        deliverLater();
    }

    public void stopLocation() {
        started = false;
        STARTED.remove(this);
        main.removeCallbacks(delivery);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverLater() {
        main.removeCallbacks(delivery);
        main.post(delivery);
    }

    private void deliver() {
        AMapLocationListener l = listener;
        if (!started || l == null) {
            return;
        }
        AMapLocation source = getStandInLocation();
        AMapLocation fix;
        if (source == null) {
            fix = new AMapLocation("lbs");
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            fix.setErrorInfo("no stand-in position set");
        } else {
            // The SDK builds its fixes from platform Locations, whose own fields (distanceTo) hold
            // the position too: AMapLocation.setLatitude/setLongitude keep it in the subclass only.
            Location where = new Location(source);
            where.setLatitude(source.getLatitude());
            where.setLongitude(source.getLongitude());
            fix = new AMapLocation(where);
            fix.setProvince(source.getProvince());
            fix.setCity(source.getCity());
            fix.setDistrict(source.getDistrict());
            fix.setAddress(source.getAddress());
            fix.setCountry(source.getCountry());
            fix.setCityCode(source.getCityCode());
            fix.setAdCode(source.getAdCode());
            fix.setPoiName(source.getPoiName());
            fix.setErrorCode(source.getErrorCode());
            fix.setErrorInfo(source.getErrorInfo());
            fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            if (!source.hasAccuracy()) {
                fix.setAccuracy(10f);
            }
            fix.setTime(System.currentTimeMillis());
        }
        if (option.isOnceLocation()) {
            stopLocation();
        } else {
            main.postDelayed(delivery, Math.max(1000L, option.getInterval()));
        }
        l.onLocationChanged(fix);
    }
}
