/*
 * Clusters infrastructure POIs on an AMap map and acts as its own cluster-click, info-window and
 * adapter callback. getCluster decides grouping: items of the selected type get null, meaning no
 * existing cluster, and other items join a nearby cluster whose first item has the same type.
 * createMarkers and changeMarkers draw one marker per cluster, a labelled icon with an info window
 * for the selected type and a small icon otherwise. The info window offers a route button, which
 * hands the cluster's position to the walk route planner, and a photo, which opens the image page.
 * Both click listeners are attached through the AspectJ click interceptor using static join points
 * built when the class loads.
 */
package com.zalvarex.travel.widget.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.common.widget.map.ClusterUtil;
import com.zalvarex.common.widget.map.InfoWindowUtil;
import com.zalvarex.common.widget.map.MarkerGroup;
import com.zalvarex.common.widget.map.OnClusterClickListener;
import com.zalvarex.common.widget.map.OnClusterInfoWindowListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsPoiWindowInfoBinding;
import com.zalvarex.travel.bean.InfrastructureInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聚合实例
 */
public class PoiClusterOverlay extends WalkRoutePlanner implements OnClusterClickListener, OnClusterInfoWindowListener, ClusterAdapter {

    /**
     * Static parts describing the two setOnClickListener calls; initJoinPoints builds them once,
     * and Factory.makeJP pairs them with each view and listener at runtime.
     */
    public static JoinPoint.StaticPart textClickJoinPoint;
    public static JoinPoint.StaticPart imageClickJoinPoint;

    /**
     * Items whose type equals this value get the large labelled icon and are never merged; null
     * matches no item.
     */
    public String selectedType;

    static {
        initJoinPoints();
    }

    public PoiClusterOverlay(AMap aMap, String selectedType, List<? extends ClusterItem> items, Context context) {
        // Items and context go to WalkRoutePlanner along with 150; getCluster compares distances
        // against the base field mClusterDistance.
        super(aMap, items, 150, context);
        this.selectedType = selectedType;
        // Registers itself for all three roles, so the overrides below are the callbacks that
        // actually run.
        this.setOnClusterClickListener(this);
        this.setOnClusterInfoWindowListener(this);
        this.setAdapter(this);
    }

    @Override
    public Cluster getCluster(ClusterItem clusterItem, List<Cluster> clusters) {
        LatLng markerPosition = clusterItem.getPosition();
        InfrastructureInfo info = (InfrastructureInfo) clusterItem;
        // Returning null for the selected type keeps these items out of every existing cluster.
        if (selectedType != null && selectedType.equals(info.getType())) {
            return null;
        }
        for (int i = 0, j = clusters.size(); i < j; i++) {
            Cluster cluster = clusters.get(i);
            // Straight-line distance in metres from the item to the cluster centre.
            double distance = AMapUtils.calculateLineDistance(markerPosition, cluster.getCenter());
            InfrastructureInfo info1 = (InfrastructureInfo) cluster.getItems().get(0);
            // Nearby items merge only while the camera zoom is more than 0.5 below the maximum;
            // with a maximum of 20, merging stops from zoom 19.5 upward.
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < mAMap.getMaxZoomLevel() - 0.5) {
                // Only the first item's type is compared, so a cluster keeps the type it started
                // with; a null type there accepts any item.
                if (info1.getType() == null || info1.getType().equals(info.getType())) {
                    return cluster;
                }
            } else if (distance == 0 && (info1.getType() == null || info1.getType().equals(info.getType()))) {
                return cluster;
            }
        }

