/*
 * Draws a trip plan on an AMap view and keeps the drawing in step with the activity's view models.
 * Five LiveData sources drive redraws and camera moves: selected day, plan details, located start,
 * sheet state and routes. Every redraw clears the map first. Day 0 gives one marker per day,
 * joined by a polyline. A day above 0 gives numbered markers for that day's places, with the
 * previous day's last place or the located start in front, and passes the points to showRoutes.
 * points holds what was last drawn, so the camera can refit when the sheet settles. Marker objects
 * carry either a place, which opens a page or navigation, or a day number, which selects that day.
 */
package com.zalvarex.itinerary.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.DensityUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.base.library.application.MainApplication;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneMapVM;

import java.util.ArrayList;
import java.util.List;

public class ItineraryPlaneMapHelper implements DefaultLifecycleObserver {


    public ItineraryPlaneDetailsViewModel detailsViewModel;
    public ItineraryPlaneMapVM mapViewModel;
    public Activity activity;
    public AMap map;
    public TextureMapView mapView;
    /**
     * LatLng points of the current drawing, cleared at the start of each draw. onModeChanged
     * refits the camera to them.
     */
    public List points = new ArrayList();

    public ItineraryPlaneMapHelper(FragmentActivity activity, TextureMapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
        detailsViewModel = ServiceRouter.getInstance().getViewModel(activity, ItineraryPlaneDetailsViewModel.class);
        mapViewModel = ServiceRouter.getInstance().getViewModel(activity, ItineraryPlaneMapVM.class);
        // Registered before setup, so the onCreate, onResume, onPause and onDestroy overrides
        // below pass the activity's lifecycle to the map view.
        activity.getLifecycle().addObserver(this);
        setup();
    }

    private void setup() {
        initMap();
        observeData();
    }


    private void observeData() {
        detailsViewModel.selectedDay.observe((LifecycleOwner) activity, this::onDayChanged);
        detailsViewModel.planDetails.observe((LifecycleOwner) activity, this::onDetailsChanged);
        mapViewModel.getLocation().observe((LifecycleOwner) activity, this::onLocationChanged);
        detailsViewModel.sheetState.observe((LifecycleOwner) activity, this::onModeChanged);
        mapViewModel.getRoutes().observe((LifecycleOwner) activity, this::onPointsChanged);
    }


    /**
     * The view is turned into a bitmap icon. The attached object is what the click listener reads:
     * a place object for day markers, a 1-based day string for overview markers.
     */
    public final void addMarker(LatLng point, View markerView, Object time) {

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(point);
        markerOption.icon(BitmapDescriptorFactory.fromView(markerView));
        markerOption.setFlat(true);
        com.amap.api.maps.model.Marker marker = map.addMarker(markerOption);

        if (time != null) {
            marker.setObject(time);
        }
    }


