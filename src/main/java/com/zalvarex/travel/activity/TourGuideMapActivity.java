/*
 * Shows a map screen of scenic spots: it sets up the map view, forwards lifecycle calls to it, and
 * relays camera, city and login changes to TourGuideMapVM. The view model answers through LiveData
 * observers that set the city label, move the camera, redraw markers and apply a custom map style.
 * Camera changes are debounced for 500 ms through one shared pending Runnable before reaching the
 * view model. Location permission is checked on each resume, and a banner view is shown or hidden
 * to match the current grant. initView must run before initData and initListener, since both read
 * binding, viewModel or markerLayer, which are set there.
 */
package com.zalvarex.travel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.VisibleRegion;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.base.library.widget.ManufacturerUtil;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityTourGuideMapBinding;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.MapCameraLatlon;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.component.NearbyScenicRemindComponent;
import com.zalvarex.travel.fragment.AmapLocationSource;
import com.zalvarex.travel.viewModel.TourGuideMapVM;
import com.zalvarex.travel.widget.map.ScenicMarkerLayer;

import app.tour.TourEvent;
import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import java.util.List;

public class TourGuideMapActivity extends BaseActivity {

    /**
     * Shared by the scenic search and city selection screens; its callback reads every RESULT_OK
     * as a city pick.
     */
    public ActivityResultLauncher activityLauncher;
    public PermissionHelper permissionHelper;
    public TravelActivityTourGuideMapBinding binding;
    public TourGuideMapVM viewModel;
    public ScenicMarkerLayer markerLayer;
    public AmapLocationSource locationSource;
    /**
     * Holds the debounced camera task that has not run yet, or null once it has run or before any
     * camera change.
     */
    public Runnable pendingCameraRunnable;
    public NearbyScenicRemindComponent remindComponent;

    private void onSearchScenicClick(View view) {
        // Both search entries stop here when the login dialog is shown, so no event is logged and
        // no screen opens.
        if (ServiceHelper.showLoginDialog2(mContext)) {
            return;
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_SEARCH_SCENIC);
        RouteHelper.launchActivity(mContext, activityLauncher, SearchV2Activity.class);
    }

    private void onSearchCityClick(View view) {
        if (ServiceHelper.showLoginDialog2(mContext)) {
            return;
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_SEARCH_CITY);
        RouteHelper.launchActivity(mContext, activityLauncher, SelectCityActivity.class);
    }

    private void onLocationPermissionClick(View view) {
        requestLocationPermission();
    }

    private void onLocateClick(View view) {
        // The latest location is null until a fix arrives; without this check moveToLatLng would
        // quietly do nothing and the user would get no feedback.
        if (LocationLD.getInstance().latLng() == null) {
            showToast("未获取到您当前所在位置，请检查是否打开定位服务");
            return;
        }

        moveToLatLng(LocationLD.getInstance().latLng());
    }

    private void setupLayoutParams() {
        // Sizes the status bar placeholder to the real status bar height, because onCreate lets
        // the layout extend under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        binding.statusBar.setLayoutParams(layoutParams);
    }

    private void onBackClick(View view) {
        finish();
    }

    private static void onEmptyClick(View view) {

    }

    public final void onCitySelected(CityBean city) {
        showCity(city);
    }

    public final void onLatLngChanged(LatLng latLng) {
        moveToLatLng(latLng);
    }

    private void onScenicListChanged(List scenicList) {
        markerLayer.updateMarkers(scenicList);
    }

    private void onMapStyleChanged(List styleData) {
        // The style arrives as a list whose index 0 holds the style bytes and index 1 the extra
        // bytes; an empty list or one with a single entry leaves the current style unchanged.
        if (!StringUtils.isEmptyList(styleData) && styleData.size() >= 2) {
            binding.map.getMap().setCustomMapStyle(
                    new CustomMapStyleOptions()
                            .setEnable(true)
                            .setStyleData((byte[]) styleData.get(0))
                            .setStyleExtraData((byte[]) styleData.get(1))
            );
        }
    }