        return null;
    }

    public ClusterItem getFirstItem(Cluster cluster) {
        return cluster.getItems().get(0);
    }

    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        // Returns true so the click counts as handled once the marker's info window is asked to
        // show.
        marker.showInfoWindow();
        return true;
    }

    @Override
    public int getMarkersType(Cluster cluster) {
        return ClusterUtil.getDefaultMarkersType(this, cluster);
    }

    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        return cluster.getItems().get(0);
    }

    @Override
    public View getClusterInfoWindow(Marker marker, Cluster cluster) {
        try {
            InfrastructureInfo data = (InfrastructureInfo) getFirstItem(cluster);
            // Inflated with no parent so the root can stand alone as the info window view.
            TravelLayoutScenicDetailsPoiWindowInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mApplicationContext),
                    R.layout.travel_layout_scenic_details_poi_window_info, null, false);
            ImageViewAttrAdapter.loadImage(binding.ivImage, data.getPhoto());
            // Glide loads the photo again as a bitmap, falling back to getDefaultIconRes if the
            // load fails.
            Glide.with(mApplicationContext)
                    .asBitmap()
                    .load(data.getPhoto())
                    .error(getDefaultIconRes(data))
                    .into(binding.ivImage);
            binding.tvName.setText(data.getText());
            //点击事件经由点击拦截切面设置
            TextView tvGoing = binding.tvGoing;
            View.OnClickListener goingListener = v -> onMarkerInfoClick(cluster, marker, v);
            // The setOnClickListener call goes through OnClickInterceptor's around advice, which
            // receives the closure, view and listener; if the advice proceeds, the closure's run
            // calls setTextClickListener.
            JoinPoint goingJoinPoint = Factory.makeJP(textClickJoinPoint, this, tvGoing, goingListener);
            OnClickInterceptor goingInterceptor = OnClickInterceptor.aspectOf();
            // The order must match the indices the closure reads: overlay, view, listener, join
            // point.
            Object[] goingState = {this, tvGoing, goingListener, goingJoinPoint};
            goingInterceptor.aroundViewSetOnClickListener(new TextViewClickClosure(goingState).linkClosureAndJoinPoint(4113), tvGoing, goingListener);
            ImageView ivImage = binding.ivImage;
            View.OnClickListener imageListener = v -> openPhotoPage(data, v);
            JoinPoint imageJoinPoint = Factory.makeJP(imageClickJoinPoint, this, ivImage, imageListener);
            OnClickInterceptor imageInterceptor = OnClickInterceptor.aspectOf();
            Object[] imageState = {this, ivImage, imageListener, imageJoinPoint};
            imageInterceptor.aroundViewSetOnClickListener(new ImageViewClickClosure(imageState).linkClosureAndJoinPoint(4113), ivImage, imageListener);
            return binding.getRoot();
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked or not, leave a method that declares none,
            // without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public MarkerGroup createMarkers(AMap map, Cluster cluster, int state) {
        MarkerGroup group = new MarkerGroup();
        ClusterItem clusterItem = getMarkerClusterItem(cluster);
        InfrastructureInfo info = (InfrastructureInfo) clusterItem;
        List<Marker> markers = new ArrayList<>();
        // Each cluster gets exactly one marker, placed at its first item's position.
        MarkerOptions options = new MarkerOptions().position(getMarkerClusterItem(cluster).getPosition());
        BitmapDescriptor descriptor;
        float v;
        // Selected-type markers get zIndex 10 and an info window, so they draw above the zIndex 5
        // small markers, which never open one.
        if (selectedType != null && selectedType.equals(info.getType())) {
            descriptor = createTypeMarkerIcon(clusterItem);
            // Vertical anchor is 38 dp divided by the icon height; 38 dp at 3x density is 114 px,
            // so a 150 px tall icon gives v = 0.76.
            v = (float) DensityUtil.dpToPx(mApplicationContext, 38f) / descriptor.getHeight();
            options.zIndex(10);
            options.infoWindowEnable(true);
            // The offset is about 26.7% of the icon height; for 150 px it is (int)(150 - 109.995)
            // = 40.
            options.setInfoWindowOffset(0, (int) (descriptor.getHeight() - descriptor.getHeight() * 0.7333f));
        } else {
            descriptor = createDefaultMarkerIcon(clusterItem);
            // Small icons are anchored at their centre.
            v = 0.5f;
            options.infoWindowEnable(false);
            options.zIndex(5);
        }
        options.anchor(0.5f, v);
        options.icon(descriptor);
        markers.add(mAMap.addMarker(options));
        group.markers = markers;
        return group;
    }

    @Override
    public void changeMarkers(AMap map, Cluster cluster, MarkerGroup group) {
        ClusterItem clusterItem = getMarkerClusterItem(cluster);
        InfrastructureInfo info = (InfrastructureInfo) clusterItem;
        // Restyles the cluster's existing first marker in place with the same rules as
        // createMarkers, so a change of selectedType needs no new marker; a cluster with no
        // markers is left alone.
        List<Marker> markers = cluster.getMarker().markers;
        BitmapDescriptor descriptor;
        float v;
        if (!StringUtils.isEmptyList(markers)) {
            Marker marker = markers.get(0);
            if (selectedType != null && selectedType.equals(info.getType())) {
                descriptor = createTypeMarkerIcon(clusterItem);
                v = (float) DensityUtil.dpToPx(mApplicationContext, 38f) / descriptor.getHeight();
                marker.setZIndex(10);
                marker.setInfoWindowEnable(true);
                // The info window offset is set on the marker's options object, while the other
                // properties are set on the marker itself.
                marker.getOptions().setInfoWindowOffset(0, (int) (descriptor.getHeight() - descriptor.getHeight() * 0.7333f));
            } else {
                descriptor = createDefaultMarkerIcon(clusterItem);
                v = 0.5f;
                marker.setInfoWindowEnable(false);
                marker.setZIndex(5);
            }
            marker.setAnchor(0.5f, v);
            marker.setIcon(descriptor);
        }
    }

    public BitmapDescriptor createDefaultMarkerIcon(ClusterItem clusterItem) {
        InfrastructureInfo info = (InfrastructureInfo) clusterItem;
        View view = View.inflate(mApplicationContext, R.layout.travel_overlay_marker_poi_mini, null);
        ImageView imageView = view.findViewById(R.id.ivMarker);
        try {
            // get() blocks until Glide has the bitmap, and Glide refuses such a call on the main
            // thread; that refusal, a failed load or an interruption all fall back to the
            // transparent shape.
            Bitmap bitmap = Glide.with(mApplicationContext)
                    .asBitmap()
                    .load(info.getSmallIconPhoto())
                    .error(com.base.library.R.drawable.shape_transparent)
                    .submit()
                    .get();
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            imageView.setImageResource(com.base.library.R.drawable.shape_transparent);
        }
        // The inflated view is never attached to a window; it is only rendered into the marker
        // bitmap.
        return BitmapDescriptorFactory.fromView(view);
    }

    public int getDefaultIconRes(ClusterItem clusterItem) {
        // Ignores its argument, so every item shares the same fallback image.
        return R.mipmap.travel_image_scenic_poi_default;
    }

    public BitmapDescriptor createTypeMarkerIcon(ClusterItem clusterItem) {
        InfrastructureInfo info = (InfrastructureInfo) clusterItem;
        View view = View.inflate(mApplicationContext, R.layout.travel_overlay_marker_poi, null);
        TextView textView = view.findViewById(R.id.tvName);
        ImageView imageView = view.findViewById(R.id.ivMarker);
        try {
            // Same blocking load as the small icon, with the default POI marker image as the
            // fallback.
            Bitmap bitmap = Glide.with(mApplicationContext)
                    .asBitmap()
                    .load(info.getIconPhoto())
                    .error(R.mipmap.travel_icon_scenic_poi_marker_default)
                    .submit()
                    .get();
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            imageView.setImageResource(R.mipmap.travel_icon_scenic_poi_marker_default);
        }
        // The item's text becomes the label drawn under or beside the icon in the marker bitmap.
        textView.setText(info.getText());
        return BitmapDescriptorFactory.fromView(view);
    }

    public final void onMarkerInfoClick(Cluster cluster, Marker marker, View v) {
        ClusterItem clusterItem = getFirstItem(cluster);
        // The route target is always the cluster's first item, and the window closes once the
        // request is handed off.
        notifyRoutePlanned(this, clusterItem.getPosition());
        marker.hideInfoWindow();
    }

    public final void openPhotoPage(InfrastructureInfo info, View v) {
        // Nothing opens without a photo URL, and the page is only started when an activity is
        // available.
        if (mApplicationContext == null || TextUtils.isEmpty(info.getPhoto())) {
            return;
        }
        if (mActivity != null) {
            RouteHelper.navigate((Activity) mActivity, "/app/ImagePageActivity", "image", info.getPhoto());
        }
    }

    @Override
    public void onInfoWindowClosed(Marker marker, Cluster cluster) {
        InfoWindowUtil.onInfoWindowEvent(this, marker, cluster);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PoiClusterOverlay.java", PoiClusterOverlay.class);
        // Method-call signature of TextView.setOnClickListener taking a View.OnClickListener and
        // returning void.
        textClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 225);
        imageClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 230);
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public static final void setTextClickListener(PoiClusterOverlay poiClusterOverlay, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        // Does the actual listener assignment when a closure runs; the overlay and join point
        // arrive only because the closure passes its whole state.
        textView.setOnClickListener(listener);
    }

    public static final void setImageClickListener(PoiClusterOverlay poiClusterOverlay, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }

    //将异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means nothing is thrown here except the original throwable; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
