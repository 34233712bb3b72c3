/*
 * Rebuilds the audio group of an automatic scenic tour so the StrategyPlayer can switch back to
 * its default play strategy while keeping its playback position. changeScenicAutoToDefault checks
 * the playing group, picks the current or first track, and by that track's type hands off to the
 * scenic-details, story or level-2 builder. The details and story builders reuse data held by an
 * open activity's view model when one matches; otherwise, and always for level 2, data comes from
 * a repository wrapped in a Flowable, gets VIP or free play rights set per item, and on the main
 * thread is applied only if the same automatic group is still playing. Every builder path ends by
 * disposing the shared CompositeDisposable, which this object also exposes as a BaseView to the
 * repositories it calls.
 */
package com.zalvarex.travel.audio.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.activity.AudioPlayerActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.audio.strategy.StrategyPlayer;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicLevel2Bean;
import com.zalvarex.travel.repository.ScenicDetailsRepository;
import com.zalvarex.travel.repository.ScenicLevel2Repository;
import com.zalvarex.travel.repository.ScenicStoryRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.viewModel.AudioPlayerListVM;
import com.zalvarex.travel.viewModel.AudioStoryListVM;
import com.zalvarex.travel.viewModel.ScenicVM;

import download.BaseView;
import download.ViewHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 功能描述：自动切换策略的工具类
 */
@OptIn(markerClass = UnstableApi.class)
public class ScenicAutoPlayStrategyToDefaultUtil implements BaseView {
    /**
     * Player whose group and strategy are replaced; every builder calls setAudioGroup,
     * getCurrentPosition and changeTime on it in that order.
     */
    StrategyPlayer strategyPlayer;
    /**
     * Exposed to the repositories through getCompositeDisposable and disposed at the end of every
     * builder path; a disposed CompositeDisposable disposes anything added to it afterward, so a
     * second restore on the same instance starts with a disposed composite.
     */
    CompositeDisposable compositeDisposable;

    public ScenicAutoPlayStrategyToDefaultUtil(StrategyPlayer strategyPlayer) {
        this.strategyPlayer = strategyPlayer;
        compositeDisposable = new CompositeDisposable();
    }

    // True only if the player is still on the group this restore was started for
    private boolean checkGroupIdConsistent(String originalGroupId) {
        // An empty current id means no group is playing, which counts as a mismatch so a late
        // result is dropped.
        String currentGroupId = AudioControllerUtil.getPlayGroupId();
        if (TextUtils.isEmpty(currentGroupId)) {
            return false;
        }
        if (!currentGroupId.equals(originalGroupId)) {
            LogUtils.debugWithTag("StrategyPlayer", 
                "AutoToDefault: GroupId changed from " + originalGroupId + " to " + currentGroupId + ", aborting restore.");
            return false;
        }
        return true;
    }

