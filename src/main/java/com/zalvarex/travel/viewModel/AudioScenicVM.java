/*
 * Keeps the audio list for a scenic spot and its child spots, and routes play and pause taps to
 * the shared player. refreshSons loads the details of businessId and then its child list, which
 * ScenicSonsCallback turns into an AudioGroup and hands to applyGroup. applyGroup accepts a group
 * only when its ID matches requestedGroupId; groups set through setAudioGroup also reload the
 * child details into scenicDetailsMap when the group changes. The playback methods check whether
 * the player already holds this group or the spot's automatic group, and then either toggle the
 * current item or load audioGroup and play by index. updateRequestedGroupId sets businessId and
 * lastBusinessId, which the loaders and the playing checks read, so it has to run before data is
 * requested.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.repository.ScenicDetailsRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import app.network.observer.WeakViewObserver;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景音频列表ViewModel
 */
@UnstableApi
public class AudioScenicVM extends AudioPlayerListVM {
    /**
     * Child spot details keyed by scenicId, read by getScenicDetail. Both loadScenicDetails and
     * ScenicSonsCallback replace the whole map rather than merging into it, and the value is null
     * until the first map is posted.
     */
    public MutableLiveData<Map<String, ScenicDetailsBean>> scenicDetailsMap = new MutableLiveData<>();
    // 刷新状态：refreshSuccess, refreshError
    public MutableLiveData<BaseViewModel.LoadStatus> refreshState = new MutableLiveData<>();
    // 仓库
    public ScenicDetailsRepository scenicRepository = new ScenicDetailsRepository();
    /**
     * Consulted by canPlayAudio for each scenicId, but only when the global check fails.
     */
    public ScenicVipRepository audioAccessRepository = new ScenicVipRepository();

    /**
     * Derived from requestedGroupId in updateRequestedGroupId; it is the spot loaded by
     * loadScenicData and refreshSons, and one of the two IDs the playing checks accept.
     */
    public String businessId;
    /**
     * Also derived from requestedGroupId; it is checked alongside businessId when matching the
     * playing group, and passed to createScenicAudioData by ScenicSonsCallback.
     */
    public String lastBusinessId;
    /**
     * Set by loadScenicData from the name in the loaded details.
     */
    public String businessName;
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    /**
     * The parent call comes first so that requestedGroupId already holds the new value when both
     * IDs are derived from it; in the opposite order they would be taken from the previous group.
     */
    @Override
    public void updateRequestedGroupId(String groupId) {
        super.updateRequestedGroupId(groupId);
        businessId = AudioGroupIDFactory.getInstance().getBusinessId(requestedGroupId);
        lastBusinessId = AudioGroupIDFactory.getInstance().getLastBusinessIds(requestedGroupId);
    }

    /**
     * Installs a loaded group as the current one. Data for any group other than the last requested
     * one is dropped, so a late reply to an earlier request cannot overwrite the list. When
     * resetFirstLevel is true, the group's tag is a ScenicDetailsBean and the group ID differs
     * from the previous one, the child details are reloaded for the tag's scenicId. refreshSons
     * passes false, so it never triggers that reload.
     */
    public final void applyGroup(AudioGroup group, boolean resetFirstLevel) {
        // 如果之前已经请求过 groupId，检查当前数据是否匹配
        if (requestedGroupId != null && (group == null || !requestedGroupId.equals(group.getGroupID()))) {
            // groupId 不匹配，忽略数据更新
            return;
        }
        // Captured before currentGroupId is overwritten, so that the changed-group test below
        // compares against the previous group.
        String oldGroupId = currentGroupId;
        audioGroup = group;
        currentGroupId = group.getGroupID();

        // 更新音频列表
        if (audioList.getValue() != group.getListAudio()) {
            // The contents are swapped in place, so anyone holding the list sees the new items.
            // The identity check above skips this when both lists are the same object, because
            // clear would then also empty the source before addAll.
            audioList.getValue().clear();
            audioList.getValue().addAll(group.getListAudio());
        }
        if (resetFirstLevel && group.getTagParcelable() instanceof ScenicDetailsBean && !currentGroupId.equals(oldGroupId)) {
            String scenicId = ((ScenicDetailsBean) group.getTagParcelable()).scenicId;
            loadScenicDetails(scenicId);
        }
        // The same list instance is posted again so that observers are notified even though only
        // its contents changed.
        audioList.postValue(audioList.getValue());
    }