    public void drawDayMarkers() {
        points.clear();
        List<PlaningBean.Info> allPoints = new ArrayList<>();
        // selectedDay is 1-based here, since day 0 goes to drawOverviewMarkers. The size check
        // keeps get(day - 1) in range.
        int day = detailsViewModel.selectedDay.getValue();
        PlanningDetailsBean detail = detailsViewModel.getPlanDetails();
        List<PlaningBean> plainInfoList = detail.getMapInfo();
        if (!StringUtils.isEmptyList(plainInfoList) && plainInfoList.size() >= day) {
            PlaningBean plaiPoint = plainInfoList.get(day - 1);
            ArrayList<PlaningBean.Info> scenics = plaiPoint.getScenicInfos();
            PlaningBean.Info foundHead = firstValidPoint(scenics);
            // If no place that day has nonzero coordinates, the method stops and the map stays
            // empty after refreshMap's clear.
            if (foundHead == null) {
                return;
            }
            boolean isHasFirst = false;
            // Day 1 gets a leading start point only when the plan has more than one day and a
            // location has been found. That point is named after the route start and placed at the
            // located coordinates.
            if (day == 1) {
                int planSize = plainInfoList.size();
                LatLng latLng = mapViewModel.getLocation().getValue();
                if (planSize > 1 && latLng != null) {
                    isHasFirst = true;
                    PlaningBean.Info startPoint = new PlaningBean.Info();
                    startPoint.setScenicName(detail.getRoute().getStart());
                    startPoint.setLatitude(latLng.latitude);
                    startPoint.setLongitude(latLng.longitude);
                    allPoints.add(startPoint);
                }
            } else {
                // Later days start from the previous day's last valid place, so the route
                // continues from where that day ended.
                PlaningBean yesterPointBean = plainInfoList.get(day - 2);
                ArrayList<PlaningBean.Info> yesterDayScenics = yesterPointBean.getScenicInfos();
                PlaningBean.Info foundLast = lastValidPoint(yesterDayScenics);
                if (foundLast != null) {
                    isHasFirst = true;
                    allPoints.add(foundLast);
                }
            }
            allPoints.addAll(scenics);
            // Counts the places that will get markers, so the last one can get the end icon.
            int allPointsSize = 0;
            for (PlaningBean.Info info : allPoints) {
                if (info.getLongitude() != 0 && info.getLatitude() != 0) {
                    allPointsSize++;
                }
            }

            int currentPoint = 0;
            for (int i = 0; i < allPoints.size(); i++) {
                PlaningBean.Info scenic = allPoints.get(i);
                if (scenic.getLongitude() != 0 && scenic.getLatitude() != 0) {
                    currentPoint++;
                    LatLng point = new LatLng(scenic.getLatitude(), scenic.getLongitude());
                    points.add(point);
                    View markerView = LayoutInflater.from(activity).inflate(R.layout.layout_mark_one_day, null);
                    ((TextView) markerView.findViewById(R.id.tvTitle)).setText(scenic.getScenicName());
                    // 有起始点时，起始点不参与编号
                    int spotIndex = currentPoint;
                    if (isHasFirst) {
                        spotIndex--;
                    }
                    if (spotIndex > 0) {
                        ((TextView) markerView.findViewById(R.id.tvSpots)).setText(String.valueOf(spotIndex));
                    } else {
                        ((TextView) markerView.findViewById(R.id.tvSpots)).setVisibility(View.GONE);
                    }
                    ImageView ivLocation = markerView.findViewById(R.id.ivLocation);
                    // First marker gets the start icon and last gets the end icon. A day with a
                    // single valid point shows only the start icon, because the first branch wins.
                    if (currentPoint == 1) {
                        ivLocation.setImageResource(R.mipmap.icon_start);
                        ivLocation.setPadding(0, 0, 0, 0);
                    } else if (currentPoint == allPointsSize ){
                        ivLocation.setImageResource(R.mipmap.icon_end);
                        ivLocation.setPadding(0, 0, 0, 0);
                    }else {
                        ivLocation.setImageResource(R.mipmap.icon_mark_redring);
                        int padding = DensityUtil.dpToPx(MainApplication.mainApplication, 4);
                        ivLocation.setPadding(padding,padding,padding,padding);
                    }
                    addMarker(point, markerView, scenic);
                }
            }
            // One point only centers the camera. Two or more go to showRoutes instead of being
            // drawn here. Lines come only from the routes observer, onPointsChanged.
            if (points.size() == 1) {
                moveCameraTo((LatLng) points.get(0));
            } else if (points.size() > 1) {
                mapViewModel.showRoutes(day,points);
            }
        }
    }

