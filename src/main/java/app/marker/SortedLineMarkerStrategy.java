/*
 * Marker rules for a map showing an ordered route. mergeLines matches route points to scenic items
 * by equal position and records each item's route index and point; the other methods read those
 * maps, so it must run first. Route items get top priority, are hidden by isVisible and are drawn
 * as numbered badges (index + 1) cached by index and check-in state. The playing item takes over
 * the icon while audio plays.
 */
package app.marker;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * description：有序路线策略
 */
public class SortedLineMarkerStrategy implements MarkerStrategy {
    /**
     * Route item to its index in the list passed to mergeLines; a point with no position is
     * skipped but still uses up its index.
     */
    public final Map<ClusterItem, Integer> indexMap = new ConcurrentHashMap<>();
    public final Map<ClusterItem, ActLinePointBean> pointMap = new ConcurrentHashMap<>();
    /**
     * Badge bitmaps keyed as index_checkedIn, e.g. "0_true" for the first point once checked in;
     * each mergeLines clears it.
     */
    public final Map<String, BitmapDescriptor> iconCache = new ConcurrentHashMap<>();

    /**
     * Route items always get 3, even when playing. A playing non-route item gets 2 only while
     * audio is playing, and every other item gets 1.
     */
    @Override
    public int getPriority(ClusterItem item, MarkerContext context) {
        boolean isLineItem = indexMap.containsKey(item);
        boolean isCurrentPlaying = item instanceof ScenicDetailsBean
                && context.isPlayingItem((ScenicDetailsBean) item)
                && AudioControllerUtil.isPlay();

        if (isCurrentPlaying) {
            // 当前播放项：行程 > 普通点
            return isLineItem ? 3 : 2;
        }

        return isLineItem ? 3 : 1;
    }

    /**
     * A playing item is chosen first, whether or not audio is playing. Otherwise the route item
     * with the lowest index wins, so indexes 4 and 1 pick the 1. With no route item the first
     * cluster item is used.
     */
    @Override
    public ClusterItem pickRepresentative(Cluster cluster, MarkerContext context) {
        List<ClusterItem> items = cluster.getItems();

        // 1. 正在播放项
        for (ClusterItem item : items) {
            if (item instanceof ScenicDetailsBean && context.isPlayingItem((ScenicDetailsBean) item)) {
                return item;
            }
        }

        // 2. 行程中最小 index 的点
        ClusterItem result = null;
        int minIndex = Integer.MAX_VALUE;

        for (ClusterItem item : items) {
            Integer index = indexMap.get(item);
            if (index != null && index < minIndex) {
                minIndex = index;
                result = item;
            }
        }

        // 3. fallback
        return result == null ? items.get(0) : result;
    }

    @Override
    public Boolean isVisible(ClusterItem item) {
        // 行程点隐藏普通 marker
        return indexMap.containsKey(item) ? false : true;
    }

    /**
     * Items that are neither playing with audio on nor on the route get an empty list. The badge
     * view is inflated only on a cache miss.
     */
    @Override
    public List<BitmapDescriptor> buildIcons(ClusterItem item, boolean showPop, MarkerContext context) {
        List<BitmapDescriptor> icons = new ArrayList<>();

        if (item instanceof ScenicDetailsBean && context.isPlayingItem((ScenicDetailsBean) item) && AudioControllerUtil.isPlay()) {
            icons = context.buildLineIcons(showPop);
            return icons;
        }
        Integer index = indexMap.get(item);
        if (index != null) {
            ActLinePointBean point = pointMap.get(item);
            boolean checkedIn = point != null && point.getCheckin() == 1;

            String cacheKey = index + "_" + checkedIn;
            BitmapDescriptor descriptor = iconCache.get(cacheKey);

            if (descriptor == null) {
                View view = View.inflate(context.getContext(), R.layout.travel_marker_map_not_voice_line_sort, null);
                TextView tvSort = view.findViewById(R.id.tvSort);
                tvSort.setText(String.valueOf(index + 1));

                if (checkedIn) {
                    tvSort.setBackgroundResource(R.drawable.travel_shape_marker_scenic_line_step);
                    tvSort.setTextColor(Color.WHITE);
                } else {
                    tvSort.setBackgroundResource(R.drawable.travel_shape_marker_scenic_line_step_gray);
                    tvSort.setTextColor(Color.parseColor("#808CA2"));
                }

                descriptor = BitmapDescriptorFactory.fromView(view);
                iconCache.put(cacheKey, descriptor);
            }
            icons.add(descriptor);
        }
        return icons;
    }

    /**
     * Reads only the route point's check-in flag; items without a point get the not-checked-in
     * resource.
     */
    @Override
    public BitmapDescriptor getIcon(ClusterItem item, MarkerContext context) {
        ActLinePointBean point = pointMap.get(item);
        return point != null && point.getCheckin() == 1 ?
                BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_checked_in_marker) :
                BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_check_in_marker);
    }

    /**
     * Clears all three maps first, so data from a previous call never mixes in. With null or empty
     * lines the input list itself is returned; otherwise a copy with unmatched route points
     * appended. Matching uses the position as a HashMap key, and when two scenic items share a
     * position the later one is matched. Example: lines A at p1 and B at p2, with scenic item S at
     * p1, give S→0 and B→1, and B is added to the result.
     */
    @Override
    public List<ClusterItem> mergeLines(List<ClusterItem> sourceList, List<ActLinePointBean> lines) {
        indexMap.clear();
        pointMap.clear();
        iconCache.clear();

        if (lines == null || lines.isEmpty()) {
            return sourceList;
        }

        Map<Object, ClusterItem> posMap = new HashMap<>();
        for (ClusterItem item : sourceList) {
            if (item instanceof ScenicDetailsBean && item.getPosition() != null) {
                posMap.put(item.getPosition(), item);
            }
        }

        List<ClusterItem> result = new ArrayList<>(sourceList);

        for (int i = 0; i < lines.size(); i++) {
            ClusterItem item = lines.get(i);

            if (item instanceof ActLinePointBean && ((ActLinePointBean) item).getPosition() != null) {
                ActLinePointBean line = (ActLinePointBean) item;
                ClusterItem scenic = posMap.get(line.getPosition());
                if (scenic != null) {
                    indexMap.put(scenic, i);
                    pointMap.put(scenic, line);
                } else {
                    result.add(line);
                    indexMap.put(line, i);
                    pointMap.put(line, line);
                }
            }
        }

        return result;
    }
}
