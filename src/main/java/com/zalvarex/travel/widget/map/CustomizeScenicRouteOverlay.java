/*
 * Draws the scenic spots and infrastructure points along a route as clustered AMap markers, and
 * lets the user add spots to or remove them from a selection and choose an entrance and an exit.
 * The class extends WalkRoutePlanner and registers itself as its own click listener, info-window
 * listener and cluster adapter, so the base clustering code calls back into getCluster,
 * createMarkers, changeMarkers, onClick and getClusterInfoWindow. The fields selectedIds,
 * entranceId and exitId decide how every marker and info window looks. Each change to them is
 * followed by mClusterMarkerManager.updateCluster on the affected cluster. pendingId remembers
 * which item's info window should reopen when its marker is rebuilt.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.util.StringUtils;
import com.base.library.widget.TintTexView;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.common.widget.map.MarkerGroup;
import com.zalvarex.common.widget.map.OnClusterClickListener;
import com.zalvarex.common.widget.map.OnClusterInfoWindowListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelLayoutCustomizeRouteWindowEntranceExitBinding;
import com.zalvarex.tarvel.databinding.TravelLayoutCustomizeRouteWindowRemoveBinding;
import com.zalvarex.travel.bean.InfrastructureInfo;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 沿途景区及配套设施的海量点，已添加的景点高亮显示
 */
public class CustomizeScenicRouteOverlay extends WalkRoutePlanner implements OnClusterClickListener, OnClusterInfoWindowListener, ClusterAdapter {

    /**
     * Holds scenic ids as returned by getScenicIdOf, so a scenic spot and an infrastructure point
     * with the same scenic id are selected together; membership decides the icon, anchor,
     * info-window offset, which info window appears and which item represents a cluster.
     */
    public List selectedIds = new ArrayList();

    /***
     * 当前选中的入口和出口
     */
    public String entranceId;
    /**
     * Like entranceId, this is compared with InfrastructureInfo.getScenicId() and is reset to null
     * when the matching id is removed from the selection.
     */
    public String exitId;

    public String routeId;

    /**
     * 需要重新显示InfoWindow的景区id
     */
    public String pendingId;

    /**
     * 为false时配套设施不参与聚合，点击配套设施只缩放地图
     */
    public boolean interactive = true;

    public boolean enabled = true;




    public CustomizeScenicRouteOverlay(Context context, AMap aMap, String routeId, List items, int gridSize) {
        super(aMap, items, gridSize, context);
        this.routeId = routeId;

        // Registering this object for all three roles makes the base class route clustering,
        // marker building, clicks and info windows back into the overrides below.
        setOnClusterClickListener(this);
        setOnClusterInfoWindowListener(this);
        setAdapter(this);
    }

