/*
 * Groups map items into clusters by on-screen distance and hands the visible ones to a
 * ClusterMarkerManager for drawing. A finished camera move refreshes the cached zoom, meters per
 * pixel, cluster radius and visible bounds, then posts a debounced recluster to a private worker
 * thread. New item lists go through the same thread, so the item list is replaced and clustered
 * there. Marker clicks, info-window content and close events are traced back to their cluster
 * through the marker's tag and forwarded to the registered listeners. Subclasses may reorder items
 * through sortClusterItem.
 */
package com.zalvarex.common.widget.map;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ClusterManager implements AMap.OnCameraChangeListener
        , ClusterInfoWindowAdapter.ClusterInfoWindowListener {

    // 标记的图层，类目
    protected CopyOnWriteArrayList<ClusterItem> mClusterItems = new CopyOnWriteArrayList<>();

    /**
     * Every cluster from the last pass, including those outside the visible bounds.
     */
    protected List<Cluster> mClusters = new ArrayList<>();

    // 聚合范围（像素）
    protected int mClusterSize;
    // 最大的缩放比例，超出这个范围不再聚合
    protected float mMaxZoom;

    // 当前缩放比例
    protected float mCurrentZoom;

    // 每个像素代表多少米
    protected float mPXInMeters;

    // 聚合点的半径阈值
    protected double mClusterDistance;

    protected AMap mAMap;

    // 图层唯一id
    protected final String overlayUID;

    protected Context mApplicationContext;
    protected Context mActivity;
    protected ClusterMarkerManager mClusterMarkerManager;

    //当前屏幕中可视界面的地图边界
    protected LatLngBounds mVisibleBounds;
    private Handler mMarkerHandler;
    private HandlerThread mMarkerHandlerThread;

    //标记的点击事件
    protected OnClusterClickListener mClusterClickListener;
    protected OnClusterInfoWindowListener mOnClusterInfoWindowListener;

    /**
     * Message codes for the worker; RESET_CLUSTER_ITEMS carries the new list in msg.obj.
     */
    static class HandlerMessageType {
        static final int RECALL_CLUSTER = 1;
        static final int RELEASE_RESOURCE = 2;
        static final int RECALL_CLUSTER_BY_SCALE = 3;
        static final int RESET_CLUSTER_ITEMS = 4;
    }

    /**
     * Runs on the worker thread's looper, so clustering and marker updates happen off the calling
     * thread.
     */
    public class ClusterHandler extends Handler {

        public ClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HandlerMessageType.RECALL_CLUSTER_BY_SCALE:
                    notifyCluster();
                    break;
                case HandlerMessageType.RESET_CLUSTER_ITEMS:
                    List<ClusterItem> items = (List<ClusterItem>) msg.obj;

                    // The old items are dropped even when the message carries null, so passing
                    // null empties the map at the next recluster.
                    mClusterItems.clear();

                    if (items != null) {

                        mClusterItems.addAll(sortClusterItem(items));
                    }
                    notifyCluster();
                    break;

                case HandlerMessageType.RECALL_CLUSTER:
                    mClusterMarkerManager.updateClusters(mClusters);
                    break;

                case HandlerMessageType.RELEASE_RESOURCE:
                    mClusterItems.clear();
                    mClusters.clear();
                    mClusterMarkerManager.clearAll();
                    break;
            }

        }
    }


    /**
     * Needs a non-null map and context. It registers itself as camera listener, reads the camera
     * once so the first pass has a radius and bounds, and starts the worker; the items given here
     * are not clustered until an update is scheduled.
     */
    public ClusterManager(AMap aMap, List<? extends ClusterItem> clusters, int clusterSize, Context activity) {

        this.mAMap = aMap;

        this.mActivity = activity;
        this.mApplicationContext = mActivity.getApplicationContext();
        this.mClusterSize = clusterSize;
        this.overlayUID = UUID.randomUUID().toString();

        if (clusters != null) {
            mClusterItems.addAll(clusters);
        }
        this.mClusterMarkerManager = new ClusterMarkerManager(mAMap);

        this.mAMap.addOnCameraChangeListener(this);
        this.mMaxZoom = mAMap.getMaxZoomLevel();

        updateCameraState();
        startWorker();

    }


    public Cluster getCluster(ClusterItem markerItem, List<Cluster> list) {
        LatLng latLng = markerItem.getPosition();

        // Scans the newest clusters first and returns the first one close enough. A cluster's
        // center is its first item, so the grouping depends on item order.
        for (int i = list.size() - 1; i >= 0; i--) {
            Cluster m = list.get(i);
            double distance = (double) AMapUtils.calculateLineDistance(latLng, m.getCenter());

            if (distance < mClusterDistance && mCurrentZoom < mMaxZoom - 0.5) {
                return m;
            } else if (distance == 0) {
                return m;
            }


        }

        return null;
    }


    public final void scheduleClusterUpdate() {
        if (mMarkerHandler == null) {
            return;
        }
        // A pass already running on the worker stops at its next cluster check. Any pending
        // recluster is replaced by one 10 ms away, so a burst of camera events causes a single
        // pass.
        mClusterMarkerManager.cancel();
        mMarkerHandler.removeMessages(HandlerMessageType.RECALL_CLUSTER_BY_SCALE);
        mMarkerHandler.sendEmptyMessageDelayed(HandlerMessageType.RECALL_CLUSTER_BY_SCALE, 10);
    }

    public final List computeClusters(List<ClusterItem> sourceList) {
        List<Cluster> resultList = new ArrayList<>();

        // Read once so the whole pass uses one zoom value.
        final float currentZoom = this.mCurrentZoom;
        final float maxZoom = mMaxZoom;

        Cluster cluster = null;
        for (ClusterItem marker : sourceList) {

            LatLng latLng = marker.getPosition();

            if (latLng == null) continue;

            // At or above maxZoom - 0.1 every item gets its own cluster, even items at the same
            // spot. Between maxZoom - 0.5 and maxZoom - 0.1, getCluster merges only exactly
            // coincident items.
            if (currentZoom <= maxZoom - 0.1) {
                cluster = getCluster(marker, resultList);
            } else {
                cluster = null;
            }

            if (cluster != null) {
                cluster.addItem(marker);
            } else {
                // The new cluster's center is this item's position.
                cluster = new Cluster(overlayUID, latLng);
                cluster.addItem(marker);
                resultList.add(cluster);
            }

        }

        return resultList;
    }


    public void notifyCluster() {
        List<Cluster> clusters = computeClusters(mClusterItems);

        // All clusters are kept for lookups, but only those whose center lies in the cached bounds
        // are drawn. A cluster whose items reach into view while its center does not is not drawn.
        mClusters = clusters;

        List<Cluster> needToDisplayClusters = new ArrayList<>();

        if (mVisibleBounds != null) {
            for (Cluster cluster : clusters) {
                if (mVisibleBounds.contains(cluster.getCenter())) {
                    needToDisplayClusters.add(cluster);
                }
            }
        } else {
            // Null bounds mean no filtering.
            needToDisplayClusters.addAll(clusters);
        }

        mClusterMarkerManager.updateClusters(needToDisplayClusters);
    }

    public final void startWorker() {
        // One worker thread per manager, named after its overlay id.
        mMarkerHandlerThread = new HandlerThread("ClusterWorker_" + overlayUID);
        mMarkerHandlerThread.start();
        mMarkerHandler = new ClusterHandler(mMarkerHandlerThread.getLooper());
    }

    //高德地图的改变监听
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 改变放大的监听事件
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // The camera state must be refreshed before scheduling, because the pass reads the cached
        // zoom and bounds.
        updateCameraState();
        scheduleClusterUpdate();
    }


    /**
     * 注销
     */
    public void onDestroy() {
        if (mMarkerHandler != null) {
            // Pending reclusters are dropped and the thread is quit before the markers are
            // cleared.
            mMarkerHandler.removeCallbacksAndMessages(null);
        }

        if (mMarkerHandlerThread != null) {
            mMarkerHandlerThread.quit();
        }

        mClusterMarkerManager.clearAll();

        mAMap.removeOnCameraChangeListener(this);
        mActivity = null;
    }

    /*处理聚合的点击事件*/
    public boolean onPerformClick(Marker marker) {


        // Handles only markers tagged with one of this manager's clusters; for any other marker,
        // or with no listener, it returns false.
        Cluster cluster = getClusterOf(marker);

        if (cluster != null) {
            if (mClusterClickListener != null) {
                return mClusterClickListener.onClick(marker, cluster);
            }
        }


        return false;
    }


    /*实现 ClusterInfoWindowListener*/
    @Override
    public View onPerformWindowInfo(Marker marker) {


        // Returns null for another manager's marker or when no listener is set, so
        // ClusterInfoWindowAdapter goes on to its next listener.
        Cluster cluster = getClusterOf(marker);

        if (cluster != null) {

            if (mOnClusterInfoWindowListener != null) {

                return mOnClusterInfoWindowListener.getClusterInfoWindow(marker, cluster);

            }

        }


        return null;
    }


    public final Cluster getClusterOf(Marker marker) {
        Object obj = marker.getObject();

        // The tag is set in ClusterMarkerManager.addClusterMarker.
        if (obj instanceof Cluster) {
            Cluster cluster = (Cluster) obj;

            if (overlayUID.equals(cluster.getClusterId())) {
                return cluster;
            }


        }

        return null;

    }


    @Override
    public void onTriggerClose(Marker marker) {

        Cluster cluster = getClusterOf(marker);

        if (cluster != null) {
            if (mOnClusterInfoWindowListener != null) {
                mOnClusterInfoWindowListener.onInfoWindowClosed(marker, cluster);
            }
        }
    }

    /**
     * refresh the cached camera state
     */
    public final void updateCameraState() {
        mCurrentZoom = mAMap.getCameraPosition().zoom;
        mPXInMeters = mAMap.getScalePerPixel();// 每格像素多少米
        // Example: at 2 meters per pixel and a cluster size of 50 pixels the radius is 100 meters,
        // so an item 80 meters from a center joins that cluster below maxZoom - 0.5.
        mClusterDistance = mPXInMeters * mClusterSize;
        mVisibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;


    }


    public void reload() {

        if (mAMap == null) {
            return;
        }

        updateCameraState();
        scheduleClusterUpdate();
    }

    public void setAdapter(ClusterAdapter adapter) {

        mClusterMarkerManager.setAdapter(adapter);

    }

    public void setClusterItems(List<? extends ClusterItem> items) {

        // The list is swapped on the worker, not here. A newer call removes an older list still
        // pending, so only the latest list is clustered.
        Message message = Message.obtain();

        message.what = HandlerMessageType.RESET_CLUSTER_ITEMS;
        message.obj = items;

        mMarkerHandler.removeMessages(HandlerMessageType.RESET_CLUSTER_ITEMS);
        mMarkerHandler.sendMessage(message);


    }

    public void setOnClusterClickListener(
            OnClusterClickListener listener) {


        mClusterClickListener = listener;
    }


    public void setOnClusterInfoWindowListener(
            OnClusterInfoWindowListener listener) {

        mOnClusterInfoWindowListener = listener;
    }

    /**
     * Called on each new item list before clustering. Clusters form greedily in list order, so
     * reordering changes which items become centers; the default keeps the order as given.
     */
    public List<ClusterItem> sortClusterItem(List<ClusterItem> source) {
        return source;
    }
}