    public void moveToLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        // Jumps without animation to a fixed zoom of 12, whatever the user's current zoom is.
        binding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
    }

    /**
     * Debounces camera updates so only the last state within 500 ms reaches the view model. For
     * example, states posted at 0 ms and 300 ms: the first Runnable is removed, and only the
     * second is delivered, at 800 ms.
     */
    public void scheduleCameraUpdate(MapCameraLatlon cameraLatlon) {
        if (pendingCameraRunnable != null) {
            binding.map.removeCallbacks(pendingCameraRunnable);
        }

        pendingCameraRunnable = new Runnable() {
            @Override
            public void run() {
                viewModel.onCameraChanged(cameraLatlon);
                // Clearing the field after running means the next call has nothing to remove.
                pendingCameraRunnable = null;
            }
        };

        binding.map.postDelayed(pendingCameraRunnable, 500);
    }

    public void showSwitchedCityToast(String cityName) {
        ToastUtils.showColoredToast(
                mContext,
                "已切换到" + cityName,
                Color.parseColor("#b3000000"),
                Color.WHITE
        );
    }

    public void checkLocationPermission() {
        // When permission is missing, the rationale dialog is offered only after the view model
        // reports the earlier refusal has expired; otherwise the banner set by isLocationGranted
        // is the only prompt.
        if (!isLocationGranted()) {
            if (!viewModel.isPermissionRefuseExpired()) {
                return;
            }

            // The refusal is recorded before the dialog is queued, so it counts whether the user
            // later accepts or declines.
            viewModel.refusePermission();
            MyDialog dialog = DialogUtils.buildDialog(mContext, "温馨提示", "为了在地图上实时显示您当前位置和向您精确推荐当前位置景区，请开启定位权限"
                    , "立即授权", "暂不授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                requestLocationPermission();
                            }
                        }
                    });

            getDialogManage().addDialog(dialog, 5);
        } else {
            binding.dialogMessage.getRoot().setVisibility(View.GONE);
            // Location is requested only when none has been delivered yet, so later resumes reuse
            // the value already held.
            if (viewModel.locationLiveData.getValue() == null) {
                viewModel.requestLocation();
            }

            LocationUtil.getInstance().restartIfNeeded();
        }
    }

    public void openAppSettings() {
        // Opens this app's system settings page; it is used when the system no longer shows the
        // permission prompt itself.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + MainApplication.getApplicationId()));
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        permissionHelper = new PermissionHelper(TourGuideMapActivity.this);
        // The result extras "city", "pname", "latitude" and "longitude" become a CityBean; missing
        // coordinates default to 0, and the view model takes it from there.
        activityLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                CityBean cityBean = new CityBean();
                cityBean.name = result.getData().getStringExtra("city");
                cityBean.province = result.getData().getStringExtra("pname");
                cityBean.latitude = result.getData().getDoubleExtra("latitude", 0);
                cityBean.longitude = result.getData().getDoubleExtra("longitude", 0);

                viewModel.selectCity(cityBean);
            }
        });

        // Needs binding already assigned in initView, because the marker layer draws on
        // binding.map's map.
        markerLayer = new ScenicMarkerLayer(mContext, binding.map.getMap());
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_tour_guide_map;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        markerLayer.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers carrying a ScenicBean open a detail page and consume the click;
                // returning false for others leaves them to the map's default handling.
                if (marker.getObject() != null && marker.getObject() instanceof ScenicBean) {
                    openScenicDetail((ScenicBean) marker.getObject());
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.etSearch.setOnClickListener(TourGuideMapActivity::onEmptyClick);
        binding.viewSearch.setOnClickListener(this::onSearchScenicClick);
        binding.viewCity.setOnClickListener(this::onSearchCityClick);
        binding.dialogMessage.getRoot().setOnClickListener(this::onLocationPermissionClick);
        binding.viewLocation.setOnClickListener(this::onLocateClick);


        // The four observers are the view model's only channel back to the screen: city label,
        // camera target, markers and map style.
        viewModel.cityLiveData.observe(this, this::onCitySelected);
        viewModel.latLngLiveData.observe(this, this::onLatLngChanged);
        viewModel.scenicListLiveData.observe(this, this::onScenicListChanged);
        viewModel.mapStyleLiveData.observe(this, this::onMapStyleChanged);
        // On each user change, the old markers are cleared and the current camera is sent back
        // through the debounce, so the spots are loaded again for the same view.
        ServiceRouter.getInstance().getUserService().observerUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (markerLayer != null) {
                    markerLayer.clearAll();
                }

                VisibleRegion visibleRegion = binding.map.getMap().getProjection().getVisibleRegion();
                CameraPosition camera = binding.map.getMap().getCameraPosition();
                MapCameraLatlon cameraLatlon = new MapCameraLatlon(
                        camera.zoom,
                        camera.target,
                        visibleRegion
                );

                scheduleCameraUpdate(cameraLatlon);
            }
        });
    }

    @Override  // 数据请求或业务逻辑
    public void initViewData() {
    }

    @Override  // 页面初始化
    public void initView(Bundle savedInstanceState) {
        // Everything below reads binding or viewModel, so these two must be assigned first.
        binding = (TravelActivityTourGuideMapBinding) getViewDataBinding();
        setupLayoutParams();
        viewModel = getViewModel(TourGuideMapVM.class);
        initMap(savedInstanceState);

        remindComponent = new NearbyScenicRemindComponent(this);
        // The reminder component's view is added into a container in the layout; the activity only
        // holds the component.
        binding.layoutNearbyRemindComponent.addView(remindComponent.getView());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds is needed for the
        // transparent status bar colour set below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 布局延伸到状态栏下方，状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view does not follow the activity lifecycle on its own, so create, resume,
        // pause, save and destroy are each forwarded here.
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();

        // locationSource is created in initMap, so these null checks cover lifecycle calls that
        // arrive before it exists.
        if (locationSource != null) {
            locationSource.stopCompass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission check runs on every resume, so a grant made in system settings is picked
        // up when the user returns.
        checkLocationPermission();
        binding.map.onResume();

        if (locationSource != null) {
            locationSource.startCompass();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called only for its side effect of showing or hiding the permission banner; the result
        // is ignored.
        isLocationGranted();

        if (locationSource != null) {
            locationSource.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (locationSource != null) {
            locationSource.pause();
        }
    }

    public final void showCity(CityBean city) {
        // A null city falls back to the view model's default, so the label always gets a name.
        if (city == null) {
            city = viewModel.defaultCity();
        }

        // The toast appears only when an earlier name was shown and differs. For example, an empty
        // label set to "A" shows no toast, but "A" changed to "B" does.
        if (!TextUtils.isEmpty(binding.viewCity.getText())
                && !binding.viewCity.getText().toString().equals(city.name)) {
            showSwitchedCityToast(city.name);
        }

        binding.viewCity.setText(city.name);
    }

    public boolean isLocationGranted() {
        // Besides returning the grant state, this keeps the banner in step with it: hidden when
        // granted, visible when not.
        if (LocationUtil.getInstance().hasLocationPermission(false)) {
            binding.dialogMessage.getRoot().setVisibility(View.GONE);
            return true;
        } else {
            binding.dialogMessage.getRoot().setVisibility(View.VISIBLE);
            return false;
        }
    }

    public void requestLocationPermission() {
        // The request time is captured so handlePermissionResult can tell an instant answer from a
        // real user choice.
        long startTime = System.currentTimeMillis();
        permissionHelper.requestWithExplain(mContext,
                "定位权限说明\n" +
                        "获取用户位置信息，根据位置信息获取附近的旅游景点",
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> handlePermissionResult(startTime, granted));
    }

    public final void handlePermissionResult(long startTime, Boolean granted) {
        // The grant is checked again here rather than relying on the subscriber's flag, and a
        // grant resets the stored refusal and starts location.
        if (isLocationGranted()) {
            viewModel.resetRefusePermission();
            binding.dialogMessage.getRoot().setVisibility(View.GONE);
            viewModel.requestLocation();
            LocationUtil.getInstance().restartIfNeeded();
        } else {
            // 请求后立即返回拒绝，说明系统不再弹窗，跳转到应用设置页
            if (System.currentTimeMillis() - startTime < 500) {
                openAppSettings();
            } else {
                binding.dialogMessage.getRoot().setVisibility(View.VISIBLE);
                viewModel.refusePermission();
            }
        }
    }

    public final void openScenicDetail(ScenicBean scenic) {
        // Logged-out users see the login dialog instead, and no detail page or event follows.
        if (ServiceHelper.showLoginDialog2(mContext)) {
            return;
        }
        ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext, scenic.scenicId, scenic.scenicTag, scenic.latitude, scenic.longitude);
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_IN_SENICE.setExtra(scenic.name));
    }

    public void initMap(Bundle savedInstanceState) {
        // The map view needs its saved state forwarded before its map is configured below.
        binding.map.onCreate(savedInstanceState);

        binding.viewXiaomiHint.setText(binding.map.getMap().getMapContentApprovalNumber());

        // The approval number text is always set, but it is shown only on Xiaomi devices.
        if (ManufacturerUtil.isXiaomi()) {
            binding.viewXiaomiHint.setVisibility(View.VISIBLE);
        }

        binding.map.getMap().setMapType(3);
        binding.map.getMap().setTrafficEnabled(false);
        // 限制最大缩放级别
        binding.map.getMap().setMaxZoomLevel(16 - 0.001f);
        double minLatitude = -9.0; // 最小纬度
        double maxLatitude = 66.0; // 最大纬度
        double minLongitude = 70.0; // 最小经度
        double maxLongitude = 140.0; // 最大经度
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(minLatitude, minLongitude))
                .include(new LatLng(maxLatitude, maxLongitude))
                .build();
        binding.map.getMap().setMapStatusLimits(bounds);
        UiSettings uiSettings = binding.map.getMap().getUiSettings();
        // With this off, pinch and double-tap zoom centre on the gesture point instead of the map
        // centre.
        uiSettings.setGestureScaleByMapCenter(false); //不支持双击或多指缩放时以地图中心点为缩放中心
        uiSettings.setRotateGesturesEnabled(false); // 旋转手势控制
        uiSettings.setTiltGesturesEnabled(false);  // 倾斜手势控制
        uiSettings.setZoomControlsEnabled(false); // 禁用缩放按钮
        uiSettings.setLogoBottomMargin(-100);

        // The location source is created before the map style is requested, and it must exist
        // before the lifecycle methods can forward compass and pause calls to it.
        locationSource = new AmapLocationSource(this, binding.map.getMap());
        binding.map.getMap().setLocationSource(locationSource);
        binding.map.getMap().setMyLocationEnabled(false);

        viewModel.loadMapStyle();

        binding.map.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move packs zoom, target and visible bounds into one value,
                // which scheduleCameraUpdate debounces before the view model gets it.
                VisibleRegion visibleRegion = binding.map.getMap().getProjection().getVisibleRegion();
                MapCameraLatlon cameraLatlon = new MapCameraLatlon(
                        cameraPosition.zoom,
                        cameraPosition.target,
                        visibleRegion
                );

                scheduleCameraUpdate(cameraLatlon);
            }
        });
        // 地图触摸监听
        binding.map.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            // Zoom recorded on ACTION_DOWN; it is compared on ACTION_UP to log whether the gesture
            // zoomed in or out.
            public float lastZoom;

            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    lastZoom = binding.map.getMap().getCameraPosition().zoom;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // An unchanged zoom, such as a pan, logs no event.
                    if (binding.map.getMap().getCameraPosition().zoom > lastZoom) {
                        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_MAP_OPERATION.setExtra("放大"));
                    } else if (binding.map.getMap().getCameraPosition().zoom < lastZoom) {
                        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_MAP_OPERATION.setExtra("缩小"));
                    }
                }
            }
        });
        binding.map.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks go to the marker layer only once it exists; before that, returning false
                // leaves clicks to the map's default handling.
                return markerLayer != null && markerLayer.handleMarkerClick(marker);
            }
        });
    }


}