    @Override
    public Cluster getCluster(ClusterItem marker, List clusters) {
        // In non-interactive mode, infrastructure items always stand alone, and scenic items only
        // join clusters that do not hold infrastructure; otherwise the base rule applies.
        if (!interactive) {
            if (marker instanceof InfrastructureInfo) {
                // 配套设施不参与聚合
                return null;
            }
            LatLng markerPosition = marker.getPosition();
            for (Cluster cluster : (List<Cluster>) clusters) {
                List<ClusterItem> markers = cluster.getItems();
                // A cluster's kind is judged only by its first item.
                if (!StringUtils.isEmptyList(markers) && markers.get(0) instanceof InfrastructureInfo) {
                    // 跳过配套设施所在的聚合
                    continue;
                }
                double distance = AMapUtils.calculateLineDistance(markerPosition, cluster.getCenter());
                // Items merge only while the camera is at least half a level below the maximum;
                // for example, with a maximum of 20, zoom 19.4 allows merging inside
                // mClusterDistance, while at zoom 19.6 only points at exactly the same position
                // (distance 0) still merge.
                if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < mAMap.getMaxZoomLevel() - 0.5) {
                    // 在聚合范围内且未接近最大层级时聚合
                    return cluster;
                } else if (distance == 0) {
                    // 当相等点的时候，可以聚合
                    return cluster;
                }
            }
            return null;
        } else {
            return super.getCluster(marker, clusters);
        }
    }

    /**
     * 设置是否可交互，并重新加载
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        // The reload is needed because the clustering rule in getCluster depends on this flag, so
        // existing groups would otherwise keep the old grouping.
        reload();
    }


    @Override
    public int getMarkersType(Cluster cluster) {
        // Every cluster uses the single marker type, which is also the key used to look up the
        // marker in each MarkerGroup.markerMap.
        return CLUSTER_MARKER_TYPE_COMMON;
    }

    /***
     * 点击事件
     * 景点或者配套设施的点击事件
     *
     * @param marker  对应cluster的marker
     */
    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        // The branches are tested in order: a cluster with more than one item always zooms to the
        // maximum level, even when its item is selected; a single selected item is removed; an
        // unselected scenic spot is added directly; an unselected infrastructure point opens the
        // entrance/exit chooser when interactive, otherwise it only zooms. Returns false when the
        // cluster is empty or the item has another type, and true otherwise.
        ClusterItem item = getMarkerClusterItem(cluster);
        if (item == null) {
            return false;
        }
        boolean isChoose = selectedIds.contains(getScenicIdOf(item));
        if (cluster.getItemCount() > 1) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), mAMap.getMaxZoomLevel()));
        } else if (isChoose) {
            removeItem(item, cluster);
        } else if (item instanceof ScenicDetailsBean) {
            selectedIds.add(getScenicIdOf(item));
            mClusterMarkerManager.updateCluster(cluster);
            showAddedToast();
        } else if (item instanceof InfrastructureInfo) {
            if (!interactive) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), mAMap.getMaxZoomLevel()));
            } else {
                showInfoWindow(cluster);
            }
        } else {
            return false;
        }
        return true;
    }

    /***
     * 生成marker对应的infoWindow
     */
    @Override
    public View onPerformWindowInfo(Marker marker) {
        if (marker.getObject() != null && marker.getObject() instanceof Cluster) {
            Cluster cluster = (Cluster) marker.getObject();
            // Clusters whose id differs from overlayUID get no window from this overlay.
            if (!overlayUID.equals(cluster.getClusterId())) {
                return null;
            }
            if (mOnClusterInfoWindowListener != null) {
                return mOnClusterInfoWindowListener.getClusterInfoWindow(marker, cluster);
            }
        }
        return null;
    }

    @Override
    public void onInfoWindowClosed(Marker marker, Cluster cluster) {
        // Clearing pendingId here stops createMarkers from reopening a window the user has closed.
        pendingId = null;
    }


    /**
     * 根据用户传入的信息，生成InfoWindow
     */
    @Override
    public View getClusterInfoWindow(Marker marker, Cluster cluster) {
        // A selected item gets the remove window, and an unselected infrastructure point gets the
        // entrance/exit chooser; an unselected scenic spot gets no window, because it is added by
        // tapping the marker.
        ClusterItem item = getMarkerClusterItem(cluster);
        boolean isChoose = selectedIds.contains(getScenicIdOf(item));
        if (isChoose) {
            return createRemoveView(item, cluster);
        } else if (item instanceof InfrastructureInfo) {
            return createEntranceExitView(item, cluster);
        }
        return null;
    }


    public void showInfoWindow(Cluster cluster) {
        final ClusterItem markerClusterItem = getMarkerClusterItem(cluster);
        if (markerClusterItem != null) {
            // pendingId is recorded before the marker checks, so if the marker does not exist yet,
            // createMarkers opens the window once it builds a marker for this item.
            pendingId = getScenicIdOf(markerClusterItem);
        }
        if (cluster.getMarker() == null || cluster.getMarker().markerMap == null) {
            return;
        }
        Map markerMap = cluster.getMarker().markerMap;
        if (markerMap == null) {
            return;
        }
        Marker cmarker = (Marker) markerMap.get(CLUSTER_MARKER_TYPE_COMMON);
        if (cmarker == null) {
            return;
        }
        cmarker.showInfoWindow();
    }

    public void hideInfoWindow(Cluster cluster) {
        ClusterItem markerClusterItem = getMarkerClusterItem(cluster);
        if (markerClusterItem != null) {
            // pendingId is cleared only when the cluster has an item.
            pendingId = null;
        }
        if (cluster.getMarker() == null || cluster.getMarker().markerMap == null) {
            return;
        }
        Map markerMap = cluster.getMarker().markerMap;
        if (markerMap == null) {
            return;
        }
        Marker cmarker = (Marker) markerMap.get(CLUSTER_MARKER_TYPE_COMMON);
        if (cmarker == null) {
            return;
        }
        cmarker.hideInfoWindow();
    }

    @Override
    public void notifyCluster() {
        super.notifyCluster();

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A zoom change (or the first camera event, while mCurrentZoom is still 0) clears
        // pendingId because clusters regroup at a new zoom; a pure pan keeps it, so the window can
        // reopen on the rebuilt marker. This happens before super receives the position.
        if (mCurrentZoom == 0 || mCurrentZoom != cameraPosition.zoom) {
            pendingId = null;
        }
        super.onCameraChangeFinish(cameraPosition);
    }


    /***
     * 根据item和坐标点生成Marker
     */
    public final Marker createMarker(ClusterItem item, LatLng point, int count) {
        // Returns null when there is no map, and createMarkers checks for that. Infrastructure
        // markers get zIndex 10 so they draw above scenic markers at 6. The selected icon is
        // anchored higher and its info window is pushed further down; for an icon 80 px tall, a
        // selected marker uses anchor y 0.37 and offset 50 (80 × 0.625), and an unselected one
        // uses 0.5 and 40.
        if (null != mAMap) {
            BitmapDescriptor icon = createMarkerIcon(item, count);
            boolean isChoose = selectedIds.contains(getScenicIdOf(item));
            float textOffsetY = isChoose ? 0.37f : 0.5f;
            int weight = 6;
            if (item instanceof InfrastructureInfo) {
                weight = 10;
            }
            /**
             * 通过MarkerOptions设置Marker参数
             */
            MarkerOptions mMarkOption = new MarkerOptions().zIndex(weight)
                    .anchor(0.5f, textOffsetY)
                    .position(point)
                    .icon(icon);
            float height = icon.getHeight();
            int heightRange = (int) (isChoose ? height * 0.625f : height * 0.5f);
            mMarkOption.setInfoWindowOffset(0, heightRange);
            Marker marker = mAMap.addMarker(mMarkOption);
            //将item设置为marker的附属object对象
            marker.setObject(item);
            return marker;
        }
        return null;
    }

    /**
     * marker默认id
     */
    protected static final int CLUSTER_MARKER_TYPE_COMMON = 1;

    /***
     * 获取景区ID，传递的poi有两个类型，一个景点的，一个基础设施的
     */
    public String getScenicIdOf(ClusterItem item) {
        // Both item kinds resolve to a scenic id, so selection, entrance and exit are all keyed by
        // scenic; any other type yields null, which is never found in selectedIds.
        if (item instanceof ScenicDetailsBean) {
            return ((ScenicDetailsBean) item).scenicId;
        } else if (item instanceof InfrastructureInfo) {
            return ((InfrastructureInfo) item).getScenicId();
        }
        return null;
    }

    /**
     * 创建Marker的icon
     */
    public final BitmapDescriptor createMarkerIcon(ClusterItem item, int count) {
        // The layout is inflated and rendered to a bitmap on every call, so any change to the
        // selection or to the entrance or exit shows only after the icon is rebuilt by
        // createMarker or changeMarkers.
        View view = View.inflate(mApplicationContext, R.layout.travel_customize_line_text_marker, null);
        TextView tvText = view.findViewById(R.id.tvName);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ImageView ivMustVisit = view.findViewById(R.id.ivMustVisit);
        String text = "";
        boolean isChoose = false;
        isChoose = selectedIds.contains(getScenicIdOf(item));
        Drawable drawable = null;
        // A selected item shows the remove glyph on white text over the selected background; an
        // unselected item shows the add glyph on the plain background with fixed brown text; the
        // glyph is drawn at 13 dp square.
        drawable = mApplicationContext.getDrawable(isChoose ? R.mipmap.travel_map_marke_custome_remove : R.mipmap.travel_map_marke_custome_add);
        drawable.setBounds(0, 0, DensityUtil.dipToPx(mApplicationContext, 13.0F), DensityUtil.dipToPx(mApplicationContext, 13.0F));
        tvText.setBackgroundResource(isChoose ? R.drawable.travel_shape_bg_sub_scenic_text_select_marker : R.drawable.travel_shape_bg_sub_scenic_text_marker);
        tvText.setTextColor(isChoose ? Color.WHITE : Color.parseColor("#FF8C520D"));
        tvText.setCompoundDrawables(drawable, null, null, null);

        if (item instanceof ScenicDetailsBean) {
            // For scenic spots the tick icon is visible only when the spot is selected, and the
            // must-visit badge shows only when mustVisit equals 1.
            ivIcon.setVisibility(isChoose ? View.VISIBLE : View.GONE);
            ScenicDetailsBean detailsBean = (ScenicDetailsBean) item;
            text = detailsBean.getShowName();
            ivIcon.setImageResource(R.mipmap.travel_map_marke_custome_select);
            ivMustVisit.setVisibility(detailsBean.mustVisit == 1 ? View.VISIBLE : View.GONE);
        } else if (item instanceof InfrastructureInfo) {
            InfrastructureInfo info = (InfrastructureInfo) item;
            String scenicId = info.getScenicId();
            ivMustVisit.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            text = info.getShowName();
            // The combined entrance-and-exit image is checked first, so a spot that holds both
            // roles does not fall into the single-role branches; unselected points and selected
            // points with no role get the default image.
            if (isChoose && scenicId.equals(exitId) && scenicId.equals(entranceId)) {
                ivIcon.setImageResource(R.mipmap.travel_map_marke_entrance_and_exit_select);
            } else if (isChoose && scenicId.equals(exitId)) {
                ivIcon.setImageResource(R.mipmap.travel_map_marke_exit_select);
            } else if (isChoose && scenicId.equals(entranceId)) {
                ivIcon.setImageResource(R.mipmap.travel_map_marke_entrance_select);
            } else {
                ivIcon.setImageResource(R.mipmap.travel_map_marke_entrance_and_exit);
            }
        }
        // Long names keep the first 7 characters plus an ellipsis; for example, a 9-character name
        // in a cluster of 3 becomes the first 7 characters, then "…", then "(共3个)".
        if (text.length() > 7) {
            text = text.substring(0, 7) + "…";
        }
        if (count > 1) {
            text += "(共" + count + "个)";
        }
        tvText.setText(text);

        return BitmapDescriptorFactory.fromView(view);
    }

    public String getEntranceId() {
        return entranceId;
    }

    public String getExitId() {
        return exitId;
    }


    public List getSelectedIds() {
        return selectedIds;
    }


    public void setEntranceId(String entranceId) {
        this.entranceId = entranceId;
    }

    public void setExitId(String exitId) {
        this.exitId = exitId;
    }

    public void setSelectedIds(List selectedIds) {
        // A null argument is ignored and the current list is kept; otherwise the caller's list
        // object itself becomes the selection, so later changes made through either side are seen
        // by both.
        if (selectedIds != null) {
            this.selectedIds = selectedIds;
        }
    }


    /**
     * 生成选择入口、出口的InfoWindow
     */
    public View createEntranceExitView(final ClusterItem item, Cluster cluster) {
        // Each of the three buttons first refuses, with a toast and no change, if another scenic
        // id already holds the role it would set. Otherwise it adds the id to the selection, sets
        // the role, refreshes the cluster, hides the window and shows the added toast.
        TravelLayoutCustomizeRouteWindowEntranceExitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mApplicationContext), R.layout.travel_layout_customize_route_window_entrance_exit, null, false);
        TextView tvEntrance = binding.tvEntrance;
        TextView tvEntranceAndExit = binding.tvEntranceAndExit;
        TextView tvExit = binding.tvExit;
        tvEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentId = getScenicIdOf(item);
                // For example, with entranceId "A", tapping entrance on spot "B" only shows the
                // toast; with entranceId null or "B", the tap goes ahead.
                if (entranceId != null && !entranceId.equals(currentId)) {
                    ToastUtils.showToastOnTopActivity("已经存在一个入口，\n请确认删除原入口后再添加");
                    return;
                }
                selectedIds.add(currentId);
                setEntranceId(currentId);
                mClusterMarkerManager.updateCluster(cluster);
                hideInfoWindow(cluster);
                showAddedToast();
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentId = getScenicIdOf(item);
                if (exitId != null && !exitId.equals(currentId)) {
                    ToastUtils.showToastOnTopActivity("已经存在一个出口，\n请确认删除原出口后再添加");
                    return;
                }
                selectedIds.add(currentId);
                setExitId(currentId);
                mClusterMarkerManager.updateCluster(cluster);
                hideInfoWindow(cluster);
                showAddedToast();
            }
        });

        tvEntranceAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentId = getScenicIdOf(item);
                // Both roles are checked before anything is written, so a refusal leaves the
                // selection, entrance and exit unchanged.
                if (entranceId != null && !entranceId.equals(currentId)) {
                    ToastUtils.showToastOnTopActivity("已经存在一个入口，\n请确认删除原入口后再添加");
                    return;
                }
                if (exitId != null && !exitId.equals(currentId)) {
                    ToastUtils.showToastOnTopActivity("已经存在一个出口，\n请确认删除原出口后再添加");
                    return;
                }
                selectedIds.add(currentId);
                setEntranceId(currentId);
                setExitId(currentId);
                mClusterMarkerManager.updateCluster(cluster);
                hideInfoWindow(cluster);
                showAddedToast();
            }
        });
        return binding.getRoot();
    }

    public View createRemoveView(final ClusterItem item, Cluster cluster) {
        TravelLayoutCustomizeRouteWindowRemoveBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mApplicationContext), R.layout.travel_layout_customize_route_window_remove, null, false);
        TintTexView tvRemove = binding.tvRemove;
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as removeItem: the id leaves the selection, and the entrance or exit
                // is cleared only if it pointed at this id.
                String currentId = getScenicIdOf(item);
                selectedIds.remove(currentId);
                if (exitId != null && exitId.equals(currentId)) {
                    setExitId(null);
                }
                if (entranceId != null && entranceId.equals(currentId)) {
                    setEntranceId(null);
                }
                mClusterMarkerManager.updateCluster(cluster);
                hideInfoWindow(cluster);
                showRemovedToast();
            }
        });
        return binding.getRoot();
    }

    public final void removeItem(final ClusterItem clusterItem, Cluster cluster) {
        String item = getScenicIdOf(clusterItem);
        // List.remove(Object) removes only the first equal entry.
        selectedIds.remove(item);
        if (exitId != null && exitId.equals(item)) {
            setExitId(null);
        }
        if (entranceId != null && entranceId.equals(item)) {
            setEntranceId(null);
        }
        mClusterMarkerManager.updateCluster(cluster);
        hideInfoWindow(cluster);
        showRemovedToast();
    }


    public void showAddedToast() {
        // Shown after every successful add: a scenic tap in onClick and each of the three
        // entrance/exit buttons.
        ToastUtils.showToast(mActivity, "已添加");
    }

    public void showRemovedToast() {
        ToastUtils.showToast(mActivity, "已删除");
    }

    @Override
    public void changeMarkers(AMap aMap, Cluster cluster, MarkerGroup markerGroup) {
        // Updates the existing marker in place instead of creating a new one. The icon, anchor and
        // info-window offset follow the same rules as createMarker, so the two methods must be
        // changed together. The marker is placed at the representative item's position, not at the
        // cluster centre.
        ClusterItem item = getMarkerClusterItem(cluster);
        if (item == null) {// cluster里没有item
            return;
        }
        Map markerMap = markerGroup.markerMap;
        if (markerMap == null) {
            return;
        }
        Marker defaultMarker = (Marker) markerMap.get(CLUSTER_MARKER_TYPE_COMMON);
        if (defaultMarker != null) {
            boolean isChoose = selectedIds.contains(getScenicIdOf(item));
            float textOffsetY = isChoose ? 0.37f : 0.5f;
            BitmapDescriptor icon = createMarkerIcon(item, cluster.getItemCount());
            defaultMarker.setAnchor(0.5f, textOffsetY);
            defaultMarker.setIcon(icon);
            LatLng center = item.getPosition();
            defaultMarker.setPosition(center);
            // The offset is written onto the marker's options object, and the options are then set
            // back on the marker.
            MarkerOptions markerOptions = defaultMarker.getOptions();
            float height = icon.getHeight();
            int heightRange = (int) (isChoose ? height * 0.625f : height * 0.5f);
            markerOptions.setInfoWindowOffset(0, heightRange);
            defaultMarker.setMarkerOptions(defaultMarker.getOptions());
        }
    }

    /**
     * 创建Marker
     *
     * @param cluster 需要创建marker的cluster
     * @return MarkerGroup cluster对应的marker
     */
    @Override
    public MarkerGroup createMarkers(AMap aMap, Cluster cluster, int type) {
        MarkerGroup markerGroup = new MarkerGroup();
        // Each cluster gets exactly one marker, built from its representative item and stored
        // under CLUSTER_MARKER_TYPE_COMMON.
        ClusterItem poiItem = getMarkerClusterItem(cluster);
        List<Marker> markers = new ArrayList<>();
        Map markerMap = new HashMap<>();
        Marker defaultMarker = createMarker(poiItem, poiItem.getPosition(), cluster.getItemCount());
        String pendingTempId = getScenicIdOf(poiItem);
        if (defaultMarker != null) {
            markers.add(defaultMarker);
            markerMap.put(CLUSTER_MARKER_TYPE_COMMON, defaultMarker);
            defaultMarker.setInfoWindowEnable(true);
            // This is where a pending info window comes back: when the rebuilt marker's scenic id
            // matches pendingId, the window is shown on it.
            if (pendingId != null && pendingId.equals(pendingTempId)) {
                showInfoWindow(cluster);
            }
        }
        markerGroup.markers = markers;
        markerGroup.markerMap = markerMap;
        return markerGroup;
    }

    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        // The items are copied before iterating. The representative is chosen in this order: the
        // last selected item, then the last infrastructure item, then the first item. For example,
        // for the items [scenic S1 unselected, infrastructure I1, scenic S2 selected], S2 is
        // returned; if nothing is selected, I1 is returned. An empty cluster yields null.
        List<ClusterItem> items = new ArrayList<>(cluster.getItems());
        if (StringUtils.isEmptyList(items)) {
            return null;
        }
        ClusterItem markerClusterItem = null;
        ClusterItem selectedClusterItem = null;
        for (ClusterItem item : items) {
            String scenicId = getScenicIdOf(item);
            if (scenicId != null && selectedIds.contains(scenicId)) {
                selectedClusterItem = item;
            }
            if (item instanceof InfrastructureInfo) {
                markerClusterItem = item;
            }
        }
        if (selectedClusterItem != null) {
            return selectedClusterItem;
        }
        if (markerClusterItem != null) {
            return markerClusterItem;
        }
        return items.get(0);
    }
}
