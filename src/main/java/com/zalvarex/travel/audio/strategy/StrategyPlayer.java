/*
 * Wraps an ExoPlayer so that play, pause, stop, next and previous go to a swappable
 * IAudioPlayStrategy, while the raw player is used directly to build and reshape the playlist.
 * setAudioGroup is the entry for new audio groups and picks one of three paths: a full reload,
 * trimming the playlist to the playing item, or inserting items around it. Either transition path
 * keeps the current item playing. The static LiveData fields share the current group and strategy
 * type, and the strategy's callbacks can change both. Construction registers the player listener,
 * the default strategy and an interruption handler with AudioCoordinatorManage; onDestory undoes
 * these, and every playback state change reports whether the "id_scenic" category is occupying
 * audio.
 */
package com.zalvarex.travel.audio.strategy;

import android.os.Bundle;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import app.audio.floating.AudioFloatingViewController;
import app.ui.ToastUtils;

import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.LogUtils;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.audio.AudioUrlParameter;
import com.zalvarex.travel.audio.multi_audio.MergingMediaSource;
import com.zalvarex.travel.audio.tools.AudioSpeedUtil;
import com.zalvarex.travel.audio.tools.AudioUrlKeyResolver;
import com.zalvarex.travel.audio.tools.ScenicAutoPlayStrategyToDefaultUtil;
import com.zalvarex.travel.bean.AudioStyleSaveBean;

import error.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 播放器
 * 1 播放策略引入
 * 2 对接播放管理界面
 * 3 代理exoplayer
 */
@UnstableApi
public class StrategyPlayer extends ForwardingPlayer implements Player.Listener {



    /**
     * Current group, static and so shared by every instance; a newly created strategy receives
     * this value, changeScenicAudioStyle rebuilds from it, and it is set to null when a null group
     * arrives or on destroy.
     */
    public static final OptionalMutableLiveData<AudioGroup> ldAudioGroup = new OptionalMutableLiveData<>();
    /**
     * Published at the end of every strategy switch that creates a new strategy, not when
     * changePlayStrategy returns early for the same type.
     */
    public static final OptionalMutableLiveData<Integer> ldStrategyType = new OptionalMutableLiveData<>();

    /**
     * Calls made directly on this field skip this class's overrides, which send play, pause and
     * stop through the strategy; playlist edits use it for that reason.
     */
    private ExoPlayer exoPlayer;

    //播放工厂
    private DefaultMediaSourceFactory defaultMediaSourceFactory;

    //当前播放策略
    private IAudioPlayStrategy audioPlayStrategy;

    /**
     * Kept as a field so onDestory can unregister the same instance it registered.
     */
    private AudioCoordinatorManage.OnForcedInterruption onForcedInterruption;



    //这里要注意，组件工厂传入
    public StrategyPlayer(ExoPlayer exoPlayer, DefaultMediaSourceFactory defaultMediaSourceFactory) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        this.defaultMediaSourceFactory = defaultMediaSourceFactory;