    /**
     * Called on every exit of the builders, on success, mismatch and error, and when
     * changeScenicAutoToDefault rejects the group.
     */
    private void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    /**
     * currentGroupId here is the scenic id derived from the playing item, not the player's group
     * id; originalGroupId is the player's group id that the async result is checked against. The
     * subscription's Disposable is not kept, which the lint suppression silences.
     */
    @SuppressLint("CheckResult")
    private void handleScenicDetailsType(final String businessId, final String currentGroupId, String originalGroupId) {
        ScenicVM scenicVM = getScenicVM(currentGroupId);
        List<ScenicDetailsBean> scenicDetailsBeans = null;
        if (scenicVM != null) {
            scenicDetailsBeans = scenicVM.getVoiceScenics();
        }
        // Local data is used only when an open ScenicActivity for this scenic holds both its
        // details and a non-empty voice list; otherwise details and sub list are both fetched.
        if (scenicVM == null || scenicVM.scenicDetails == null || StringUtils.isEmptyList(scenicDetailsBeans)) {
            ScenicDetailsRepository scenicDetailsRepository = new ScenicDetailsRepository();
            // Each callback emits a single value and never completes; zip pairs the first value of
            // each source into one group.
            Flowable<ScenicDetailsBean> mainFlowable = Flowable.create(new FlowableOnSubscribe<ScenicDetailsBean>() {
                @Override
                public void subscribe(FlowableEmitter<ScenicDetailsBean> s) throws Exception {
                    scenicDetailsRepository.requestScenicDetails(1, currentGroupId, ScenicAutoPlayStrategyToDefaultUtil.this, new BaseRepository.LoadCallback<ScenicDetailsBean>() {
                        @Override
                        public void onLoadData(int page, IResultData<ScenicDetailsBean> iResultData) {
                            if (iResultData.isSuccess()) {
                                ScenicDetailsBean scenicBean = iResultData.getData();
                                s.onNext(scenicBean);
                            } else {
                                // A failed response becomes an error without a message; zip passes
                                // the first error of either source to the error consumer, which
                                // logs and disposes.
                                s.onError(new Exception());
                            }
                        }
                    });
                }
            }, BackpressureStrategy.BUFFER);
            Flowable<List<ScenicDetailsBean>> subFlowable = Flowable.create(new FlowableOnSubscribe<List<ScenicDetailsBean>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ScenicDetailsBean>> s) throws Exception {
                    scenicDetailsRepository.requestScenicSonList(1, currentGroupId, ScenicAutoPlayStrategyToDefaultUtil.this, new BaseRepository.LoadCallback<List<ScenicDetailsBean>>() {
                        @Override
                        public void onLoadData(int page, IResultData<List<ScenicDetailsBean>> iResultData) {
                            if (iResultData.isSuccess()) {
                                List<ScenicDetailsBean> list = iResultData.getData();
                                s.onNext(list);
                            } else {
                                s.onError(new Exception());
                            }
                        }
                    });
                }
            }, BackpressureStrategy.BUFFER);
            // Combine the scenic details with its sub list into one audio group
            Flowable.zip(mainFlowable, subFlowable, (scenicDetailsBean, list) -> {
                // The parent scenic's free flag is applied to every child below, unlike the story
                // path, which uses each item's own flag.
                boolean isFree = false;
                if (scenicDetailsBean != null) {
                    isFree = scenicDetailsBean.isFree();
                }
                // The VIP lookup falls back to the scenic id when the group id yielded no business
                // id.
                String vipId = businessId == null ? currentGroupId : businessId;
                boolean haveVip = haveVip(vipId);
                if (!haveVip) {
                    // Sorts by allowExperience descending, so values [0, 1, 0] become [1, 0, 0]
                    // and trial-playable items lead for non-VIP users; the sort is stable, so ties
                    // keep the server order.
                    Collections.sort(list, new Comparator<ScenicDetailsBean>() {
                        @Override
                        public int compare(ScenicDetailsBean o1, ScenicDetailsBean o2) {
                            return Integer.compare(o2.allowExperience, o1.allowExperience);
                        }
                    });
                }
                int size = list.size();
                final int totalCount = size;
                // Walks backward so removing index i never shifts entries not yet visited, and
                // index 0 is reached last. Example: [a, b, c] where only b lacks a voice key gives
                // c kept, b removed, then a kept and flagged isFirstLevel if a.scenicId equals
                // currentGroupId.
                for (int i = totalCount - 1; i >= 0; i--) {
                    ScenicDetailsBean bean = list.get(i);
                    if (StringUtils.isEmpty(bean.voiceObjectKey)) {
                        list.remove(i);
                    } else {
                        // Playable when the user has VIP or the parent scenic is free.
                        bean.changeAllowAudioPlayer(haveVip || isFree);
                        if (i == 0 && currentGroupId.equals(bean.scenicId)) {
                            bean.isFirstLevel = true;
                        }
                    }
                }
                AudioGroup audioGroup = AudioControllerUtil.createScenicAudioData(businessId, scenicDetailsBean, list);

                return audioGroup;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(audioGroup -> {
                        // The requests may finish after the user switched to another group;
                        // applying the result then would replace that newer group.
                        if (!checkGroupIdConsistent(originalGroupId)) {
                            dispose();
                            return;
                        }
                        // The playing group must also still be of the automatic scenic type, or
                        // the loaded group is discarded.
                        boolean isCorrectType = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic").checkType(AudioControllerUtil.getPlayGroupId());
                        if (isCorrectType && audioGroup != null) {
                            // Passing the default strategy type is what moves playback off the
                            // automatic strategy; the null third argument is passed the same way
                            // on every path.
                            strategyPlayer.setAudioGroup(audioGroup, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
                            // A negative position is clamped to 0; changeTime only shows the player's
                            // position under the new group on the timer, it does not seek.
                            long reloadPlay = strategyPlayer.getCurrentPosition();
                            if(reloadPlay<0){
                                reloadPlay = 0;
                            }
                            strategyPlayer.changeTime(reloadPlay, true);
                        }
                        dispose();
                    }, throwable -> {
                        dispose();
                        LogUtils.errorWithTag("StrategyPlayer", "Error loading scenic data: " + throwable.getMessage());
                    });
        } else {
            // Synchronous path: no time passes since changeScenicAutoToDefault checked the group,
            // so no re-check is made, and the view model's list is passed as held, without the
            // filtering and sorting of the fetch path.
            AudioGroup audioGroup = AudioControllerUtil.createScenicAudioData(businessId, scenicVM.scenicDetails, scenicDetailsBeans);
            strategyPlayer.setAudioGroup(audioGroup, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
            // Same negative-to-zero clamp and timer update as the fetch path.
            long reloadPlay = strategyPlayer.getCurrentPosition();
            if(reloadPlay<0){
                reloadPlay = 0;
            }
            strategyPlayer.changeTime(reloadPlay, true);
            dispose();
        }
    }

    /**
     * parentId is the story item's parent id; it selects the open AudioPlayerActivity whose story
     * list matches and is the id loaded when none does.
     */
    private void handleScenicStoryType(final String businessId, final String parentId, String originalGroupId) {
        AudioPlayerListVM audioPlayerListVM = getStoryVM(parentId);
        // The held group is reused only when the found view model has already built one.
        if (audioPlayerListVM == null || audioPlayerListVM.getAudioGroup() == null) {
            ScenicStoryRepository scenicStoryRepository = new ScenicStoryRepository();
            Flowable.create(new FlowableOnSubscribe<List<ScenicDetailsBean>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ScenicDetailsBean>> s) throws Exception {
                    scenicStoryRepository.loadScenicStory(true, parentId, ScenicAutoPlayStrategyToDefaultUtil.this, new BaseRepository.LoadCallback<List<ScenicDetailsBean>>() {
                        @Override
                        public void onLoadData(int code, IResultData<List<ScenicDetailsBean>> iResultData) {
                            if (iResultData.isSuccess()) {
                                List<ScenicDetailsBean> list = iResultData.getData();
                                s.onNext(list);
                            } else {
                                // Unlike the details path, the error carries the server's message,
                                // which the error consumer logs.
                                s.onError(new Exception(iResultData.getMessage()));
                            }
                        }
                    });
                }
            }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<List<ScenicDetailsBean>, List<ScenicDetailsBean>>() {
                        @Override
                        public List<ScenicDetailsBean> apply(List<ScenicDetailsBean> bean) throws Exception {
                            // This map runs on an io thread because of the observeOn above, so the
                            // repository VIP lookup stays off the main thread.
                            boolean haveVip = haveVip(businessId == null ? parentId : businessId);
                            for (int i = 0; i < bean.size(); i++) {
                                ScenicDetailsBean scenicDetailsBean = bean.get(i);
                                // Each story is playable when the user has VIP or that story
                                // itself is free.
                                scenicDetailsBean.changeAllowAudioPlayer(haveVip || scenicDetailsBean.isFree());
                            }
                            // Same descending allowExperience order as the details path, so
                            // trial-playable stories come first for non-VIP users.
                            if (!haveVip) {
                                Collections.sort(bean, new Comparator<ScenicDetailsBean>() {
                                    @Override
                                    public int compare(ScenicDetailsBean o1, ScenicDetailsBean o2) {
                                        return Integer.compare(o2.allowExperience, o1.allowExperience);
                                    }
                                });
                            }
                            return bean;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ScenicDetailsBean>>() {
                        @Override
                        public void accept(List<ScenicDetailsBean> audioGroup) throws Exception {
                            // Drops the result if the player moved to another group while the
                            // stories were loading.
                            if (!checkGroupIdConsistent(originalGroupId)) {
                                dispose();
                                return;
                            }
                            boolean isCorrectType = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic").checkType(AudioControllerUtil.getPlayGroupId());
                            if (isCorrectType) {
                                // A null group from createScenicStoryAudioData leaves the player
                                // unchanged, but the composite is still disposed below.
                                AudioGroup createScenicStoryAudioData = AudioControllerUtil.createScenicStoryAudioData(businessId, parentId, audioGroup);
                                if (createScenicStoryAudioData != null) {
                                    strategyPlayer.setAudioGroup(createScenicStoryAudioData, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
                                    long reloadPlay = strategyPlayer.getCurrentPosition();
                                    if(reloadPlay<0){
                                        reloadPlay = 0;
                                    }
                                    strategyPlayer.changeTime(reloadPlay, true);
                                }
                            }
                            dispose();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.errorWithTag("StrategyPlayer", "Error loading scenic story data: " + throwable.getMessage());
                            dispose();
                        }
                    });
        } else {
            // Reuses the group the story screen already built, with its own play rights and order.
            AudioGroup audioGroup = audioPlayerListVM.getAudioGroup();
            strategyPlayer.setAudioGroup(audioGroup, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
            long reloadPlay = strategyPlayer.getCurrentPosition();
            if(reloadPlay<0){
                reloadPlay = 0;
            }
            strategyPlayer.changeTime(reloadPlay, true);
            dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void handleScenicLeve2Type(final String businessId, final String paretnId, String originalGroupId) {
        // Level-2 data is always fetched; no open activity's view model is consulted.
        ScenicLevel2Repository scenicLevel2Repository = new ScenicLevel2Repository();
        Flowable.create(new FlowableOnSubscribe<ScenicLevel2Bean>() {
            @Override
            public void subscribe(FlowableEmitter<ScenicLevel2Bean> s) throws Exception {
                scenicLevel2Repository.loadScenicLevel2(true, paretnId, ScenicAutoPlayStrategyToDefaultUtil.this, new BaseRepository.LoadCallback<List<ScenicLevel2Bean>>() {
                    @Override
                    public void onLoadData(int code, IResultData<List<ScenicLevel2Bean>> iResultData) {
                        if (iResultData.isSuccess()) {
                            List<ScenicLevel2Bean> list = iResultData.getData();
                            // Only the first entry of a successful response is used to build the
                            // group.
                            s.onNext(list.get(0));
                        } else {
                            s.onError(new Exception(iResultData.getMessage()));
                        }
                    }
                });
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScenicLevel2Bean>() {
                    @Override
                    public void accept(ScenicLevel2Bean bean) throws Exception {
                        if (!checkGroupIdConsistent(originalGroupId)) {
                            dispose();
                            return;
                        }
                        boolean isCorrectType = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic").checkType(AudioControllerUtil.getPlayGroupId());
                        if (isCorrectType) {
                            // VIP status and the level-2 bean's own free flag are merged into one
                            // flag that createScenicLevel2Group receives.
                            boolean haveVip = ScenicAutoPlayStrategyToDefaultUtil.this.haveVip(businessId == null ? paretnId : businessId) || bean.isFree();
                            AudioGroup createScenicLevel2Group = AudioControllerUtil.createScenicLevel2Group(businessId, bean, haveVip);
                            // A null group leaves the player unchanged; the composite is still
                            // disposed.
                            if (createScenicLevel2Group != null) {
                                strategyPlayer.setAudioGroup(createScenicLevel2Group, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
                                long reloadPlay = strategyPlayer.getCurrentPosition();
                                if(reloadPlay<0){
                                    reloadPlay = 0;
                                }
                                strategyPlayer.changeTime(reloadPlay, true);
                            }
                        }
                        dispose();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.errorWithTag("StrategyPlayer", "Error loading scenic story data: " + throwable.getMessage());
                        dispose();
                    }
                });
    }

    /**
     * VIP membership from ServiceHelper grants play outright; otherwise ScenicVipRepository is
     * asked whether an entry exists for the id, which callers pass as the business id or, when
     * that is null, the scenic or parent id.
     */
    private boolean haveVip(String groupId) {
        if (ServiceHelper.isVip2()) {
            return true;
        } else {
            ScenicVipRepository scenicVipRepository = new ScenicVipRepository();
            return scenicVipRepository.hasVipEntry(groupId);
        }
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        // Error interception and toasts are delegated to ViewHelper with this object as the view.
        return ViewHelper.getErrorList(this);
    }

    @Override
    public void showToast(String msg) {
        ViewHelper.showMessage(this, msg);
    }

    /**
     * Scans the application's activity list; a ViewModelProvider on the activity returns the
     * ScenicVM scoped to that activity, and the first whose scenicId equals groupId is returned,
     * or null when no open scenic screen matches.
     */
    public ScenicVM getScenicVM(String groupId) {
        List<Activity> activities = MainApplication.mainApplication.getActivitys();
        for (Activity activity : activities) {
            if (activity instanceof ScenicActivity) {
                ScenicVM temp = new ViewModelProvider((ScenicActivity) activity).get(ScenicVM.class);
                if (temp.scenicId != null && temp.scenicId.equals(groupId)) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Same scan for AudioPlayerActivity, matching on the view model's businessId; returns null
     * when no open player screen shows this story list.
     */
    public AudioStoryListVM getStoryVM(String groupId) {
        List<Activity> activities = MainApplication.mainApplication.getActivitys();
        for (Activity activity : activities) {
            if (activity instanceof AudioPlayerActivity) {
                AudioStoryListVM temp = new ViewModelProvider((AudioPlayerActivity) activity).get(AudioStoryListVM.class);
                if (temp.businessId != null && temp.businessId.equals(groupId)) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Method: changeScenicAutoToDefault
     * Description: Restores the default play strategy for the automatic scenic group.
     * <p>
     * Detailed Steps:
     * 1. Check Type: If groupId is not of the automatic scenic type, dispose and terminate.
     * 2. Check Group: Retrieve the current AudioGroup from the player. If it is null, has another group ID
     * than the passed groupId, or has no tracks, dispose and terminate.
     * 3. Extract the business identifier from the group ID.
     * 4. Retrieve Current Playing Item: If no item is currently playing, get the first item in the list.
     * 5. Dispatch by Structure Type: Based on the audio item type, route to specific handlers
     * (Scenic Details, Story, or Level 2 structure).
     *
     * @param groupId The expected group identifier for the scenic tour.
     */
    public void changeScenicAutoToDefault(String groupId) {
        // The type test runs on the passed id before anything else; an id that is not of the
        // automatic scenic type disposes and exits.
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        boolean isCorrectType = groupIdBean.checkType(groupId);
        if (!isCorrectType) {
            dispose();
            return;
        }
        AudioGroup audioGroup = AudioControllerUtil.getPlayAudioGroup();
        // The player must still be on this very group and hold tracks; groupId is then passed on
        // as the originalGroupId every async re-check compares against.
        if (audioGroup == null || !groupId.equals(audioGroup.getGroupID()) || StringUtils.isEmptyList(audioGroup.getListAudio())) {
            dispose();
            return;
        }
        String businessId = groupIdBean.getBusinessId(groupId);
        // May be null when no track is selected, in which case the first track of the group stands
        // in.
        AudioItem currentAudioItem = AudioControllerUtil.getPlayAudioItem();

        if (currentAudioItem == null && !StringUtils.isEmptyList(audioGroup.getListAudio())) {
            currentAudioItem = audioGroup.getListAudio().get(0);
        }
        if (currentAudioItem == null) {
            return;
        }
        // Type 0 selects the details builder, 5 the story builder and 4 the level-2 builder; any
        // other type returns without changing the player.
        if (currentAudioItem.type == 0) {
            // Example with businessId "A": an item with id "A" uses "A"; id "B" with parentId "C"
            // uses "C"; id "B" with an empty parentId uses "B".
            String parentId = currentAudioItem.id.equals(businessId) ? currentAudioItem.id : (TextUtils.isEmpty(currentAudioItem.parentId) ? currentAudioItem.id : currentAudioItem.parentId);
            handleScenicDetailsType(businessId, parentId, groupId);
        } else if (currentAudioItem.type == 5) {
            // Story and level-2 items are loaded by their parentId as given, with no fallback to
            // the item's own id.
            handleScenicStoryType(businessId, currentAudioItem.parentId, groupId);
        } else if (currentAudioItem.type == 4) {
            handleScenicLeve2Type(businessId, currentAudioItem.parentId, groupId);
        }
    }
}
