/*
 * Builds and plays the story audio list for a spot. refreshStories reuses the group the player
 * already holds when it is this spot's story group. Otherwise it fetches the stories, and
 * loadStories marks access and sorts them off the main thread before applyStories wraps them into
 * an AudioGroup, records its ID as the requested one and installs it. Load progress is reported
 * through storyState. The playback methods follow the same decisions as the scenic list, and they
 * also count an automatic group for lastBusinessId or businessId as related to this list.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.repository.ScenicStoryRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * 故事列表音频列表ViewModel
 */
@UnstableApi
public class AudioStoryListVM extends AudioPlayerListVM {
    /**
     * Read by prepareStoryList, the playing checks and refreshStories, which passes it to the
     * repository; it must be assigned before refreshStories runs.
     */
    public String businessId;
    /**
     * Paired with businessId when matching the automatic group, and passed along when the story
     * group is built.
     */
    public String lastBusinessId;
    public String businessName;
    
    /**
     * Moves from loading to refreshSuccess, noData or refreshError.
     */
    public MutableLiveData<BaseViewModel.LoadStatus> storyState = new MutableLiveData<>();
    public MutableLiveData refreshState = new MutableLiveData<>();
    // 仓库
    public ScenicStoryRepository storyRepository = new ScenicStoryRepository();
    public ScenicVipRepository audioAccessRepository = new ScenicVipRepository();

    /**
     * prepareStoryList runs on the computation scheduler and applyStories on the main thread. An
     * error in either step goes to onLoadError, which posts refreshError.
     */
    public final void loadStories(List list) {
        Observable.just(list)
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .map(ss -> prepareStoryList(ss))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(ss -> applyStories(ss),
           e -> onLoadError(e));
    }