    /**
     * Each day contributes one marker at its first place with nonzero coordinates. Days with no
     * places, or with none located, are skipped.
     */
    public void drawOverviewMarkers() {
        points.clear();
        PlanningDetailsBean planningDetailsBean = detailsViewModel.getPlanDetails();
        List<PlaningBean> planningBeans = planningDetailsBean.getMapInfo();
        if (StringUtils.isEmptyList(planningBeans)) {
            return;
        }
        for (int i = 0; i < planningBeans.size(); i++) {
            PlaningBean bean = planningBeans.get(i);
            ArrayList<PlaningBean.Info> scenicInfos = bean.getScenicInfos();
            if (StringUtils.isEmptyList(scenicInfos)) {
                continue;
            }
            PlaningBean.Info anchor = null;
            for (PlaningBean.Info info : scenicInfos) {
                if (info.getLongitude() != 0 && info.getLatitude() != 0) {
                    anchor = info;
                    break;
                }
            }
            if (anchor == null) {
                continue;
            }
            LatLng point = new LatLng(anchor.getLatitude(), anchor.getLongitude());
            points.add(point);
            View markerView = LayoutInflater.from(activity).inflate(R.layout.layout_marker_overview, null);
            ((TextView) markerView.findViewById(R.id.tvTime)).setText(bean.getGroupName());
            ((TextView) markerView.findViewById(R.id.tvTargent)).setText(scenicInfos.get(0).getScenicName());
            // The count label shows the day's full entry count and is hidden when the day has one
            // entry or none.
            if (scenicInfos.size() <= 1) {
                ((TextView) markerView.findViewById(R.id.tvSpots)).setVisibility(View.GONE);
            } else {
                ((TextView) markerView.findViewById(R.id.tvSpots)).setText(String.format("还有%d个地点", scenicInfos.size()));
                ((TextView) markerView.findViewById(R.id.tvSpots)).setVisibility(View.VISIBLE);
            }
            // The day number, i + 1, is stored as a string; the click listener parses it and
            // passes it to selectSpot.
            addMarker(new LatLng(anchor.getLatitude(), anchor.getLongitude()), markerView, String.valueOf(i + 1));
        }
        // A single overview marker gets no line and no camera move.
        if (points.size() > 1) {
            drawPolyline(points);
        }
    }


    /**
     * Draws a 25px textured line through the points in list order, then fits the camera to those
     * same points.
     */
    public final void drawPolyline(List points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(points);
        polylineOptions.width(25);
        // 设置纹理贴图
        BitmapDescriptor bitmapTexturFoot = BitmapDescriptorFactory.fromResource(R.drawable.img_map_line_bg);
        polylineOptions.setCustomTexture(bitmapTexturFoot);

        map.addPolyline(polylineOptions);

        fitBounds(points);
    }


    public void refreshMap() {
        // The clear runs before the null check, so missing details leave an empty map rather than
        // an old drawing.
        map.clear();
        if (detailsViewModel.getPlanDetails() == null) {
            return;
        }
        // Cancels any pending search in the map view model before redrawing.
        mapViewModel.cancelSearch();
        int day = detailsViewModel.selectedDay.getValue();
        if (day == 0) {
            drawOverviewMarkers();
        } else {
            drawDayMarkers();
        }
    }

    /**
     * A point counts as valid when both coordinates are nonzero. Null entries are skipped, and a
     * null or empty list gives null.
     */
    public final PlaningBean.Info firstValidPoint(List<PlaningBean.Info> infos) {
        if (StringUtils.isEmptyList(infos)) return null;
        for (PlaningBean.Info p : infos) {
            if (p == null) continue;
            if (p.getLongitude() != 0 && p.getLatitude() != 0) return p;
        }
        return null;
    }

    /**
     * Same test as firstValidPoint, scanning from the end.
     */
    public final PlaningBean.Info lastValidPoint(List<PlaningBean.Info> infos) {
        if (StringUtils.isEmptyList(infos)) return null;
        for (int i = infos.size() - 1; i >= 0; i--) {
            PlaningBean.Info p = infos.get(i);
            if (p == null) continue;
            if (p.getLongitude() != 0 && p.getLatitude() != 0) return p;
        }
        return null;
    }