    /**
     * Loads the details of businessId; their name is kept as businessName and posted as the title.
     */
    public void loadScenicData() {
        scenicRepository.refreshScenicDetails(businessId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int requestCode, IResultData responseData) {
                // Only a successful reply that carries a ScenicDetailsBean updates the name; in
                // any other case businessName and the title keep their previous values.
                if (responseData.isSuccess() && responseData.getData() instanceof ScenicDetailsBean) {
                    businessName = ((ScenicDetailsBean) responseData.getData()).name;
                    titleLiveData.postValue(businessName);
                }
            }
        });
    }

    /**
     * Fetches the child list of scenicId on a new thread and posts it as a map. Each repository
     * reply leads to exactly one emission followed by completion. A failed or empty reply still
     * emits an empty map, which replaces any earlier one. A null scenicId does nothing.
     */
    public final void loadScenicDetails(String scenicId) {
        if (scenicId == null) {
            return;
        }
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(FlowableEmitter emitter) {
                // A new map is built for each request; if a reply contains the same scenicId
                // twice, the later entry overwrites the earlier one.
                Map map = new HashMap();
                scenicRepository.refreshScenicSonList(scenicId, AudioScenicVM.this, new BaseRepository.LoadCallback(){
                    @Override
                    public void onLoadData(int requestCode, IResultData responseData) {
                        if (responseData.isSuccess() && responseData.getData() != null) {
                            for (final ScenicDetailsBean bean : (List<ScenicDetailsBean>) responseData.getData()) {
                                map.put(bean.scenicId, bean);
                            }
                        }
                        emitter.onNext(map);
                        emitter.onComplete();
                    }
                });
            }
        }, io.reactivex.BackpressureStrategy.LATEST).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeakViewObserver(this){
            @Override
            public void onNext(Object map) {
                // getScenicDetail always reads whichever map was posted last.
                AudioScenicVM.this.scenicDetailsMap.postValue((Map) map);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up one child in the last posted map. It returns null before any map has been posted,
     * and also when the ID is absent.
     */
    public ScenicDetailsBean getScenicDetail(String scenicId) {
        if (scenicDetailsMap.getValue() != null) {
            return (ScenicDetailsBean) ((Map) scenicDetailsMap.getValue()).get(scenicId);
        }
        return null;
    }

    /**
     * The Flowable is cold: no request is made until something subscribes. On subscription,
     * fetchScenic hands the emitter to ScenicDetailsCallback, which either emits the details once
     * or ends the stream with an error.
     */
    public final Flowable<ScenicDetailsBean> loadScenicObservable(String businessId) {
        return Flowable.create(new FlowableOnSubscribe<ScenicDetailsBean>() {
            @Override
            public void subscribe(FlowableEmitter<ScenicDetailsBean> emitter) {
                fetchScenic(businessId, emitter);
            }
        }, io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * Also cold; on subscription it emits one AudioGroup built from the children of bean, or ends
     * with an error through ScenicSonsCallback.
     */
    public final Flowable<AudioGroup> loadScenicSonsObservable(ScenicDetailsBean bean) {
        return Flowable.create(new FlowableOnSubscribe<AudioGroup>() {
            @Override
            public void subscribe(FlowableEmitter<AudioGroup> emitter) {
                fetchScenicSons(bean, emitter);
            }
        }, io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * Each child is marked playable when canPlayAudio passes for scenicId or the child is free.
     * The first child is flagged as first level when it has a voiceObjectKey and carries the
     * parent's own scenicId; this check uses the incoming order, before any sorting. For users
     * without access, the list is then sorted by allowExperience in descending order, in place.
     * Example: values 0, 1, 0 become 1, 0, 0, and because Collections.sort is stable the two zeros
     * keep their relative order.
     */
    public final List prepareScenicList(String scenicId, List list) {
        boolean isScenicVip = canPlayAudio(scenicId);
        // 如果不是游览者，按免费的优先排前面
        for (int i = 0; i < list.size(); i++) {
            ScenicDetailsBean bean = ((ScenicDetailsBean) list.get(i));
            bean.changeAllowAudioPlayer(isScenicVip || bean.isFree());
            if (i == 0 && bean.voiceObjectKey != null && scenicId.equals(bean.scenicId)) {
                bean.isFirstLevel = true;
            }
        }
        if (!isScenicVip) {
            Collections.sort(list, new Comparator<ScenicDetailsBean>() {
                @Override
                public int compare(ScenicDetailsBean bean, ScenicDetailsBean t1) {
                    // The arguments are compared in reversed order (t1 first), so higher
                    // allowExperience values come first.
                    return Integer.compare(t1.allowExperience, bean.allowExperience);
                }
            });
        }
        return list;
    }

    /**
     * 判断当前播放的分组是否为该景点的自动讲解分组
     *
     * @return true 如果正在播放该景点的自动讲解分组，false 否则
     */
    public boolean isAutomaticScenicPlaying() {
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        // The playing group counts as this spot's automatic group if it matches either
        // lastBusinessId or businessId.
        boolean checkId = groupIDBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), lastBusinessId);
        boolean check = groupIDBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), businessId);
        return checkId || check;
    }

    public boolean isScenicTypePlaying() {
        return AudioControllerUtil.isPlayScenicType(lastBusinessId, businessId);
    }

    /**
     * When ServiceHelper.isVip2 returns true, access is granted for every spot; only otherwise is
     * it looked up per scenicId.
     */
    public boolean canPlayAudio(String scenicId) {
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return audioAccessRepository.isVip(scenicId);
    }

    /**
     * The emitter is completed or failed only by the callback, so the stream ends only when the
     * repository replies.
     */
    public final void fetchScenic(String scenicId, FlowableEmitter emitter) {
        scenicRepository.refreshScenicDetails(scenicId, this, new ScenicDetailsCallback(this, emitter));
    }

    public final void fetchScenicSons(ScenicDetailsBean bean, FlowableEmitter emitter) {
        scenicRepository.refreshScenicSonList(bean.scenicId, this, new ScenicSonsCallback(this, bean, emitter));
    }

    /**
     * Connects to the player service with a listener that holds this view model and the context.
     */
    @Override
    public void connectForToggle(Context context) {
        AudioControllerUtil.connectService(context, new AudioScenicConnectListener(this, context));
    }

    @Override
    public void connectAndPlayItem(Context context, AudioItem item) {
        AudioControllerUtil.connectService(context, new AudioScenicItemListener(this, context, item));
    }

    public static void togglePlaybackStatic(AudioScenicVM vm, Context context) {
        vm.togglePlayback(context);
    }

    public static void playItemStatic(AudioScenicVM vm, Context context, AudioItem item) {
        vm.playItem(context, item);
    }

    /**
     * Decides how a tap on targetItem reaches the player. If the player holds this group, it plays
     * the tapped index. If it holds the spot's automatic group instead, there are three cases.
     * When the strategy type is 5 and either nothing or a different item is playing, the item gets
     * the player's group ID and is played directly. When the tapped item is the one playing, it is
     * paused or resumed. Otherwise this group is loaded and played from the tapped index. In every
     * remaining case this group is loaded first.
     */
    public final void playItem(Context context, AudioItem targetItem) {
        if (isPlayingThisGroup()) {
            AudioControllerUtil.play(context, indexOfItem(targetItem));
        } else {
            if (isAutomaticScenicPlaying()) {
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
                    // Reached only when the strategy type is not 5 and either nothing is playing
                    // or a different item is.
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
     * Loads the spot's details and then its children; concatMap makes the child request start only
     * after the details have arrived. Each group is applied with resetFirstLevel set to false,
     * because ScenicSonsCallback posts the child map itself. A failure in either step posts
     * refreshError.
     */
    public void refreshSons() {
        loadScenicObservable(businessId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(detailsBean -> loadScenicSonsObservable(detailsBean))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WeakViewObserver(this){

                    @Override
                    public void onNext(Object group) {
                        // applyGroup drops the group if its ID is not requestedGroupId, but
                        // refreshSuccess is posted either way.
                        applyGroup((AudioGroup) group, false);
                        refreshState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshState.postValue(BaseViewModel.LoadStatus.refreshError);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Groups set from outside always pass resetFirstLevel as true. A changed group tagged with a
     * ScenicDetailsBean therefore reloads its child details.
     */
    @Override
    public void setAudioGroup(AudioGroup audioGroup) {
        applyGroup(audioGroup, true);
    }

    /**
     * A null or empty id never matches. Otherwise the id must equal the player's current item, and
     * the player must hold this group or the spot's automatic group.
     */
    @Override
    public boolean isPlayingItem(String id) {
        // item是否正在播放的统一判断方法
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return (isPlayingThisGroup() || isAutomaticScenicPlaying()) && AudioControllerUtil.getPlayAudioItem() != null && id.equals(AudioControllerUtil.getPlayAudioItem().id);
    }

    /**
     * When the player holds either group, a playing item is paused and a paused one resumes. In
     * any other player state, playback starts at index 0 for the automatic group, or at the
     * current item's index for this group.
     */
    public final void togglePlayback(Context activity) {
        // Loads this group and starts it at the current item when the player holds neither group.
        // The toggle below is then skipped.
        if (!isPlayingThisGroup() && !isAutomaticScenicPlaying()) {
            AudioControllerUtil.setAudioGroup(activity, audioGroup);
            AudioControllerUtil.play(activity, indexOfItem(getCurrentItem()));
            return;
        }
        if (AudioControllerUtil.isPlay()) {
            AudioControllerUtil.pause(activity);
        } else if (AudioControllerUtil.isPause()) {
            AudioControllerUtil.play(activity);
        } else {
            if (isAutomaticScenicPlaying()) {
                AudioControllerUtil.play(activity, 0);
            } else {
                AudioControllerUtil.play(activity, indexOfItem(getCurrentItem()));
            }
        }
    }
}
