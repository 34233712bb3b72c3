/*
 * Shows an AMap map in place of a ViewStub, inflated on the first showAt or showImage call, with
 * every gesture turned off and map taps passed to an optional listener. Location and audio data
 * given before the map exists are kept in fields, and initMapView applies them once the map is
 * created. setLocation moves a pair of location markers, setAngle rotates one of them, and
 * showAudio places a marker showing the audio item's name. showImage confines the camera to the
 * image bounds and loads a downscaled bitmap as a ground overlay through Glide. destroyMap is
 * meant to be the last call: after it, overlay results that arrive late are dropped.
 */
package com.zalvarex.travel.widget.miniMap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.util.ImageViewAttrAdapter;
import app.travel.map.ResizeTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioItem;

public class InteractiveMapDisplay implements MiniMapDisplay {
    private TextureMapView mapView;
    private AMap aMap;
    private ViewStub stub;
    /**
     * locationMarker and figureMarker are created together in addLocationMarkers, so code that has
     * checked locationMarker also uses figureMarker.
     */
    private Marker locationMarker, figureMarker, audioMarker;
    /** The view drawn as the audio marker's icon; drawn again into the icon when the name changes. */
    private View audioTipsView;
    /**
     * Last value from setLocation, kept so initMapView can add the markers when the map is created
     * later.
     */
    private LatLng location;
    private GroundOverlay overlay;
    /**
     * URL of the latest showImage request, or null after showAt; the Glide callback compares
     * against it to drop stale bitmaps.
     */
    private String overlayUrl;
    /**
     * Bounds from the last showImage call, used by isInBounds.
     */
    private LatLngBounds bounds;
    /**
     * Stored even before the map exists, so initMapView can show the audio marker once the map is
     * created.
     */
    private AudioItem audioItem;

    private OnMapClickListener mapClickListener;
    /**
     * Set right after the stub is inflated, before mapView is checked, because a ViewStub can be
     * inflated only once.
     */
    private boolean mapCreated = false;
    /**
     * Set by destroyMap and checked by the overlay callback, which may run after the map view has
     * been destroyed.
     */
    private boolean destroyed = false;

    public InteractiveMapDisplay(ViewStub stub) {
        this.stub = stub;
    }

