/*
 * Drives a scenic spot's second-level guide: it loads the spot's detail and inner exhibits, works
 * out which exhibits may play, and controls audio through AudioControllerUtil. loadScenicDetail
 * fills scenicDetail and exhibitList and reports progress in resultData, and playSpot and
 * togglePlayback3 then build or reuse an audio group for the spot. The playing checks compare the
 * player's current group id with the automatic-tour type, keyed by scenicId, and the level-2 type,
 * keyed by groupKey, so both fields must be set before any playback call. Access goes in this
 * order: free spot, then login, then global VIP, then a per-spot flag that setVipFlag writes and
 * checkVipOpened can broadcast.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.bean.ScenicLevel2Bean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.repository.ScenicLevel2Repository;
import com.zalvarex.travel.repository.ScenicVipRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class ScenicLevel2VM extends AudioPlayerListVM {
    public ScenicLevel2Bean scenicDetail;
    public List<ScenicExhibitBean> exhibitList;
    public MutableLiveData<BaseViewModel.LoadStatus> resultData = new MutableLiveData<>();
    public boolean hasLoaded = false;
    public String scenicId;
    public String groupKey;
    public ScenicLevel2Repository scenicRepository;

    public ScenicVipRepository vipRepository = new ScenicVipRepository();

    public ScenicLevel2VM(){
        scenicRepository = new ScenicLevel2Repository();
    }

    /**
     * Works out canExperienceAll once, outside the loop. When the whole spot is open, every
     * exhibit gets allowDisplay 1. Otherwise each exhibit copies its own allowExperience, so an
     * exhibit with 0 stays hidden.
     */
    public void setDisplayFlags(List<ScenicExhibitBean> exhibits) {
        if (StringUtils.isEmptyList(exhibits)) return;

        boolean canExperienceAll = canExperienceAll();
        for (ScenicExhibitBean item : exhibits) {
            item.allowDisplay = canExperienceAll ? 1 : item.allowExperience;
        }
    }

    public boolean isSpotCached(String spotId) {
        return scenicRepository.isLevel2CacheValid(spotId);
    }

    //是否自动导览播放
    public boolean isAutomaticGroupPlaying() {
        return AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("ScenicType_automatic")
                .checkGroupId(AudioControllerUtil.getPlayGroupId(), scenicId);
    }

    //是否二级导览播放
    public boolean isLevel2GroupPlaying() {
        // Unlike the automatic check above, a matching group id is not enough: the player must
        // also be playing or paused. A stopped player on this group returns false.
        return AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("ScenicType_Level2")
                .checkGroupId(AudioControllerUtil.getPlayGroupId(), groupKey)
                && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause());
    }

    //自动导览播放景点id是否和当前播放景点一样
    public boolean isScenicTypePlaying() {
        return AudioControllerUtil.isPlayScenicType(scenicId, groupKey);
    }


    //当前是否播放景点音频
    public boolean isPlayingParent() {
        // Needs groupKey to be non-null, because equals is called on it. It is true only when one
        // of the two guide groups is active and the loaded item belongs to this spot.
        return (isLevel2GroupPlaying()||isAutomaticGroupPlaying())
                && AudioControllerUtil.getPlayAudioItem() != null
                && groupKey.equals(AudioControllerUtil.getPlayAudioItem().parentId);
    }

    //播放的是否为当前内容id的音频
    public boolean isLevel2ItemPlaying(String id) {
        return (isLevel2GroupPlaying() || isAutomaticGroupPlaying())
                && AudioControllerUtil.getPlayAudioItem() != null
                && AudioControllerUtil.getPlayAudioItem().id.equals(id);
    }

    //景点导览是否可播放
    public boolean canExperienceAll() {
        // A free spot unlocks everything, even for a user who is not logged in.
        if (scenicDetail != null && scenicDetail.isFree()) {
            return true;
        }
        return canExperienceSpot(scenicId);
    }

    /**
     * Login is checked first, so a per-spot VIP flag counts for nothing while logged out. A global
     * VIP wins over the per-spot flag.
     */
    public boolean canExperienceSpot(String scenicId) {
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return vipRepository.isVip(scenicId);
    }

    public void connectService(Context context) {//连接后台播放服务
        AudioControllerUtil.connectService(context, new ScenicLevel2ConnectListener(this, context));
    }

    public static void togglePlayFor(ScenicLevel2VM vm, Context context) {
        vm.togglePlayback3(context);
    }

    /**
     * Returns true only when it starts a new item. It returns false when it opens the VIP dialog,
     * when the exhibit has no audio, or when it only toggles the item already loaded.
     */
    public boolean playSpot(Context context, ScenicExhibitBean item) {
        // A locked exhibit opens the VIP dialog for this spot instead of playing.
        if (item.allowExperience != 1 && !canExperienceAll()){
            ServiceRouter.getInstance().getVipService().jumpVipDialog(scenicId, true);
            return false;
        }

        // An exhibit without a voice key cannot play, so it only pauses whatever is playing.
        if (TextUtils.isEmpty(item.voiceObjectKey)) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            }
            return false;
        }
        // No guide group is active, so a fresh level-2 group is built for the whole spot. Its id
        // is recorded before playback starts at the chosen exhibit.
        if (!isLevel2GroupPlaying() && !isAutomaticGroupPlaying()){// 获取当前播放的是否为自动导览
            AudioGroup audioGroup = AudioControllerUtil.createScenicLevel2Group(scenicId, scenicDetail, canExperienceAll());
            updateRequestedGroupId(audioGroup.getGroupID());
            setAudioGroup(audioGroup);
            playItemById(context, item.innerId);
            return true;
        }
        AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();//播放音频
        // Tapping the exhibit that is already loaded toggles pause and resume instead of
        // restarting it.
        if (playAudioItem != null &&  playAudioItem.id.equals(item.innerId)) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            }else {
                AudioControllerUtil.play(context);
            }
            return false;
        }

        //非同景点自动导览播放
        if (isAutomaticGroupPlaying()) {//打断自动导览，开始播放当前景点
            AudioItem audioItem = item.toAudioItem(canExperienceAll());
            audioItem.tag = "sights_leve2";
            audioItem.groupId = AudioControllerUtil.getPlayGroupId();//设置播放id
            AudioControllerUtil.play(context, audioItem);
        } else {
            // audioGroup is the inherited list. When it is empty, this view model adopts the
            // player's current group, so that playItemById can find the exhibit.
            if (audioGroup == null) {//当前播放是2级音频，但是播放列表为空
                updateRequestedGroupId(AudioControllerUtil.getPlayGroupId());
                setAudioGroup(AudioControllerUtil.getAudioGroup());
            }
            playItemById(context, item.innerId);
        }
        return true;
    }

    /**
     * 播放
     */
    public final void togglePlayback3(Context context) {
        if (isScenicTypePlaying()) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            }else if(AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
            }else {
                AudioControllerUtil.play(context, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
            }
        }else if (scenicDetail != null && !StringUtils.isEmptyList(scenicDetail.scenicInnerSpotsResList)){
            List<ScenicExhibitBean> dataList = scenicDetail.scenicInnerSpotsResList;
            // Only the first exhibit is checked, because playback starts at index 0.
            if (dataList.get(0).allowExperience != 1 && !canExperienceAll()){
                ServiceRouter.getInstance().getVipService().jumpVipDialog(scenicId, true);
                return;
            }
            AudioGroup audioGroup = AudioControllerUtil.createScenicLevel2Group(scenicId, scenicDetail, canExperienceAll());
            AudioControllerUtil.setAudioGroup(context, audioGroup);
            AudioControllerUtil.play(context, 0);
        }
    }

    public void setVipFlag(String scenicId, boolean canOperation) {
        vipRepository.setVip(scenicId, canOperation);
    }

    /**
     * The loading state is shown only while no exhibits are displayed, so a refresh keeps the
     * existing list on screen.
     */
    public void loadScenicDetail(String scenicId){
        if (StringUtils.isEmptyList(exhibitList)) {
            resultData.setValue(BaseViewModel.LoadStatus.loading);
        }
        scenicRepository.loadScenicLevel2(false, scenicId, this, new BaseRepository.LoadCallback(){
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                // A callback is dropped only when loadStatus is 2 and the result failed. On a
                // usable result, the first bean becomes scenicDetail, and netProcessing with page
                // 1 turns its exhibit list, or null when the list is empty, into the load status
                // and the new exhibitList.
                if (loadStatus != 2 || resultData.isSuccess()) {
                    List<ScenicExhibitBean> scenicInnerSpotsResList = null;
                    if (!StringUtils.isEmptyList((List)resultData.getData())) {
                        scenicDetail = ((List<ScenicLevel2Bean>)resultData.getData()).get(0);
                        setDisplayFlags(scenicDetail.scenicInnerSpotsResList);
                        scenicInnerSpotsResList = scenicDetail.scenicInnerSpotsResList;
                    }
                    exhibitList = netProcessing(1, ScenicLevel2VM.this.resultData, null, scenicInnerSpotsResList, resultData.isSuccess());
                }
            }
        });
    }

    //检查用户是否开通vip
    public void checkVipOpened() {
        // The whole result map is posted only when scenicId maps to true. The null check comes
        // before the Boolean cast, so a missing key never unboxes null.
        vipRepository.checkVip(this, scenicId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                if (resultData.isSuccess()
                        && ((Map)resultData.getData()).get(scenicId) != null
                        && (Boolean) ((Map)resultData.getData()).get(scenicId)) {
                    Map<String, Boolean> vipFlags = new HashMap<>();
                    vipFlags.put(scenicId, true);
                    LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN", (Map)resultData.getData());
                }
            }
        });
    }

    /**
     * Returns without showing anything when the exhibit is locked or has neither audio nor photos.
     * An exhibit without audio gets a standalone item. One with audio is looked up in the current
     * group, and that lookup can come back null.
     */
    public void showLyricDialog(FragmentManager supportFragmentManager, ScenicExhibitBean item) {
        if (item.allowExperience != 1 && !canExperienceAll()){
            return;
        }
        if (TextUtils.isEmpty(item.voiceObjectKey) && item.getPhotosArray() == null){
            return;
        }
        AudioItem audioItem = null;
        if (TextUtils.isEmpty(item.voiceObjectKey)) {
            audioItem = item.toAudioItem(canExperienceAll());
        }else {
            audioItem = findItemById(item.innerId);
        }
        if (audioItem == null){
            return;
        }
        AudioLyricDialog playerDialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the group id and the item only through its argument bundle.
        bundle.putString("audioGroupId", audioItem.groupId);
        bundle.putParcelable("audioItem", audioItem);
        playerDialog.setArguments(bundle);
        playerDialog.show(supportFragmentManager, null);
    }
}