    /**
     * Matches the playing group against the automatic group type, not the story type, for either
     * lastBusinessId or businessId.
     */
    public boolean isStoryGroupPlaying() {
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        boolean checkId = groupIDBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), lastBusinessId);
        boolean check = groupIDBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), businessId);
        return checkId || check;
    }

    /**
     * When ServiceHelper.isVip2 returns true, access is granted for every spot; only otherwise is
     * it looked up for the given ID.
     */
    public boolean canPlayAudio(String scenicId) {
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return audioAccessRepository.isVip(scenicId);
    }

    @Override
    public void connectForToggle(Context context) {
        AudioControllerUtil.connectService(context, new AudioStoryListConnectListener(this, context));
    }

    @Override
    public void connectAndPlayItem(Context context, AudioItem item) {
        AudioControllerUtil.connectService(context, new AudioStoryListItemListener(this, context, item));
    }

    public static void togglePlaybackStatic(AudioStoryListVM vm, Context context) {
        vm.togglePlayback(context);
    }

    public static void playItemStatic(AudioStoryListVM vm, Context context, AudioItem item) {
        vm.playItem(context, item);
    }

    /**
     * Tapped index within this group when the player holds it. With the automatic group playing
     * and strategy type 5, an item other than the one playing (or any item when none is) gets the
     * player's group ID and is played directly. The item already playing is paused or resumed.
     * Otherwise this group is loaded first.
     */
    public final void playItem(Context context, AudioItem targetItem) {
        if (isPlayingThisGroup()) {
            AudioControllerUtil.play(context, indexOfItem(targetItem));
        } else {
            if (isStoryGroupPlaying()) {
                AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
                boolean autoPlaying = AudioControllerUtil.getPlayStrategyType() == 5;
                if (autoPlaying && (playAudioItem == null || !playAudioItem.id.equals(targetItem.id))) {
                    targetItem.groupId = AudioControllerUtil.getAudioGroupId();
                    AudioControllerUtil.play(context, targetItem);
                } else if (playAudioItem != null && playAudioItem.id.equals(targetItem.id)) {
                    // If the player is neither playing nor paused, tapping the current item does
                    // nothing.
                    if (AudioControllerUtil.isPlay()) {
                        AudioControllerUtil.pause(context);
                    } else if (AudioControllerUtil.isPause()) {
                        AudioControllerUtil.play(context);
                    }
                } else {
                    AudioControllerUtil.setAudioGroup(context, audioGroup);
                    AudioControllerUtil.play(context, indexOfItem(targetItem));
                }
            } else {
                AudioControllerUtil.setAudioGroup(context, audioGroup);
                AudioControllerUtil.play(context, indexOfItem(targetItem));
            }
        }
    }

    /**
     * Access is checked once for businessId, not once per story. If it passes, every story becomes
     * playable; otherwise only free stories do, and StoryExperienceComparator moves higher
     * allowExperience values to the front. The list is changed in place on the computation
     * scheduler.
     */
    public final List prepareStoryList(List list) {
        boolean canPlayAudio = canPlayAudio(businessId);
        for (int i = 0; i < list.size(); i++) {
            ScenicDetailsBean bean = ((ScenicDetailsBean) list.get(i));
            bean.changeAllowAudioPlayer(canPlayAudio || bean.isFree());
        }
        if (!canPlayAudio) {
            Collections.sort(list, new StoryExperienceComparator(this));
        }
        return list;
    }

    /**
     * The new group's ID is recorded as the requested one before the group is installed, and then
     * success is reported.
     */
    public final void applyStories(List list) {
        AudioGroup group = AudioControllerUtil.createScenicStoryAudioData(lastBusinessId, businessId, list);
        updateRequestedGroupId(group.getGroupID());
        setAudioGroup(group);
        storyState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
    }

    public final void onLoadError(Throwable e) {
        storyState.postValue(BaseViewModel.LoadStatus.refreshError);
    }

    /**
     * When the player holds either group, a playing item is paused and a paused one resumes. In
     * any other player state, playback starts at index 0 for the automatic group, or at the
     * current item's index for this group.
     */
    public final void togglePlayback(Context activity) {
        // Loads and starts this group when the player holds neither group, and the toggle below is
        // skipped.
        if (!isPlayingThisGroup() && !isStoryGroupPlaying()) {
            AudioControllerUtil.setAudioGroup(activity, audioGroup);
            AudioControllerUtil.play(activity, indexOfItem(getCurrentItem()));
            return;
        }
        if (AudioControllerUtil.isPlay()) {
            AudioControllerUtil.pause(activity);
        } else if (AudioControllerUtil.isPause()) {
            AudioControllerUtil.play(activity);
        } else {
            if (isStoryGroupPlaying()) {
                AudioControllerUtil.play(activity, 0);
            } else {
                AudioControllerUtil.play(activity, indexOfItem(getCurrentItem()));
            }
        }
    }

    /**
     * When the player already holds the story group for businessId, that group is installed
     * directly and nothing is fetched. Otherwise loading is posted and the stories are fetched. A
     * non-empty list goes to loadStories, an empty or null list posts noData, and a failed reply
     * posts refreshError.
     */
    public void refreshStories() {
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry");
        if (AudioControllerUtil.getAudioGroupId() != null && groupIDBean.checkGroupId(AudioControllerUtil.getAudioGroupId(), businessId)) {
            AudioGroup group = AudioControllerUtil.getAudioGroup();
            updateRequestedGroupId(group.getGroupID());
            setAudioGroup(group);
            storyState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
        } else {
            storyState.postValue(BaseViewModel.LoadStatus.loading);
            storyRepository.loadScenicStory(false, businessId, this, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int requestCode, IResultData responseData) {
                    if (responseData.isSuccess()) {
                        if (!StringUtils.isEmptyList((List<ScenicDetailsBean>) responseData.getData())) {
                            loadStories((List<ScenicDetailsBean>) responseData.getData());
                        } else {
                            storyState.postValue(BaseViewModel.LoadStatus.noData);
                        }
                    } else {
                        storyState.postValue(BaseViewModel.LoadStatus.refreshError);
                    }
                }
            });
        }
    }

    /**
     * A null or empty id never matches. Otherwise the id must equal the player's current item, and
     * the player must hold this group or the automatic group.
     */
    @Override
    public boolean isPlayingItem(String id) {
        // item是否正在播放的统一判断方法
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return (isPlayingThisGroup() || isStoryGroupPlaying()) && AudioControllerUtil.getPlayAudioItem() != null && id.equals(AudioControllerUtil.getPlayAudioItem().id);
    }
}
