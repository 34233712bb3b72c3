/*
 * Marker rules a map applies to each item: priority, cluster representative, visibility, an icon
 * list and a single icon, all reading shared state from MarkerContext. mergeLines builds the item
 * list the other methods are then called with, and one implementation records route data there.
 */
package app.marker;

import com.amap.api.maps.model.BitmapDescriptor;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.bean.ActLinePointBean;

import java.util.List;

/**
 * description：Marker 策略接口
 */
public interface MarkerStrategy {

    int getPriority(ClusterItem item, MarkerContext context);

    ClusterItem pickRepresentative(Cluster cluster, MarkerContext context);

    Boolean isVisible(ClusterItem item);

    List<BitmapDescriptor> buildIcons(ClusterItem item, boolean showPop, MarkerContext context);

    BitmapDescriptor getIcon(ClusterItem item, MarkerContext context);

    /**
     * 合并数据源的各类数据点，去除重复的观景点
     * @param clusterItems 各类数据点
     */
    List<ClusterItem> mergeLines(List<ClusterItem> clusterItems, List<ActLinePointBean> pointBeanList);
}
