/*
 * Lets the user build a custom scenic route on a map and save it as a new line. Once the view
 * model delivers scenic details, the activity sets zoom limits, lays a tiled and/or bitmap overlay
 * over the scenic bounds and fits the camera. It then builds a CustomizeScenicRouteOverlay from
 * the view model's map items, seeded with the entrance, exit and spot ids passed in the intent.
 * Marker and map taps go to that overlay and to the info window adapter. Saving validates the
 * selection and compares it with the intent's starting values. It then requests a line from the
 * view model, returns it as the activity result, stores it and finishes. One progress dialog and a
 * timed dim mask are shared by the loading, saving and preview paths.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.util.UnstableApi;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.GlideProgressInterceptor;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.widget.map.ClusterInfoWindowAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityCustomizeScenicRouteBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.InfrastructureInfo;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.dialog.TravelProgressDialog;
import com.zalvarex.travel.fragment.AmapLocationSource;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.util.MapBoundsUtil;
import com.zalvarex.travel.viewModel.CustomizeScenicRouteVM;
import com.zalvarex.travel.widget.map.CustomizeScenicRouteOverlay;
import com.zalvarex.travel.widget.map.ImageTileProvider;
import com.zalvarex.travel.widget.map.ZoomLevelListener;

import app.travel.map.ResizeTransformation;
import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Marks the floating widgets named "floating_audio" and "floating_navigation" with type DISABLE
 * for this screen.
 */