        // Runs after both fields are assigned, because the default strategy created in init is
        // built from exoPlayer and the media source factory.
        init();
    }

    private void init() {
        // Makes the three Player.Listener overrides below fire, so coordinator occupancy follows
        // player state.
        exoPlayer.addListener(this);
        //初始化
        changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());

        // A null category or "id_scenic" is handled and any other category is ignored; levels 2
        // and 3 pause, any other level stops, both through the strategy.
        onForcedInterruption = new AudioCoordinatorManage.OnForcedInterruption() {
            @Override
            public void onForcedInterruption(String owner, String category, int currentLevel) {
                if (category!=null &&
                        !"id_scenic".equals(category)){
                    return;
                }

                if (currentLevel == 2 ||
                        currentLevel == 3
                ) {
                    pause();
                } else {
                    stop();
                }
            }

            @Override
            public void onForcedInterruptionResume(String category) {

            }
        };
        AudioCoordinatorManage.getInstance().addOnForcedInterruption(onForcedInterruption);

        // Registers the category that checkAndSyncPlayState reports under; onDestory removes it by
        // the same name.
        AudioCoordinatorManage.getInstance().addLocationAudioType(
                new AudioCoordinatorManage.LocationAudioType(
                        "id_scenic",
                        10
                )
        );
    }

    public void changePlayStrategy(int strategyType) {
        changePlayStrategy(strategyType, null);
    }

    /**
     * For a ListenFreely group only the background volume changes, taken from the current item's
     * needBgMusic; for other groups the volume comes from the style, and a changed voice rebuilds
     * the whole playlist.
     */
    public void changeScenicAudioStyle(AudioStyleSaveBean newAudioStyle){
        String playGroupId = AudioControllerUtil.getAudioGroupId();
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBean(playGroupId);
        if ("ListenFreely".equals(groupIDBean.groupType)) {
            AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
            if (playAudioItem != null) {
                AudioControllerUtil.changeBgVolume(
                        playAudioItem.needBgMusic ? newAudioStyle.bgMusicVolume : 0f
                );
            }
        } else {
            AudioControllerUtil.changeBgVolume(
                    newAudioStyle.needBgMusic == 1 ? newAudioStyle.bgMusicVolume : 0f
            );

            // The voice id is part of the URL key built in createMediaSources, so existing sources
            // keep the old voice and must be recreated.
            if (!newAudioStyle.originalVoiceId.equals(newAudioStyle.voiceId)) {
                // Playing state and index are read before stop and clearMediaItems reset them.
                boolean isPlay = exoPlayer.isPlaying();
                int audioIndex=exoPlayer.getCurrentMediaItemIndex();
                stop();
                exoPlayer.clearMediaItems();
                List<MediaSource> mediaSources = new ArrayList<>();
                for (AudioItem audioItem : ldAudioGroup.getValue().getListAudio()) {
                    // The shared items are changed in place, so any later rebuild from
                    // ldAudioGroup also uses the new voice and background setting.
                    audioItem.voiceId=newAudioStyle.voiceId;
                    audioItem.needBgMusic=newAudioStyle.needBgMusic==1;
                    MediaSource audioSource = createMediaSources(audioItem);
                    mediaSources.add(audioSource);
                }
                exoPlayer.addMediaSources(mediaSources);
                // The old index is restored only if it is still in range, always from position 0;
                // for example index 3 of 5 rebuilt items seeks to item 3 at 0 ms.
                if (audioIndex >= 0 && audioIndex < exoPlayer.getMediaItemCount()) {
                    exoPlayer.seekTo(audioIndex,0);
                }
                // Resumes through the strategy only if audio was playing before the rebuild; a
                // paused player stays stopped at the restored index.
                if (isPlay) {
                    int index=exoPlayer.getCurrentMediaItemIndex();
                    getAudioPlayStrategy().play(index);
                }
            }
        }
    }

    /**
     * 核心方法，游览和专辑等设置数据集
     */
    public void setAudioGroup(AudioGroup newAudioGroup, int playStrateType, Bundle bundle) {
        // Checks run in order: a null group clears everything, a matching group id or two
        // ListenFreely groups leave the current playlist untouched, and only then is a transition
        // or a full reload chosen.
        AudioGroup oldAudioGroup = ldAudioGroup.getValue();

        if (newAudioGroup == null) {
            exoPlayer.clearMediaItems();
            stop();
            ldAudioGroup.setValue(null);
            return;
        }

        // Same group id means the request is a repeat, so playback is not reset.
        if (oldAudioGroup != null) {
            String oldAudioGroupId=oldAudioGroup.getGroupID();
            if (oldAudioGroupId!=null &&
                    oldAudioGroupId.equals(newAudioGroup.getGroupID())) {
                return;
            }
        }
        //新旧两组都是随心听类型时，保留当前播放列表
        if (oldAudioGroup != null &&
                AudioGroupIDFactory.getInstance().checkTypeListenFreely(oldAudioGroup.getGroupID())
                        &
                        AudioGroupIDFactory.getInstance().checkTypeListenFreely(newAudioGroup.getGroupID())
        ) {
            return;
        }

        // Both transition paths keep the playing item in the player instead of clearing it; only
        // the fallback path reloads from scratch.
        if (isTransitionFromScenicToAutomatic(oldAudioGroup, newAudioGroup)) {
            handleTransitionFromScenicToAutomatic(newAudioGroup, playStrateType, bundle);
        } else if (isTransitionFromAutomaticToScenic(oldAudioGroup, newAudioGroup)) {
            handleTransitionFromAutomaticToScenic(newAudioGroup, playStrateType, bundle);
        } else {
            handleNormalCase(newAudioGroup, playStrateType, bundle);
        }
    }

    /**
     * True only when the player is playing or paused, the old group is automatic, the new one is
     * Scenic, ScenicType_Sotry or ScenicType_Level2, the new group's business id matches the
     * playing item, and the item type is 0, 4 or 5.
     */
    private boolean isTransitionFromAutomaticToScenic(AudioGroup oldAudioGroup, AudioGroup newAudioGroup) {
        if (oldAudioGroup == null) return false;
        if (!AudioControllerUtil.isPlay() && !AudioControllerUtil.isPause()) return false;

        AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
        if (playAudioItem == null) return false;

        AudioGroupIDFactory audioGroupIDFactory = AudioGroupIDFactory.getInstance();
        AudioGroupIDFactory.GroupIDBean newGroupIdBean = audioGroupIDFactory.getGroupIdBean(newAudioGroup.getGroupID());
        AudioGroupIDFactory.GroupIDBean oldGroupIdBean = audioGroupIDFactory.getGroupIdBean(oldAudioGroup.getGroupID());
        String newAudioGroupType = newGroupIdBean.groupType;
        String oldAudioGroupType = oldGroupIdBean.groupType;
        String newUniqueScenicId = newGroupIdBean.getBusinessId(newAudioGroup.getGroupID());
        // The playing item is matched through its parentId when it has one, otherwise through its
        // own id.
        String playAudioItemUniqueScenicId = playAudioItem.parentId != null ? playAudioItem.parentId : playAudioItem.id;
        if (!newUniqueScenicId.equals(playAudioItemUniqueScenicId)){
            return false;
        }

        boolean isScenicTransition =
                "ScenicType_automatic".equals(oldAudioGroupType) &&
                        (
                                "Scenic".equals(newAudioGroupType)
                                        ||
                                        "ScenicType_Sotry".equals(newAudioGroupType)
                                        ||
                                        "ScenicType_Level2".equals(newAudioGroupType)
                        );

        // Any item type other than 0, 4 or 5 rules out the transition even when the group types
        // match.
        int playType = playAudioItem.type;
        if (
                (
                        playType == 0 || playType == 5
                                || playType == 4
                )
        ) {
            if (isScenicTransition) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * The reverse of the check above: old group Scenic, ScenicType_Sotry or ScenicType_Level2, new
     * group automatic, same business id (taken from the old id with getLastBusinessIds), and
     * playing or paused; the item type is not checked.
     */
    private boolean isTransitionFromScenicToAutomatic(AudioGroup oldAudioGroup, AudioGroup newAudioGroup) {
        if (oldAudioGroup == null || newAudioGroup == null) return false;
        if (!AudioControllerUtil.isPlay() && !AudioControllerUtil.isPause()) return false;

        AudioGroupIDFactory audioGroupIDFactory = AudioGroupIDFactory.getInstance();
        AudioGroupIDFactory.GroupIDBean newGroupIdBean = audioGroupIDFactory.getGroupIdBean(newAudioGroup.getGroupID());
        AudioGroupIDFactory.GroupIDBean oldGroupIdBean = audioGroupIDFactory.getGroupIdBean(oldAudioGroup.getGroupID());
        String newAudioGroupType = newGroupIdBean.groupType;
        String oldAudioGroupType = oldGroupIdBean.groupType;
        String newUniqueScenicId = newGroupIdBean.getBusinessId(newAudioGroup.getGroupID());
        String oldUniqueScenicId = AudioGroupIDFactory.getInstance().getLastBusinessIds(oldAudioGroup.getGroupID());
        if (!newUniqueScenicId.equals(oldUniqueScenicId)){
            return false;
        }

        boolean isScenicTransition =
                "ScenicType_automatic".equals(newAudioGroupType) &&
                        (
                                "Scenic".equals(oldAudioGroupType)
                                        ||
                                        "ScenicType_Sotry".equals(oldAudioGroupType)
                                        ||
                                        "ScenicType_Level2".equals(oldAudioGroupType)
                        );

        return isScenicTransition;
    }

    /**
     * Trims the playlist to the playing item without stopping it.
     */
    private void handleTransitionFromScenicToAutomatic(AudioGroup newAudioGroup, int playStrateType, Bundle bundle) {
        int currentIndex = exoPlayer.getCurrentMediaItemIndex();
        int mediaItemCount = exoPlayer.getMediaItemCount();

        // Items after the current one are removed first so the range before it still starts at 0;
        // with 5 items and index 2, [3,5) then [0,2) go, leaving one item at index 0.
        if (currentIndex >= 0 && currentIndex < mediaItemCount) {
            if (currentIndex < mediaItemCount - 1) {
                exoPlayer.removeMediaItems(currentIndex + 1, mediaItemCount);
            }
            if (currentIndex > 0) {
                exoPlayer.removeMediaItems(0, currentIndex);
            }
        }

        //此时只剩当前播放的一条
        Object tag = exoPlayer.getMediaItemAt(0).localConfiguration.tag;
        // The tag is the AudioItem set in createMediaSources, so the remaining media item yields
        // the item that is playing.
        AudioItem audioItem = (AudioItem) tag;

        // The new group's list is replaced by that single item so the group and the playlist hold
        // the same items.
        newAudioGroup.getListAudio().clear();
        newAudioGroup.addAudioItem(audioItem);

        ldAudioGroup.setValue(newAudioGroup);

        // The group is published first because a newly created strategy takes its group from
        // ldAudioGroup.
        reAdaptationStrategy(newAudioGroup.getGroupID(), playStrateType, bundle);

        // Set again because changePlayStrategy returns early without touching the group when the
        // strategy type does not change.
        getAudioPlayStrategy().setAudioGroup(newAudioGroup);

        // isNewAdd true stamps the timer with the new group id and current item; a negative
        // position is clamped to 0.
        long position = exoPlayer.getCurrentPosition();
        changeTime(position < 0 ? 0 : position, true);
    }

    /**
     * Inserts the new group's items around the playing item; that item is matched by id and not
     * added again.
     */
    private void handleTransitionFromAutomaticToScenic(AudioGroup newAudioGroup, int playStrateType, Bundle bundle) {
        AudioItem currentPlayingItem = AudioControllerUtil.getPlayAudioItem();

        List<MediaSource> beforeSources = new ArrayList<>();
        List<MediaSource> afterSources = new ArrayList<>();
        boolean foundCurrent = false;

        // Items before the match go to beforeSources and the rest to afterSources; with no match,
        // or no playing item, every item lands in beforeSources.
        for (AudioItem item : newAudioGroup.getListAudio()) {
            if (currentPlayingItem != null &&
                    item.id.equals(currentPlayingItem.id)
            ) {
                foundCurrent = true;
            } else if (!foundCurrent) {
                beforeSources.add(createMediaSources(item));
            } else {
                afterSources.add(createMediaSources(item));
            }
        }

        if (!beforeSources.isEmpty()) {
            // Inserted at index 0; for group [A,B,C,D] with C playing, A and B go in front and C
            // moves to index 2.
            exoPlayer.addMediaSources(0, beforeSources);
        }
        if (!afterSources.isEmpty()) {
            // The index is read after the first insertion, so it already counts the items added in
            // front; D then goes to index 3.
            exoPlayer.addMediaSources(exoPlayer.getCurrentMediaItemIndex() + 1, afterSources);
        }

        ldAudioGroup.setValue(newAudioGroup);

        reAdaptationStrategy(newAudioGroup.getGroupID(), playStrateType, bundle);

        getAudioPlayStrategy().setAudioGroup(newAudioGroup);

        long position = exoPlayer.getCurrentPosition();
        changeTime(position < 0 ? 0 : position, true);
    }

    private void handleNormalCase(AudioGroup newAudioGroup, int playStrateType, Bundle bundle) {
        // Items are cleared before stop, and the playing item is reset. Strategy adaptation runs
        // only after the new sources are added. The new group is set before stop: stop's idle state
        // switches to the default strategy, which would load a still-set automatic group a second time.
        exoPlayer.clearMediaItems();
        ldAudioGroup.setValue(newAudioGroup);
        stop();
        // Clears the shared playing item so it no longer refers to an item of the previous group.
        AudioService.ldPlayAudio.setValue(null);

        // The speed stored for this group id is applied before its sources are loaded.
        final float speed = AudioSpeedUtil.getInstance().getSpeed(newAudioGroup.getGroupID());
        exoPlayer.setPlaybackSpeed(speed);

        List<MediaSource> mediaSources = new ArrayList<>();
        // Reads the list back from ldAudioGroup, which was just set to newAudioGroup.
        for (AudioItem audioItem : ldAudioGroup.getValue().getListAudio()) {
            MediaSource audioSource = createMediaSources(audioItem);
            mediaSources.add(audioSource);
        }
        exoPlayer.addMediaSources(mediaSources);

        reAdaptationStrategy(newAudioGroup.getGroupID(), playStrateType, bundle);
        getAudioPlayStrategy().setAudioGroup(newAudioGroup);
    }

    @Override
    public void play() {
        getAudioPlayStrategy().play();
    }

    /**
     * Only acts when the current strategy is ScenicAutoPlayStrategy; under any other strategy the
     * call does nothing.
     */
    public void play(AudioItem audioItem) {
        IAudioPlayStrategy audioPlayStrategy = getAudioPlayStrategy();
        if (audioPlayStrategy instanceof ScenicAutoPlayStrategy){
            ScenicAutoPlayStrategy scenicAutoPlayStrategy= (ScenicAutoPlayStrategy) audioPlayStrategy;
            scenicAutoPlayStrategy.playOrWaitScenicAudio(audioItem, false, null);
        }
    }

    public void play(int index) {
        getAudioPlayStrategy().play(index);
    }

    @Override
    public void prepare() {
        // After preparing, the player is moved to the start of the first item.
        super.prepare();

        exoPlayer.seekTo(0);


    }

    /**
     * 由播放策略决定是否还有下一个
     */
    @Override
    public boolean hasNextMediaItem() {
        // Reads the field directly, so it needs a strategy to be set, which init does.
        return audioPlayStrategy.haveNext();
    }


    /**
     * 下一个，交给播放策略处理
     */
    @Override
    public void seekToNextMediaItem() {
        getAudioPlayStrategy().next();
    }

    /**
     * 上一个，交给播放策略处理
     */
    @Override
    public void seekToPreviousMediaItem() {
        getAudioPlayStrategy().previous();
    }

    @Override
    public void stop() {
        // stop and pause go through the strategy, so the interruption handler and onError also
        // reach the strategy.
        getAudioPlayStrategy().stop();
    }

    @Override
    public void pause() {
        getAudioPlayStrategy().pause();
    }

    /**
     * 在播放策略管理类中设置播放策略
     * @param audioPlayStrategy
     */
    public void setPlayStrategy(IAudioPlayStrategy audioPlayStrategy) {

        //清除之前的策略
        if (this.audioPlayStrategy != null) {
            // The old strategy is cleared before being replaced so it releases its state before
            // the new one starts.
            this.audioPlayStrategy.clear();
        }

        this.audioPlayStrategy = audioPlayStrategy;
    }

    //根据播放组类型重新适配播放策略
    public void reAdaptationStrategy(String newAudioGroupId, int playStrategyType, Bundle bundle) {
        // Scenic groups switch only when type 0 is passed, to the default; automatic groups take 5
        // for 0 or 5 and keep the strategy otherwise; any other group uses its configured
        // adaptationStrategy if non-zero.
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBean(newAudioGroupId);

        //定位区分-游览和其他区分
        //游览
        if (AudioGroupIDFactory.getInstance().checkTypeScenic(newAudioGroupId)) {
            if (playStrategyType == 0) {
                changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), bundle);
            }

            //自动
        } else if ("ScenicType_automatic".equals(groupIDBean.groupType)) {
            if (playStrategyType == 5) {
                //传入的是自动策略则直接使用
                changePlayStrategy(playStrategyType, bundle);
            } else if (playStrategyType == 0) {
                //默认则转为自动策略
                changePlayStrategy(5, bundle);
            }
            //如果是其他，则不修改
        } else {//在游览和自动以外的策略，一定取自身

            if (groupIDBean.adaptationStrategy != 0) {
                changePlayStrategy(groupIDBean.adaptationStrategy, bundle);

                //否则取服务中 的，服务中 的也没有 则服务中 应该为默认
            } else {
                // These two strategies are not kept for other group types: they are replaced by
                // the requested type, or by the default when none above 0 is given.
                if (getAudioPlayStrategy() instanceof ListenFreelyInOrderAudioPlayStrategy
                        || getAudioPlayStrategy() instanceof ScenicAutoPlayStrategy
                ) {
                    if (playStrategyType > 0) {
                        changePlayStrategy(playStrategyType, bundle);
                    } else {
                        changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), bundle);
                    }
                } else {
                    // Any other current strategy is kept unless a type above 0 is requested.
                    if (playStrategyType > 0) {
                        changePlayStrategy(playStrategyType, bundle);
                    }
                }
            }
        }
    }

    //转换策略
    public void changePlayStrategy(int strategyType, Bundle bundle) {

        // Leaving automatic mode for any type other than 5 first runs the conversion to default
        // for the playing group.
        String playGroupId = AudioControllerUtil.getPlayGroupId();
        if (playGroupId != null) {
            AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBean(playGroupId);
            if (groupIDBean != null &&
                    "ScenicType_automatic".equals(groupIDBean.groupType)
            ) {
                if (strategyType != 5) {
                    new ScenicAutoPlayStrategyToDefaultUtil(this).changeScenicAutoToDefault(playGroupId);
                }
            }
        }

        // The type is compared with AudioControllerUtil's reported type, not with the field; when
        // equal, the strategy is kept and only new extra data is applied.
        if (getAudioPlayStrategy() != null && AudioControllerUtil.getPlayStrategyType() == strategyType) {
            if (getAudioPlayStrategy() != null && bundle != null) {
                getAudioPlayStrategy().setExtendData(bundle);
            }
            return;
        }

        // The new strategy gets the current shared group and bundle before its listener is set and
        // it replaces the old one.
        IAudioPlayStrategy audioPlayStrategy = AudioPlayStrategyFactory.getInstance()
                .createStrategy(exoPlayer, defaultMediaSourceFactory, strategyType);

        audioPlayStrategy.setAudioGroup(ldAudioGroup.getValue());
        audioPlayStrategy.setExtendData(bundle);

        audioPlayStrategy.setOnAudioOnAudioPlayStrategyListener(new OnAudioPlayStrategyListner() {
            @Override
            public void onAudioItemChange(AudioGroup newAudioGroups) {
                // postValue delivers the group to observers on a later main-thread pass rather
                // than at once.
                ldAudioGroup.postValue(newAudioGroups);
            }

            @Override
            public void onDoNotContinue() {
                // Both branches switch to the default strategy; only when not playing is the raw
                // player then stopped.
                if (exoPlayer.isPlaying()) {
                    changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
                } else {
                    changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
                    exoPlayer.stop();
                    //如果在播放状态则，把策略修改为默认，会相当于进入了下一个，如果已停止播放获取暂停，则默认策略，且直接停止
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Shows the error's message on the top activity, then stops through the strategy.
                ToastUtils.showToastOnTopActivity(errorCode.getMessage());
                stop();
            }

        });
        setPlayStrategy(audioPlayStrategy);

        // Published after setPlayStrategy, so observers see the type of the strategy now in place.
        ldStrategyType.setValue(strategyType);

        AudioFloatingViewController.getInstance().refreshStrategyType();

    }

    //播放组配置了适配策略且与传入的不同时，返回配置的策略
    public int checkChangeStrategy(String groupId, int strategyType) {
        // A configured non-zero strategy wins over the one passed in; for example configured 3
        // with 1 passed returns 3, and configured 0 returns the 1 unchanged.
        int adaptationStrategy = AudioGroupIDFactory.getInstance().getGroupIdBean(groupId).adaptationStrategy;
        if (adaptationStrategy != 0 && adaptationStrategy != strategyType) {
            return adaptationStrategy;
        }
        return strategyType;
    }

    public IAudioPlayStrategy getAudioPlayStrategy() {
        return audioPlayStrategy;
    }

    /**
     * Mutates and reposts the existing AudioTime when there is one; isNewAdd also stamps the
     * current group id and item id, or null if nothing is playing.
     */
    public void changeTime(long time, boolean isNewAdd) {
        OptionalMutableLiveData<AudioTime> ldTimer = AudioService.ldTimer;
        AudioTime audioTime = ldTimer.getValue();

        AudioTime newTimer = audioTime != null ? audioTime : new AudioTime();
        if (isNewAdd) {
            newTimer.audioGroupId=AudioControllerUtil.getPlayGroupId();
            if (AudioControllerUtil.getPlayAudioItem()!=null) {
                newTimer.audioItemId=AudioControllerUtil.getPlayAudioItem().id;
            }else{
                newTimer.audioItemId=null;
            }
        }
        newTimer.time = time;
        // The same instance is posted back, so observers see the change by re-reading its fields.
        ldTimer.postValue(newTimer);

        // The floating view refreshes on every time update, not only when the item changes.
        AudioFloatingViewController.getInstance().updateProgress();
    }

    public void onDestory() {
        // This undoes what init registered and clears the shared group; the strategy stops its location.
        audioPlayStrategy.clear();
        exoPlayer.removeListener(this);
        ldAudioGroup.setValue(null);

        AudioCoordinatorManage.getInstance().removeLocationAudioType(
                "id_scenic"
        );

        // Removes the same handler instance that init registered.
        AudioCoordinatorManage.getInstance().removeOnForcedInterruption(onForcedInterruption);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);

        // State, error and isPlaying events all run the same sync, so the coordinator sees each
        // change however it arises.
        checkAndSyncPlayState();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);

        checkAndSyncPlayState();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);

        checkAndSyncPlayState();
    }

    private void addMediaItem(AudioItem audioItem) {
        exoPlayer.addMediaSource(createMediaSources(audioItem));
    }

    /**
     * The URI is a key built from id, group id, voice id and type rather than a direct address;
     * the AudioItem is stored as the tag for handleTransitionFromScenicToAutomatic to read back.
     */
    private MediaSource createMediaSources(AudioItem audioItem) {
        AudioUrlParameter audioUrlParameter = AudioUrlParameter.create(audioItem.id, audioItem.groupId, audioItem.voiceId, audioItem.type);
        String mediaStrateKey = AudioUrlKeyResolver.createParameterKey(audioUrlParameter);

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(mediaStrateKey)
                .setMediaId(audioItem.getUuid())
                .setMediaMetadata(audioItem.getMediaMetadata())
                .setTag(audioItem)
                .build();

        //不需要背景音乐的随心听音频直接播放
        if (
                !audioItem.needBgMusic &&
                AudioGroupIDFactory.getInstance().checkTypeListenFreely(audioItem.groupId)
        ) {
            return defaultMediaSourceFactory.createMediaSource(mediaItem);
        } else {//否则与背景音乐合并播放
            MediaItem bgMediaItem = new MediaItem.Builder()
                    .setUri(AudioUrlKeyResolver.createBgMusicKey())
                    .build();

            MediaSource voiceSource = defaultMediaSourceFactory.createMediaSource(mediaItem);
            MediaSource bgSource = defaultMediaSourceFactory.createMediaSource(bgMediaItem);
            // The voice source comes first and the background source second, and the merged source
            // takes the voice item's media id.
            return new MergingMediaSource(true, true,
                    voiceSource.getMediaItem().mediaId,
                    new String[]{null, "ADUIO_TYPE_BG"},
                    voiceSource, bgSource);
        }
    }

    //核查
    //检查并同步播放状态，避免因异常或状态变化导致的状态不同步
    private void checkAndSyncPlayState() {
        // Occupied when there is no error and the player is playing, buffering, or idle with
        // playWhenReady set; a paused READY player or any error reports not occupied.
        int playbackState = exoPlayer.getPlaybackState();
        boolean isPlayWhenReady = exoPlayer.getPlayWhenReady();
        boolean isError = exoPlayer.getPlayerError() != null;
        LogUtils.error("LocationAudioPlayManage--PlaybackState=" + playbackState + ";isPlayWhenReady=" + isPlayWhenReady);
        boolean isOccupied = (!isError) &&
                (
                        exoPlayer.isPlaying() ||
                                playbackState == Player.STATE_BUFFERING ||
                                (playbackState == Player.STATE_IDLE && isPlayWhenReady)
                );

        LogUtils.error("LocationAudioPlayManage--isOccupied" + isOccupied);
        AudioCoordinatorManage.getInstance().changePlaying(
                "id_scenic",
                isOccupied
        );
    }

}
