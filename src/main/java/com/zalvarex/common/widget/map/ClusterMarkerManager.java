/*
 * Draws clusters as marker groups and reuses the previous pass's groups when a cluster lands at
 * the same position. Each updateClusters call moves the last pass's groups into a pool keyed by
 * adapter type and position. It then takes a pooled group or creates one through the adapter for
 * each cluster, and removes whatever is left in the pool. updateClusters and clearAll hold the
 * same lock, and cancel makes a running update return between clusters.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.base.library.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterMarkerManager {
    public ClusterAdapter adapter;
    /**
     * Read only by updateCluster; when false, reused groups are not refreshed.
     */
    public boolean enabled = true;
    /**
     * Set by cancel and reset to false at the start of each updateClusters.
     */
    public boolean cancelled = false;
    public final AMap aMap;

    // 当前所有聚合点
    public List<Cluster> clusters;

    public final Object lock = new Object();

    /*new markers*/
    public Map<Integer, List<MarkerGroup>> newMarkers;

    /*existing markers*/
    public Map<Integer, Map<String, MarkerGroup>> existingMarkers;

    public ClusterMarkerManager(AMap aMap) {
        this(aMap, null);
    }

    public ClusterMarkerManager(AMap aMap, ClusterAdapter adapter) {
        this.aMap = aMap;
        this.adapter = adapter;
        clusters = new ArrayList<>();
        newMarkers = new HashMap<>();
        existingMarkers = new HashMap<>();
    }

    public void clearAll() {
        synchronized (lock) {
            try {
                // Iterates a copy. Any exception is printed, and the finally block still empties
                // every collection.
                List<List<MarkerGroup>> copy = new ArrayList<>(newMarkers.values());
                for (List<MarkerGroup> markerIds : copy) {
                    for (MarkerGroup markerGroup : markerIds) {
                        if (markerGroup != null && markerGroup.markers != null && !markerGroup.markers.isEmpty()) {

                            List<Marker> mList = new ArrayList<>(markerGroup.markers);

                            for (Marker marker : mList) {
                                if (marker != null) {
                                    marker.remove();
                                }
                            }

                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (newMarkers != null) {
                    newMarkers.clear();
                }

                clearExistingMarkers();

                if (existingMarkers != null) {
                    existingMarkers.clear();
                }



                if (clusters != null) {
                    clusters.clear();
                }

            }


        }

    }

    public final void clearExistingMarkers() {
        if (existingMarkers == null) {
            return;
        }
        // Takes every pooled group's markers off the map, then empties the pool.
        for (int type : existingMarkers.keySet()) {
            for (String key : existingMarkers.get(type).keySet()) {
                existingMarkers.get(type).get(key).removeAll();
            }

        }
        existingMarkers.clear();
    }

    public final boolean addClusterMarker(Cluster cluster) {
        // Requires an adapter and a non-null representative item. A pooled group is reused only
        // when its first marker sits at this item's position, since that position is the pool key.
        int type = adapter.getMarkersType(cluster);
        ClusterItem v = adapter.getMarkerClusterItem(cluster);

        MarkerGroup markers = null;
        if (existingMarkers != null) {
            markers = takeMarker(existingMarkers.get(type), v.getPosition());
        }

        boolean newMarker = markers == null;

        if (newMarker) {
            markers = adapter.createMarkers(aMap, cluster, type);
        } else {
            existingMarkers.get(type).remove(markers);
        }

        // Each marker is tagged with its cluster so ClusterManager.getClusterOf can map a click
        // back to it.
        if (markers != null && !StringUtils.isEmptyList(markers.markers)) {

            for (Marker marker : markers.markers) {
                marker.setObject(cluster);
            }
        }

        cluster.setMarker(markers);
        if (newMarkers.get(type) == null) {
            newMarkers.put(type, new ArrayList<>());
        }
        newMarkers.get(type).add(markers);

        // Returns false on reuse so the caller refreshes the group through changeMarkers.
        return newMarker;
    }


    public final MarkerGroup takeMarker(Map<String, MarkerGroup> map, LatLng latLng) {
        if (map == null) {
            return null;
        } else {
            MarkerGroup markers = map.get(latLng.toString());
            // Removing on take means one pooled group serves at most one cluster per pass.
            map.remove(latLng.toString());
            return markers;
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public final void mergeMarkers(Map<Integer, Map<String, MarkerGroup>> map, Map<Integer, List<MarkerGroup>> newmap) {
        Set<Map.Entry<Integer, List<MarkerGroup>>> entries = newmap.entrySet();
        Iterator it = entries.iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int type = (int) entry.getKey();
            List<MarkerGroup> marker = (List) entry.getValue();

            if (map.get(type) == null) {
                map.put(type, new HashMap<>());
            }

            // When two groups of one type share a first-marker position, the later one is taken
            // off the map and only the earlier one is pooled.
            for (MarkerGroup mo : marker) {
                if (!StringUtils.isEmptyList(mo.markers)) {
                    String latLng = mo.markers.get(0).getPosition().toString();
                    if (map.get(type).get(latLng) != null) {
                        mo.removeAll();
                    } else {
                        map.get(type).put(mo.markers.get(0).getPosition().toString(), mo);
                    }
                }
            }
        }
        newmap.clear();
    }


    public void updateClusters(List<Cluster> clusterList) {
        synchronized (lock) {


            // Without an adapter nothing is drawn and the pool is left untouched.
            if (adapter == null) return;


            cancelled = false;

            clusters = clusterList;

            // The last pass's groups become the candidates for reuse.
            mergeMarkers(existingMarkers, newMarkers);
            newMarkers = new HashMap<>();

            for (Cluster m : clusterList) {

                // On cancel the pass returns and leaves unmatched pooled groups on the map; they
                // stay pooled and a later pass reuses or removes them.
                if (cancelled) {
                    return;
                }
                /*reused an existing marker: refresh it*/
                if (!addClusterMarker(m)) {
                    updateCluster(m);
                }

                if (cancelled) {
                    return;
                }
            }


            // Pooled groups that no cluster claimed are taken off the map.
            clearExistingMarkers();

        }
    }

    public void setAdapter(ClusterAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean updateCluster(Cluster cluster) {
        // Only clusters belonging to the current pass are refreshed.
        if (cluster == null || !clusters.contains(cluster) || !enabled) {
            return false;
        }

        MarkerGroup markers = cluster.getMarker();
        if (markers == null || adapter == null) {
            return false;
        }

        adapter.changeMarkers(aMap, cluster, markers);
        return true;
    }

}
