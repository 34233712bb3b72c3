/*
 * Draws clustered exhibit points on an AMap map; built on WalkRoutePlanner, it acts as its own
 * cluster adapter and click listener. For each cluster, getMarkerClusterItem picks one
 * representative bean and getMarkersType classifies it. createMarkers adds up to a text, a voice
 * and a must-visit marker under keys 1, 2 and 3, and changeMarkers later updates those markers in
 * place. Voice icons reflect the playback state from AudioControllerUtil and the playedIds list,
 * which notifyCluster refreshes before each redraw and markPlayed extends. The voice and
 * auditionMode flags change which markers and icons appear.
 */
package app.travel.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.DensityUtil;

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
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.widget.map.WalkRoutePlanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScenicMarkerOverlay extends WalkRoutePlanner implements OnClusterClickListener, ClusterAdapter {

    public interface OnScenicClickListener {
        boolean onScenicClick(ScenicExhibitBean bean);
    }

    /**
     * 语音播放动画
     */
    public ArrayList<BitmapDescriptor> playFrames;

    /**
     * Receives taps on voice markers; onClick returns its answer to the map.
     */
    public OnScenicClickListener scenicClickListener;

    /**
     * When false, hasVoice and isMustVisit both return false, so clusters get only text markers.
     */
    public boolean voice = true;

    /** 播放过的语音id记录 */
    public List playedIds = new ArrayList();

    /** 是否为试听模式 */
    public boolean auditionMode = false;

    public final Map markerGroups = new HashMap();

    /**
     * Group ids that isLevel2GroupPlaying and isAutomaticGroupPlaying match against the group now
     * playing.
     */
    public String level2GroupId;

    public String automaticGroupId;

    public int pendingCount = 0;


    public static final List audioIcons = Arrays.asList(
            R.mipmap.travel_image_museum_map_default_audio_1,
            R.mipmap.travel_image_museum_map_default_audio_2,
            R.mipmap.travel_image_museum_map_default_audio_3,
            R.mipmap.travel_image_museum_map_default_audio_4,
            R.mipmap.travel_image_museum_map_default_audio_5,
            R.mipmap.travel_image_museum_map_default_audio_6,
            R.mipmap.travel_image_museum_map_default_audio_7,
            R.mipmap.travel_image_museum_map_default_audio_8,
            R.mipmap.travel_image_museum_map_default_audio_9,
            R.mipmap.travel_image_museum_map_default_audio_10,
            R.mipmap.travel_image_museum_map_default_audio_11,
            R.mipmap.travel_image_museum_map_default_audio_12,
            R.mipmap.travel_image_museum_map_default_audio_13,
            R.mipmap.travel_image_museum_map_default_audio_14,
            R.mipmap.travel_image_museum_map_default_audio_15,
            R.mipmap.travel_image_museum_map_default_audio_16,
            R.mipmap.travel_image_museum_map_default_audio_17,
            R.mipmap.travel_image_museum_map_default_audio_18
    );


    public ScenicMarkerOverlay(AMap mAMap, String level2GroupId , String automaticGroupId, List data, int clusterLength, Context context) {
        super(mAMap, data, clusterLength, context);
        this.level2GroupId = level2GroupId;
        this.automaticGroupId = automaticGroupId;

        // Registers this object as both the cluster click listener and the adapter, so its own
        // onClick, createMarkers, changeMarkers and getMarkersType serve this overlay.
        setOnClusterClickListener(this);
        setAdapter(this);
    }

    /**
     * TextUtils.isEmpty treats null like an empty key, so beans without a voiceObjectKey get no
     * voice marker.
     */
    public final boolean hasVoice(ScenicExhibitBean bean) {
        if (!voice) return false;
        return !TextUtils.isEmpty(bean.voiceObjectKey);
    }

    public void recordPlayedAudio() {
        /*record the audio played*/
        AudioGroup group = AudioControllerUtil.getPlayAudioGroup();

        /*only for museum-type audio groups*/
        if (group != null && AudioGroupIDFactory.getInstance().checkTypeMuseumType(group.getGroupID())) {
            // The type check uses getPlayAudioGroup, but the played items are read from
            // getAudioGroup; a null item list ends the scan.
            if (AudioControllerUtil.getAudioGroup().getListAudio() == null) {
                return;
            }
            // Only items flagged alreadyPlayed are copied, each id once, so playedIds grows across
            // refreshes and nothing in this class removes entries.
            for (AudioItem item : AudioControllerUtil.getAudioGroup().getListAudio()) {
                if (item.alreadyPlayed) {
                    if (!playedIds.contains(item.id)) {
                        playedIds.add(item.id);
                    }
                }
            }
        }
    }

    /**
     * zIndex 10 equals the voice marker's and sits above the text label at 6; returns null without
     * a map.
     */
    public final Marker addMustVisitMarker(ScenicExhibitBean bean, LatLng center) {
        BitmapDescriptor icon = selectMarkerIcon(bean);
        // With voice, the icon is lifted above the voice marker at the same position; without it,
        // the icon's bottom edge sits on the point.
        float yOffset = computeAnchorOffset(bean, icon);
        MarkerOptions options = new MarkerOptions()
                .zIndex(10.0f)
                .anchor(0.5f, yOffset)
                .position(center);
        options.icon(icon);
        // The info window is offset by half the icon height, which is read back from the options
        // after the icon is set.
        options.setInfoWindowOffset(1, options.getIcon().getHeight() / 2);
        if (mAMap != null) {
            return mAMap.addMarker(options);
        }
        return null;
    }

    public final Marker addVoiceMarker(ScenicExhibitBean bean, LatLng center) {
        ArrayList<BitmapDescriptor> icons = buildVoiceIcons(bean);
        MarkerOptions optionsVoice = new MarkerOptions().zIndex(10.0f).anchor(0.5f, 1f).position(center);
        // One icon is set as a still image; several are handed over as animation frames.
        if (icons.size() == 1) {
            optionsVoice.icon(icons.get(0));
        } else {
            optionsVoice.icons(icons);
        }
        /*set the info window offset after the icon since it uses the size of the icon*/
        optionsVoice.setInfoWindowOffset(1, icons.get(0).getHeight() / 2);
        if (mAMap != null) {
            return mAMap.addMarker(optionsVoice);
        }
        return null;
    }

    public final Marker addTextMarker(ScenicExhibitBean bean, LatLng center, int clusterCount) {
        if (mAMap != null) {
            BitmapDescriptor icon = createTextIcon(bean, clusterCount);
            boolean hasVoice = hasVoice(bean);
            // zIndex 6 keeps the label under the voice and must-visit markers (10), and anchor y 0
            // hangs it below the point.
            Marker marker = mAMap.addMarker(new MarkerOptions().zIndex(6.0f).anchor(0.5f, 0).position(center).icon(icon).setInfoWindowOffset(1, icon.getHeight() / 2));
            // The bean, not a Cluster, is stored as the marker object, so onPerformWindowInfo
            // returns null for this marker.
            marker.setObject(bean);
            return marker;
        }
        return null;
    }

    public final ArrayList<BitmapDescriptor> buildVoiceIcons(ScenicExhibitBean bean) {
        /*set the icon of marker*/
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
        // Icon precedence: the bean whose audio is current gets animated frames while playing, or
        // a static play icon while paused. Otherwise the order is locked, then already played,
        // then audition, then the default icon.
        if (isCurrentlyPlaying(bean.innerId)) {
            if (AudioControllerUtil.isPlay()) {//playing
                if (StringUtils.isEmptyList(playFrames)) {
                    playFrames = new ArrayList<BitmapDescriptor>();
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00000));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00002));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00004));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00006));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00008));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00010));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00012));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00014));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00016));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00018));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00020));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00022));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00024));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00026));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00028));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00030));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00032));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00034));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00036));
                    playFrames.add(BitmapDescriptorFactory.fromResource(R.drawable.play_animate_00038));
                }
                // The frames are decoded once and cached in playFrames; each marker gets its own
                // copy of the list.
                icons = new ArrayList<BitmapDescriptor>(playFrames);
            } else {
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_play));
            }
        } else {//not playing
            if (bean.allowDisplay == 0)
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_lock));
            else if (hasPlayed(bean.innerId))
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker_already));
            else if (auditionMode) {
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_audition_marker));
            } else {
                icons.add(BitmapDescriptorFactory.fromResource(R.mipmap.trave_icon_map_voice_marker));
            }
        }
        return icons;
    }

    /**
     * 获取在最前面的主Marker，因存在多个Marker，需选出zIndex最高的那个
     */
    public Marker findPrimaryMarker(Cluster cluster) {
        if (cluster.getMarker() != null && cluster.getMarker().markerMap != null) {
            Map markerMap = cluster.getMarker().markerMap;
            Marker textMarker = (Marker) markerMap.get(1);
            Marker voiceMarker = (Marker) markerMap.get(2);
            Marker mustVisitMarker = (Marker) markerMap.get(3);
            // Priority follows zIndex: must-visit first, then voice, then text; null when the
            // cluster has no marker group.
            if (mustVisitMarker != null) return mustVisitMarker;
            if (voiceMarker != null) return voiceMarker;
            if (textMarker != null) return textMarker;
        }
        return null;
    }

    public final float computeAnchorOffset(ScenicExhibitBean bean, BitmapDescriptor icon) {
        float voiceOffsetHeight = hasVoice(bean) ? (float) DensityUtil.dp2px(mActivity, 45) : 0;
        // Puts the icon's centre the converted 45 dp above the position; e.g. offset 90 px, icon
        // 60 px: 90/60 + 0.5 = 2.0, so the point lies 120 px below the icon top.
        float yOffset = voiceOffsetHeight / icon.getHeight() + 0.5f;
        return hasVoice(bean) ? yOffset : 1f;
    }

    public final BitmapDescriptor selectMarkerIcon(ScenicExhibitBean bean) {
        int resId;
        // The audition icon appears only in audition mode for beans with allowDisplay 1; every
        // other bean uses the must-visit icon.
        if (auditionMode && bean.allowDisplay == 1) {
            resId = R.mipmap.travel_image_sub_scenic_audition_marker;
        } else {
            resId = R.mipmap.travel_image_sub_museum_must_visit_marker;
        }
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public final BitmapDescriptor createTextIcon(ScenicExhibitBean bean, int clusterCount) {
        View customView = View.inflate(mApplicationContext, R.layout.travel_fragment_sub_museum_text_marker, null);
        TextView textView = (TextView) customView.findViewById(R.id.tvName);

        String text = bean.name;
        // Grouped labels keep 7 characters and add the count; e.g. a 10-character name in a
        // cluster of 3 becomes 7 characters, '…' and '(共3个)'. Single labels keep up to 9
        // characters.
        if (clusterCount > 1) {
            if (text.length() > 7) {
                text = text.substring(0, 7) + "…";
            }
            text = text + "(共" + clusterCount + "个)";
        } else {
            if (text.length() > 9) {
                text = text.substring(0, 9) + "…";
            }
        }
        textView.setText(text);
        return BitmapDescriptorFactory.fromView(customView);
    }

    /**
     * 播放音频组中的playAudioId
     */
    public String getPlayingAudioId() {
        // Null when the player has no current item.
        AudioItem item = AudioControllerUtil.getPlayAudioItem();
        String playAudioId = null;
        if (item != null) {
            playAudioId = item.id;
        }
        return playAudioId;
    }

    public boolean isMustVisit(ScenicExhibitBean bean) {
        // mustVisit 1 wins outright; otherwise only audition mode with allowDisplay 1 qualifies,
        // and with voice off nothing does.
        if (!voice) return false;
        if (bean.mustVisit == 1) return true;
        return auditionMode && bean.allowDisplay == 1;
    }

    /**
     * 是否为自动播放的导览组
     */
    public boolean isAutomaticGroupPlaying() {
        // Unlike isLevel2GroupPlaying, this checks only the group id, not whether playback is
        // running or paused.
        if (AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic").checkGroupId(AudioControllerUtil.getPlayGroupId(), automaticGroupId)) {
            return true;
        }
        return false;
    }

    /**
     * 是否播放二级组，且播放中或者暂停中
     */
    public boolean isLevel2GroupPlaying() {
        return AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Level2").checkGroupId(AudioControllerUtil.getPlayGroupId(), level2GroupId)
                && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause());
    }

    /**
     * 在自动播放或二级页播放时，展馆的语音标记播放状态
     */
    public boolean isCurrentlyPlaying(String id) {
        // Compares the player's current item id with the bean's innerId, and only while one of
        // this overlay's two groups is active.
        return (isLevel2GroupPlaying() || isAutomaticGroupPlaying()) && AudioControllerUtil.getPlayAudioItem() != null && AudioControllerUtil.getPlayAudioItem().id.equals(id);
    }

    public void setAuditionMode(boolean auditionMode) {
        this.auditionMode = auditionMode;
    }

    public boolean hasPlayed(String id) {
        if (playedIds.contains(id)) {
            return true;
        }
        return false;
    }

    @Override
    public void notifyCluster() {
        // playedIds is brought up to date first, so any voice icons rebuilt during the refresh see
        // the already-played state.
        recordPlayedAudio();
        super.notifyCluster();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
    }

    @Override
    public void changeMarkers(AMap aMap, Cluster cluster, MarkerGroup markerGroup) {
        // 检查空值和复用性
        ScenicExhibitBean bean = (ScenicExhibitBean) getMarkerClusterItem(cluster);
        // An empty cluster yields no representative bean, and a group without a map has nothing to
        // update; in both cases the markers stay as they are.
        if (bean == null) {
            return; // 如果 bean 为空，直接返回，防止空指针异常
        }
        Map markerMap = markerGroup.markerMap;
        if (markerMap == null) {
            return; // 如果 markerMap 为空，直接返回，防止空指针异常
        }

        // 获取原有的 markers
        Marker textMarker = (Marker) markerMap.get(1);
        Marker voiceMarker = (Marker) markerMap.get(2);
        Marker mustVisitMarker = (Marker) markerMap.get(3);

        // 确保 textMarker 已初始化
        if (textMarker != null) {
            // Only markers already in the group are updated; none are added or removed here, so a
            // change of marker type is not reflected by this method.
            BitmapDescriptor icon = createTextIcon(bean, cluster.getItemCount());
            textMarker.setIcon(icon);
            textMarker.setPosition(bean.getPosition());
        }

        // 确保 voiceMarker 已初始化
        if (voiceMarker != null) {
            ArrayList<BitmapDescriptor> icons = buildVoiceIcons(bean);
            // The unused one of icon and icons is cleared first, so an animated marker does not
            // keep a stale still icon, or the reverse.
            if (icons.size() > 1) {
                voiceMarker.setIcon(null);
                voiceMarker.setIcons(icons);
            } else {
                voiceMarker.setIcons(null);
                voiceMarker.setIcon(icons.get(0));
            }
            voiceMarker.setPosition(bean.getPosition());
        }

        // 确保 mustVisitMarker 已初始化
        if (mustVisitMarker != null) {
            BitmapDescriptor icon = selectMarkerIcon(bean);
            mustVisitMarker.setIcon(icon);
            mustVisitMarker.setPosition(bean.getPosition());
            // The anchor is recomputed from the icon stored in the marker's options, because
            // whether the bean has voice changes the lift.
            mustVisitMarker.setAnchor(0.5f, computeAnchorOffset(bean, mustVisitMarker.getOptions().getIcon()));
        }
    }


    @Override
    public MarkerGroup createMarkers(AMap aMap, Cluster cluster, int markerType) {
        MarkerGroup markerGroup = new MarkerGroup();

        // 获取 ScenicExhibitBean
        ScenicExhibitBean bean = (ScenicExhibitBean) getMarkerClusterItem(cluster);

        // 使用 List 和 Map 初始化 markers 和 markerMap
        List markers = new ArrayList();
        // findPrimaryMarker, changeMarkers and onClick read the markers back under keys 1, 2 and
        // 3. A marker that was not added (no map) is left out of both collections.
        Map markerMap = new HashMap();

        // 添加文本 Marker
        Marker textMarker = addTextMarker(bean, bean.getPosition(), cluster.getItemCount());
        if (textMarker != null) {
            markers.add(textMarker);
            markerMap.put(1, textMarker);
        }

        // 添加语音 Marker
        if (hasVoice(bean)) {
            // The must-visit marker is nested here, so it appears only together with a voice
            // marker, matching type 3 in getMarkersType.
            Marker voiceMarker = addVoiceMarker(bean, bean.getPosition());
            if (voiceMarker != null) {
                markers.add(voiceMarker);
                markerMap.put(2, voiceMarker);
            }

            // 如果是必须游览的，添加一个特别的 Marker
            if (isMustVisit(bean)) {
                Marker mustVisitMarker = addMustVisitMarker(bean, bean.getPosition());
                if (mustVisitMarker != null) {
                    markers.add(mustVisitMarker);
                    markerMap.put(3, mustVisitMarker);
                }
            }
        }

        // 如果有主 Marker，确保其 InfoWindow 开启
        Marker primaryMarker = findPrimaryMarker(cluster);
        // findPrimaryMarker reads the cluster's current marker group, not the map assembled above.
        if (primaryMarker != null) {
            primaryMarker.setInfoWindowEnable(true);
        }

        markerGroup.markers = markers;
        markerGroup.markerMap = markerMap;
        return markerGroup;
    }

    @Override
    public ClusterItem getMarkerClusterItem(Cluster cluster) {
        // The playing id is fetched only when a group is active; with none, no bean matches and
        // the voice bean or the first bean is chosen.
        String playGroupId = AudioControllerUtil.getPlayGroupId();
        String playAudioId = null;
        if (playGroupId != null) {
            playAudioId = getPlayingAudioId();
        }
        // Copies the cluster's items before iterating; an empty list gives null.
        List items = new ArrayList(cluster.getItems());

        if (StringUtils.isEmptyList(items)) {
            return null;
        }

        ScenicExhibitBean playingBean = null;
        ScenicExhibitBean voiceBean = null;
        // Later matches replace earlier ones, so the last playing bean and the last bean with a
        // voice key are kept. voiceObjectKey is checked directly, whatever the voice flag says.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            ScenicExhibitBean bean = (ScenicExhibitBean) iterator.next();
            if (bean.innerId.equals(playAudioId)) {
                playingBean = bean;
            }
            if (isMustVisit(bean)) {
                TextUtils.isEmpty(bean.voiceObjectKey);
            }
            if (!TextUtils.isEmpty(bean.voiceObjectKey)) {
                voiceBean = bean;
            }
        }
        if (playingBean != null) return playingBean;
        if (voiceBean != null) return voiceBean;

        return (ClusterItem) items.get(0);
    }

    @Override
    public int getMarkersType(Cluster cluster) {
        // E.g. a must-visit bean with a voice key gives 3, a voice-only bean 2 and any other bean
        // 1; 0 marks an empty cluster.
        ScenicExhibitBean bean = (ScenicExhibitBean) getMarkerClusterItem(cluster);

        if (bean == null) return 0;

        boolean voice = hasVoice(bean);
        if (isMustVisit(bean) && voice) {
            return 3;
        } else if (voice) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public boolean onClick(Marker marker, Cluster cluster) {
        ScenicExhibitBean bean = (ScenicExhibitBean) getMarkerClusterItem(cluster);
        if (bean == null) return false; // 添加空值检查

        if (cluster.getMarker() != null && cluster.getMarker().markerMap != null) {
            // Only the voice marker forwards the tap, returning the listener's result; other
            // markers in the group return true, consuming it. With no group, or a voice tap
            // without a listener, the result is false.
            if (cluster.getMarker().markerMap.get(2) == marker) {
                if (scenicClickListener != null) {
                    return scenicClickListener.onScenicClick(bean);
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onPerformWindowInfo(Marker marker) {
        View view = null;
        if (marker.getObject() != null) {
            if (marker.getObject() instanceof Cluster) {
                Cluster cluster = (Cluster) marker.getObject();
                // Only markers holding a Cluster from this overlay, matched by overlayUID, get a
                // view, and only when a cluster info window listener is set.
                if (!this.overlayUID.equals(cluster.getClusterId())) {
                    return null;
                }

                if (this.mOnClusterInfoWindowListener != null) {
                    view = this.mOnClusterInfoWindowListener.getClusterInfoWindow(marker, cluster);
                }
            }
        }

        return view;
    }


    public void setOnScenicClickListener(OnScenicClickListener listener) {
        this.scenicClickListener = listener;
    }

    /**
     * Returns true only when the id is new; null and repeated ids leave playedIds unchanged and
     * return false.
     */
    public boolean markPlayed(String audioId) {
        if (audioId==null) {
            return false;
        }
        if (!playedIds.contains(audioId) ) {
            playedIds.add(audioId);
            return true;
        }
        return false;
    }
}