    /**
     * 地图点击事件接口
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng location);
    }



    @Override
    public void showAt(LatLng latLng, float zoom) {
        if (!mapCreated) {
            initMapView();
        }
        // Both stay null if there is no stub or the inflated layout has no mapView, so every later
        // step is skipped.
        if (mapView == null || aMap == null) {
            return;
        }

        mapView.setVisibility(View.VISIBLE);
        // Resumes rendering that hide or onPause may have paused.
        mapView.onResume();
        // 取消地图边界限制，允许镜头移动
        aMap.setMapStatusLimits(null);

        // 移除当前覆盖物并重置
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
        // With the URL cleared, a load still in flight fails the URL check in its callback, so its
        // bitmap is never laid over the plain map.
        overlayUrl = null;
        
        // 移动镜像到指定位置
        if (null != latLng) {
            try {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            } catch (Exception e) {
                // A failed camera move is printed and swallowed; the map stays where it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;


        // While the map is not created yet, only the field is stored, and initMapView adds the
        // markers later. A null location hides both markers instead of removing them, so a later
        // location shows them again.
        if (this.location != null) {
            if (locationMarker == null) {
                // 初始化位置标记
                if (aMap != null) {
                    addLocationMarkers();
                }
            } else {
                locationMarker.setVisible(true);
                figureMarker.setVisible(true);
                locationMarker.setPosition(this.location);
                figureMarker.setPosition(this.location);
            }
        } else if (locationMarker != null) {
            locationMarker.setVisible(false);
            figureMarker.setVisible(false);
        }
        isInBounds(this.location);

    }


    @Override
    public void setAngle(float angle) {
        if (locationMarker != null && aMap != null) {
            float cameraOrientation = aMap.getCameraPosition().bearing;
            // Subtracts the camera bearing so the arrow keeps pointing the right way on a rotated
            // map; for example, angle 90 and bearing 30 give 360 - 90 - 30 = 240. Only the
            // location marker rotates, and the figure stays upright.
            locationMarker.setRotateAngle(360 - angle - cameraOrientation);
        }
    }

    @Override
    public void showImage(String url, LatLngBounds bounds, float zoom) {
        if (!mapCreated) {
            initMapView();
        }
        if (mapView == null) {
            return;
        }

        mapView.setVisibility(View.VISIBLE);
        mapView.onResume();

        // With null bounds, neither the camera nor the previous limits change.
        if (bounds != null) {
            // 设置地图边界限制
            aMap.setMapStatusLimits(bounds);
            // 移动镜像到图片中心
            moveCameraTo(bounds, zoom);
        }

        // 移除当前覆盖物并重置
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
        // Stored before loading starts so the callback's comparison matches this request; a null
        // or empty URL leaves the map with no overlay.
        overlayUrl = url;
        this.bounds = bounds;
        if (!TextUtils.isEmpty(this.overlayUrl)) {
            // 异步加载覆盖图
            loadOverlay(this.overlayUrl, this.bounds);
        }
    }


    @Override
    public void showAudio(AudioItem item) {
        this.audioItem = item;
        // Before the map exists the item is only stored, and initMapView applies it.
        if (mapCreated) {
            updateAudioMarker(item);
        }
    }

    @Override
    public void hide() {

        if (mapView != null) {
            mapView.setVisibility(View.GONE);
            // Paused while hidden; onResume resumes only a visible map, so a hidden map stays
            // paused.
            mapView.onPause();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mapView != null && mapView.getVisibility() == View.VISIBLE) {
            mapView.onResume();
        }
    }

    private void setupMap() {

        if (aMap == null) {
            return;
        }

        // 禁用所有手势
        aMap.getUiSettings().setAllGesturesEnabled(false);
        // 禁用地图控件 移除缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 隐藏地图标识文字
        aMap.showMapText(false);
        // 隐藏地图底部的高德标识
        aMap.getUiSettings().setLogoBottomMargin(-100);
    }

    /**
     * 设置地图点击监听器
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;

    }

    // 在音频位置添加标记
    private Marker createAudioMarker(AudioItem item) {
        // zIndex 200 draws the audio tip above the location markers (99 and 100). The inflated
        // view is kept in audioTipsView so updateAudioMarker can set the name and render the icon
        // again.
        MarkerOptions optionsAudio = new MarkerOptions()
                .zIndex(200)
                .anchor(0.5f, 0.5f)
                .position(new LatLng(item.getAudioExtendedData().getLatitude(), item.getAudioExtendedData().getLongitude()));
        audioTipsView = LayoutInflater.from(mapView.getContext())
                .inflate(R.layout.travel_map_marker_sub_window_audio, null);
        optionsAudio.icon(BitmapDescriptorFactory.fromView(audioTipsView));
        return aMap.addMarker(optionsAudio);

    }

    private void updateAudioMarker(AudioItem item) {

        if (aMap == null) {
            return;
        }
        // 更新标记位置
        if (item != null && item.getAudioExtendedData() != null && item.getAudioExtendedData().getLatitude() != 0 && item.getAudioExtendedData().getLongitude() != 0) {
            if (audioMarker == null) {
                // 初始化音频标记
                audioMarker = createAudioMarker(item);
            }
            View audioTips = audioTipsView;
            if (audioTips == null) {
                return;
            }
            ((TextView) audioTips.findViewById(R.id.tvName)).setText(item.name);
            // fromView takes a snapshot of the view, so a new name only appears once the icon is
            // rebuilt.
            audioMarker.setIcon(BitmapDescriptorFactory.fromView(audioTips));
            audioMarker.setPosition(new LatLng(item.getAudioExtendedData().getLatitude(), item.getAudioExtendedData().getLongitude()));
            audioMarker.setVisible(true);
        } else {
            if (audioMarker != null) {
                audioMarker.setVisible(false);
            }
        }

    }

    private void loadOverlay(String url, LatLngBounds bounds) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        //对图片大小进行压缩
        options.transform(new ResizeTransformation(800));
        GlideUrl glideUrl = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(url);
        Glide.with(mapView)
                .asBitmap()
                .load(glideUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // After destroyMap, mapView is null, so the callback has to stop before it
                        // touches it.
                        if (destroyed) {
                            return;
                        }

                        // 避免其它图片在长时间状态更新后的结果影响最新请求
                        if (!url.equals(overlayUrl)) {
                            return;
                        }

                        // zIndex 0 keeps the image under every marker. Keeping the overlay lets
                        // the next showImage or showAt remove it.
                        overlay = mapView.getMap().addGroundOverlay(
                                new GroundOverlayOptions()
                                        .zIndex(0)
                                        .image(BitmapDescriptorFactory.fromBitmap(resource))
                                        .positionFromBounds(bounds)
                        );
                        mapView.setTag(url);
                    }


                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    // 在地图添加当前位置markers
    private void addLocationMarkers() {

        // Needs a non-null aMap and location; both callers check for this. The rotating arrow and
        // the figure on top of it share one position.
        locationMarker = aMap.addMarker(new MarkerOptions()
                .zIndex(99)
                .anchor(0.5f, 0.5f)
                .position(new LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_location)));

        locationMarker.setClickable(false);
        // 人物标记
        figureMarker = aMap.addMarker(new MarkerOptions()
                .zIndex(100)
                .anchor(0.5f, 0.5f)
                .position(new LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_location_figure)));
        locationMarker.setClickable(false);
        figureMarker.setClickable(false);

    }

    // 初始化地图视图
    private void initMapView() {
        // With no stub, mapCreated stays false and mapView stays null, so showAt and showImage
        // return early.
        if (stub == null) {
            return;
        }

        View view = stub.inflate();
        mapCreated = true;
        mapView = view.findViewById(R.id.mapView);
        if (mapView != null) {
            // Created without saved state, since this map does not restore camera or overlays
            // itself.
            mapView.onCreate(null);
        } else {
            return;
        }

        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
            // 设置地图点击事件
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (mapClickListener != null) {
                        mapClickListener.onMapClick(latLng);
                    }
                }
            });
        }

        // Applies location and audio state recorded by setLocation and showAudio before the map
        // existed.
        if (null != location) {
            addLocationMarkers();
        }

        updateAudioMarker(audioItem);
    }

    /**
     * Returns false whenever no image bounds have been set.
     */
    public boolean isInBounds(LatLng position) {
        if (bounds != null) {
            return bounds.contains(position);
        }
        return false;
    }

    private void moveCameraTo(LatLngBounds latLngBounds, float zoom) {
        if (aMap != null) {
            try {
                // 移动到边界范围，边距为0，再设置旋转角度
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                aMap.moveCamera(CameraUpdateFactory.changeBearing(zoom));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * mapCreated stays true, so the map is never inflated again; showAt and showImage then find
     * mapView null and return early.
     */
    public void destroyMap() {
        if (locationMarker != null) {
            locationMarker.destroy();
        }
        if (figureMarker != null) {
            figureMarker.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
            aMap = null;
            mapView = null;
        }
        destroyed = true;
    }


}
