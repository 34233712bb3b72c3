/*
 * Holds one editable route plan (RoutePlanningBean) with its days and stops, and talks to the
 * server to load, create, update and save it. Edits go through addDay, removeDay, addScenicToDay
 * and removeScenic, which change the shared routePlanning in place, and the view is told through
 * refreshLiveData. Driving lines for a day come from the AMap route search on an IO thread and
 * arrive through dayLinePointsLiveData, falling back to straight lines between stops when the
 * search throws. routePlanning must be set, by setRoutePlanning or loadRouteDetail, before any
 * edit or request uses it.
 */
package com.zalvarex.travel.viewModel;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.bean.RoutePlanningBean;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.bean.RoutePlanningItemV2;
import app.scenic.api.ChatApi;
import net.ellazo.NetworkClient;
import app.network.observer.WeakViewObserver;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutePlanningDetailsVM extends BaseViewModel {

    public OptionalMutableLiveData<Boolean> refreshLiveData = new OptionalMutableLiveData<>();
    public RoutePlanningBean routePlanning;
    public MutableLiveData<IResultData> saveResultLiveData = new MutableLiveData<>();

    public MutableLiveData<RoutePlanningDayV2> dayLinePointsLiveData = new MutableLiveData<>();

    public String planningId;
    public int[] routeColors;

    /**
     * Appends an empty day and increments route.days so the count follows the list length.
     */
    public RoutePlanningDayV2 addDay() {
        RoutePlanningDayV2 routePlanningDay = new RoutePlanningDayV2();
        routePlanning.getDailyRouteRes().add(routePlanningDay);
        routePlanning.route.days++;
        return routePlanningDay;
    }

    /**
     * day is a zero-based index into getDailyRouteRes; the stop list is created on first use, and
     * clearPoints is called after the change, as removeScenic also does.
     */
    public void addScenicToDay(int day, RoutePlanningItemV2 scenicItem) {
        RoutePlanningDayV2 routePlanningDay = routePlanning.getDailyRouteRes().get(day);
        if (routePlanningDay.scenicInfoResList == null) {
            routePlanningDay.scenicInfoResList = new ArrayList();
        }
        routePlanningDay.scenicInfoResList.add(scenicItem);
        routePlanningDay.clearPoints();
    }

    public void notifyRefresh() {
        this.refreshLiveData.postValue(true);
    }

    public MutableLiveData<IResultData<Object>> saveItinerary(String name) {
        Map<String, String> params = new HashMap();
        params.put("title", name);
        // Uses the plan's server id, which createRoute or loadRouteDetail fill in.
        params.put("id", routePlanning.id);
        return request(getApi(ChatApi.class).saveTravelItineraryV3(params));
    }

    public void createRoute() {
        request(getApi(ChatApi.class).createRoute(routePlanning), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData iResultData) {
                // Copies the server-assigned routeId and id into the local plan and marks it as
                // owned, then notifies this screen and LiveDataBus listeners; a failure is posted
                // to the same saveResultLiveData so one observer sees both outcomes.
                getRoutePlanningFrom(RoutePlanningDetailsVM.this).owner = true;
                getRoutePlanningFrom(RoutePlanningDetailsVM.this).routeId = ((RoutePlanningBean) iResultData.getData()).routeId;
                getRoutePlanningFrom(RoutePlanningDetailsVM.this).id = ((RoutePlanningBean) iResultData.getData()).id;
                saveResultLiveData.postValue(iResultData);
                LiveDataBus.getInstance().post("BUS_KEY_ROUTE_PLANNING_CHANGE", true);
            }

            @Override
            public void onFailure(IResultData iResultData) {
                saveResultLiveData.postValue(iResultData);
            }
        });
    }

    /**
     * Blocking call that loadDayRouteLines runs off the main thread. Stops are split into chunks
     * of up to ten, and the last stop of one chunk is reused as the first of the next so the
     * polylines join: for 25 stops the queries run 0→9 (via 1–8), 9→19 (via 10–18) and 19→24 (via
     * 20–23). Expects scenicInfoResList to be non-null.
     */
    public final List planDriveRoutes(RoutePlanningDayV2 day) throws AMapException {
        RouteSearchV2 routeSearchV2 = new RouteSearchV2(MainApplication.mainApplication);
        List<LatLng> allPoints = new ArrayList<>();
        float granularity = 9;
        // granularity is a float, but the compound assignment converts back to int, so i steps by
        // 10.
        for (int i = 0; i < day.scenicInfoResList.size(); i += granularity + 1) {
            int start = Math.max(i - 1, 0);
            // With 11 stops the second pass gives start 9 and end 10, a query with no waypoints;
            // with a single stop, start and end are both 0.
            int end = Math.min((int) (i + granularity), day.scenicInfoResList.size() - 1);
            RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(
                    day.scenicInfoResList.get(start).getLatLonPoint(),
                    day.scenicInfoResList.get(end).getLatLonPoint()
            );
            List waypoints = new ArrayList();
            // Stops strictly between start and end become waypoints, except those with a zero
            // latitude or longitude.
            for (int j = start + 1; j < end; j++) {
                if (day.scenicInfoResList.get(j).getLatitude() != 0 && day.scenicInfoResList.get(j).getLongitude() != 0) {
                    waypoints.add(day.scenicInfoResList.get(j).getLatLonPoint());
                }
            }
            // A chunk whose start and end are the same stop sends no query and adds no points.
            if (start < end) {
                RouteSearchV2.DriveRouteQuery query = new RouteSearchV2.DriveRouteQuery(fromAndTo, RouteSearchV2.DrivingStrategy.DEFAULT, waypoints, null, null);
                query.setShowFields(16);
                DriveRouteResultV2 result = routeSearchV2.calculateDriveRoute(query);
                allPoints.addAll(extractPolylinePoints(result));
            }
        }
        return allPoints;
    }


    // 提取第一条路径polyline中的点
    public List extractPolylinePoints(DriveRouteResultV2 result) {
        // Converts each LatLonPoint to a map LatLng in order; with no paths the result is empty.
        List points = new ArrayList();
        if (!StringUtils.isEmptyList(result.getPaths())) {
            DrivePathV2 path = result.getPaths().get(0);
            List<LatLonPoint> polylines = path.getPolyline();
            for (LatLonPoint polylinePoint : polylines) {
                points.add(new LatLng(polylinePoint.getLatitude(), polylinePoint.getLongitude()));
            }
        }
        for (DrivePathV2 pathV2 : result.getPaths()) {
        }
        return points;
    }

    public void loadDayRouteLines(RoutePlanningDayV2 day) {
        // Emits one list, the planned line for the day; subscribeOn IO and observeOn main thread
        // keep the blocking route search off the UI thread.
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(FlowableEmitter emitter) throws AMapException {
                emitter.onNext(planDayRouteOf(RoutePlanningDetailsVM.this, day));
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeakViewObserver(this) {
            @Override
            public void onError(Throwable e) {
                //给定默认点线
                day.listLinePoints = getLatLngListOf(RoutePlanningDetailsVM.this, day);
                dayLinePointsLiveData.postValue(day);
            }

            @Override
            public void onComplete() {
            }


            // Success and fallback both set day.listLinePoints and post the same day object, so
            // observers handle one type.
            public void onLinePointsLoaded(List o) {
                day.listLinePoints = o;
                dayLinePointsLiveData.postValue(day);
            }

            @Override
            public void onNext(Object o) {
                onLinePointsLoaded((List) o);
            }
        });
    }

    // 按顺序返回各景点坐标,用于直接连线
    public final List getLatLngList(RoutePlanningDayV2 day) {
        // Reads getLatLng for every stop, including ones with zero coordinates.
        List points = new ArrayList();
        for (RoutePlanningItemV2 item : day.scenicInfoResList) {
            points.add(item.getLatLng());
        }
        return points;
    }

    /**
     * 删除日程
     */
    public void removeDay(int currentDay) {
        // An index at or past the end is ignored; otherwise the day is removed and route.days
        // decremented to keep the two in step.
        if (currentDay >= routePlanning.getDailyRouteRes().size()) {
            return;
        }
        routePlanning.getDailyRouteRes().remove(currentDay);
        routePlanning.route.days--;

    }
    /**
     * 删除日中某一个点
     */
    public void removeScenic(RoutePlanningItemV2 routePlanningItemV2) {
        // Removes the item, matched by equals, from the first day that contains it only, then
        // resets that day's points.
        for (RoutePlanningDayV2 dayV2 : routePlanning.getDailyRouteRes()) {
            if (dayV2.scenicInfoResList != null &&
                    dayV2.scenicInfoResList.contains(routePlanningItemV2)) {
                dayV2.scenicInfoResList.remove(routePlanningItemV2);
                dayV2.clearPoints();
                break;
            }
        }
    }

    public int getRouteColor(int index) {
        // The seven-colour palette is built on first use; colours repeat by index modulo 7, e.g.
        // index 9 gives the third colour.
        if (routeColors == null) {
            routeColors = new int[]{
                    Color.parseColor("#307cea"),
                    Color.parseColor("#7315fa"),
                    Color.parseColor("#b614ee"),
                    Color.parseColor("#0dce3e"),
                    Color.parseColor("#e7303f"),
                    Color.parseColor("#0e97a5"),
                    Color.parseColor("#04a3ff"),
            };
        }
        return routeColors[index % routeColors.length];
    }

    public RoutePlanningBean getRoutePlanning() {
        return routePlanning;
    }

    public void setRoutePlanning(RoutePlanningBean bean) {
        this.routePlanning = bean;
    }

    public LiveData<IResultData> loadRouteDetail(String routeId) {
        HashMap<String, String> params = new HashMap<>();
        MutableLiveData<IResultData> resultLiveData = new MutableLiveData<>();
        // Each call returns its own LiveData; on success the loaded plan replaces routePlanning
        // before the result is posted, so observers can read it through getRoutePlanning.
        request(getApi(ChatApi.class).getRouteDetail(routeId, params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData iResultData) {
                setRoutePlanning((RoutePlanningBean) iResultData.getData());
                resultLiveData.postValue(iResultData);
            }

            @Override
            public void onFailure(IResultData iResultData) {
                resultLiveData.postValue(iResultData);
            }
        });
        return resultLiveData;
    }

    public boolean isReadOnly() {
        return false;
    }

    public MutableLiveData<IResultData<Object>> updateRoute() {
        // Sends the whole current plan as it stands after local edits.
        return request(getApi(ChatApi.class).updateRoute(routePlanning));
    }

    /**
     * Static forwarders that the anonymous callbacks above use to reach this instance's methods
     * and plan.
     */
    public static List planDayRouteOf(RoutePlanningDetailsVM vm, RoutePlanningDayV2 day) throws AMapException {
        return vm.planDriveRoutes(day);
    }

    public static List getLatLngListOf(RoutePlanningDetailsVM vm, RoutePlanningDayV2 day) {
        return vm.getLatLngList(day);
    }

    public static RoutePlanningBean getRoutePlanningFrom(RoutePlanningDetailsVM vm) {
        return vm.routePlanning;
    }
}
