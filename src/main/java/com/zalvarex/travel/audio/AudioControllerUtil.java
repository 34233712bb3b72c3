/*
 * Exposes static helpers that turn content beans (city, listen-free list, museum, hall, showpiece,
 * scenic, level-2 scenic, scenic stories, university modules) into AudioGroup playlists, hand them
 * to the AudioControllerManage singleton, and read playback state back from AudioService LiveData.
 * Every builder takes a group id from AudioGroupIDFactory, fills items through each bean's
 * toAudioItem, then stamps each item's voiceId and needBgMusic. That style comes either from a
 * per-id JSON saved in MmkvStore or from the user service defaults. Most playback commands are
 * dropped silently unless the controller reports isConnect() or has a non-null media browser, so
 * connectService must finish before set/play/pause calls have any effect.
 */
package com.zalvarex.travel.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;

import app.scenic.config.AudioStyleKeys;

import com.base.library.application.MainApplication;
import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.audio.tools.AudioSpeedUtil;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.bean.CityDetailsBean;
import com.zalvarex.travel.bean.ListenFreeBean;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.bean.ScenicLevel2Bean;
import com.zalvarex.travel.bean.UniversityCopywritingInfo;
import com.zalvarex.travel.bean.UniversityModule;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public class AudioControllerUtil {

    /**
     * 改变背景音量大小
     */
    public static void changeBgVolume(float volume) {

        // The change is forwarded only while connected; when not connected it is discarded, and
        // nothing retries it after a later connect.
        if (AudioControllerManage.getInstance().isConnect()) {
            AudioControllerManage.getInstance().changeBgVolume(volume);
        }
    }

    /**
     * 改变播放策略
     *
     * @param type 类型
     */
    public static void changePlayStrategy(Context context, int type) {
        // The context is not used; this behaves like the three-argument overload called with a
        // null bundle.
        AudioControllerManage.getInstance().changePlayStrategy(type, null);
    }

    /**
     * 改变语音播放速度
     */
    public static void changeSpeed() {
        if (AudioControllerManage.getInstance().isConnect()) {
            // Speed is stored per group id in AudioSpeedUtil, so each playlist keeps its own rate;
            // when no group is loaded nothing is applied.
            String groupId = getPlayGroupId();
            if (groupId != null) {
                float currentSpeed = AudioSpeedUtil.getInstance().getSpeed(groupId);
                AudioControllerManage.getInstance().getMediaBrowser().setPlaybackSpeed(currentSpeed);
            }

        }
    }

    /**
     * 绑定播放服务
     *
     * @param connectListener 开启服务回调
     */
    public static void connectService(Context context, AudioControllerManage.OnConnectListener connectListener) {
        AudioControllerManage.getInstance().connectService(context, connectListener);
    }

    /**
     * 创建城市数据
     *
     * @param data 数据
     */
    public static AudioGroup createCityAudioData(CityDetailsBean data) {
        // The city group id is derived only from the bean's scenicId field.
        String groupId = AudioGroupIDFactory.getInstance().createCityGroupId(data.scenicId);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        // The whole bean is kept as the group's parcelable tag, so observers of the group can read
        // the source data back.
        audioGroup.setTagParcelable(data);

        AudioItem audioItem = data.toAudioItem();
        audioGroup.addAudioItem(audioItem);
        // Uses the user-level default style and skips any per-id style saved in MMKV, unlike the
        // museum and scenic builders.
        AudioStyleSaveBean style = querySelectStyleAudioStyleIgMMKV();
        audioItem.voiceId = style.voiceId;
        audioItem.needBgMusic = style.needBgMusic == 1;
        // voiceUrl is nulled so that any URL filled by toAudioItem is not kept alongside the
        // voiceId just assigned.
        audioItem.voiceUrl = null;
        audioGroup.setGroupName(data.getShowName());

        return audioGroup;
    }

    /**
     * 创建畅听内容的资源播放
     *
     * @param result 数据
     */
    public static AudioGroup createListenFreeAudio(List<ListenFreeBean> result) {
        // The id part is the current time in milliseconds as text, so each call produces a new
        // group id and two listen-free lists never share one.
        String groupId = AudioGroupIDFactory.getInstance().createListenFreelyId(System.currentTimeMillis() + "");

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());

        // result must be non-null; an empty list yields a group with no items.
        for (ListenFreeBean item : result) {
            AudioItem audioItem = item.toAudioItem();
            // Each item is tied to the new group's id so items can be matched back to this group.
            audioItem.groupId = groupId;
            audioGroup.addAudioItem(audioItem);
        }
        audioGroup.setGroupName("旅途畅听");
        return audioGroup;
    }

    /**
     * 创建博物馆数据
     *
     * @param data 数据
     */
    public static AudioGroup createMuseumAudioData(MuseumDetailsBean data) {
        // The "MuseumType_MUSEUM" id bean builds the id from the museum id alone.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_MUSEUM").
                createGroupId(data.museumId);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());

        AudioItem audioItem = data.toAudioItem();
        audioGroup.addAudioItem(audioItem);
        audioItem.groupId = groupId;
        // Style is looked up by museumId, falling back to user defaults when nothing valid is
        // saved for that museum.
        AudioStyleSaveBean style = querySelectStyleAudioStyle(data.museumId);
        audioItem.voiceId = style.voiceId;
        audioItem.needBgMusic = style.needBgMusic == 1;
        audioItem.voiceUrl = null;

        audioGroup.setGroupName(data.museumName);
        return audioGroup;


    }

    /**
     * 创建博物馆展厅的资源播放
     *
     * @param museum 博物馆id
     * @param result 数据
     */
    public static AudioGroup createMuseumHallAudioData(String museum, MuseumHallBean hall, List<MuseumShowpieceBean> result) {
        // The hall id combines exhibitionId with the museum id, in that order, so the same hall id
        // under two museums gives two distinct groups.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_HALL").
                createGroupId(hall.exhibitionId, museum);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setGroupName(hall.name);
        // The plain tag carries the museum id, while items carry the hall id in their own tag
        // below.
        audioGroup.setTag(museum);
        audioGroup.setListAudio(new ArrayList<>());

        // A null showpiece list yields an empty, named group rather than failing.
        if (result != null) {
            for (MuseumShowpieceBean item : result) {
                AudioItem audioItem = item.toAudioItem();
                // Showpieces without an objectKey are skipped; toAudioItem has already run for
                // them but the result is discarded.
                if (StringUtils.isEmpty(item.objectKey)) {
                    continue;
                }
                // The style lookup uses the museum id each time, so every item in the hall gets
                // the same voice and background-music setting.
                AudioStyleSaveBean style = querySelectStyleAudioStyle(museum);
                audioItem.voiceId = style.voiceId;
                audioItem.needBgMusic = style.needBgMusic == 1;
                audioItem.voiceUrl = null;
                audioItem.tag = hall.exhibitionId;
                audioItem.groupId = groupId;
                audioGroup.addAudioItem(audioItem);
            }
        }
        return audioGroup;
    }

    /**
     * 创建展品数据
     *
     * @param backMuseumId 博物馆id
     * @param tag          标签
     * @param data         数据
     */
    public static AudioGroup createMuseumShowpieceAudioData(String backMuseumId, String tag, MuseumShowpieceBean data) {
        // The showpiece id combines innerId, tag and backMuseumId in that order; a different tag
        // for the same piece therefore gives a different group.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_SHOWPIECE").
                createGroupId(data.innerId, tag, backMuseumId);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setGroupName(data.name);
        audioGroup.setTag(backMuseumId);
        audioGroup.setListAudio(new ArrayList<>());

        AudioItem audioItem = data.toAudioItem();
        audioItem.tag = tag;
        audioItem.groupId = groupId;
        // Style is keyed by the museum id, so a showpiece follows its museum's saved voice choice.
        AudioStyleSaveBean style = querySelectStyleAudioStyle(backMuseumId);
        audioItem.voiceId = style.voiceId;
        audioItem.needBgMusic = style.needBgMusic == 1;
        audioItem.voiceUrl = null;
        audioGroup.addAudioItem(audioItem);
        return audioGroup;
    }


    /**
     * 创建景区数据
     *
     * @param backScenicId 景区id
     * @param data         景区数据
     */
    public static AudioGroup createScenicAudioData(String backScenicId, ScenicDetailsBean data, List<ScenicDetailsBean> list) {
        // A null bean returns null; setScenicAudioData checks for this and sets nothing.
        if (data == null) {
            return null;
        }
        // If the back id equals this scenic's own id or its parent, it is dropped so the same id
        // does not appear twice in the group id. Example: scenicId "A", parent "P", back "P" gives
        // parts [A, P]; back "B" gives [A, P, B].
        if (backScenicId != null && (backScenicId.equals(data.scenicId) || backScenicId.equals(data.parentScenicId))) {
            backScenicId = null;
        }

        AudioGroupIDFactory.GroupIDBean type = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("Scenic");
        List<String> ids = new ArrayList<>();
        ids.add(data.scenicId);
        if (!TextUtils.isEmpty(data.parentScenicId)) {
            ids.add(data.parentScenicId);
        }
        if (!TextUtils.isEmpty(backScenicId)) {
            ids.add(backScenicId);
        }


        // The group id is built from one to three parts, always starting with the scenic's own id.
        String groupId = type.createGroupId(ids.toArray(new String[ids.size()]));
        // Returns null when the computed id matches the group already playing. setScenicAudioData
        // then skips setAudioGroup, so selecting the current scenic again does not reload its
        // playlist.
        if (groupId.equals(getPlayGroupId())) {
            return null;
        }

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(data);

        // list must be non-null. Items come from list, but every item's style is keyed by
        // data.scenicId, not by the back id.
        for (ScenicDetailsBean item : list) {
            AudioItem audioItem = item.toAudioItem();
            AudioStyleSaveBean style = querySelectStyleAudioStyle(data.scenicId);
            audioItem.voiceId = style.voiceId;
            audioItem.needBgMusic = style.needBgMusic == 1;
            audioGroup.addAudioItem(audioItem);
        }
        audioGroup.setGroupName(data.getShowName());
        audioGroup.setGroupImage(data.getFirstPhoto());

        return audioGroup;
    }

    /**
     * 创建自动讲解模式专用的
     *
     * @param backScenicId 景区id
     * @param data         景区数据
     */
    public static AudioGroup createScenicGroupForAuto(String backScenicId, ScenicDetailsBean data, List<ScenicDetailsBean> list) {
        if (data == null) {
            return null;
        }

        // The automatic-mode id is built from backScenicId alone, so every auto group for the same
        // back scenic shares one id regardless of data.
        AudioGroupIDFactory.GroupIDBean type = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        String groupId = type.createGroupId(backScenicId);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(data);

        ScenicDetailsBean item;
        // A null or empty list falls back to data itself; otherwise only the first list element is
        // used, so the group always holds exactly one item.
        if (StringUtils.isEmptyList(list)) {
            item = data;
        } else {
            item = list.get(0);
        }
        AudioItem audioItem = item.toAudioItem();
        // Style is keyed by backScenicId here, not by the scenic's own id.
        AudioStyleSaveBean style = querySelectStyleAudioStyle(backScenicId);
        audioItem.voiceId = style.voiceId;
        audioItem.needBgMusic = style.needBgMusic == 1;
        audioGroup.addAudioItem(audioItem);

        audioGroup.setGroupName(data.getShowName());
        audioGroup.setGroupImage(data.getFirstPhoto());

        return audioGroup;
    }

    /**
     * 创建二级景区的资源播放
     *
     * @param associationId     关联id
     * @param level2            二级景区数据
     * @param isIgnorePageIndex 是否全部允许播放
     */
    public static AudioGroup createScenicLevel2Group(String associationId, ScenicLevel2Bean level2, boolean isIgnorePageIndex) {
        AudioGroupIDFactory.GroupIDBean type = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Level2");
        // The level-2 id combines the level-2 scenicId, its parentScenicId and associationId, in
        // that order.
        String groupId = type.createGroupId(level2.scenicId, level2.parentScenicId, associationId);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(level2);
        audioGroup.setTag(level2.parentScenicId);

        // scenicInnerSpotsResList must be non-null; spots with an empty voiceObjectKey are skipped
        // before conversion.
        for (ScenicExhibitBean item : level2.scenicInnerSpotsResList) {
            if (TextUtils.isEmpty(item.voiceObjectKey)) {
                continue;
            }
            // toAudioItem receives isIgnorePageIndex and sets isAllowPlayer from it and the bean.
            AudioItem audioItem = item.toAudioItem(isIgnorePageIndex);
            audioGroup.addAudioItem(audioItem);

            // When page index is ignored, every added item is forced playable even if toAudioItem
            // left it blocked.
            if (isIgnorePageIndex && !audioItem.isAllowPlayer) {
                audioItem.isAllowPlayer = true;
            }
            // Style is keyed by the parent scenic id, so all inner spots share the parent's saved
            // voice choice.
            AudioStyleSaveBean style = querySelectStyleAudioStyle(level2.parentScenicId);
            audioItem.voiceId = style.voiceId;
            audioItem.needBgMusic = style.needBgMusic == 1;
        }

        audioGroup.setGroupName(level2.getShowName());
        audioGroup.setTagParcelable(level2);

        return audioGroup;
    }


    /**
     * 创建景区故事的资源播放
     *
     * @param result 数据
     */
    public static AudioGroup createScenicStoryAudioData(String scenicId, String backScenic, List<ScenicDetailsBean> result) {

        // The story group id is built from backScenic alone.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry").
                createGroupId(backScenic);

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        for (ScenicDetailsBean item : result) {
            AudioItem audioItem = item.toAudioItem();
            // Style is keyed by backScenic for every story item.
            AudioStyleSaveBean style = querySelectStyleAudioStyle(backScenic);
            audioItem.voiceId = style.voiceId;
            audioItem.needBgMusic = style.needBgMusic == 1;
            // Each story item's type is overwritten with 5, whatever toAudioItem set.
            audioItem.type = 5;
            audioGroup.addAudioItem(audioItem);
        }
        audioGroup.setGroupName("景区故事");
        return audioGroup;
    }

    /**
     * 创建知名校友的资源播放
     *
     * @param result 数据
     */
    public static AudioGroup createUniversityAlumni(UniversityModule result) {
        // The alumni id uses only the university id; the "UniversityAlumni" type key keeps it
        // distinct from the history group of the same university.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityAlumni").createGroupId(result.getUniversityId());

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(result);

        // getStudyAbroadDetailResList must be non-null; entries without a voice object key are
        // skipped.
        for (UniversityCopywritingInfo item : result.getStudyAbroadDetailResList()) {
            if (TextUtils.isEmpty(item.getVoiceObjectKey())) {
                continue;
            }
            AudioItem audioItem = item.toAudioItem();
            audioGroup.addAudioItem(audioItem);
            // University content always uses the user default style and never a per-id saved
            // style.
            AudioStyleSaveBean style = querySelectStyleAudioStyleIgMMKV();
            audioItem.voiceId = style.voiceId;
            audioItem.needBgMusic = style.needBgMusic == 1;
        }

        audioGroup.setGroupName("知名校友");
        return audioGroup;
    }

    /**
     * 创建介绍类型
     *
     * @param module 数据
     */
    public static AudioGroup createUniversityCopywriting(UniversityModule module) {
        // Returns null when the module is null, its detail list is null or empty, or haveAudio
        // reports no audio.
        if (module == null || StringUtils.isEmptyList(module.getStudyAbroadDetailResList()) || !module.haveAudio()) {
            return null;
        }
        // The id combines the audio copywriting entry's abroadId with the university id.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityCopywriting").
                createGroupId(module.getAudioCopywritingInfo().getAbroadId(), module.getUniversityId());

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(module);

        // Only the single audio copywriting entry becomes an item; the detail list is checked
        // above but not iterated.
        AudioItem audioItem = module.getAudioCopywritingInfo().toAudioItem();

        audioGroup.addAudioItem(audioItem);
        AudioStyleSaveBean style = querySelectStyleAudioStyleIgMMKV();
        audioItem.voiceId = style.voiceId;
        audioItem.needBgMusic = style.needBgMusic == 1;
        audioGroup.setGroupName(module.getTypeName());

        return audioGroup;
    }


    /**
     * 创建校史沿革的资源播放
     *
     * @param result 数据
     */
    public static AudioGroup createUniversityHistory(UniversityModule result) {
        // Same construction as the alumni group, but the "UniversityHistory" type key yields a
        // different id for the same university.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityHistory").createGroupId(result.getUniversityId());

        AudioGroup audioGroup = new AudioGroup();
        audioGroup.setGroupID(groupId);
        audioGroup.setListAudio(new ArrayList<>());
        audioGroup.setTagParcelable(result);

        for (UniversityCopywritingInfo item : result.getStudyAbroadDetailResList()) {
            if (TextUtils.isEmpty(item.getVoiceObjectKey())) {
                continue;
            }
            AudioItem audioItem = item.toAudioItem();
            audioGroup.addAudioItem(audioItem);
            AudioStyleSaveBean style = querySelectStyleAudioStyleIgMMKV();
            audioItem.voiceId = style.voiceId;
            audioItem.needBgMusic = style.needBgMusic == 1;
        }

        audioGroup.setGroupName("校史沿革");
        return audioGroup;
    }


    /**
     * 获取播放的组
     */
    public static AudioGroup getAudioGroup() {
        return getPlayAudioGroup();
    }

    /**
     * 获取播放组的id
     */
    public static String getAudioGroupId() {
        // Reads the service LiveData twice; returns null when no group has been set.
        return getPlayAudioGroup() == null ? null : getPlayAudioGroup().getGroupID();
    }

    /**
     * 获取播放器状态
     */
    public static AudioState getAudioStatus() {
        LiveData<AudioState> ldVoiceState = AudioService.ldVoiceState;

        // An unset state LiveData is reported as idle instead of null, so callers can switch on
        // the result directly.
        if (ldVoiceState.getValue() == null) {
            return AudioState.STATE_IDLE;
        }

        return ldVoiceState.getValue();
    }

    /**
     * 获取当前播放的内容
     */
    public static MediaItem getCurrentMediaItem() {
        // A null media browser means not connected; the current item is then null.
        if (AudioControllerManage.getInstance().getMediaBrowser() == null) {
            return null;
        }
        return AudioControllerManage.getInstance().getMediaBrowser().getCurrentMediaItem();
    }

    /**
     * 获取播放索引
     */
    public static int getCurrentMediaItemIndex() {
        if (AudioControllerManage.getInstance().getMediaBrowser() == null) {
            // C.INDEX_UNSET, the Media3 "no index" marker, is returned when there is no media
            // browser, so callers must check for it before indexing.
            return C.INDEX_UNSET;
        }
        return AudioControllerManage.getInstance().getMediaBrowser().getCurrentMediaItemIndex();
    }

    /**
     * 获取下一个内容
     */
    public static int getNextMediaItemIndex() {
        if (AudioControllerManage.getInstance().getMediaBrowser() == null) {
            return C.INDEX_UNSET;
        }
        return AudioControllerManage.getInstance().getMediaBrowser().getNextMediaItemIndex();
    }

    /**
     * 获取播放组
     */
    public static AudioGroup getPlayAudioGroup() {
        // This LiveData value is the single source for the playing group used by the other
        // getters; it is null until a group is set.
        return AudioService.getAudioGroupLD().getValue();
    }

    /**
     * 获取播放的资源
     */
    public static AudioItem getPlayAudioItem() {
        return AudioService.ldPlayAudio.getValue();
    }


    /**
     * 获取正在播放组Id
     */
    public static String getPlayGroupId() {
        return getPlayAudioGroup() == null ? null : getPlayAudioGroup().getGroupID();
    }

    /**
     * 获取播放的类型
     */
    public static int getPlayStrategyType() {

        // Falls back to the factory default type when the LiveData is missing or has no value yet.
        if (AudioService.getPlayStrategyType() == null || AudioService.getPlayStrategyType().getValue() == null) {
            return AudioPlayStrategyFactory.getInstance().getDefaultStrategyType();
        }
        return AudioService.getPlayStrategyType().getValue();
    }

    /**
     * 获取播放时间的秒数
     */
    public static int getPlayTime() {
        // Integer division truncates; for example 2999 ms gives 2 seconds.
        return (int) (getPlayTimeMillisecond() / 1000);
    }

    /**
     * 获取播放时间的毫秒数
     */
    public static long getPlayTimeMillisecond() {
        LiveData<AudioTime> ldTimer = AudioService.ldTimer;
        if (ldTimer.getValue() == null) {
            return 0;
        }
        // The timer carries the ids of the group and item it was measuring.
        String backGroupId = ldTimer.getValue().audioGroupId;
        String backItemId = ldTimer.getValue().audioItemId;

        if (backGroupId == null || backItemId == null) {
            return 0;
        }
        // The time is returned only when the timer's group and item both match what is playing
        // now; a timer left over from a previous item gives 0 instead of a wrong position.
        if (backGroupId.equals(getPlayGroupId()) && getPlayAudioItem() != null && backItemId.equals(getPlayAudioItem().id)) {
            return ldTimer.getValue().time;
        }
        return 0;
    }

    /**
     * 获取上一个内容
     */
    public static int getPreviousMediaItemIndex() {
        if (AudioControllerManage.getInstance().getMediaBrowser() == null) {
            return C.INDEX_UNSET;
        }
        return AudioControllerManage.getInstance().getMediaBrowser().getPreviousMediaItemIndex();
    }


    /**
     * 是否缓冲中
     */
    public static boolean isBuffering() {
        // A null state gives false, as it does in isEnd, isPause and isPlay.
        AudioState value = AudioService.ldVoiceState.getValue();
        return value == AudioState.STATE_BUFFERING;
    }

    /**
     * 是否结束
     */
    public static boolean isEnd() {
        AudioState value = AudioService.ldVoiceState.getValue();
        return value == AudioState.STATE_ENDED;
    }

    /**
     * 是否暂停
     */
    public static boolean isPause() {
        AudioState value = AudioService.ldVoiceState.getValue();
        // Ended counts as paused, so at the end of playback isPause and isEnd are both true.
        return value == AudioState.STATE_PAUSE || value == AudioState.STATE_ENDED;
    }

    /**
     * 是否暂停之前切换的列表
     */
    public static boolean isPauseGroup(String groupId) {
        if (getPlayAudioGroup() == null || groupId == null) {
            return false;
        }
        // Only the loaded group can report paused; any other id gives false even when playback is
        // paused.
        if (groupId.equals(getPlayGroupId())) {
            return isPause();
        }
        return false;
    }

    /**
     * 判断景区是否暂停
     *
     * @param groupId 播放组id
     * @param data    要判断的数据
     */
    public static boolean isPauseScenic(String groupId, ScenicDetailsBean data) {
        if (data == null || data.scenicId == null) {
            return false;
        }
        boolean isPauseGroup = isPauseGroup(groupId);
        LiveData<AudioItem> ldPlayAudio = AudioService.ldPlayAudio;
        // The scenic is paused only when its scenicId equals the playing item's id and the given
        // group is the loaded, paused one.
        if (ldPlayAudio.getValue() != null && data.scenicId.equals(ldPlayAudio.getValue().id)) {
            return isPauseGroup;
        }
        return false;
    }

    /**
     * 是否播放
     */
    public static boolean isPlay() {
        AudioState value = AudioService.ldVoiceState.getValue();
        // Buffering counts as playing, so play controls stay in the playing state while data
        // loads.
        return value == AudioState.STATE_PLAYER || value == AudioState.STATE_BUFFERING;

    }

    /**
     * 是否正在播放之前切换的列表
     */
    public static boolean isPlayGroup(String groupId) {
        if (getPlayAudioGroup() == null || groupId == null) {
            return false;
        }

        if (groupId.equals(getPlayGroupId())) {
            return isPlay();
        }
        return false;

    }


    /**
     * 是否在正在播放 景区 的播放
     *
     * @param backScenicId  大景点
     * @param scenicSpotsId 具体建筑
     */
    public static boolean isPlayScenicType(String backScenicId, String scenicSpotsId) {

        // Only group ids the factory classifies as scenic types are checked; any other playing
        // group gives false.
        if (AudioGroupIDFactory.getInstance().checkTypeScenicType(getPlayGroupId())) {
            // An id whose type bean cannot be resolved gives false before any id is extracted.
            if (AudioGroupIDFactory.getInstance().getGroupIdBean(getPlayGroupId()) == null) {
                return false;
            }
            String scenicId = AudioGroupIDFactory.getInstance().getBusinessId(getPlayGroupId());
            String buildingId = AudioGroupIDFactory.getInstance().getLastBusinessIds(getPlayGroupId());

            // True when either the business id or the last business id extracted from the playing
            // group id equals either argument.
            if (scenicId != null && (scenicId.equals(backScenicId) || scenicId.equals(scenicSpotsId))) {
                return true;
            }


            return buildingId != null && (buildingId.equals(backScenicId) || buildingId.equals(scenicSpotsId));

        }
        return false;
    }

    /**
     * 下一条语音播放
     */
    public static void nextAudio(Context context) {

        if (AudioControllerManage.getInstance().getMediaBrowser() != null) {
            // Playback is started first when stopped or paused, so the skip that follows is heard
            // immediately.
            if (!AudioControllerManage.getInstance().getMediaBrowser().isPlaying()) {
                AudioControllerManage.getInstance().getMediaBrowser().play();
            }
            // Nothing happens when there is no media browser.
            AudioControllerManage.getInstance().getMediaBrowser().seekToNextMediaItem();
        }

    }

    public static void observeGroup(LifecycleOwner owner, Observer<AudioGroup> observer) {
        // The observers are bound to the owner's lifecycle; the NoStick variants call
        // observeNonSticky instead of observe.
        AudioService.getAudioGroupLD().observe(owner, observer);
    }

    public static void observeGroupNoStick(LifecycleOwner owner, Observer<AudioGroup> observer) {
        AudioService.getAudioGroupLD().observeNonSticky(owner, observer);
    }

    public static void observeStrategy(LifecycleOwner owner, Observer<Integer> observer) {
        AudioService.getPlayStrategyType().observe(owner, observer);
    }

    public static void observeStrategyNoStick(LifecycleOwner owner, Observer<Integer> observer) {
        AudioService.getPlayStrategyType().observeNonSticky(owner, observer);
    }

    public static void observerAudioStatus(boolean noStick, LifecycleOwner owner, @NonNull Observer observer) {
        // noStick is inverted before being passed as observeInternal's first argument, so true
        // here passes false.
        AudioService.ldVoiceState.observeInternal(!noStick, owner, observer);
    }

    /**
     * 暂停播放
     */
    public static void pause(Context context) {
        if (AudioControllerManage.getInstance().isConnect()) {
            // Pause, play and prepare are all ignored when the controller is not connected.
            AudioControllerManage.getInstance().pauseAudio();
        }
    }

    /**
     * 开始播放
     */
    public static void play(Context context) {
        if (AudioControllerManage.getInstance().isConnect()) {
            AudioControllerManage.getInstance().playAudio();
        }
    }

    /**
     * 准备
     */
    public static void prepare(Context context) {

        if (AudioControllerManage.getInstance().isConnect()) {
            AudioControllerManage.getInstance().prepare();
        }
    }

    /**
     * 上一条语音播放
     */
    public static void previousAudio(Context context) {
        if (AudioControllerManage.getInstance().getMediaBrowser() != null) {
            if (!AudioControllerManage.getInstance().getMediaBrowser().isPlaying()) {
                AudioControllerManage.getInstance().getMediaBrowser().play();
            }
            AudioControllerManage.getInstance().getMediaBrowser().seekToPreviousMediaItem();
        }
    }

    /**
     * 查询选择的音频风格,没有保存时使用用户的默认设置
     *
     * @param backGroupId 查询的id
     */
    public static AudioStyleSaveBean querySelectStyleAudioStyle(String backGroupId) {
        // Reads saved style JSON for this id from MMKV under the key from
        // AudioStyleKeys.audioStyleId(); null means nothing was saved.
        String json = MmkvStore.getInstance().getString(AudioStyleKeys.audioStyleId(), backGroupId, null);
        if (json != null) {
            try {
                // Parse failures are swallowed so that a corrupt saved entry falls through to the
                // user defaults below.
                return JsonUtils.getInstance().fromJson(json, AudioStyleSaveBean.class);
            } catch (Exception e) {

            }
        }

        String voiceId = ServiceRouter.getInstance().getUserService().getVoiceId();
        int needBgMusic = ServiceRouter.getInstance().getUserService().getNeedBgMusic();
        float bgMusicVolume = ServiceRouter.getInstance().getUserService().getBgMusicVolume();
        // The fallback bean carries the requested id plus the current user-level voice,
        // background-music flag and volume.
        return new AudioStyleSaveBean(voiceId, backGroupId, needBgMusic, bgMusicVolume);
    }

    public static AudioStyleSaveBean querySelectStyleAudioStyleIgMMKV() {
        String voiceId = ServiceRouter.getInstance().getUserService().getVoiceId();
        int needBgMusic = ServiceRouter.getInstance().getUserService().getNeedBgMusic();
        float bgMusicVolume = ServiceRouter.getInstance().getUserService().getBgMusicVolume();
        // Never consults MMKV; the id field is null because the style is not tied to any group.
        return new AudioStyleSaveBean(voiceId, null, needBgMusic, bgMusicVolume);
    }

    /**
     * 设置播放位置(毫秒)
     */
    public static void seekTo(Context context, int position) {
        if (AudioControllerManage.getInstance().getMediaBrowser() != null) {
            // The int millisecond position is widened to long for the Media3 call; nothing happens
            // without a media browser.
            AudioControllerManage.getInstance().getMediaBrowser().seekTo(position);
        }
    }

    /**
     * 设置播放组
     */
    public static void setAudioGroup(Context context, AudioGroup group) {
        if (AudioControllerManage.getInstance().isConnect()) {
            // Starts from loop value 0 with no bundle; when not connected the group is dropped and
            // nothing is stored for later.
            AudioControllerManage.getInstance().setAudioGroup(group, 0, null);
        }
    }

    /**
     * 设置城市播放
     *
     * @param data 数据
     */
    public static void setCityAudioData(Context context, CityDetailsBean data) {
        // Null context or data leaves the current playlist unchanged.
        if (context == null || data == null) {
            return;
        }
        AudioGroup audioGroup = createCityAudioData(data);
        setAudioGroup(context, audioGroup);
    }

    public static void setListenFreeAudioData(Context context, List<ListenFreeBean> result) {
        // No null guard here; a null list fails inside createListenFreeAudio.
        AudioGroup audioGroup = createListenFreeAudio(result);
        setAudioGroup(context, audioGroup);
    }

    /**
     * 设置景点播放
     *
     * @param backScenicId 景区id
     * @param data         景区数据
     */
    public static void setScenicAudioData(Context context, String backScenicId, ScenicDetailsBean data, List<ScenicDetailsBean> allData) {
        if (context == null || data == null) {
            return;
        }
        AudioGroup audioGroup = createScenicAudioData(backScenicId, data, allData);
        // A null group means data was null or this scenic group is already playing; the current
        // playlist is left untouched.
        if (audioGroup != null) {
            setAudioGroup(context, audioGroup);
        }

    }

    /**
     * 手动加开权限
     */
    public static void showManualPermissions(Context context) {
        // Opens the system app-details settings page for this application's id so the user can
        // grant permissions by hand.
        Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        context.startActivity(intent);
    }

    /**
     * 启动服务
     *
     * @param context 上下文
     * @param startID 启动服务的意图
     */
    private static void startService(Context context, Intent startID) {
        String[] needPm;
        // Before Android O a plain startService is enough and no foreground permission check runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(startID);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            //requires android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
            needPm = new String[]{Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK};
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            needPm = new String[]{Manifest.permission.FOREGROUND_SERVICE,};

        } else {
            needPm = new String[]{Manifest.permission.FOREGROUND_SERVICE};
        }


        // context must be an Activity, because it is cast for PermissionHelper; any other context
        // type throws ClassCastException.
        PermissionHelper permissionHelper = new PermissionHelper((Activity) context);
        if (permissionHelper.isAllGranted(needPm)) {
            // When all permissions are already granted, the service is started in the foreground
            // with no prompt.
            context.startForegroundService(startID);
        } else {
            //申请权限后开启服务,被拒绝则跳转到设置页
            permissionHelper.requestWithExplain(context, "后台权限:用户实时定位获取最新位置和播放最新位置相关的音频", needPm)
                    .subscribe(granted -> {
                        // If the user grants the permissions the service starts; if they refuse,
                        // the service is not started and the settings page opens instead.
                        if (granted) {
                            context.startForegroundService(startID);
                        } else {
                            showManualPermissions(context);
                        }
                    });
        }
    }

    /**
     * 停止播放
     */
    public static void stop(Context context) {

        // Stop checks only for a media browser, not isConnect, unlike pause and play.
        if (AudioControllerManage.getInstance().getMediaBrowser() != null) {
            AudioControllerManage.getInstance().getMediaBrowser().stop();
        }
    }

    /**
     * 停止播放服务播放器
     */
    public static void stopService() {
        // Delegated with no connection check.
        AudioControllerManage.getInstance().stopService();
    }


    /**
     * 改变播放策略
     *
     * @param type 类型
     */
    public static void changePlayStrategy(Context context, int type, Bundle bundle) {

        // The bundle is passed through unchanged to the controller with the new strategy type.
        AudioControllerManage.getInstance().changePlayStrategy(type, bundle);
    }

    public static void connectService(Context context, AudioControllerManage.OnConnectListenerSuccess connectListener) {
        // Overload for a listener type that is notified only on a successful connection.
        AudioControllerManage.getInstance().connectService(context, connectListener);
    }

    /**
     * 播放选中的内容
     *
     * @param id 播放的内容id
     */
    public static void play(Context context, int id) {

        if (AudioControllerManage.getInstance().isConnect()) {
            // Plays the item with the given id inside the loaded group; ignored when not
            // connected.
            AudioControllerManage.getInstance().playAudio(context, id);
        }

    }

    /**
     * 设置播放组
     */
    public static void setAudioGroup(Context context, AudioGroup group, int loop, Bundle bundle) {
        if (AudioControllerManage.getInstance().isConnect()) {
            // loop and bundle are forwarded as given; the two-argument overload uses 0 and null.
            AudioControllerManage.getInstance().setAudioGroup(group, loop, bundle);
        }
    }


    /**
     * 播放选中的内容
     *
     * @param data 播放的内容
     */
    public static void play(Context context, AudioItem data) {

        if (AudioControllerManage.getInstance().isConnect()) {
            // Plays the given item through the controller; ignored when not connected.
            AudioControllerManage.getInstance().playAudio(context, data);
        }
    }


}