@DisableFloatings({
    @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
    @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@UnstableApi
public class CustomizeScenicRouteActivity extends BaseActivity {

    // Padding kept around the door bounds in fitCameraToItems; it is converted to pixels with
    // DensityUtil.dpToPx before the zoom is computed.
    private static final float MAP_PADDING_DP = 20f;

    private TravelActivityCustomizeScenicRouteBinding binding;
    private CustomizeScenicRouteVM viewModel;

    // Set in loadScenicMap: before the image request for tiled maps, or inside the bitmap callback
    // for static pictures.
    private TileOverlay tileOverlay;

    // Created once by showMask and then only toggled visible. hideMask dereferences it, which
    // holds because hideMaskTask is only set after showMask has run.
    private Polygon maskPolygon;
    private AmapLocationSource locationSource;
    private ClusterInfoWindowAdapter infoWindowAdapter;

    // Null until mapItemsLiveData first emits; the save button and marker clicks check for null
    // before using it.
    private CustomizeScenicRouteOverlay routeOverlay;
    // Pending runnable posted by showRouteOverlay. Non-null means the mask is shown and the
    // overlay is non-interactive; hideMask clears it.
    private Runnable hideMaskTask;
    // Single dialog instance. It is created by the first showProgressDialog call and nulled by
    // dismissProgressDialog, so the next call builds a fresh one.
    private TravelProgressDialog progressDialog;
    // Replaced by the scenic map's initialLevel when that value is above zero.
    private float defaultZoom = 17f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the translucent flag and adding the bar-background flag is required for
        // setStatusBarColor to take effect. Content is laid out under the transparent bar, and the
        // status bar icons are dark.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Dereferences viewModel, so this relies on initView having already assigned it.
        viewModel.scenicId = intent.getStringExtra("scenicId");
        viewModel.lineId = intent.getStringExtra("lineId");
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_customize_scenic_route;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // binding and viewModel must exist before initMap, initListener and initIntent run,
        // because all three use them.
        binding = (TravelActivityCustomizeScenicRouteBinding) getViewDataBinding();
        viewModel = getViewModel(CustomizeScenicRouteVM.class);
        initMap(savedInstanceState);
    }

    @Override
    public void initListener() {
        binding.ivTipClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                binding.layoutTip.setVisibility(View.GONE);
            }
        });
        binding.btnBack.setOnClickListener(this::onCloseClicked);
        binding.btnSave.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Saving is impossible until map items have arrived and the route overlay has been
                // built.
                if (routeOverlay == null) {
                    showToast("");
                    return;
                }
                // Selected ids include the entrance and exit, so each is subtracted once, or only
                // once when both are the same id. Example: with {A,B,C} selected and entrance and
                // exit both A, the count is 2 and passes. With entrance A and exit C, the count is
                // 1 and is rejected.
                int size = routeOverlay.getSelectedIds().size();
                if (routeOverlay.getEntranceId() != null) {
                    size--;
                }
                if (routeOverlay.getExitId() != null) {
                    if (!routeOverlay.getExitId().equals(routeOverlay.getEntranceId())) {
                        size--;
                    }
                }
                if (size < 2) {
                    showToast("请选择至少两个景点");
                    return;
                }

                // The upper limit is checked against the raw selection, entrance and exit
                // included.
                if (routeOverlay.getSelectedIds().size() > 100) {
                    showToast("最多选择100个景点");
                    return;
                }

                // An unchanged selection never reaches the network request.
                if (!isRouteChanged()) {
                    showToast("");
                    return;
                }

                // The prompt is considered only when there are several doors and the entrance or
                // exit is unset. With only the entrance unset but the user inside the fence, tips
                // stays null and the route is requested directly. With both unset and the user
                // inside the fence, the exit branch supplies tips.
                if (!StringUtils.isEmptyList(viewModel.getDoorList()) && viewModel.getDoorList().size() != 1
                        && (routeOverlay.getEntranceId() == null || routeOverlay.getExitId() == null)) {

                    String tips = null;
                    if (routeOverlay.getEntranceId() == null && routeOverlay.getExitId() == null && !viewModel.isUserInFence()) {
                        tips = "";
                    } else if (routeOverlay.getEntranceId() == null && !viewModel.isUserInFence()) {
                        tips = "";
                    } else if (routeOverlay.getExitId() == null) {
                        tips = "";
                    }
                    if (tips != null) {
                        DialogUtils.showDialog(mContext, "",tips, "","", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button goes ahead with the current selection. The
                                // positive button previews the doors on a dimmed map via
                                // showRouteOverlay and cancels the save.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    requestNewRoute();
                                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                    showRouteOverlay();
                                }
                            }
                        });
                        return;
                    }
                }
                requestNewRoute();
            }
        });
        // Observers are registered here, after the map is ready, so LiveData results can use
        // binding and routeOverlay.
        observeViewModel();
    }

    @Override
    public void initViewData() {
        // Audio is stopped before the details load. The result arrives on detailsLiveData and goes
        // to onScenicLoadResult.
        AudioControllerUtil.stop(mContext);
        viewModel.loadScenicDetails();
    }

    @Override
    public void initData() {

    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is used. Rotation and tilt gestures are
        // off; the bearing is only set in code by moveCameraToScenic.
        binding.mapView.onCreate(savedInstanceState);
        UiSettings uiSettings = binding.mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        locationSource = new AmapLocationSource(this, binding.mapView.getMap());
        binding.mapView.getMap().setLocationSource(locationSource);

        binding.mapView.setOnScaleListener(new ZoomLevelListener(binding.mapView.getMap(), mContext));

        infoWindowAdapter = new ClusterInfoWindowAdapter(mContext);
        binding.mapView.getMap().setInfoWindowAdapter(infoWindowAdapter);
        // Base map labels are hidden so the scenic overlay's own imagery shows.
        binding.mapView.getMap().showMapText(false);
        binding.mapView.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
            }
        });
        binding.mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The overlay decides whether the tap is consumed. Returning false lets AMap run
                // its default marker behaviour. Any tap during a preview also ends the mask early.
                boolean click = false;
                if (routeOverlay != null) {
                    click = routeOverlay.onPerformClick(marker);
                }
                if (hideMaskTask != null) {
                    hideMask();
                }
                return click;
            }
        });
        binding.mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes the open info window and ends any running preview.
                if (infoWindowAdapter != null) {
                    infoWindowAdapter.hideCurrentInfoWindow();
                }
                if (hideMaskTask != null) {
                    hideMask();
                }
            }
        });
    }

    private void observeViewModel() {
        // Each LiveData drives one step: details start map loading, and map items build or refresh
        // the route overlay.
        viewModel.detailsLiveData.observe(this, this::onScenicLoadResult);
        viewModel.infrastructureLiveData.observe(this, this::onRouteLoadResult);
        viewModel.doorListLiveData.observe(this, CustomizeScenicRouteActivity::checkSuccess);
        viewModel.mapItemsLiveData.observe(this, this::onClusterItemsChanged);
    }

    static void checkSuccess(IResultData resultData) {
        resultData.isSuccess();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onScenicLoadResult(IResultData data) {
        // Any pending dialog is closed first. On failure the server message is shown and the
        // screen closes, since nothing can be drawn without details.
        hideDialog();
        if (data.isSuccess()) {
            onScenicLoaded();
        } else {
            ToastUtils.showToast(mContext, data.getMessage());
            finish();
        }
    }

    private void onRouteLoadResult(IResultData data) {
        if (data.isSuccess()) {
            onRouteLoaded();
        } else {
            ToastUtils.showToast(mContext, data.getMessage());
            finish();
        }
    }

    private void onRouteLoaded() {

    }

    private void onScenicLoaded() {
        // A false result means no image request was started, so the progress dialog is closed and
        // the prompt shown here. Otherwise the image callbacks do it. The camera moves in both
        // cases.
        if (!loadScenicMap()) {
            dismissAndPrompt();
        }
        moveCameraToScenic();
    }

    /**
     * <p>加载景区地图（正式地图或静态图）</p>
     */
    private boolean loadScenicMap() {
        // Returns true only when an image request was started. Missing details, map info, scope
        // points or URL all return false.
        ScenicDetailsBean details = viewModel.scenicDetails;
        if (details == null) {
            return false;
        }
        ScenicMapData mapInfo = details.appScenicMapRes;
        if (mapInfo == null) {
            return false;
        }
        boolean mapAvailable = true;

        float zoomMax = mapInfo.tileZoomMaxV1,
                zoomMin = mapInfo.tileZoomMinV1;
        // A zero for either limit is treated as unset, and the fixed 12 to 18 range is used
        // instead.
        if (zoomMax == 0 || zoomMin == 0) {
            binding.mapView.getMap().setMaxZoomLevel(18);
            binding.mapView.getMap().setMinZoomLevel(12);
        } else {
            binding.mapView.getMap().setMaxZoomLevel(details.appScenicMapRes.tileZoomMaxV1);
            binding.mapView.getMap().setMinZoomLevel(details.appScenicMapRes.tileZoomMinV1);
        }

        // When neither a picture nor a tile prefix exists, no URL or scope is read, so the method
        // returns false below.
        boolean useStaticMap = TextUtils.isEmpty(mapInfo.mapPicture) && TextUtils.isEmpty(mapInfo.tilePrefixUrl);
        boolean useTiledMap = !TextUtils.isEmpty(mapInfo.tilePrefixUrl);
        if (useStaticMap) {
            mapAvailable = false;
        }

        String url = null;
        List<double[]> scenicScopeRes = null;
        if (mapAvailable) {
            // Tiled maps use the compressed picture under the tiles, falling back to mapPicture
            // when it is null. Non-tiled maps use mapPicture.
            url = useTiledMap ? mapInfo.compressPicture : mapInfo.mapPicture;
            if (url == null) {
                url = mapInfo.mapPicture;
            }
            scenicScopeRes = mapInfo.getScenicScope();
        }

        // The first two scope entries are read as [latitude, longitude] corners; any further
        // entries are ignored here.
        if (StringUtils.isEmptyList(scenicScopeRes) || scenicScopeRes.size() < 2) {
            return false;
        }

        LatLngBounds scenicBounds = new LatLngBounds.Builder()
                .include(new LatLng(scenicScopeRes.get(0)[0], scenicScopeRes.get(0)[1]))
                .include(new LatLng(scenicScopeRes.get(1)[0], scenicScopeRes.get(1)[1]))
                .build();

        // For tiled maps the tiles sit at zIndex 1, above the ground image at zIndex 0. For static
        // maps the order is reversed in the bitmap callback.
        if (useTiledMap) {
            tileOverlay = binding.mapView.getMap().addTileOverlay(new TileOverlayOptions()
                    .tileProvider(new ImageTileProvider(mapInfo.scenicId, scenicBounds, mapInfo.tilePrefixUrl, mapInfo.suffix))
                    .zIndex(1));

        }

        if (url != null) {
            // 获取图像
            RequestOptions options = new RequestOptions();
            // The transformation receives 300 for tiled maps and 4096 for static ones.
            options.transform(new ResizeTransformation(useTiledMap ? 300 : 4096));
            String finalUrl = url;
            GlideProgressInterceptor.addListener(url, new GlideProgressInterceptor.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Download progress fills the upper half of the dialog. Example: 40 maps to
                    // 70, and 100 maps to 100. The first callback creates and shows the dialog.
                    showProgressDialog(50 + progress / 2, false, null);
                }
            });
            Glide.with(this)
                    .asBitmap()
                    .load(ImageViewAttrAdapter.getGlideUrlKeyFromUrl(url))
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            onBitmapReady(resource, transition);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissAndPrompt();
                        }

                        // The dialog is closed and the progress listener removed before the
                        // finishing check. This way a closing activity still cleans up but adds
                        // nothing to its map.
                        public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dismissAndPrompt();
                            GlideProgressInterceptor.removeListener(finalUrl);
                            if (isFinishing()) {
                                return;
                            }
                            GroundOverlayOptions options = new GroundOverlayOptions()
                                    .zIndex(useTiledMap ? 0 : 1)
                                    .image(BitmapDescriptorFactory.fromBitmap(resource))
                                    .positionFromBounds(scenicBounds);
                            binding.mapView.getMap().addGroundOverlay(options);
                            if (!useTiledMap) {
                                tileOverlay = binding.mapView.getMap().addTileOverlay(new TileOverlayOptions()
                                        .tileProvider(new ImageTileProvider(details.scenicId, null, null, null))
                                        .zIndex(0));
                            }
                        }
                    });
            // Returns before the image arrives; the outcome is handled in the target's callbacks.
            return true;
        }
        return false;
    }

    private void onClusterItemsChanged(List<ClusterItem> items) {
        // Each emission either builds the overlay once or refreshes it with the latest items.
        setupRouteOverlay();
    }

    private void fitCameraToItems() {
        List<InfrastructureInfo> doors = viewModel.getDoorList();
        AMap map = binding.mapView.getMap();
        // A single door is centred at zoom 17. Otherwise the camera centres on the bounds of all
        // doors, with a zoom computed from the map view's pixel size minus the padding. The only
        // shown caller runs when there is more than one door.
        if (doors.size() == 1) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(doors.get(0).getPosition(), 17);
            map.moveCamera(cameraUpdate);
        } else {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (ClusterItem item : doors) {
                boundsBuilder.include(item.getPosition());
            }
            LatLngBounds bounds = boundsBuilder.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(MapBoundsUtil.getCenter(bounds), GeoBoundsUtil.computeZoomLevel(bounds, binding.mapView.getWidth(), binding.mapView.getHeight(), DensityUtil.dpToPx(this, MAP_PADDING_DP)));
            map.moveCamera(cameraUpdate);
        }
    }

    private void setupRouteOverlay() {
        // The first call builds the overlay and seeds it and the view model from the intent. Later
        // calls only swap in the new items and reload.
        if (routeOverlay == null) {
            List<ClusterItem> items = new ArrayList<>();
            if (!StringUtils.isEmptyList(viewModel.getInfrastructureList())) {
                items.addAll(viewModel.getInfrastructureList());
            }
            routeOverlay = new CustomizeScenicRouteOverlay(this, binding.mapView.getMap(), viewModel.scenicId, viewModel.mapItemsLiveData.getValue(), 150);

            String exitLineId = getIntent().getStringExtra("exitLineId");
            String entranceId = getIntent().getStringExtra("entranceId");
            ArrayList<String> listScenicId = getIntent().getStringArrayListExtra("listScenicId");
            if (listScenicId != null && !listScenicId.isEmpty()) {
                // Duplicates are dropped while keeping first-seen order, for example [a,b,a,c]
                // becomes [a,b,c].
                ArrayList<String> strings = new ArrayList<>(new LinkedHashSet<>(listScenicId));
                listScenicId = strings;
            }
            // These copies are the baseline that isRouteChanged compares the user's edits against.
            viewModel.entranceScenicId = entranceId;
            viewModel.exitScenicId = exitLineId;
            if (listScenicId != null) {
                // Always a non-null list, empty when the intent carried none.
                viewModel.scenicLineList = new ArrayList<>(listScenicId);
            } else {
                viewModel.scenicLineList = new ArrayList<>();
            }

            routeOverlay.setEntranceId(entranceId);
            routeOverlay.setExitId(exitLineId);
            routeOverlay.setSelectedIds(listScenicId);

            // Lets info window actions reach the route overlay.
            infoWindowAdapter.addListener(routeOverlay);
        } else {
            routeOverlay.setClusterItems(viewModel.mapItemsLiveData.getValue());
            routeOverlay.reload();
        }
    }

    private void showMask() {
        // The polygon spans latitudes ±85 and longitudes ±179.9, covering almost the whole map. It
        // sits at zIndex 9 with a translucent black fill, so it dims everything beneath it. It is
        // built once and reused.
        if (maskPolygon == null) {
            List<LatLng> maskPoints = new ArrayList<>();
            maskPoints.add(new LatLng(-85, -179.9));
            maskPoints.add(new LatLng(85, -179.9));
            maskPoints.add(new LatLng(85, 179.9));
            maskPoints.add(new LatLng(-85, 179.9));
            maskPolygon = binding.mapView.getMap().addPolygon(new PolygonOptions().addAll(maskPoints)
                    .fillColor(Color.parseColor("#66000000"))
                    .strokeWidth(0)
                    .zIndex(9));
        } else {
            maskPolygon.setVisible(true);
        }
    }

    private void hideMask() {
        // Cancelling a runnable that already ran is harmless. Interaction is restored before the
        // polygon is hidden.
        if (routeOverlay == null) {
            return;
        }
        binding.mapView.removeCallbacks(hideMaskTask);
        hideMaskTask = null;
        routeOverlay.setInteractive(true);
        maskPolygon.setVisible(false);
    }

    // Entrance and exit are compared null-safely. Spot lists are compared as sorted copies, so
    // reordering alone is not a change: baseline [a,b] against current [b,a] returns false, while
    // [a,b] against [a,c] returns true.
    private boolean isRouteChanged() {
        if (!isStringEqual(viewModel.entranceScenicId, routeOverlay.getEntranceId())) return true;
        if (!isStringEqual(viewModel.exitScenicId, routeOverlay.getExitId())) return true;

        List<String> routeLocations = routeOverlay.getSelectedIds();
        if (viewModel.scenicLineList == null && routeLocations != null && !routeLocations.isEmpty()) {
            return true;
        }
        if (viewModel.scenicLineList != null && routeLocations == null) {
            return true;
        }
        if (viewModel.scenicLineList != null && routeLocations != null) {
            if (viewModel.scenicLineList.size() != routeLocations.size()) {
                return true;
            }
            List<String> mainLocations = new ArrayList<>(viewModel.scenicLineList);
            List<String> currentLocations = new ArrayList<>(routeLocations);
            Collections.sort(mainLocations);
            Collections.sort(currentLocations);
            for (int i = 0; i < mainLocations.size(); i++) {
                if (!isStringEqual(mainLocations.get(i), currentLocations.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    // Null-safe equality: two nulls are equal, and one null is never equal to a non-null value.
    private boolean isStringEqual(String a, String b) {
        if (a == null && b == null) return true;
        if (a != null && b != null) {
            return a.equals(b);
        } else {
            return false;
        }
    }

    private void requestNewRoute() {
        // Works on a copy so the overlay's list is untouched. Only the first occurrence of the
        // entrance and exit ids is removed, leaving the middle stops. Example: [E,a,b,X] becomes
        // [a,b].
        List<String> routeLocations = new ArrayList<>(routeOverlay.getSelectedIds());
        if (routeOverlay.getEntranceId() != null) {
            routeLocations.remove(routeOverlay.getEntranceId());
        }
        if (routeOverlay.getExitId() != null) {
            routeLocations.remove(routeOverlay.getExitId());
        }
        String entranceId = routeOverlay.getEntranceId();
        String exitId = routeOverlay.getExitId();
        String[] strings = routeLocations.toArray(new String[routeLocations.size()]);
        Double longtude = null;
        Double latitude = null;
        // Without a current fix, both coordinates go to the request as null.
        LatLng latLng = LocationLD.getInstance().latLng();
        if (latLng != null) {
            latitude = latLng.latitude;
            longtude = latLng.longitude;
        }

        // The message is applied only when this call creates the dialog.
        showProgressDialog(90, true, "正在生成新路线...");
        // Casting mContext to LifecycleOwner assumes it is this activity.
        viewModel.requestLine(entranceId, exitId, strings, latitude, longtude).observe((LifecycleOwner) mContext, this::onSaveResult);

    }
    private void onSaveResult(IResultData data) {
        dismissProgressDialog();
        if (data.isSuccess()) {
            // The result intent is set before saveLine so it is already in place when
            // onSaveFinished finishes the screen.
            viewModel.lineData.lineType = "2";
            Intent intent = new Intent();
            intent.putExtra("scenicId", viewModel.scenicId);
            intent.putExtra("lineId", viewModel.lineData.lineId);
            intent.putExtra("lineName", viewModel.lineData.lineName);
            intent.putExtra("scenicLine", viewModel.lineData);
            setResult(Activity.RESULT_OK, intent);

            // The screen closes once the save completes, whatever its Boolean outcome.
            viewModel.saveLine(viewModel.lineData).observe((LifecycleOwner) mContext, this::onSaveFinished);
        } else {
            hideDialog();
            showToast(data.getMessage());
        }
    }

    private void onSaveFinished(Boolean success) {
        finish();
    }

    private void showProgressDialog(int progress, boolean animate, String message) {
        if (progressDialog == null) {
            progressDialog = new TravelProgressDialog(this);
            // Closing the dialog before details have loaded ends the screen. Later dismissals,
            // such as after loading or saving, leave it open.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (viewModel.scenicDetails == null) {
                        finish();
                    }
                }
            });
            if (message != null) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
        }
        // Animated updates are used for the save step; loading progress jumps directly.
        if (animate) {
            progressDialog.animateToProgress(progress);
        } else {
            progressDialog.setProgressImmediately(progress);
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView lifecycle calls are forwarded from the activity. The compass follows resume and
        // pause, and location updates follow start and stop.
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        if (locationSource != null) {
            locationSource.stopCompass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        if (locationSource != null) {
            locationSource.startCompass();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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

    private void moveCameraToScenic() {
        ScenicDetailsBean details = viewModel.scenicDetails;
        if (details == null) {
            return;
        }
        if (details.appScenicMapRes != null) {
            // A positive initialLevel replaces the default zoom of 17.
            float initialLevel = details.appScenicMapRes.initialLevel;
            if (initialLevel > 0) {
                defaultZoom = initialLevel;
            }
        }
        AMap map = binding.mapView.getMap();
        float rotationAngle = 0;
        List<double[]> bounds = null;
        if (details.appScenicMapRes != null && details.appScenicMapRes.getScenicScope() != null) {
            bounds = details.appScenicMapRes.getScenicScope();
            rotationAngle = details.appScenicMapRes.rotationAngle;
        }
        // Without a scope, the camera centres on the scenic point. With a scope, the view bounds
        // for the screen's aspect ratio and negated rotation become the pan limits. The camera is
        // then centred and turned to rotationAngle in two separate moves. Example: a 1080 by 2340
        // screen passes a ratio of about 0.46.
        if (bounds == null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(details.getLatitude(), details.getLongitude()), defaultZoom));
        } else {
            float screenWidth = DensityUtil.screenWidth(mContext);
            float screenHeight = DensityUtil.screenHeight(mContext);
            List<LatLng> viewBounds = GeoBoundsUtil.computeViewBounds(bounds, screenWidth / screenHeight, -rotationAngle, -1);
            LatLngBounds mapBounds = new LatLngBounds.Builder()
                    .include(viewBounds.get(0))
                    .include(viewBounds.get(1))
                    .build();
            map.setMapStatusLimits(mapBounds);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapBoundsUtil.getCenter(mapBounds), defaultZoom));
            map.moveCamera(CameraUpdateFactory.changeBearing(rotationAngle));
        }
    }

    public void showConfirmDialog() {
        // The view model decides whether this prompt is due. Only the negative button records it
        // as seen, so other choices show it again next time.
        if (!viewModel.shouldShowEnterPrompt()) {
            return;
        }
        DialogUtils.showDialog(this, "", "", "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.markEnterPromptSeen();
                }
            }
        });
    }

    // Shared by the load-failure, image-failure and image-success paths, so the prompt appears
    // once the map loading ends.
    private void dismissAndPrompt(){
        dismissProgressDialog();
        showConfirmDialog();
    }

    private void showRouteOverlay() {
        if (routeOverlay == null) {
            return;
        }
        // Cancels an earlier timer so only one pending hide exists and repeated previews restart
        // the 3000 ms window.
        if (hideMaskTask != null) {
            binding.mapView.removeCallbacks(hideMaskTask);
        }
        fitCameraToItems();
        showMask();
        // The overlay ignores interaction while the mask is shown. A marker or map tap, or the
        // timer, calls hideMask to restore it.
        routeOverlay.setInteractive(false);
        binding.mapView.postDelayed(hideMaskTask = new Runnable() {
            @Override
            public void run() {
                hideMask();
            }
        }, 3000);
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void setConfirmButtonClick(CustomizeScenicRouteActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
