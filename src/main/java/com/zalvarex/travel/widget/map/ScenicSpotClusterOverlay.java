/*
 * Draws scenic spots on an AMap map as clustered markers, and each cluster can show up to three
 * markers: a text label, a status icon that may be animated, and a plain icon. The base clusterer
 * calls back into this class as its adapter. getCluster filters items, getMarkerClusterItem and
 * getMarkersType ask the current MarkerStrategy for a representative item and a priority, and
 * createMarkers and changeMarkers build or refresh markers stored under keys 1, 2 and 3 of a
 * markerMap. Strategies read shared state back through the MarkerContext methods: played IDs,
 * selected items, the two flags and the audio player's current group. Each strategy switch
 * reinstalls the items and calls reload, and notifyCluster refreshes played IDs from the audio
 * player before clustering.
 */
package com.zalvarex.travel.widget.map;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.common.widget.map.MarkerGroup;
import com.zalvarex.common.widget.map.OnClusterClickListener;
import com.zalvarex.common.widget.map.OnClusterInfoWindowListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsPoiWindowInfoBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import app.marker.ListClusterStrategy;
import app.marker.MarkerContext;
import app.marker.MarkerStrategy;
import app.marker.SortedLineMarkerStrategy;
import app.marker.VoiceMarkerStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景点聚合图层。
 * <p>
 * 负责在高德地图上渲染景点 Marker，支持聚合、子景点展开、播放动画等。
 * <ul>
 *   <li>{@code clusterStrategy}：当前生效的 MarkerStrategy，驱动所有图标/聚合逻辑</li>
 *   <li>{@code selectedItems}：由 updateSelectedList 维护的景点列表</li>
 *   <li>{@code playedIds}：本地记录的已播放景点 ID</li>
 *   <li>{@code subScenicEnabled}：是否启用子景点，默认 true</li>
 *   <li>{@code highlighted}：高亮状态，默认 false</li>
 * </ul>
 */