    public void initMap() {
        map = mapView.getMap();
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the click to the map's default handling, and returning
                // true consumes it.
                if (marker.getObject() == null) {
                    return false;
                }
                if (marker.getObject() instanceof PlaningBean.Info) {
                    PlaningBean.Info info = (PlaningBean.Info) marker.getObject();
                    if (info.getHaveScenic()) {
                        // When showLoginDialog2 returns true, the click is passed on unhandled and
                        // no page opens.
                        if (ServiceHelper.showLoginDialog2(activity)) {
                            return false;
                        }
                        ServiceRouter.getInstance().getTravelService().goScenicOverviewPage(activity, info.getScenicId(), info.getScenicTag1());
                        return true;
                    } else {
                        showScenicDetail(info);
                        return true;
                    }

                } else if (marker.getObject() instanceof String) {
                    // A marker string that does not parse as an integer is passed on unhandled.
                    try {
                        String date = (String) marker.getObject();
                        detailsViewModel.selectSpot(Integer.parseInt(date));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // No saved state is passed, so the map view starts fresh on each creation.
        mapView.onCreate(null);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mapView.onDestroy();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mapView.onPause();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mapView.onResume();
    }


    /**
     * 天数变化监听器
     */
    public final void onDayChanged(Integer day) {
        refreshMap();
    }

    /**
     * 详情数据变化监听器
     */
    public final void onDetailsChanged(PlanningDetailsBean details) {
        // New details reset the map view model and start locating the route's start address. The
        // result reaches onLocationChanged.
        mapViewModel.reset();
        if (details != null && details.getRoute() != null) {
            mapViewModel.locateAddress(details.getRoute().getStart());
        }
        refreshMap();
    }

    /**
     * 位置变化监听器
     */
    public final void onLocationChanged(LatLng point) {
        // Only the overview and day 1 can use the located start, so other days ignore new
        // locations. A null selected day counts as 0.
        int day;
        if (detailsViewModel.selectedDay.getValue() != null) {
            day = detailsViewModel.selectedDay.getValue();
        } else {
            day = 0;
        }
        if (day == 0 || day == 1) {
            refreshMap();
        }
    }

    /**
     * 视图模式变化监听器
     */
    public final void onModeChanged(Integer mode) {
        // Runs on each settled sheet state and refits to the last drawing, so the bottom padding
        // matches the new sheet height.
        if (!points.isEmpty()) {
            fitBounds(points);
        }
    }

    /**
     * 兴趣点列表变化监听器
     */
    public final void onPointsChanged(List<LatLng> points) {
        if (points != null) {
            drawPolyline(points);
        }
    }


    public void moveCameraTo(LatLng point) {
        // Collapsed uses a 200dp vertical shift; any other state uses a quarter of the screen.
        // Example: a 2400px screen gives 600px.
        int sheetState = detailsViewModel.sheetState.getValue();
        int screenHeight = DensityUtil.getScreenHeight(activity);
        int yOffset;
        if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            yOffset = DensityUtil.dpToPx(activity, 200);
        } else {
            yOffset = screenHeight / 4;
        }

        float zoomLevel = 15f;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
        // Centers on the point at zoom 15 first, then scrolls by yOffset pixels, so the shift
        // applies at the final zoom.
        map.moveCamera(CameraUpdateFactory.scrollBy(0, yOffset));
    }

    public void fitBounds(List<LatLng> points) {
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        // Padding is 60dp on the left, top and right. The bottom is 220dp when collapsed, 70% of
        // the screen plus 60dp when half-expanded or expanded (matching the sheet's 0.7 ratio),
        // and 60dp otherwise. Example: a 2000px screen at 3x density with the sheet half-expanded
        // gives 1400 + 180 = 1580px.
        int sheetState = detailsViewModel.sheetState.getValue();
        int screenHeight = DensityUtil.getScreenHeight(activity);
        int padding = DensityUtil.dpToPx(activity, 60);
        int bottomPadding = sheetState == BottomSheetBehavior.STATE_COLLAPSED ? DensityUtil.dpToPx(activity, 220) :
                (sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED || sheetState == BottomSheetBehavior.STATE_EXPANDED) ?
                        (int) (screenHeight * 0.7) + padding : padding;
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding, bottomPadding));
    }


    public final void showScenicDetail(PlaningBean.Info info) {
        if (info == null) {
            return;
        }
        // Places without coordinates do nothing. Otherwise the coordinates and name go to
        // MapNavigator.navigateTo.
        if (info.getLongitude() != 0 && info.getLatitude() != 0) {
            MapNavigator.navigateTo(activity, info.getLatitude(), info.getLongitude(), info.getScenicName(), true);
        }
    }
}
