/*
 * Builds and refreshes the markers for clusters of museum showpieces. For each cluster it picks a
 * representative item and up to three markers: a name label, an audio bubble and a must-visit
 * badge. It registers itself as its own cluster click listener and cluster adapter. It reads the
 * global player state through AudioControllerUtil to find the playing item, animate its bubble and
 * record played items in viewedIds. The enabled and auditionMode flags change which items count as
 * having audio or as must-visit, and so which markers and icons appear. getMarkersType,
 * createMarkers, changeMarkers and onClick all start from getMarkerClusterItem, so they agree on
 * which item is shown.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.util.StringUtils;
import com.zalvarex.common.widget.map.Cluster;
import com.zalvarex.common.widget.map.ClusterAdapter;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.common.widget.map.MarkerGroup;
import com.zalvarex.common.widget.map.OnClusterClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Marker map keys: 1 = text marker, 2 = audio marker, 3 = icon marker
public class MuseumClusterOverlay extends WalkRoutePlanner implements OnClusterClickListener, ClusterAdapter {

    /**
     * Receives the representative item when its audio bubble is clicked; its return value becomes
     * the result of onClick.
     */
    public interface ScenicClickListener{
        boolean onScenicClick(MuseumShowpieceBean item);
    }
    public String title;
    public ScenicClickListener scenicClickListener;
    public String groupId;
    /**
     * When false, hasAudioKey and isMustVisit report false for every item, so each cluster gets
     * only its name label (type 1).
     */
    public boolean enabled = true;
    /**
     * Ids of items already heard. addViewed and markViewedAudio add entries, nothing here removes
     * them, and buildIcons shows the already-played icon for them.
     */
    public List viewedIds = new ArrayList();
    /**
     * Play animation frames, decoded on first use by buildIcons and then handed out as copies.
     */
    public ArrayList playAnimationFrames;
    /**
     * Audition mode makes displayable items count as must-visit and swaps in the audition badge
     * and bubble icons.
     */
    public boolean auditionMode = false;
    public int pendingCount = 0;
    public final Map cacheMap = new HashMap();
    public final static List AUDIO_ICONS = Arrays.asList(R.mipmap.travel_image_museum_map_default_audio_1
            , R.mipmap.travel_image_museum_map_default_audio_2
            , R.mipmap.travel_image_museum_map_default_audio_3
            , R.mipmap.travel_image_museum_map_default_audio_4
            , R.mipmap.travel_image_museum_map_default_audio_5
            , R.mipmap.travel_image_museum_map_default_audio_6
            , R.mipmap.travel_image_museum_map_default_audio_7
            , R.mipmap.travel_image_museum_map_default_audio_8
            , R.mipmap.travel_image_museum_map_default_audio_9
            , R.mipmap.travel_image_museum_map_default_audio_10
            , R.mipmap.travel_image_museum_map_default_audio_11
            , R.mipmap.travel_image_museum_map_default_audio_12
            , R.mipmap.travel_image_museum_map_default_audio_13
            , R.mipmap.travel_image_museum_map_default_audio_14
            , R.mipmap.travel_image_museum_map_default_audio_15
            , R.mipmap.travel_image_museum_map_default_audio_16
            , R.mipmap.travel_image_museum_map_default_audio_17
            , R.mipmap.travel_image_museum_map_default_audio_18);

    /**
     * The same instance serves as cluster click listener and adapter, so the callbacks below act
     * on this overlay's own state.
     */
    public MuseumClusterOverlay(AMap baiduMap, String groupId, List clusterItems, int type, Context context) {
        super(baiduMap, clusterItems, type, context);
        this.groupId = groupId;
        setOnClusterClickListener(this);
        setAdapter(this);
    }

    public void setOnScenicClickListener(ScenicClickListener scenicClickListener){
        this.scenicClickListener = scenicClickListener;
    }

    /**
     * True only when enabled and the item has a non-empty objectKey. This gates the audio bubble
     * and, together with isMustVisit, the badge.
     */
    public final boolean hasAudioKey(MuseumShowpieceBean item){
        if(!enabled){
            return false;
        }
        return !(TextUtils.isEmpty(item.objectKey));
    }

    /**
     * Runs only when the playing group's id is of a museum type. It then scans the list from
     * AudioControllerUtil.getAudioGroup() and adds each alreadyPlayed item id once, returning
     * early when that list is null.
     */
    public void markViewedAudio(){
        AudioGroup playGroup = AudioControllerUtil.getPlayAudioGroup();
        if (playGroup != null && AudioGroupIDFactory.getInstance().checkTypeMuseumType(playGroup.getGroupID())) {
            if(AudioControllerUtil.getAudioGroup().getListAudio() == null){
                return;
            }
            for(AudioItem it : AudioControllerUtil.getAudioGroup().getListAudio()){
                if(it.alreadyPlayed && !viewedIds.contains(it.id)){
                    viewedIds.add(it.id);
                }
            }
        }
    }

    public boolean addViewed(String id){
        // Short-circuits so that the result is true only when a non-null id not yet present was
        // added; null or a duplicate gives false.
        return id != null && !viewedIds.contains(id) && viewedIds.add(id);
    }

    public boolean isViewed(String id){
        return viewedIds.contains(id);
    }

    public void setAudition(boolean on){
        auditionMode = on;
    }

    public String getTitle(){
        return title;
    }

    public String getPlayAudioId(){
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
        if(audioItem != null){
            return audioItem.id;
        }
        return null;
    }

    /**
     * True when the current play group id matches the hall or showpiece museum type and the
     * playing item's id equals the given id; buildIcons passes innerId here.
     */
    public boolean isPlayingItem(String id){
        AudioGroupIDFactory.GroupIDBean bean1 = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_HALL");
        AudioGroupIDFactory.GroupIDBean bean2 = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_SHOWPIECE");
        return (bean1.checkType(AudioControllerUtil.getPlayGroupId()) || bean2.checkType(AudioControllerUtil.getPlayGroupId()))
                && AudioControllerUtil.getPlayAudioItem() != null && AudioControllerUtil.getPlayAudioItem().id.equals(id);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        super.onCameraChangeFinish(position);
    }

    @Override
    public void notifyCluster() {
        // viewedIds is synchronised before delegating, so any icons built during
        // super.notifyCluster see the latest played items.
        markViewedAudio();
        super.notifyCluster();
    }

    /**
     * Must-visit when enabled and either mustVisit == 1 or, in audition mode, allowDisplay == 1.
     */
    public boolean isMustVisit(MuseumShowpieceBean item) {
        if(!enabled){
            return false;
        }
        return item.mustVisit == 1 || (auditionMode && item.allowDisplay == 1);
    }

    public final BitmapDescriptor getMarkerIcon(MuseumShowpieceBean item){
        if(auditionMode && item.allowDisplay == 1){
            return BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_scenic_audition_marker);
        }
        return BitmapDescriptorFactory.fromResource(R.mipmap.travel_image_sub_museum_must_visit_marker);
    }

    /**
     * For items with audio, the anchor puts the icon's center 45 dp above the position: y = 0.5 +
     * 45dp / height. Example: if 45 dp converts to 90 px and the icon is 120 px tall, y = 1.25, so
     * the point lies 150 px below the top, 90 px below the center at 60 px. Without audio, the
     * bottom edge sits on the position.
     */
    public final float getAnchorY(MuseumShowpieceBean item, BitmapDescriptor bitmapDescriptor){
        if(hasAudioKey(item)){
            return 0.5f + (float) DensityUtil.dp2px(mActivity, 45) / (float)bitmapDescriptor.getHeight();
        }
        return 1f;
    }

    /**
     * Returns the highest-priority marker: icon (key 3), then audio (2), then text (1), the same
     * order createMarkers uses for the info window. Returns null when the cluster has no marker
     * group or no map.
     */
    public Marker getBestMarker(Cluster cluster) {
        if(cluster.getMarker() == null || cluster.getMarker().markerMap == null){
            return null;
        }
        Marker textMarker;
        Marker lineMarker;
        Marker iconMarker;
        Map map = cluster.getMarker().markerMap;
        textMarker = (Marker)map.get(1);
        lineMarker = (Marker)map.get(2);
        iconMarker = (Marker)map.get(3);
        if(iconMarker != null){
            return iconMarker;
        }
        if(lineMarker != null){
            return lineMarker;
        }
        if(textMarker != null){
            return textMarker;
        }
        return null;
    }

    @Override
    public void changeMarkers(AMap map, Cluster cluster, MarkerGroup markerGroup) {
        // Updates existing markers in place. The representative item is chosen again, so a cluster
        // whose playing item changed shows that item's name, icons and position.
        MuseumShowpieceBean item = (MuseumShowpieceBean) getMarkerClusterItem(cluster);
        if(item == null){
            return;
        }
        Map mm = markerGroup.markerMap;
        if(mm == null){
            return;
        }
        Marker textMarker = (Marker)mm.get(1);
        Marker lineMarker = (Marker)mm.get(2);
        Marker iconMarker = (Marker)mm.get(3);
        if(textMarker != null){
            textMarker.setIcon(createTextIcon(item, cluster.getItemCount()));
            textMarker.setPosition(item.getPosition());
        }
        if(lineMarker != null){
            ArrayList icons = buildIcons(item);
            // A bubble holds either a frame list or a single icon, and the other one is cleared
            // first. buildIcons adds at least one icon in every branch, so get(0) has an element.
            if(icons.size() > 1){
                lineMarker.setIcon(null);
                lineMarker.setIcons(icons);
            }else{
                lineMarker.setIcons(null);
                lineMarker.setIcon((BitmapDescriptor)icons.get(0));
            }
            lineMarker.setPosition(item.getPosition());
        }
        if(iconMarker != null){
            iconMarker.setIcon(getMarkerIcon(item));
            iconMarker.setPosition(item.getPosition());
            // The anchor depends on the icon height, so it is recomputed whenever the icon is
            // replaced.
            iconMarker.setAnchor(0.5f, getAnchorY(item, iconMarker.getOptions().getIcon()));
        }
    }

    @Override
    public MarkerGroup createMarkers(AMap map, Cluster cluster, int type) {
        // Builds the group for a new cluster. The text label is always attempted, the audio bubble
        // only when hasAudioKey holds, and the badge only when the item is also must-visit. Each
        // marker is stored under its key and also collected in markers.
        MarkerGroup markerGroup = new MarkerGroup();
        MuseumShowpieceBean item = (MuseumShowpieceBean) getMarkerClusterItem(cluster);
        List list = new ArrayList();
        Marker textMarker;
        Marker lineMarker;
        Marker iconMarker;
        Map mm = new HashMap();
        textMarker = addTextMarker(item, item.getPosition(), cluster.getItemCount());
        if(textMarker != null){
            list.add(textMarker);
            mm.put(1, textMarker);
        }

        if(hasAudioKey(item)){
            lineMarker = addAnimatedMarker(item, item.getPosition());
            if(lineMarker != null){
                list.add(lineMarker);
                mm.put(2, lineMarker);
            }

            if(isMustVisit(item)){
                iconMarker = addIconMarker(item, item.getPosition());
                if(iconMarker != null){
                    list.add(iconMarker);
                    mm.put(3, iconMarker);
                }
            }
        }
        // Only the highest-priority marker (3, else 2, else 1) gets its info window enabled.
        Marker marker = (Marker)(mm.get(3) != null ? mm.get(3) : mm.get(2) != null ? mm.get(2) : mm.get(1));
        if(marker != null){
            marker.setInfoWindowEnable(true);
        }
        markerGroup.markers = list;
        markerGroup.markerMap = mm;
        return markerGroup;
    }

    public final Marker addTextMarker(MuseumShowpieceBean item, LatLng position, int size){
        // The label sits at z-index 6, below the bubble and badge at 10, and is anchored by its
        // top center so it hangs below the position. The item is attached as the marker's object.
        // Returns null when no map is set.
        if(mAMap != null){
            BitmapDescriptor bitmapDescriptor = createTextIcon(item, size);
            boolean hasAudioKey = hasAudioKey(item);
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .zIndex(6)
                    .anchor(0.5f, 0f)
                    .position(position)
                    .icon(bitmapDescriptor)
                    .setInfoWindowOffset(1, bitmapDescriptor.getHeight() / 2));
            marker.setObject(item);
            return marker;
        }
        return null;
    }
    /**
     * The bubble is anchored by its bottom center at the position; more than one icon makes it
     * animate through the frames. The info window offset uses half the first icon's height.
     */
    public final Marker addAnimatedMarker(MuseumShowpieceBean item, LatLng position){
        ArrayList icons = buildIcons(item);
        MarkerOptions options  = new MarkerOptions()
                .zIndex(10).anchor(0.5f, 1f).position(position);
        if(icons.size() == 1){
            options.icon((BitmapDescriptor)icons.get(0));
        }else{
            options.icons(icons);
        }
        options.setInfoWindowOffset(1, ((BitmapDescriptor)icons.get(0)).getHeight() / 2);
        if(mAMap != null) {
            return mAMap.addMarker(options);
        }
        return null;
    }

    /**
     * The badge is centered horizontally and anchored vertically at getAnchorY, so for audio items
     * its center sits 45 dp above the position.
     */
    public final Marker addIconMarker(MuseumShowpieceBean item, LatLng position){
        BitmapDescriptor bitmapDescriptor = getMarkerIcon(item);
        float centerY = getAnchorY(item, bitmapDescriptor);
        MarkerOptions options  = new MarkerOptions()
                .zIndex(10).anchor(0.5f, centerY).position(position);
        options.icon(bitmapDescriptor);
        options.setInfoWindowOffset(1, options.getIcon().getHeight() / 2);
        if(mAMap != null) {
            return mAMap.addMarker(options);
        }
        return null;
    }

    /**
     * Chooses bubble icons in this order: the playing item gets the animation frames while audio
     * plays, or the play icon while paused. Otherwise allowDisplay == 0 gives the lock icon, a
     * viewed item the already-played icon, audition mode the audition icon, and anything else the
     * default icon. A playing item that is neither playing nor paused falls through to these
     * rules.
     */
    public final ArrayList buildIcons(MuseumShowpieceBean item){
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
        boolean isPlayingItem = isPlayingItem(item.innerId);
        if(isPlayingItem){
            if(AudioControllerUtil.isPlay()){
                // Frames are decoded once and cached; returning a copy keeps callers from changing
                // the cache.
                if(StringUtils.isEmptyList(playAnimationFrames)){
                    playAnimationFrames = new ArrayList<BitmapDescriptor>();
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00000));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00002));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00004));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00006));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00008));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00010));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00012));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00014));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00016));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00018));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00020));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00022));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00024));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00026));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00028));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00030));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00032));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00034));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00036));
                    playAnimationFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00038));
                }
                return new ArrayList<BitmapDescriptor>(playAnimationFrames);
            }else if(AudioControllerUtil.isPause()){
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_play));
                return icons;
            }
        }
        if(item.allowDisplay == 0){
            icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_lock));
        }else{
            if(isViewed(item.innerId)){
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_already));
            }else{
                if(auditionMode) {
                    icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_audition_marker));
                }else{
                    icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker));
                }
            }
        }
        return icons;
    }

    /**
     * 使用文本生成Marker的Icon
     */
    public final BitmapDescriptor createTextIcon(MuseumShowpieceBean item, int size) {
        // A fresh view is inflated on each call and rendered into the descriptor, so each cluster
        // size gets its own label.
        View view = View.inflate(mApplicationContext, R.layout.travel_fragment_sub_museum_text_marker, null);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        String name = item.name;
        // Cluster labels cut the name to 7 characters plus an ellipsis and append the item count;
        // single items allow 9. Example: "ABCDEFGHIJ" with size 4 becomes "ABCDEFG…(共4个)", and
        // with size 1 becomes "ABCDEFGHI…".
        if(size > 1){
            if(name.length() > 7){
                name = name.substring(0, 7) + "…";
            }
            name += "(共" + size + "个)";
        }else{
            if(name.length() > 9){
                name = name.substring(0, 9) + "…";
            }
        }
        tvName.setText(name);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        String groupIdPlay = AudioControllerUtil.getPlayGroupId();
        MuseumShowpieceBean playItem = null;
        String playId = null;
        // Without a play group, playId stays null and the innerId comparison never matches.
        if(groupIdPlay != null){
            playId = getPlayAudioId();
        }
        List<MuseumShowpieceBean> items = new ArrayList(cluster.getItems());
        if(StringUtils.isEmptyList(items)){
            return null;
        }
        MuseumShowpieceBean audibleOne = null;
        for(MuseumShowpieceBean item : items){
            if(item.innerId.equals(playId)){
                playItem = item;
            }
            if(isMustVisit(item)){
                TextUtils.isEmpty(item.objectKey);
            }
            if(!TextUtils.isEmpty(item.objectKey)){
                audibleOne = item;
            }
        }
        if(playItem != null){
            return playItem;
        }
        if(audibleOne != null){
            return audibleOne;
        }
        return items.get(0);
    }

    @Override
    public int getMarkersType(Cluster cluster) {
        MuseumShowpieceBean item = (MuseumShowpieceBean) getMarkerClusterItem(cluster);
        if(item == null){
            return 0;
        }
        boolean hasAudioKey = hasAudioKey(item);
        if(isMustVisit(item) && hasAudioKey){
            return 3;
        }
        if(hasAudioKey){
            return 2;
        }
        return 1;
    }

    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        MuseumShowpieceBean item = (MuseumShowpieceBean)getMarkerClusterItem(cluster);
        if(item == null){
            return false;
        }
        if(cluster.getMarker() == null || cluster.getMarker().markerMap == null){
            return false;
        }
        Map map = cluster.getMarker().markerMap;
        if(map.get(2) == marker){
            if(scenicClickListener != null){
                return scenicClickListener.onScenicClick(item);
            }
            return false;
        }
        return true;
    }

    @Override
    public View onPerformWindowInfo(Marker marker) {
        if(marker.getObject() != null && marker.getObject() instanceof Cluster){
            Cluster cluster = (Cluster)marker.getObject();
            if(!overlayUID.equals(cluster.getClusterId())){
                return null;
            }
            if(mOnClusterInfoWindowListener != null){
                return mOnClusterInfoWindowListener.getClusterInfoWindow(marker, cluster);
            }
        }
        return null;
    }
}