public class ScenicSpotClusterOverlay extends WalkRoutePlanner
        implements OnClusterClickListener, OnClusterInfoWindowListener,
                   ClusterAdapter, MarkerContext {

    // ==================== 配置 ====================

    /** 本景区 ID，用于匹配播放组并排除景区自身 */
    public final String scenicGroupKey;

    /** 自动播放组匹配用的 ID，为空时使用 scenicGroupKey */
    public final String altGroupKey;

    /** 是否启用子景点，为 false 时 isInRange 始终返回 false */
    public boolean subScenicEnabled = true;

    /** 是否处于高亮状态（供策略切换图标样式） */
    public boolean highlighted = false;

    // ==================== 已游览景点管理 ====================

    /** 由 updateSelectedList 维护的景点列表 */
    public final List selectedItems = new ArrayList();

    /** 已播放过的景点 ID */
    public final List playedIds = new ArrayList();

    /** 当前打开 InfoWindow 的景点 ID（UI 状态） */
    public String selectedScenicId;

    /**
     * Full spot list taken from the constructor. resetClusterItems and setItemFilter reinstall it
     * as the cluster items, and updateLineItems passes it to mergeLines together with the line
     * points.
     */
    public final List clusterItems = new ArrayList();
    /**
     * Keys are drawable resource IDs and values are the descriptors built by getIconResource, so
     * each resource is decoded only once per overlay.
     */
    public final Map descriptorCache = new HashMap();

    // ==================== 动画帧 ====================

    public List animationIcons;
    /**
     * Preset animation frames for spots with and without children; when either list is null or
     * empty, buildLineIcons loads 20 resource frames instead.
     */
    public List animationWithChildIcons;

    // ==================== 策略 ====================

    /** 当前生效的 Marker 策略 */
    public MarkerStrategy clusterStrategy;

    // ==================== 回调 ====================

    public OnScenicClickListener scenicClickListener;

    /**
     * Each method returns whether it handled the click; onClick combines both results and returns
     * that to the map.
     */
    public interface OnScenicClickListener {
        boolean onVoiceClick(ScenicDetailsBean bean);
        boolean onSubScenicClick(ScenicDetailsBean bean);
    }

    // ==================== 构造函数 ====================

    public ScenicSpotClusterOverlay(AMap amap, String scenicGroupKey, String altGroupKey,
                                    List scenicList, int maxClusterRadius, Context context) {
        // The superclass receives the raw list, while a separate copy goes into clusterItems so
        // that strategy switches can reinstall it; a null list leaves clusterItems empty.
        super(amap, scenicList, maxClusterRadius, context);
        this.scenicGroupKey = scenicGroupKey;
        this.altGroupKey = altGroupKey;
        if (scenicList != null) {
            clusterItems.addAll(scenicList);
        }
        // Voice strategy is the default, and resetClusterItems restores it whenever a filter or
        // line list is cleared.
        clusterStrategy = new VoiceMarkerStrategy();
        // Registering this object as click listener, info-window listener and adapter routes every
        // clustering and marker callback back into this class.
        setOnClusterClickListener(this);
        setOnClusterInfoWindowListener(this);
        setAdapter(this);
    }

    public void setOnScenicClickListener(OnScenicClickListener listener) {
        this.scenicClickListener = listener;
    }

    // ==================== 播放状态管理 ====================

    /**
     * 标记景点为已播放。
     * 如果尚未标记则加入 playedIds，返回 true。
     */
    public boolean addPlayedId(String id) {
        // Null and already recorded IDs return false, so playedIds holds each ID once, and true
        // means the ID was newly added.
        if (id == null || playedIds.contains(id)) {
            return false;
        }
        playedIds.add(id);
        return true;
    }

    /**
     * 当前播放组属于本景区且正在播放或暂停时，
     * 从当前播放 AudioGroup 中收集所有 alreadyPlayed=true 的景点 ID。
     */
    public void collectPlayedAudio() {
        // Collection happens only while one of this area's groups is loaded and playback is
        // playing or paused; any other state keeps the current playedIds.
        if (!isCurrentGroupPlaying() || (!AudioControllerUtil.isPlay() && !AudioControllerUtil.isPause())) {
            return;
        }
        List<AudioItem> audioList = AudioControllerUtil.getAudioGroup().getListAudio();
        if (audioList == null) {
            return;
        }
        // 复制列表防止并发修改
        for (AudioItem item : new ArrayList<>(audioList)) {
            if (item.alreadyPlayed && !playedIds.contains(item.id)) {
                playedIds.add(item.id);
            }
        }
    }

    /**
     * 判断当前播放组是否属于本景区（scenicGroupKey 或 altGroupKey 的子组）。
     */
    public boolean isCurrentGroupPlaying() {
        AudioGroupIDFactory.GroupIDBean scenicGroup = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("Scenic");
        AudioGroupIDFactory.GroupIDBean autoGroup = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("ScenicType_automatic");
        // A null altGroupKey makes the automatic group match against scenicGroupKey instead.
        String effectiveAltKey = altGroupKey != null ? altGroupKey : scenicGroupKey;
        String playingId = AudioControllerUtil.getPlayGroupId();
        // Either match is enough: the manual "Scenic" group keyed by scenicGroupKey, or the
        // "ScenicType_automatic" group keyed by the effective alternate key.
        return scenicGroup.checkGroupId(playingId, scenicGroupKey)
                || autoGroup.checkGroupId(playingId, effectiveAltKey);
    }

    // ==================== InfoWindow ====================

    @Override
    public View getClusterInfoWindow(Marker marker, Cluster cluster) {
        // The window content comes from the same strategy-chosen representative as the markers,
        // and any item that is not a ScenicDetailsBean gets no custom window.
        ClusterItem item = getMarkerClusterItem(cluster);
        if (!(item instanceof ScenicDetailsBean)) {
            return null;
        }
        ScenicDetailsBean scenic = (ScenicDetailsBean) item;
        // The layout is inflated with no parent because AMap hosts the returned view itself as the
        // info window content.
        TravelLayoutScenicDetailsPoiWindowInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mApplicationContext),
                R.layout.travel_layout_scenic_details_poi_window_info, null, false);

        Glide.with(mApplicationContext).asBitmap().load(scenic.getFirstPhoto())
                .error(com.base.library.R.drawable.default_image).into(binding.ivImage);
        binding.tvName.setText(scenic.getShowName());

        // The "going" action hands the spot's position to the superclass route planner and then
        // closes the window.
        View.OnClickListener goingListener = v -> {
            notifyRoutePlanned(this, scenic.getPosition());
            marker.hideInfoWindow();
        };
        binding.tvGoing.setOnClickListener(goingListener);
        binding.ivImage.setOnClickListener(v -> openImagePage(scenic, v));

        return binding.getRoot();
    }

    @Override
    public void onInfoWindowClosed(Marker marker, Cluster cluster) {
        // Clearing the ID here pairs with selectMarkerCluster, which sets it before opening the
        // window.
        selectedScenicId = null;
    }

    public final void openImagePage(ScenicDetailsBean scenic, View v) {
        // Navigation needs a context, a non-empty first photo and an activity, and if any one is
        // missing the tap does nothing.
        if (mApplicationContext != null && !TextUtils.isEmpty(scenic.getFirstPhoto()) && mActivity != null) {
            RouteHelper.navigate((Activity) mActivity, "/app/ImagePageActivity", "image", scenic.getFirstPhoto());
        }
    }

    // ==================== 聚合 ====================

    /**
     * 过滤当前策略判定为不可见的点：这些点不参与聚合，直接返回 null。
     */
    @Override
    public Cluster getCluster(ClusterItem item, List clusters) {
        // With no strategy set, no item joins any cluster.
        if (clusterStrategy == null) {
            return null;
        }
        Boolean visible = clusterStrategy.isVisible(item);
        // Only an explicit FALSE hides the item; a null Boolean from the strategy counts as
        // visible.
        if (Boolean.FALSE.equals(visible)) {
            return null;
        }
        return super.getCluster(item, clusters);
    }

    /**
     * 由当前策略从 Cluster 中选出代表点。
     */
    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        // getMarkersType, onClick, createMarkers, changeMarkers, selectMarkerCluster and the info
        // window all use this method, so every one of them sees the same representative for a
        // cluster.
        return clusterStrategy.pickRepresentative(cluster, this);
    }

    /**
     * 由当前策略返回代表点的 Marker 类型；没有代表点时返回 0。
     */
    @Override
    public int getMarkersType(Cluster cluster) {
        ClusterItem repItem = getMarkerClusterItem(cluster);
        if (repItem == null) {
            // A type of 0 makes createMarkers add no markers, because none of its three conditions
            // holds for 0.
            return 0;
        }
        return clusterStrategy.getPriority(repItem, this);
    }

    public void selectMarkerCluster(Cluster cluster) {
        ClusterItem repItem = getMarkerClusterItem(cluster);
        if (repItem instanceof ScenicDetailsBean) {
            // The ID is recorded before the window opens, so state readers can see the selection
            // while the window builds.
            selectedScenicId = ((ScenicDetailsBean) repItem).scenicId;
        }
        Marker marker = getMarkerForCluster(cluster);
        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    /**
     * 按类型 3、2、1 的顺序返回第一个存在的 Marker，供 InfoWindow 绑定。
     */
    public Marker getMarkerForCluster(Cluster cluster) {
        // The plain icon (key 3) wins over the group icon (key 2), which wins over the text label
        // (key 1). A cluster that has both text and group markers therefore anchors its window on
        // the group marker.
        if (cluster.getMarker() == null || cluster.getMarker().markerMap == null) {
            return null;
        }
        Map map = cluster.getMarker().markerMap;
        Marker text = (Marker) map.get(1);
        Marker group = (Marker) map.get(2);
        Marker iconOnly = (Marker) map.get(Integer.valueOf(3));
        if (iconOnly != null) {
            return iconOnly;
        }
        if (group != null) {
            return group;
        }
        if (text != null) {
            return text;
        }
        return null;
    }

    // ==================== 动画 ====================

    @Override
    public ArrayList buildLineIcons(boolean hasChild) {
        // A fresh list is returned on each call, so callers may change it without affecting the
        // preset frame lists.
        ArrayList icons = new ArrayList();
        if (hasChild) {
            if (StringUtils.isEmptyList(animationWithChildIcons)) {
                addAnimationWithChildIcons(icons);
            } else {
                icons.addAll(animationWithChildIcons);
            }
        } else {
            if (StringUtils.isEmptyList(animationIcons)) {
                addAnimationIcons(icons);
            } else {
                icons.addAll(animationIcons);
            }
        }
        return icons;
    }

    /**
     * Appends 20 frames, the even-numbered resources from 00000 to 00038 in ascending order; each
     * call creates new descriptors rather than using descriptorCache.
     */
    public final void addAnimationIcons(ArrayList<BitmapDescriptor> list) {
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00000));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00002));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00004));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00006));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00008));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00010));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00012));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00014));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00016));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00018));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00020));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00022));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00024));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00026));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00028));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00030));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00032));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00034));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00036));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00038));
    }

    /**
     * Child-spot variant that appends the same 20 even-numbered frame indices from the "haveson"
     * resource set.
     */
    public final void addAnimationWithChildIcons(ArrayList<BitmapDescriptor> list) {
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00000));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00002));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00004));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00006));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00008));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00010));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00012));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00014));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00016));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00018));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00020));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00022));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00024));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00026));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00028));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00030));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00032));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00034));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00036));
        list.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_haveson_00038));
    }

    // ==================== OnClusterClickListener ====================

    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        // A null or non-scenic representative returns false, so the map applies its default click
        // handling.
        ClusterItem repItem = getMarkerClusterItem(cluster);
        if (repItem == null) {
            return false;
        }
        if (!(repItem instanceof ScenicDetailsBean)) {
            return false;
        }
        ScenicDetailsBean scenic = (ScenicDetailsBean) repItem;
        // Without a marker map the clicked marker cannot be identified, so the click is not
        // consumed.
        if (cluster.getMarker() == null || cluster.getMarker().markerMap == null) {
            return false;
        }
        Map markerMap = cluster.getMarker().markerMap;
        // Markers are compared by reference, and only the text and group markers run the listener
        // callbacks.
        if (markerMap.get(Integer.valueOf(2)) == marker || markerMap.get(Integer.valueOf(1)) == marker) {
            selectMarkerCluster(cluster);
            boolean consumed = false;
            if (scenicClickListener != null) {
                if (scenic.voiceObjectKey != null) {
                    consumed = scenicClickListener.onVoiceClick(scenic);
                }
                // 两个回调都要执行，不能短路
                if (scenic.isSubScenic()) {
                    // For example, if onVoiceClick returns true and onSubScenicClick returns
                    // false, the result stays true.
                    consumed = scenicClickListener.onSubScenicClick(scenic) || consumed;
                }
            }
            return consumed;
        }
        // Any other marker of the cluster, such as the plain icon, only opens the info window and
        // always consumes the click.
        selectMarkerCluster(cluster);
        return true;
    }

    // ==================== MarkerContext 实现 ====================

    @Override
    public BitmapDescriptor getIconResource(int resId) {
        // The resource ID is boxed into an Integer key, so repeated requests for the same ID
        // return the same cached descriptor.
        if (!descriptorCache.containsKey(resId)) {
            descriptorCache.put(resId, BitmapDescriptorFactory.fromResource(resId));
        }
        return (BitmapDescriptor) descriptorCache.get(resId);
    }

    @Override
    public Context getContext() {
        return mApplicationContext;
    }

    @Override
    public boolean isVoiceMode() {
        // Strategies read subScenicEnabled through this method and highlighted through
        // isPreviewMode.
        return subScenicEnabled;
    }

    @Override
    public boolean isPreviewMode() {
        return highlighted;
    }

    @Override
    public boolean isPlayingItem(ScenicDetailsBean scenic) {
        if (scenic == null) {
            return false;
        }
        AudioGroupIDFactory.GroupIDBean scenicGroup = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("Scenic");
        AudioGroupIDFactory.GroupIDBean autoGroup = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("ScenicType_automatic");
        String effectiveAltKey = altGroupKey != null ? altGroupKey : scenicGroupKey;
        String playingId = AudioControllerUtil.getPlayGroupId();
        // When this area's group is playing, a spot counts as playing only if the current audio
        // item's id equals its scenicId.
        if (scenicGroup.checkGroupId(playingId, scenicGroupKey) || autoGroup.checkGroupId(playingId, effectiveAltKey)) {
            AudioItem playing = AudioControllerUtil.getPlayAudioItem();
            return playing != null && playing.id.equals(scenic.scenicId);
        }
        // When another automatic group is loaded, the current item must also name scenicGroupKey
        // as its parent, which keeps spots of other areas with the same id from matching.
        if (autoGroup.checkType(playingId)) {
            AudioItem playing = AudioControllerUtil.getPlayAudioItem();
            return playing != null && playing.id != null && playing.parentId != null
                    && playing.id.equals(scenic.scenicId)
                    && playing.parentId.equals(scenicGroupKey);
        }
        return false;
    }

    @Override
    public boolean isInRange(ScenicDetailsBean scenic) {
        // A spot whose scenicId equals scenicGroupKey returns false even if it is marked as a
        // sub-spot, so the area itself is never treated as in range.
        return scenic != null && subScenicEnabled
                && !scenicGroupKey.equals(scenic.scenicId) && scenic.isSubScenic();
    }

    @Override
    public List getVisitedIds() {
        // The returned list is the live selectedItems field, so updateSelectedList changes show up
        // in later strategy calls.
        return selectedItems;
    }

    @Override
    public boolean hasPlayed(String scenicId) {
        return playedIds.contains(scenicId);
    }

    // ==================== 创建与更新 Marker ====================

    /**
     * 按 Marker 类型为指定 Cluster 创建文字、动画图标与静态图标 Marker。
     */
    @Override
    public MarkerGroup createMarkers(AMap aMap, Cluster cluster, int baseZIndex) {
        MarkerGroup group = new MarkerGroup();
        ClusterItem repItem = getMarkerClusterItem(cluster);
        if (repItem == null) {
            return group;
        }
        List markers = new ArrayList();
        Map markerMap = new HashMap();
        // The priority from the strategy decides which of the three markers are built, and each
        // built marker is stored under its own key.
        int priority = getMarkersType(cluster);
        ScenicDetailsBean inRangeBean = repItem instanceof ScenicDetailsBean ? (ScenicDetailsBean) repItem : null;
        // isInRange feeds the same flag into the group icons and the anchor offsets, and
        // changeMarkers computes it the same way.
        boolean playingAudio = inRangeBean != null && isInRange(inRangeBean);

        // priority ≥ 1：文字 Marker（zIndex=6）
        if ((priority & 1) != 0 || priority > 0) {
            Marker tm = createTextMarker(repItem, cluster.getItemCount());
            if (tm != null) {
                markers.add(tm);
                markerMap.put(Integer.valueOf(1), tm);
            }
        }
        // priority ≥ 2：带状态图标的组 Marker（zIndex=200）
        if (priority >= 2) {
            Marker gm = createGroupMarker(repItem, playingAudio);
            if (gm != null) {
                markers.add(gm);
                markerMap.put(Integer.valueOf(2), gm);
            }
        }
        // priority = 3：纯图标 Marker（zIndex=10）
        if (priority == 3) {
            Marker im = createIconMarker(repItem);
            if (im != null) {
                markers.add(im);
                markerMap.put(Integer.valueOf(3), im);
            }
        }
        group.markers = markers;
        group.markerMap = markerMap;
        // Anchors are set after every marker exists, because the text and icon offsets depend on
        // whether a group marker was created.
        adjustMarkerAnchors(markerMap, repItem, playingAudio);
        return group;
    }

    @Override
    public void changeMarkers(AMap aMap, Cluster cluster, MarkerGroup markerGroup) {
        ClusterItem repItem = getMarkerClusterItem(cluster);
        // A group created without a map has no markerMap to update, so nothing is refreshed.
        if (repItem == null || markerGroup == null || markerGroup.markerMap == null) {
            return;
        }
        Map markerMap = markerGroup.markerMap;
        Marker textMarker = (Marker) markerMap.get(Integer.valueOf(1));
        Marker groupMarker = (Marker) markerMap.get(Integer.valueOf(2));
        Marker iconMarker = (Marker) markerMap.get(Integer.valueOf(3));
        ScenicDetailsBean inRangeBean = repItem instanceof ScenicDetailsBean ? (ScenicDetailsBean) repItem : null;
        boolean playingAudio = inRangeBean != null && isInRange(inRangeBean);

        if (textMarker != null) {
            textMarker.setIcon(createTextDescriptor(repItem, cluster.getItemCount()));
            textMarker.setPosition(repItem.getPosition());
        }
        if (groupMarker != null) {
            List groupIcons = clusterStrategy.buildIcons(repItem, playingAudio, this);
            // Multiple frames go through setIcons and a single frame through setIcon, and each
            // branch clears the other property first. An empty list leaves the current icon
            // unchanged but still moves the marker.
            if (groupIcons.size() > 1) {
                groupMarker.setIcon(null);
                groupMarker.setIcons((ArrayList) groupIcons);
            } else if (groupIcons.size() == 1) {
                groupMarker.setIcons(null);
                groupMarker.setIcon((BitmapDescriptor) groupIcons.get(0));
            }
            groupMarker.setPosition(repItem.getPosition());
        }
        if (iconMarker != null) {
            iconMarker.setIcon(clusterStrategy.getIcon(repItem, this));
            iconMarker.setPosition(repItem.getPosition());
        }
        // Anchors are recomputed because the playing flag, and with it the 48 or 72 pixel offset,
        // may have changed since creation.
        adjustMarkerAnchors(markerMap, repItem, playingAudio);
    }

    /**
     * 先收集已播放的景点，再刷新聚合。
     */
    @Override
    public void notifyCluster() {
        // Played IDs are collected first so that hasPlayed already reflects finished audio when
        // strategies choose icons during this pass.
        collectPlayedAudio();
        super.notifyCluster();
    }

    // ==================== 配置方法 ====================

    public void setSubScenicEnabled(boolean enabled) {
        // reload rebuilds the markers so the strategy rereads the flag through isVoiceMode or
        // isPreviewMode.
        this.subScenicEnabled = enabled;
        reload();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        reload();
    }

    public void setItemFilter(List items) {
        // A null or empty filter list returns to the default voice strategy rather than hiding
        // everything.
        if (StringUtils.isEmptyList(items)) {
            resetClusterItems();
            return;
        }
        // The filter list only builds the new strategy, and the full item list is reinstalled
        // unchanged.
        clusterStrategy = new ListClusterStrategy(items);
        setClusterItems(clusterItems);
        reload();
    }

    public void updateLineItems(List lineItems) {
        if (StringUtils.isEmptyList(lineItems)) {
            resetClusterItems();
            return;
        }
        SortedLineMarkerStrategy lineStrategy = new SortedLineMarkerStrategy();
        clusterStrategy = lineStrategy;
        // Cluster items become the strategy's merged result of the spots and line points, not the
        // plain spot list.
        setClusterItems(lineStrategy.mergeLines(clusterItems, lineItems));
        reload();
    }

    public void resetClusterItems() {
        clusterStrategy = new VoiceMarkerStrategy();
        setClusterItems(clusterItems);
        reload();
    }

    public boolean updateSelectedList(List list) {
        if (list == null && selectedItems == null) {
            return false;
        }
        // Order is ignored: changing from [a, b] to [b, a] returns false and keeps the current
        // list.
        if (list != null && selectedItems != null
                && list.size() == selectedItems.size() && selectedItems.containsAll(list)) {
            return false;
        }
        // On a change the contents are replaced in place and true is returned; a null list empties
        // selectedItems.
        selectedItems.clear();
        if (list != null) {
            selectedItems.addAll(list);
        }
        return true;
    }

    // ==================== 私有工具方法 ====================

    /**
     * 创建文字 Marker（zIndex=6）。
     */
    public final Marker createTextMarker(ClusterItem repItem, int clusterSize) {
        BitmapDescriptor icon = createTextDescriptor(repItem, clusterSize);
        MarkerOptions options = new MarkerOptions()
                .zIndex(6.0f)
                .position(repItem.getPosition())
                .icon(icon);
        // Without a map the label cannot be added, and createMarkers then leaves key 1 out of the
        // map.
        return mAMap != null ? mAMap.addMarker(options) : null;
    }

    /**
     * 生成文字 Marker 的图标：名称超过 7 个字时截断，聚合多个点时附带数量。
     */
    private BitmapDescriptor createTextDescriptor(ClusterItem repItem, int clusterSize) {
        // The label view is inflated fresh on each call and turned into a bitmap by fromView, so
        // later changes to the view do not reach the marker.
        View di = View.inflate(mApplicationContext, R.layout.travel_fragment_sub_scenic_text_marker, null);
        TextView tv = (TextView) di.findViewById(R.id.tvName);
        String name = "";
        if (repItem instanceof ActLinePointBean) {
            name = ((ActLinePointBean)repItem).getName();
        } else if (repItem instanceof ScenicDetailsBean) {
            name = ((ScenicDetailsBean)repItem).getAudioName();
        }
        // For example, a 10-character name keeps its first 7 characters followed by "…". Line
        // points use getName and scenic spots use getAudioName.
        if (name != null && name.length() > 7) {
            name = name.substring(0, 7) + "…";
        }
        // A cluster of 3 shows the name followed by "(共3个)", and a single item shows only the
        // name.
        String displayText = clusterSize > 1 ? name + "(共" + clusterSize + "个)" : name;
        tv.setText(displayText);
        return BitmapDescriptorFactory.fromView(di);
    }

    /**
     * 创建状态图标 Marker（zIndex=200）：单帧时用 icon，多帧时用 icons。
     */
    public final Marker createGroupMarker(ClusterItem repItem, boolean scenicIsPlaying) {
        List icons = clusterStrategy.buildIcons(repItem, scenicIsPlaying, this);
        // An empty icon list yields no marker, so the cluster then has no key 2 and the other
        // markers stay centred.
        if (icons.isEmpty()) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .zIndex(200.0f)
                .anchor(0.5f, 0.5f)
                .position(repItem.getPosition());
        if (icons.size() == 1) {
            options.icon((BitmapDescriptor) icons.get(0));
        } else {
            options.icons((ArrayList) icons);
        }
        // The info window offset uses half the height of the first frame, so multi-frame groups
        // rely on frame 0 for the window position.
        options.setInfoWindowOffset(1, ((BitmapDescriptor) icons.get(0)).getHeight() / 2);
        return mAMap != null ? mAMap.addMarker(options) : null;
    }

    /**
     * 创建纯图标 Marker（priority = 3）：图标由当前策略提供，zIndex=10。
     */
    public final Marker createIconMarker(ClusterItem repItem) {
        // The strategy may return no icon, and in that case key 3 is left out and the text marker
        // becomes the window anchor.
        BitmapDescriptor icon = clusterStrategy.getIcon(repItem, this);
        if (icon == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .zIndex(10.0f)
                .position(repItem.getPosition())
                .icon(icon);
        return mAMap != null ? mAMap.addMarker(options) : null;
    }

    /**
     * 调整 anchor：存在组 Marker 时，文字 Marker 上移、纯图标 Marker 下移；否则两者都居中。
     */
    public final void adjustMarkerAnchors(Map markerMap, ClusterItem repItem, boolean scenicIsPlaying) {
        Marker textMarker = (Marker) markerMap.get(Integer.valueOf(1));
        Marker groupMarker = (Marker) markerMap.get(Integer.valueOf(2));
        Marker iconMarker = (Marker) markerMap.get(Integer.valueOf(3));
        boolean hasGroup = groupMarker != null;

        // Both branches read the icon from the marker's options; a marker whose options hold no
        // icon keeps its current anchor.
        if (textMarker != null && textMarker.getOptions().getIcon() != null) {
            float offset = 48.0f;
            if (scenicIsPlaying) {
                offset = 72.0f;
            }
            // Example: icon height 40 and not playing give 48 + 20 = 68 and a percentage of 68 /
            // 40 = 1.7. While playing the offset is 72, giving 92 / 40 = 2.3.
            float helfHeight = offset + (textMarker.getOptions().getIcon().getHeight() / 2.0f);
            float totalHeight = textMarker.getOptions().getIcon().getHeight();
            float percentage = helfHeight / totalHeight;
            // With a group marker, the label anchor becomes 0.5 − 1.7 = −1.2 in the example, which
            // puts the label centre 68 px from the point. Without a group marker it stays centred
            // at 0.5.
            textMarker.setAnchor(0.5f, !hasGroup ? 0.5f : 0.5f - percentage);
        }
        if (iconMarker != null && iconMarker.getOptions().getIcon() != null) {
            float offset = 48.0f;
            if (scenicIsPlaying) {
                offset = 72.0f;
            }
            float helfHeight = offset + (iconMarker.getOptions().getIcon().getHeight() / 2.0f);
            float totalHeight = iconMarker.getOptions().getIcon().getHeight();
            float percentage = helfHeight / totalHeight;
            // The icon anchor becomes 0.5 + 1.7 = 2.2 in the example, which moves its centre 68 px
            // away from the point on the side opposite the label.
            iconMarker.setAnchor(0.5f, hasGroup ? 0.5f + percentage : 0.5f);
        }
    }

}
