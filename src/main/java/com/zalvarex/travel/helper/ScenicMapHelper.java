/*
 * Binds an AMap TextureMapView to an activity's lifecycle and turns view-model state into map
 * layers: a tiled or single-image scenic map, outlines for neighbouring scenic areas, a sub-scenic
 * cluster layer, a point cluster layer and walking routes. onMapCreate must run first. It fetches
 * the AMap, applies UI settings, creates the outline manager, location source and info window
 * adapter, then binds listeners and starts observing ScenicMapVM.stateLiveData. Each emitted
 * MapEvent goes to refreshLineState, which switches the two cluster layers between route, filter
 * and plain display. The cluster layers are built lazily by showScenicLayer and showPointMarkers,
 * so most methods null-check them, and route taps inside those layers come back through
 * navigateTo.
 */
package com.zalvarex.travel.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.base.library.base.BaseActivity;
import com.base.library.util.GlideProgressInterceptor;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.fragment.AmapLocationSource;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.util.MapBoundsUtil;
import com.zalvarex.travel.viewModel.ScenicMapVM;
import com.zalvarex.travel.viewModel.ScenicVM;
import com.zalvarex.travel.widget.map.ImageTileProvider;
import com.zalvarex.travel.widget.map.MapOverlayManager;
import com.zalvarex.travel.widget.map.PoiClusterOverlay;
import com.zalvarex.travel.widget.map.ScenicInfoWindowAdapter;
import com.zalvarex.travel.widget.map.ScenicSpotClusterOverlay;
import com.zalvarex.travel.widget.map.WalkRoutePlanner;
import com.zalvarex.travel.widget.map.YXTextureMapView;
import com.zalvarex.travel.widget.map.ZoomLevelListener;

import app.tour.TourEvent;
import event.MapEvent;
import app.travel.map.ResizeTransformation;
import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区地图统一辅助类
 * 职责：
 * 1. 持有并管理 AMap/TextureMapView 实例 及其生命周期。
 * 2. 统一管理所有图层 (Overlay) 的创建、绑定与控制。
 * 3. 监听 ViewModel (ScenicMapVM) 的数据，将其转换为地图渲染指令。
 */
public class ScenicMapHelper implements DefaultLifecycleObserver {

    public final FragmentActivity activity;
    public final TextureMapView mapView;
    /**
     * Null until onMapCreate obtains it from mapView; every map call below assumes onMapCreate has
     * already set it.
     */
    public AMap map;

    // Core Manager
    public MapOverlayManager overlayManager; // 区域轮廓
    /**
     * Created on the first showPointMarkers call and only updated after that, so it stays null
     * until then.
     */
    public PoiClusterOverlay routeLayer;          // 点位图标
    /**
     * Created on the first showScenicLayer call with a non-empty list; later calls only reload it.
     */
    public ScenicSpotClusterOverlay scenicLayer; // 子景图标
    public ScenicInfoWindowAdapter infoWindowAdapter;
    public AmapLocationSource locationSource;
    /**
     * Holds the most recently added tile overlay from loadTileMap so that onDestroy can remove it.
     */
    public TileOverlay tileOverlay;

    public final ScenicVM scenicVM;
    public final ScenicMapVM scenicMapVM;

    // 地图事件监听器
    public MapEventListener mapEventListener;


    public ScenicMapHelper(BaseActivity activity, ScenicVM scenicVM, TextureMapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
        this.scenicVM = scenicVM;

        // 获取 ScenicMapVM
        this.scenicMapVM = activity.getViewModel(ScenicMapVM.class);
        // Registering here makes the onStart, onResume, onPause, onStop and onDestroy callbacks
        // below drive the map view and location source together with the activity.
        activity.getLifecycle().addObserver(this);
    }


