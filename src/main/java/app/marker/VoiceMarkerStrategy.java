/*
 * Marker rules for voice mode, where only scenic detail items count. Priority ranks items that
 * have voice, the representative follows playing, visited, in-range, must-visit and voice order,
 * and icons reflect preview, pause, lock and played states. Every item is visible and mergeLines
 * leaves the list unchanged, so no route data is used.
 */
package app.marker;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description：语音模式
 * 普通数据
 */
public class VoiceMarkerStrategy implements MarkerStrategy {

    /**
     * hasVoice needs voice mode plus a voice key, range, or active playback, and needShowMark
     * alone does not raise priority. A must-visit item with a voice key gets 3 in voice mode and 1
     * outside it. Non-scenic items get 0.
     */
    @Override
    public int getPriority(ClusterItem item, MarkerContext context) {
        if (!(item instanceof ScenicDetailsBean)) {
            return 0;
        }
        ScenicDetailsBean data = (ScenicDetailsBean) item;
        boolean isPlaying = context.isPlayingItem(data) && AudioControllerUtil.isPlay();
        boolean hasVoice = context.isVoiceMode() &&
                (data.voiceObjectKey != null || context.isInRange(data) || isPlaying);

        boolean needShowMark =
                data.mustVisit == 1 || (context.isPreviewMode() && data.allowDisplay == 1);
        // 必游/试听点
        if (needShowMark && hasVoice) {
            return 3;
        }

        // 有语音
        if (hasVoice) {
            return 2;
        }

        return 1;
    }

    /**
     * Returns the first playing item as soon as it is met. Otherwise each category keeps the last
     * matching item in list order, and the categories are tried as visited, in range, must visit,
     * then voice: A with a voice key and B must-visit give B. With no scenic item, the first
     * cluster item is returned.
     */
    @Override
    public ClusterItem pickRepresentative(Cluster cluster, MarkerContext context) {
        List<ClusterItem> items = cluster.getItems();
        if (items == null || items.isEmpty()) {
            return null;
        }

        ScenicDetailsBean visited = null;
        ScenicDetailsBean inRange = null;
        ScenicDetailsBean mustVisit = null;
        ScenicDetailsBean voice = null;

        ClusterItem first = null;

        // 单次遍历收集优先级
        for (ClusterItem item : items) {
            if (!(item instanceof ScenicDetailsBean)) {
                continue;
            }

            ScenicDetailsBean bean = (ScenicDetailsBean) item;

            if (first == null) {
                first = bean;
            }

            if (context.isPlayingItem(bean)) {
                // 直接返回，不继续
                return bean;
            }

            if (!context.getVisitedIds().isEmpty() && context.getVisitedIds().contains(bean.scenicId)) {
                visited = bean;
            }

            if (context.isInRange(bean)) {
                inRange = bean;
            }

            if (bean.mustVisit == 1) {
                mustVisit = bean;
            }

            if (bean.voiceObjectKey != null) {
                voice = bean;
            }
        }

        if (visited != null) {
            return visited;
        }
        if (inRange != null) {
            return inRange;
        }
        if (mustVisit != null) {
            return mustVisit;
        }
        if (voice != null) {
            return voice;
        }

        return first == null ? items.get(0) : first;
    }

    @Override
    public Boolean isVisible(ClusterItem item) {
        return true;
    }

    /**
     * Checks run in a fixed order and the first match wins: active playback, preview mode, paused
     * playback, allowDisplay 0, then played or not. In preview mode a paused item still gets the
     * preview icon. showPop switches each case to its variant image.
     */
    @Override
    public List<BitmapDescriptor> buildIcons(ClusterItem item, boolean showPop, MarkerContext context) {
        List<BitmapDescriptor> icons = new ArrayList<>();
        if (!(item instanceof ScenicDetailsBean)) {
            return icons;
        }

        ScenicDetailsBean data = (ScenicDetailsBean) item;
        if (context.isPlayingItem(data) && AudioControllerUtil.isPlay()) {
            return context.buildLineIcons(showPop);
        }

        // 预览/阅览模式
        if (context.isPreviewMode()) {
            if (data.allowDisplay == 1) {
                icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_haveson : R.mipmap.trave_icon_map_voice_audition_marker));
            } else {
                icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_lock_haveson : R.mipmap.trave_icon_map_voice_marker_lock));
            }
            return icons;
        }

        // 当前播放暂停状态
        boolean isPlaying = context.isPlayingItem(data);
        if (isPlaying && AudioControllerUtil.isPause()) {
            icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_play_havason : R.mipmap.trave_icon_map_voice_marker_play));
            return icons;
        }

        // allowDisplay values other than 0 fall through to the played check.
        if (data.allowDisplay == 0) {
            icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_lock_haveson : R.mipmap.trave_icon_map_voice_marker_lock));
            return icons;
        }

        // 已访问状态
        if (context.hasPlayed(data.scenicId)) {
            icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_haveson : R.mipmap.trave_icon_map_voice_marker_already));
        } else {
            icons.add(context.getIconResource(showPop ? R.mipmap.trave_icon_map_voice_marker_haveson : R.mipmap.trave_icon_map_voice_marker));
        }

        return icons;
    }

    /**
     * Casts without a type check, so the item must be a ScenicDetailsBean. Only preview mode with
     * allowDisplay 1 gets the audition image; every other case gets the must-visit image.
     */
    @Override
    public BitmapDescriptor getIcon(ClusterItem item, MarkerContext context) {
        ScenicDetailsBean data = (ScenicDetailsBean) item;
        return context.isPreviewMode() && data.allowDisplay == 1 ?
                BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_scenic_audition_marker) :
                BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_scenic_must_visit_marker);
    }

    /**
     * Returns the same list object unchanged; pointBeanList is not read.
     */
    @Override
    public List<ClusterItem> mergeLines(List<ClusterItem> clusterItems, List<ActLinePointBean> pointBeanList) {
        return clusterItems;
    }
}
