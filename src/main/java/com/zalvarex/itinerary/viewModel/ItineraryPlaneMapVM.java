/*
 * Turns a list of map points into a driving road line through AMap route search, and geocodes a
 * city name into a map position, publishing both through LiveData. showRoutes tries its cases in
 * order: empty input, a cache hit, a single point, no route search available, and finally a
 * background Flowable. That Flowable runs planDriveRoutes on the IO scheduler and delivers the
 * result on the main thread. Finished routes are cached under the caller's integer key, and
 * cancelSearch disposes the one in-flight subscription. locateAddress remembers the last city it
 * resolved, so asking for the same city again re-emits the stored position without a new query.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;
import com.base.library.application.MainApplication;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItineraryPlaneMapVM extends BaseViewModel {
    /**
     * Latest route line for the map: null after reset, an empty list for empty input, otherwise
     * the planned or raw points.
     */
    public final MutableLiveData<List<LatLng>> routesLiveData = new MutableLiveData<>();
    public final MutableLiveData<LatLng> locationLiveData = new MutableLiveData<>();
    /**
     * Keyed by the caller's cacheKey and written only from showRoutes paths that run on the main
     * thread; entries stay until reset or onCleared clears the whole map.
     */
    public final Map<Integer, List<LatLng>> cache = new HashMap<>();

    @Nullable
    public LatLng currentLatLng;

    /**
     * Stays null if construction throws, and is set to null in onCleared; showRoutes then shows
     * the raw points instead of searching.
     */
    public RouteSearchV2 routeSearch;
    /**
     * Subscription of the route search started by the latest showRoutes call; cancelSearch
     * disposes it.
     */
    public Disposable disposable;

    public String lastAddress;

    /**
     * Uses only the first path of the result, so a null result or one with no paths yields an
     * empty list and that segment adds no points.
     */
    private List toLatLngList(@Nullable DriveRouteResultV2 result) {
        List list = new ArrayList<>();
        if (result == null || StringUtils.isEmptyList(result.getPaths())) {
            return list;
        }
        DrivePathV2 drivePath = result.getPaths().get(0);
        List<LatLonPoint> points = drivePath.getPolyline();
        for (LatLonPoint point : points) {
            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return list;
    }

    {
        // Instance initializer, run for every new model before any method can use routeSearch.
        try {
            routeSearch = new RouteSearchV2(MainApplication.mainApplication);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposing before clearing state stops an in-flight search from publishing a route after the
     * reset; setValue means this must be called on the main thread.
     */
    public void reset() {
        cache.clear();
        cancelSearch();
        routesLiveData.setValue(null);
        currentLatLng = null;
        lastAddress = null;
    }

    /**
     * The field is cleared only after a live subscription is disposed; an already disposed one is
     * left in place.
     */
    public void cancelSearch() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    // Routes are queried in segments of up to ten points, each starting at the previous segment's last point
    public final List<LatLng> planDriveRoutes(List<LatLonPoint> pointList, FlowableEmitter emitter) throws AMapException {
        List<LatLng> result = new ArrayList<>();
        int size = pointList.size();
        for (int i = 0; i < size; i += 10) {
            if (emitter.isCancelled()) {
                return null;
            }
            // Each segment starts one point before i, so adjacent queries share an endpoint. With
            // 25 points: i=0 gives 0..9, i=10 gives 9..19, i=20 gives 19..24.
            int fromIndex = Math.max(i - 1, 0);
            int toIndex = Math.min(i + 9, pointList.size() - 1);
            // Equal indexes occur only for a one-point list (i=0 gives 0 and 0), where there is
            // nothing to route.
            if (fromIndex == toIndex) {
                continue;
            }

            LatLonPoint fromPoint = pointList.get(fromIndex);
            LatLonPoint toPoint = pointList.get(toIndex);
            RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(fromPoint, toPoint);
            List<LatLonPoint> wayPoints = new ArrayList<>();
            for (int j = fromIndex + 1; j < toIndex; j++) {
                LatLonPoint point = pointList.get(j);
                // Points with a zero latitude or longitude are left out as waypoints, but an
                // endpoint is used even if it is zero.
                if (point.getLatitude() == 0 || point.getLongitude() == 0) {
                    continue;
                }
                wayPoints.add(point);
            }
            RouteSearchV2.DriveRouteQuery routeQuery = new RouteSearchV2.DriveRouteQuery(fromAndTo, RouteSearchV2.DrivingStrategy.DEFAULT, wayPoints.isEmpty() ? null : wayPoints, null, null);
            routeQuery.setShowFields(16);

            // Blocking network call, which is why this runs on Schedulers.io; an AMapException
            // here aborts every remaining segment and reaches the subscriber's onError.
            DriveRouteResultV2 routeResult = routeSearch.calculateDriveRoute(routeQuery);
            List latLngList = toLatLngList(routeResult);
            result.addAll(latLngList);
        }

        return result;
    }

    /**
     * Any previous search is cancelled first, so an older request cannot overwrite the route for
     * this key.
     */
    public void showRoutes(final int cacheKey, final List<LatLng> routes) {
        cancelSearch();
        if (StringUtils.isEmptyList(routes)) {
            routesLiveData.postValue(new ArrayList());
        } else if (cache.containsKey(cacheKey)) {
            // A cache hit is delivered synchronously, so no search runs for the key.
            routesLiveData.setValue(cache.get(cacheKey));
        } else if (routes.size() == 1) {
            // One point needs no routing; a copy is cached so later changes to the caller's list
            // do not alter the cached route.
            List<LatLng> list = new ArrayList<>(routes);
            cache.put(cacheKey, list);
            routesLiveData.setValue(list);
        } else if (routeSearch == null) {
            // Without a route search the raw points are shown and nothing is cached, so a later
            // call with the same key tries again.
            routesLiveData.postValue(routes);
        } else {
            // Raw input points, shown when the search fails.
            final List<LatLng> backupData = routes;
            disposable = Flowable.create(new FlowableOnSubscribe<List<LatLng>>() {
                        @Override
                        public void subscribe(FlowableEmitter emitter) {
                            try {
                                List<LatLonPoint> list = new ArrayList<>();
                                // The caller's list is read here on the IO thread, after
                                // showRoutes has returned.
                                for (LatLng latLng : routes) {
                                    LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                                    list.add(latLonPoint);
                                }
                                List<LatLng> result = planDriveRoutes(list, emitter);
                                // After disposal nothing is emitted, so the null returned by a
                                // cancelled planDriveRoutes never reaches the subscriber.
                                if (!emitter.isCancelled()) {
                                    emitter.onNext(result == null ? new ArrayList<>() : result);
                                    emitter.onComplete();
                                }
                            } catch (Exception e) {
                                if (!emitter.isCancelled()) {
                                    emitter.onError(e);
                                }
                            }
                        }
                    }, BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<List<LatLng>>() {
                        @Override
                        public void onNext(List<LatLng> result) {
                            // Only results that finish the search are cached, including an empty
                            // one where no segment returned a path.
                            cache.put(cacheKey, result);
                            routesLiveData.setValue(result);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the raw points are shown and nothing is cached.
                            routesLiveData.setValue(backupData);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public MutableLiveData<List<LatLng>> getRoutes() {
        return routesLiveData;
    }

    public MutableLiveData<LatLng> getLocation() {
        return locationLiveData;
    }

    /**
     * An empty city is ignored. The same city with a known position is re-emitted at once through
     * setValue, so callers must be on the main thread. Any other city starts an asynchronous
     * geocode.
     */
    public void locateAddress(final String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }

        if (city.equals(lastAddress) && currentLatLng != null) {
            locationLiveData.setValue(currentLatLng);
            return;
        }

        // lastAddress and currentLatLng change together, only when a geocode succeeds.
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(MainApplication.mainApplication);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    // Only rCode 1000, the AMap services success code, updates anything; any other
                    // code leaves both LiveData and state untouched.
                    if (rCode == 1000) {
                        if (geocodeResult != null && !StringUtils.isEmptyList(geocodeResult.getGeocodeAddressList())) {
                            // The first geocode match is taken as the city's position.
                            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                            LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                            currentLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            lastAddress = city;
                            // postValue, because the listener is not assumed to run on the main
                            // thread.
                            locationLiveData.postValue(currentLatLng);
                        }
                    }
                }
            });
            // The query text is the city string itself, with no separate city filter.
            GeocodeQuery query = new GeocodeQuery(city, null);
            geocoderSearch.getFromLocationNameAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCleared() {
        // After clearing, routeSearch is null, so any later showRoutes call falls back to raw
        // points.
        super.onCleared();
        cancelSearch();
        cache.clear();
        routeSearch = null;
    }
}
