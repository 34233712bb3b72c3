/*
 * Returns 0 for every adapter and cluster, so a caller that uses it puts all clusters in one
 * marker-type bucket.
 */
package com.zalvarex.common.widget.map;

public abstract class ClusterUtil {
    public static int getDefaultMarkersType(ClusterAdapter adapter, Cluster cluster) {
        return 0;
    }
}