    /**
     * 根据路线状态刷新图层
     */
    public void refreshLineState(MapEvent state) {
        // A null event is ignored and leaves every layer as it is.
        if (state == null) return;
        LogUtils.infoWithTag("ScenicMapHelper", "refreshLineState: " + state.type);

        switch (state.type) {
            // Navigating to a sub-scenic spot drops any point route, then plans the walk inside
            // the scenic layer and restores its full cluster set.
            case SCENIC_LINE:
                // 景点导航：规划到指定位置的路线
                if (routeLayer != null) routeLayer.clearRoute();

                if (scenicLayer != null) {
                    scenicLayer.planWalkRoute(state.point);
                    scenicLayer.resetClusterItems();
                }
                break;
            // The point route replaces the current one, and the scenic layer is reset so that no
            // line filter stays active.
            case POINT_LINE:
                // 导航到点：规划路线
                if (routeLayer != null) {
                    routeLayer.planWalkRoute(state.point);
                }
                if (scenicLayer != null) {
                    scenicLayer.resetClusterItems();
                }
                break;
            // For a tour line, only the line's stops are kept in the scenic layer. Items count as
            // stops when mark is 1 and scenicId is non-empty. For example, items with marks 1, 0,
            // 1 whose ids are "a", "b" and "" give the filter ["a"].
            case NAV_LINE:
                // 游览路线：只显示该路线景点
                if (routeLayer != null) {
                    routeLayer.clearRoute();
                }
                if (scenicLayer != null) {
                    scenicLayer.clearRoute();
                    ScenicLineData lineData = state.line;
                    List<String> scenicIds = new ArrayList<>();
                    if (lineData != null && lineData.lineCoorGaode != null) {
                        for (ScenicLineItem item : lineData.lineCoorGaode) {
                            if (item.mark == 1) {
                                String scenicId = item.scenicId;
                                if (!TextUtils.isEmpty(scenicId)) {
                                    scenicIds.add(scenicId);
                                }
                            }
                        }
                    }
                    // A null line or a line without marked stops yields an empty filter list,
                    // never null.
                    if (StringUtils.isEmptyList(scenicIds)) {
                        scenicLayer.setItemFilter(new ArrayList<>());
                    } else {
                        scenicLayer.setItemFilter(scenicIds);
                    }
                }
                break;
            // Check-in and join events share one branch: routes are cleared and the event's stop
            // ids become the layer's line items.
            case ACTIVITY_JOIN:
            case ACTIVITY_CHECK_IN:
                // 活动：使用状态中的 id 列表

                if (routeLayer != null) routeLayer.clearRoute();

                if (scenicLayer != null) {
                    scenicLayer.clearRoute();
                    // A fresh list is used, so null stops become an empty selection.
                    List ids = new ArrayList<>();
                    if (state.stops != null) {
                        ids.addAll(state.stops);
                    }
                    scenicLayer.updateLineItems(ids);
                }
                break;
            // Returning to no mode clears both routes and restores the full scenic cluster set.
            case NONE:
                if (routeLayer != null) routeLayer.clearRoute();

                if (scenicLayer != null) {
                    scenicLayer.clearRoute();
                    scenicLayer.resetClusterItems();
                }
                break;
        }
    }

