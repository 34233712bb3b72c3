/*
 * Draws footprint addresses on an AMap as clusters, one card-style marker per cluster, and
 * recenters the map when a cluster is tapped. The constructor registers this object as both the
 * click listener and the marker adapter of the inherited ClusterManager, so that manager calls
 * back into createMarkers, changeMarkers, getMarkerClusterItem and onClick. Each marker icon is
 * rendered from a layout that shows the first item's address name and, when the cluster holds more
 * than one item, the item count.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.DensityUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.common.widget.map.ClusterManager;
import com.zalvarex.common.widget.map.ClusterUtil;
import com.zalvarex.common.widget.map.MarkerGroup;
import com.zalvarex.common.widget.map.OnClusterClickListener;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.bean.FootPrintBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合点管理类
 */
public class FootprintClusterOverlay extends ClusterManager implements OnClusterClickListener, ClusterAdapter {


    public FootprintClusterOverlay(Context context, AMap amap, List<ClusterItem> items) {
        super(amap, items, 100, context);
        setOnClusterClickListener(this); // 设置 Cluster 的点击事件响应接口
        // Because both roles point back here, every cluster item must be a
        // FootPrintBean.AddressInfo, or the casts below throw ClassCastException.
        setAdapter(this); // 自定义 Cluster Marker 的样式
    }

    /**
     * 更新已有 Cluster Marker 的图标
     */
    @Override
    public void changeMarkers(AMap aMap, Cluster cluster, MarkerGroup markerGroups) {
        // createMarkers builds exactly one marker per group, so only that first marker needs its
        // icon replaced.
        if (markerGroups.markers == null || markerGroups.markers.isEmpty()) {
            return;
        }
        markerGroups.markers.get(0).setIcon(getMarkerBitmapDescriptor((FootPrintBean.AddressInfo) getMarkerClusterItem(cluster), cluster.getItemCount()));
    }

    /**
     * 为新的 Cluster 创建 Marker
     */
    @Override
    public MarkerGroup createMarkers(AMap aMap, Cluster cluster, int markersType) {
        MarkerGroup group = new MarkerGroup();
        FootPrintBean.AddressInfo clusterItem = (FootPrintBean.AddressInfo) getMarkerClusterItem(cluster);
        List<Marker> markers = new ArrayList<>();
        final BitmapDescriptor bitmapDescriptor = getMarkerBitmapDescriptor(clusterItem, cluster.getItemCount());
        // This is the vertical anchor as a fraction of the icon height, which puts the point 24dp
        // below the icon's top on the cluster center. For example, 24dp of 72px on a 144px tall
        // icon gives Y = 0.5.
        float Y = (DensityUtil.dp2px(mApplicationContext, 24.0F)) / (float) bitmapDescriptor.getHeight();
        final MarkerOptions markerOptions = new MarkerOptions()
                .position(cluster.getCenter())
                .anchor(0.5f, Y)
                .icon(bitmapDescriptor)
                .infoWindowEnable(false);
        markers.add(mAMap.addMarker(markerOptions));
        group.markers = markers;
        return group;
    }


    /**
     * Inflates a fresh view and renders it to a bitmap on every call. clusterItem must be
     * non-null, and with an itemCount of 1 the count label is GONE.
     */
    public BitmapDescriptor getMarkerBitmapDescriptor(FootPrintBean.AddressInfo clusterItem, int itemCount) {
        View layout = LayoutInflater.from(mApplicationContext).inflate(R.layout.layout_card_markder, null);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvCount = layout.findViewById(R.id.tvCount);
        tvTitle.setText(clusterItem.getAddressName());
        if (itemCount > 1) {
            tvCount.setText(String.valueOf(itemCount));
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }
        return BitmapDescriptorFactory.fromView(layout);
    }


    /**
     * 取 Cluster 中的第一个 ClusterItem
     */
    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        // Throws IndexOutOfBoundsException for a cluster with no items.
        return cluster.getItems().get(0);
    }

    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        FootPrintBean.AddressInfo clusterItem = (FootPrintBean.AddressInfo) getMarkerClusterItem(cluster);
        // newLatLng moves the map center to the marker and keeps the current zoom. Returning true
        // reports the click as handled.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }

    @Override
    public int getMarkersType(Cluster cluster) {
        return ClusterUtil.getDefaultMarkersType(this, cluster);
    }
}