    /**
     * Requires map and locationSource to be set, so onMapCreate calls this only after
     * initOverlays.
     */
    public final void bindMapListeners() {
        // Pinch-scale zoom tracking is attached only when the view is the YXTextureMapView
        // subclass.
        if (mapView instanceof YXTextureMapView) {
            ((YXTextureMapView) mapView).setOnScaleListener(new ZoomLevelListener(map, activity));
        }
        map.setOnMarkerClickListener(this::onMarkerClick);
        map.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        // Map taps are forwarded only as a plain tap notification; the tapped coordinate is
        // dropped.
        map.setOnMapClickListener(this::onMapClick);
        // 简单的指南针适配
        locationSource.activate(new AmapLocationSource.CompassListener() {
            @Override
            public void onRotate(float value) {
                if (mapEventListener != null) {
                    mapEventListener.onRotationChanged(value);
                }
            }

            @Override
            public void onLocationChanged(Location location) {
                // Outline colours are recomputed from every new fix before the listener hears of
                // it, so the colours that show the user's current area stay in step with the
                // position.
                if (overlayManager != null) {
                    overlayManager.updateColors(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                if (mapEventListener != null) {
                    mapEventListener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * Rotation and tilt gestures are turned off, so bearing changes only through code, as in
     * moveToScenic.
     */
    public final void initUiSettings() {
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        map.showMapText(false);
    }

    /**
     * Order matters: bindMapListeners later activates the locationSource created here, and the
     * cluster layers register with the infoWindowAdapter created here.
     */
    public final void initOverlays() {

        // 2. Area Overlay (Polygons/Circles)
        overlayManager = new MapOverlayManager(map);
        // 3. Location Source
        locationSource = new AmapLocationSource(activity, map);
        map.setLocationSource(locationSource);
        // The location source is installed, but the built-in my-location display is kept off.
        map.setMyLocationEnabled(false);

        // 4. Info Window
        infoWindowAdapter = new ScenicInfoWindowAdapter(activity);
        map.setInfoWindowAdapter(infoWindowAdapter);
    }

    public void showToast(String msg) {
        // Falls back to ToastUtils when the activity is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(msg);
        } else {
            ToastUtils.showToastIfNotEmpty(activity, msg);
        }
    }

    /**
     * Rebuilds the neighbouring-area outlines and the scenic layer's selection list. allowIds
     * stays null when outside automatic play mode, or when the nearby list or the current scenic
     * details are missing; the layer receives that null, which differs from an empty list.
     */
    public void refreshNearbyScenics(List<AutoPlayScenicDetailsBean.NearlyScenicData> allNearly) {
        List<String> allowIds = null;

        // 1. 判断是否应该显示邻近景点
        boolean shouldShow = scenicVM.isAutomaticPlayMode();

        if (!shouldShow) {
            // 不显示邻近景点
            getOverlayManager().clearSelection();
            getOverlayManager().removeUnselected();
        } else {
            // 应该显示邻近景点，检查数据有效性
            if (allNearly != null && scenicVM.scenicDetails != null) {
                allowIds = new ArrayList<>();
                List labels = new ArrayList<>();

                // 2. 遍历数据，生成区域轮廓列表并收集允许ID
                for (AutoPlayScenicDetailsBean.NearlyScenicData data : allNearly) {
                    // 跳过当前主景区
                    if (data.scenicId != null && data.scenicId.equals(scenicVM.scenicId)) {
                        continue;
                    }

                    // 添加到允许列表
                    allowIds.add(data.scenicId);

                    // 查找景区详情
                    ScenicDetailsBean neighbor = scenicVM.findScenicById(data.scenicId);

                    // 生成区域轮廓 (Polygons / Circles)
                    if (neighbor != null && !data.isCircle()) {
                        labels.add(new MapOverlayManager.PolygonOverlay(neighbor.scenicId, data.getLatLngList()));
                    } else {
                        if (neighbor != null && data.radius > 0) {
                            labels.add(new MapOverlayManager.CircleOverlay(neighbor.scenicId, data.radius, neighbor.getLatitude(), neighbor.getLongitude()));
                        }
                    }
                }

                // 3. 应用更新
                // 3.1 更新区域轮廓
                getOverlayManager().updateOverlays(labels);
                // 更新AudioItem marker
                refreshAudioMarker();
            } else {
                // Automatic play mode is on but data is missing, so unselected outlines are
                // dropped while the current selection is kept.
                getOverlayManager().removeUnselected();
            }
        }

        // 4. 更新景点图层过滤
        // 不展示时 allowIds 为 null
        ScenicSpotClusterOverlay scenicLayer = getScenicLayer();
        if (scenicLayer != null) {
            // reload runs only when updateSelectedList reports a change, which avoids redrawing
            // the clusters on every refresh.
            boolean changed = scenicLayer.updateSelectedList(allowIds);
            if (changed) {
                scenicLayer.reload();
            }
        }
    }

    /**
     * Clearing first means that at most the currently playing audio item stays selected. The
     * selection is kept only in automatic play mode while audio is playing.
     */
    public void refreshAudioMarker() {
        getOverlayManager().clearSelection();
        if (scenicVM.isAutomaticPlayMode() && AudioControllerUtil.isPlay() && AudioControllerUtil.getPlayAudioItem() != null) {
            // 设置播放item
            getOverlayManager().select(AudioControllerUtil.getPlayAudioItem().id);
        }
        // 按当前位置更新颜色
        if (LocationLD.getInstance().latLng() != null) {
            // Colours are refreshed only when a cached location exists; otherwise they wait for
            // the next location update.
            getOverlayManager().updateColors(LocationLD.getInstance().latLng());
        }
    }

    public void clearRoutes() {
        if (routeLayer != null) {
            routeLayer.clearRoute();
        }
        if (scenicLayer != null) {
            scenicLayer.clearRoute();
        }
    }

    public void hideInfoWindow() {
        if (infoWindowAdapter != null) {
            infoWindowAdapter.dismissInfoWindow();
        }
    }

    /**
     * 加载景区地图
     */
    public boolean loadTileMap(String scenicId, ScenicMapData mapData, MapLoadListener listener) {
        // Returns false when nothing can be drawn, and true once the image download has started;
        // drawing itself then happens asynchronously in the Glide target.
        if (mapData == null || map == null) {
            return false;
        }

        // Zoom Levels
        if (mapData.tileZoomMaxV1 != 0 && mapData.tileZoomMinV1 != 0) {
            map.setMaxZoomLevel(mapData.tileZoomMaxV1);
            map.setMinZoomLevel(mapData.tileZoomMinV1);
        } else {
            map.setMaxZoomLevel(18);
            map.setMinZoomLevel(12);
        }

        // At least one of mapPicture or tilePrefixUrl must be present to draw anything.
        boolean isImageRequired = TextUtils.isEmpty(mapData.mapPicture) && TextUtils.isEmpty(mapData.tilePrefixUrl);
        boolean hasTile = !TextUtils.isEmpty(mapData.tilePrefixUrl);
        if (isImageRequired) {
            return false;
        }

        // With tiles, the compressed picture is preferred, falling back to mapPicture when it is
        // null. For example, hasTile with compressPicture null loads mapPicture.
        String pictureUrl = (hasTile ? mapData.compressPicture : mapData.mapPicture);
        String imageUrl = pictureUrl == null ? mapData.mapPicture : pictureUrl;

        List<double[]> bounds = mapData.getScenicScope();
        // Only the first two scope points are used, each read as [latitude, longitude]. The
        // builder spans both corners whatever their order.
        if (StringUtils.isEmptyList(bounds) || bounds.size() < 2) {
            return false;
        }

        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(new LatLng(bounds.get(0)[0], bounds.get(0)[1]))
                .include(new LatLng(bounds.get(1)[0], bounds.get(1)[1]))
                .build();

        // overlay if tile
        if (hasTile) {

            // In tile mode the tiles sit at zIndex 1, above the ground-overlay picture added at
            // zIndex 0 when the download finishes.
            tileOverlay = map.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(new ImageTileProvider(mapData.scenicId, latLngBounds, mapData.tilePrefixUrl, mapData.suffix))
                    .zIndex(1));
        }

        if (imageUrl == null) {
            return false;
        }

        RequestOptions options = new RequestOptions();
        // The resize size depends only on whether tiles exist: 300 with tiles, 4096 without.
        options.transform(new ResizeTransformation(hasTile ? 300 : 4096));

        // Download progress is reported through notifyProgress. The listener is keyed by the image
        // URL and removed again in onResourceReady.
        GlideProgressInterceptor.addListener(imageUrl, (progress) -> notifyProgress(listener, progress));
        GlideUrl url = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(imageUrl);

        Glide.with(activity).asBitmap().load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Failure still reports completion, so callers are not left waiting on
                        // progress.
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onComplete();
                        }
                        GlideProgressInterceptor.removeListener(imageUrl);
                        // The overlay is skipped when the activity is finishing by the time the
                        // bitmap arrives.
                        if (!activity.isFinishing() && map != null) {

                            map.addGroundOverlay(new GroundOverlayOptions()
                                    .zIndex(hasTile ? 0 : 1)
                                    .image(BitmapDescriptorFactory.fromBitmap(resource))
                                    .positionFromBounds(latLngBounds));

                            // Without tiles, the picture is the top layer at zIndex 1. A tile
                            // provider with only the scenic id is then placed beneath it at zIndex
                            // 0, and tileOverlay is reassigned here.
                            if (!hasTile) {
                                tileOverlay = map
                                        .addTileOverlay(new TileOverlayOptions()
                                                .tileProvider(new ImageTileProvider(scenicId, null, null, null))
                                                .zIndex(0));
                            }
                        }
                    }
                });
        return true;
    }

    /**
     * Maps download progress 0 to 100 onto 50 to 100 using integer division. For example, 41
     * becomes 20 + 50 = 70, and 100 becomes 100.
     */
    public static void notifyProgress(MapLoadListener listener, int progress) {
        if (listener != null) {
            listener.onProgress(progress / 2 + 50);
        }
    }

    // ================= Lifecycle Callbacks =================
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    /**
     * Layers and overlays are torn down before map.clear, and mapView.onDestroy runs last, so no
     * layer touches a destroyed view.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (routeLayer != null)
            routeLayer.onDestroy();
        if (overlayManager != null)
            overlayManager.clear();
        if (scenicLayer != null)
            scenicLayer.onDestroy();
        if (tileOverlay != null) {
            tileOverlay.remove();
        }
        if (map != null) {
            map.clear();
        }
        mapView.onDestroy();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Deactivating stops the compass and location callbacks bound in bindMapListeners while
        // the map is paused; onResume calls resume to restart them.
        mapView.onPause();
        if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mapView.onResume();

        if (locationSource != null) {
            locationSource.resume();
        }
    }

    /**
     * Location requests run between onStart and onStop, a wider window than the pause and resume
     * handling above.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (locationSource != null) {
            locationSource.startLocation();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if (locationSource != null) {
            locationSource.stopLocation();
        }
    }

    /**
     * A null selectedId shows sub-scenic spots and outlines; any other id hides both so that only
     * the chosen point type stands out. points must contain ClusterItem instances, because the
     * camera code below casts them.
     */
    public void showPointMarkers(String selectedId, List points, boolean showSub) {
        if (selectedId == null) {
            // 未选择类型：显示子景点及区域轮廓
            if (scenicLayer != null) {
                scenicLayer.setSubScenicEnabled(true);
                scenicLayer.reload();
            }
            overlayManager.setVisible(true);
        } else {
            // 隐藏区域轮廓及子景点
            overlayManager.setVisible(false);
            if (scenicLayer != null) {
                scenicLayer.setSubScenicEnabled(false);
            }
        }
        // The first call builds the layer with the given type and points. Later calls only change
        // its type and items, so the route listener is attached once, and only if mapEventListener
        // was already set.
        if (routeLayer == null) {
            // 1. Init PoiClusterOverlay
            routeLayer = new PoiClusterOverlay(map, selectedId, points, activity);
            infoWindowAdapter.addInfoWindowListener(routeLayer);
            // 2. Route Planner
            if (mapEventListener != null) {
                routeLayer.setOnRoutePlanningListener(new WalkRoutePlanner.RoutePlanningListener() {
                    @Override
                    public void onRoutePlanned(WalkRoutePlanner walkRoutePlanner, LatLng latLng) {
                        // A planned point route goes through navigateTo, which may need the user's
                        // confirmation before the state changes.
                        navigateTo(MapEvent.MapEventType.POINT_LINE, latLng);
                    }

                    @Override
                    public void onRouteFailed() {

                    }

                    @Override
                    public void onRouteLoaded() {

                    }
                });
            }
        } else {
            routeLayer.setSelectedType(selectedId);
            routeLayer.setClusterItems(points);
        }

        // The camera moves only when a type is selected and points exist. A single point is shown
        // at zoom 17. Two or more are fitted to their bounding box with 20 dp padding for the
        // current view size.
        if (selectedId != null && !StringUtils.isEmptyList(points)) {
            if (points.size() == 1) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(((ClusterItem) points.get(0)).getPosition(), 17f));
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem point : (List<ClusterItem>) points) {
                builder.include(point.getPosition());
            }
            LatLngBounds viewbound = builder.build();
            // 获取新的中心点和缩放级别
            LatLng center = MapBoundsUtil.getCenter(viewbound);
            int padding = DensityUtil.dipToPx(activity, 20);
            float zoom = GeoBoundsUtil.computeZoomLevel(viewbound, mapView.getWidth(), mapView.getHeight(), padding);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
        }
    }

    /**
     * The scenic layer gets the first chance at a click. Returning false lets AMap apply its
     * default marker handling.
     */
    public final boolean onMarkerClick(Marker marker) {
        if (scenicLayer != null && scenicLayer.onPerformClick(marker))
            return true;
        if (routeLayer != null && routeLayer.onPerformClick(marker)) {
            return true;
        }
        return false;
    }

    public final void onMapClick(LatLng latLng) {
        if (mapEventListener != null) {
            mapEventListener.onMapTap();
        }
    }

    /**
     * Observing with the activity as owner ties delivery of MapEvent updates to the activity's
     * lifecycle; each update goes through refreshLineState.
     */
    public final void observeLineState() {
        // 监听线路模式切换
        scenicMapVM.stateLiveData.observe(activity, this::refreshLineState);
    }

    public void showScenicLayer(
            String prefixName,
            String rootScenicId,
            List<ScenicDetailsBean> scenicDetails,
            boolean wouldHighlight,
            ScenicSpotClusterOverlay.OnScenicClickListener listener) {
        // An empty or null list leaves any existing layer untouched.
        if (StringUtils.isEmptyList(scenicDetails)){
            return;
        }

        // The list is copied, so removing the first-level entry does not change the caller's list.
        // Only index 0 is checked.
        List<ScenicDetailsBean> result = new ArrayList<>(scenicDetails);
        // 第一项为一级景点时将其移除
        if (scenicDetails.get(0).isFirstLevel){
            result.remove(0);
        }
        // set clusterItems
        if (scenicLayer == null) {
            // Later calls skip this block and only reload the existing layer; the arguments passed
            // on those calls are not applied.
            scenicLayer = new ScenicSpotClusterOverlay(map, prefixName, rootScenicId, result, 150, activity);
            scenicLayer.setHighlighted(wouldHighlight);
            infoWindowAdapter.addInfoWindowListener(scenicLayer);
            scenicLayer.setOnScenicClickListener(listener);
            if (mapEventListener != null) {
                scenicLayer.setOnRoutePlanningListener(new WalkRoutePlanner.RoutePlanningListener() {
                    @Override
                    public void onRoutePlanned(WalkRoutePlanner walkRoutePlanner, LatLng latLng) {
                        // Sub-scenic navigation also logs a statistics event with the current
                        // scenic's display name, which reads scenicVM.scenicDetails.
                        navigateTo(MapEvent.MapEventType.SCENIC_LINE, latLng);
                        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SUB_SCANIC_NAVIGATION.setExtra(scenicVM.scenicDetails.getShowName()));
                    }

                    @Override
                    public void onRouteFailed() {

                    }

                    @Override
                    public void onRouteLoaded() {

                    }
                });
            }
            scenicLayer.setSubScenicEnabled(true);
            // set lineState
            if (scenicMapVM.stateLiveData.getValue() != null && scenicMapVM.stateLiveData.getValue().type != MapEvent.MapEventType.NONE) {
                refreshLineState(scenicMapVM.stateLiveData.getValue());
            }
        } else {
            scenicLayer.reload();
        }
    }

    /**
     * 移动到景点，根据地图数据设置可视范围和相机
     */
    public void moveToScenic(ScenicMapData mapData, LatLng scenicCenter, @Nullable LatLng locatePoint, boolean animation) {
        if (mapData == null || map == null) return;

        // Starts from defaultZoom (17) unless the map data gives a positive initialLevel.
        float maxLevel = defaultZoom;
        // 初始缩放级别
        if (mapData.initialLevel > 0) {
            maxLevel = mapData.initialLevel;
        }

        // 应用旋转角度
        List<double[]> scenicScope = mapData.getScenicScope();
        float rotationAngle = mapData.rotationAngle;

        if (scenicScope != null) {
            // 按屏幕宽高比和旋转角度计算可视范围
            List<LatLng> maxView = GeoBoundsUtil.computeViewBounds(scenicScope,
                    (float) DensityUtil.screenWidth(activity) / DensityUtil.screenHeight(activity), -rotationAngle, -1f);
            LatLngBounds viewbound = new LatLngBounds.Builder().include(maxView.get(0))
                    .include(maxView.get(1))
                    .build();
            map.setMapStatusLimits(viewbound);

            // Without an explicit point, the camera centres on the limited view bounds.
            if (locatePoint == null) {
                locatePoint = MapBoundsUtil.getCenter(viewbound);
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(locatePoint, maxLevel));
            // Bearing is applied as a separate move after the position and zoom move.
            map.moveCamera(CameraUpdateFactory.changeBearing(rotationAngle));

            if (!animation) {
                // For data sourced from a parent, the camera also animates to the same target and
                // zoom after the immediate move.
                if (mapData.isSourceParent) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(locatePoint, maxLevel));
                }
                return;
            }

        } else {
            // Without a scope, the camera only centres on scenicCenter; no limits or bearing are
            // applied.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(scenicCenter, maxLevel));
        }
    }

    /**
     * Does nothing outside the scenic area, apart from an optional toast. Inside it, the camera
     * centres on the cached location at zoom 19, or stays put if no location is cached.
     */
    public void locateMe(boolean useAnimation, boolean hasFeedback) {
        // 位置反馈
        if (!scenicVM.isInScenicArea()) {
            // 如果未在景区内
            // 提示
            if (hasFeedback) {
                showToast("\u60a8\u5f53\u524d\u672a\u5728\u666f\u533a\u5185\uff01");
            }
            return;
        }
        LatLng latLng = LocationLD.getInstance().latLng();
        if (latLng != null) {
            // 移动中心点
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 19);
            if (useAnimation) {
                map.animateCamera(cameraUpdate);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    public void navigateTo(MapEvent.MapEventType type, LatLng latLng) {
        // Navigation is refused outside the scenic area.
        if (!scenicVM.isInScenicArea()) {
            showToast("\u60a8\u672a\u5904\u5728\u666f\u533a\u5185\uff0c\u65e0\u6cd5\u8fdb\u884c\u8def\u7ebf\u5bfc\u822a");
            return;
        }
        MapEvent state = scenicMapVM.stateLiveData.getValue();
        // An active tour line or check-in asks for confirmation first; only the positive button
        // switches to point navigation. Any other state switches at once.
        if (state != null && state.type == MapEvent.MapEventType.NAV_LINE) {
            DialogUtils.showDialog(activity, "\u63d0\u793a",
                    "\u60a8\u6b63\u5728\u4f7f\u7528\u6e38\u89c8\u8def\u7ebf\u5bfc\u822a\uff0c\u786e\u5b9a\u8981\u5207\u6362\u4e3a\u5bfc\u822a\u5230\u6307\u5b9a\u4f4d\u7f6e\u5417\uff1f", "\u786e\u5b9a", "\u6682\u4e0d",
                    (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            scenicMapVM.updatePoint(type, latLng);
                        }
                    });
        } else if (state != null && state.type == MapEvent.MapEventType.ACTIVITY_CHECK_IN) {
            DialogUtils.showDialog(activity, "\u63d0\u793a",
                    "\u60a8\u6b63\u5728\u8fdb\u884c\u6253\u5361\u6d3b\u52a8\uff0c\u786e\u5b9a\u8981\u5207\u6362\u4e3a\u5bfc\u822a\u5230\u6307\u5b9a\u4f4d\u7f6e\u5417\uff1f", "\u786e\u5b9a", "\u6682\u4e0d",
                    (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            scenicMapVM.updatePoint(type, latLng);
                        }
                    });
        } else {
            scenicMapVM.updatePoint(type, latLng);
        }
    }

    public void setOnMapEventListener(MapEventListener mapTapListener) {
        this.mapEventListener = mapTapListener;
    }

    public interface MapEventListener {
        void onLocationChanged(Location location);

        void onRotationChanged(float rotation);

        void onMapTap();
    }

    /**
     * mapView.onCreate must precede getMap. A null map stops setup, leaving layers, listeners and
     * observation unset.
     */
    public void onMapCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }
        if (map == null) {
            return;
        }

        // The order is fixed: settings, then overlays (which create locationSource), then
        // listeners that activate it, then state observation.
        initUiSettings();
        initOverlays();
        bindMapListeners();
        observeLineState();
    }

    public MapOverlayManager getOverlayManager() {
        return overlayManager;
    }

    public ScenicSpotClusterOverlay getScenicLayer() {
        return scenicLayer;
    }

    public void saveInstanceState(Context context, Bundle outState) {
        // The Context argument is not used; only the map view's state is saved.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Used by moveToScenic as the fallback zoom when the map data gives no positive initialLevel.
     */
    public float defaultZoom = 17f;

    /**
     * loadTileMap reports progress on a 50 to 100 scale through notifyProgress, and calls
     * onComplete on both success and failure.
     */
    public interface MapLoadListener {
        void onProgress(int progress);

        void onComplete();
    }
}
