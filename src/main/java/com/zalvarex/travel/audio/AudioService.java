/*
 * Runs the app's background audio playback as a media3 library service: it builds one ExoPlayer,
 * wraps it in a StrategyPlayer that decides what to play, and exposes that wrapper through a
 * MediaLibrarySession so that controllers send both standard and custom commands to it. Player
 * listener callbacks turn raw ExoPlayer events into the static LiveData fields (state, progress
 * time, current item), which screens and the floating view read. While something is playing, a
 * Timer posts a progress update to the main thread once a second. The service is its own
 * LifecycleOwner, so its LiveData and bus observers are tied to its life. Custom error handling
 * can show a VIP dialog, which is rate-limited to one every two seconds.
 */
package com.zalvarex.travel.audio;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import app.network.observer.ErrorInterceptor;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.http.model.ResultException;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.disposables.CompositeDisposable;
import com.zalvarex.common.base.LoginExpiredInterceptor;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.multi_audio.MergingTrackRenderersFactory;
import com.zalvarex.travel.audio.multi_audio.MergingTrackSelector;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.audio.strategy.IAudioPlayStrategy;
import com.zalvarex.travel.audio.strategy.StrategyPlayer;
import com.zalvarex.travel.audio.tools.AudioAnalyticsCallback;
import com.zalvarex.travel.audio.tools.AudioLoadErrorHandlingPolicy;
import com.zalvarex.travel.audio.tools.DataSourceUtil;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.repository.AudioGroupRepository;
import com.zalvarex.travel.util.AudioTemporaryPlayer;

import app.audio.floating.AudioFloatingViewController;

import app.ui.ToastUtils;

import download.BaseView;

import download.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音播放服务，多模式封装
 * AudioGroup中有各种类型，而AudioPlayStrategy会做播放策略
 */
@UnstableApi
public class AudioService extends MediaLibraryService implements Player.Listener, MediaLibraryService.MediaLibrarySession.Callback, BaseView, LifecycleOwner {
    /**
     * Log tag used by LogUtils calls in this service.
     */
    public static final String TAG = "AudioService";

    /**
     * Prefix for every custom session action. onConnect registers each derived action, and
     * onCustomCommand matches the exact same strings, so renaming one side alone stops that
     * command from being handled.
     */
    public static final String ACTION_HEAD = "com.zalvarex.travel.audio.AudioService";
    public static final String ACTION_TYPE_SET_AUDIO = ACTION_HEAD + ".TYPE_SET_AUDIO";//设置播放组与播放模式
    public static final String ACTION_CHANGE_STRATEGY = ACTION_HEAD + ".TYPE_CHANGE_PLAY_STRATEGY";//改变播放模式
    public static final String ACTION_CHANGE_BG_VOLUME = ACTION_HEAD + ".ACTION_CHANGE_BG_VOLUME"; //提供设置背景音量服务
    public static final String ACTION_PLAYER_INDEX = ACTION_HEAD + ".ACTION_PLAYER_INDEX"; //播放某一项
    public static final String ACTION_PLAYER_AUDIOITEM = ACTION_HEAD + ".ACTION_PLAYER_AUDIOITEM"; //播放某一项
    public static final String ACTION_STOP_SERVICE = ACTION_HEAD + ".ACTION_STOP_SERVICE";

    /**
     * 标记为：此版本为测试版
     */
    public static final String version = "bate1";

    /**
     * 定时器，用于查询音频播放进度
     */
    Timer audioPlayerTimer;

    /**
     * Bound to the main looper. Timer ticks run on a background thread and are posted here because
     * the player is built on the main thread and must be read from it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    //用来接收解锁的亮屏
    WakeLockReceiver wakeLockReceiver;

    /**
     * 底层播放工具
     */
    private ExoPlayer exoPlayer;
    /**
     * 媒体会话
     */
    private MediaSession mediaSession;

    /**
     * 定义媒体项如何由播放器解码。
     */
    private DefaultMediaSourceFactory defaultMediaSourceFactory;

    //策略：
    private StrategyPlayer strategyPlayer;

    /**
     * Created lazily by getCompositeDisposable and disposed in onDestroy. It stays null if no
     * caller ever asks for it.
     */
    CompositeDisposable compositeDisposable;
    /**
     * 当前最新的状态
     */
    public static final OptionalMutableLiveData<AudioState> ldVoiceState = new OptionalMutableLiveData<>();

    /**
     * 播放时间
     */
    public static final OptionalMutableLiveData<AudioTime> ldTimer = new OptionalMutableLiveData<>();

    /**
     * 播放的音频项，用于更新播放item
     */
    public static final OptionalMutableLiveData<AudioItem> ldPlayAudio = new OptionalMutableLiveData<>();


    /**
     * Set only by onPlayerError, for the "failed to get audio address" case, and read and cleared
     * by the next STATE_IDLE callback. That IDLE then keeps the current play strategy instead of
     * resetting it to the default.
     */
    private boolean isErrorOccurred = false;

    /**
     * Kept as a field so that background-track volume can be changed after the player is built:
     * both per item in changeBgVolumeForAudioItem and on request through ACTION_CHANGE_BG_VOLUME.
     */
    private MergingTrackRenderersFactory mergingTrackRenderersFactory;

    /**
     * init must run before initAudio because the observers it registers use the service's
     * lifecycle. Player events can only arrive after initAudio has attached this service as a
     * listener.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        init();
        initAudio();
    }

    /**
     * Registers every observer that reacts to user, VIP and audio-style changes, and the
     * screen-unlock receiver. All of them use this service as the LifecycleOwner, so they are
     * delivered only once onBind or onStartCommand has moved the lifecycle to RESUMED, and they
     * are removed at ON_DESTROY.
     */
    public void init() {
        // The registry must exist before the observe calls below, because getLifecycle returns
        // this field and LiveData reads it when an observer is added.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // When the user changes, a logout stops playback and clears the group. The active strategy
        // is then told about the change, and a VIP user gets the current group unlocked.
        com.zalvarex.common.routeService.ServiceRouter.getInstance().getUserService().observerUser(AudioService.this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //用户变化了，需要重新初始化
                if (!ServiceHelper.isLogin2()) {
                    strategyPlayer.getAudioPlayStrategy().stop();
                    //如果未登录，则设置playGroup为null
                    strategyPlayer.setAudioGroup(null, 0, null);
                }
                // Null check before notifying the strategy of the user change.
                if (strategyPlayer.getAudioPlayStrategy() != null) {
                    strategyPlayer.getAudioPlayStrategy().userChange();
                }

                // Unlocking is applied to the existing group object, so the post below must happen
                // after it.
                if (ServiceHelper.isVip2()) {
                    if (strategyPlayer.ldAudioGroup.getValue() != null) {
                        strategyPlayer.ldAudioGroup.getValue().allowAudioPlayer();

                        // Reposting the same AudioGroup instance makes its observers run again and
                        // see the group's new allowed flag.
                        strategyPlayer.ldAudioGroup.postValue(strategyPlayer.ldAudioGroup.getValue());
                    }
                }
            }
        });
        //开通VIP或者会员:
        LiveDataBus.getInstance().observeSticky("BUS_SCEBIC_VIP_OPEN", AudioService.this, new androidx.lifecycle.Observer<Map<String, Boolean>>() {
            // Sticky observer: a VIP-opened event sent before this service started is still
            // delivered once the lifecycle is active. The map is keyed by business id, and only a
            // true value for the playing group's business id unlocks it.
            @Override
            public void onChanged(Map<String, Boolean> stringBooleanMap) {
                // A null map is ignored.
                if (stringBooleanMap == null) {
                    return;
                }
                // The business id is found in a way that depends on the group type. For "Scenic"
                // and "ScenicType_Sotry" it is parsed from the group id by the matching
                // GroupIDBean. For "ScenicType_Level2" and museum groups it comes from the
                // AudioGroup's tag, which is cast to String. If no group is playing, businessId
                // stays null and nothing changes.
                String groupId = AudioControllerUtil.getPlayGroupId();
                String businessId = null;
                AudioGroupIDFactory.GroupIDBean storyGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry");

                AudioGroupIDFactory.GroupIDBean scenicGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("Scenic");

                AudioGroupIDFactory.GroupIDBean halllevel2GroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Level2");

                if (groupId != null && scenicGroupId.checkType(groupId)) {
                    businessId = scenicGroupId.getBusinessId(groupId);
                } else if (groupId != null && storyGroupId.checkType(groupId)) {
                    businessId = storyGroupId.getBusinessId(groupId);
                } else if (groupId != null && halllevel2GroupId.checkType(groupId)) {
                    Object configObject = AudioControllerUtil.getAudioGroup().getTag();
                    businessId = configObject == null ? null : (String) configObject;
                } else if (groupId != null && AudioGroupIDFactory.getInstance().checkTypeMuseumType(groupId)) {
                    Object configObject = AudioControllerUtil.getAudioGroup().getTag();
                    businessId = configObject == null ? null : (String) configObject;
                }

                //当然，如果还没有播放，那就无所谓了。
                if (businessId != null && stringBooleanMap.get(businessId) != null && stringBooleanMap.get(businessId)) {
                    //应该转为Audiogroup属于：允许播放
                    strategyPlayer.ldAudioGroup.getValue().allowAudioPlayer();

                    // postValue re-delivers the now-unlocked group so that observers refresh.
                    strategyPlayer.ldAudioGroup.postValue(strategyPlayer.ldAudioGroup.getValue());
                }
            }
        });

        //应用全部
        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_ALL_TO_SCENIC", AudioService.this, new androidx.lifecycle.Observer<AudioStyleSaveBean>() {
            // The style is applied only while a group id is set. If nothing is playing, the event
            // is dropped.
            @Override
            public void onChanged(AudioStyleSaveBean audioStyleSaveBean) {
                //什么播放组，因为播放组可能已经死了或发生变化了
                if (AudioControllerUtil.getAudioGroupId() != null) {
                    strategyPlayer.changeScenicAudioStyle(audioStyleSaveBean);
                }
            }
        });

        //应用全部
        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_TO_AUDIO_GROUP", AudioService.this, new androidx.lifecycle.Observer<AudioStyleSaveBean>() {
            @Override
            public void onChanged(AudioStyleSaveBean audioStyleSaveBean) {
                //判断：当前播放组ID，是否与要改变风格是一样的。
                String playGroupId = AudioControllerUtil.getAudioGroupId();
                // Only scenic or museum groups take a per-scenic style. The style is applied only
                // when the group's last business ids string equals the bean's id. For example, a
                // museum group whose last business ids are "42" accepts a bean with id "42" and
                // ignores one with id "43".
                if (AudioGroupIDFactory.getInstance().checkTypeScenicType(playGroupId) || AudioGroupIDFactory.getInstance().checkTypeMuseumType(playGroupId)) {
                    String businessIds = AudioGroupIDFactory.getInstance().getLastBusinessIds(playGroupId);
                    if (businessIds != null && businessIds.equals(audioStyleSaveBean.id)) {
                        strategyPlayer.changeScenicAudioStyle(audioStyleSaveBean);
                    }
                }
            }
        });

        //监听屏幕解锁事件，重置播放状态
        wakeLockReceiver = new WakeLockReceiver();
        // ACTION_USER_PRESENT is sent when the user unlocks the device. WakeLockReceiver then
        // brings the published state back in line with the player.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(wakeLockReceiver, filter);
    }

    /**
     * Builds the player stack. Media is loaded through a cached data source with a custom retry
     * policy. A merging selector and renderers let the voice track and the background track play
     * together. The player is then wrapped by StrategyPlayer and exposed through the session.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void initAudio() {
        // Media requests go through this factory and its cache file, so every item the player
        // loads uses the same cache.
        DataSource.Factory dataSourceFactory = DataSourceUtil.createDataSourceFactory(DataSourceUtil.getCacheFile());

        // The extractor factory is given explicitly. The data source and the load error policy
        // must be set on this factory before it is passed to the player builder.
        defaultMediaSourceFactory = new DefaultMediaSourceFactory(this, new DefaultExtractorsFactory());
        defaultMediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        // 设置加载错误重试逻辑
        defaultMediaSourceFactory.setLoadErrorHandlingPolicy(new AudioLoadErrorHandlingPolicy());
        //音频处理：同时播多个音轨，背景音与语音形成多音共播
        MergingTrackSelector mergingTrackSelector = new MergingTrackSelector();
        //Renderers决定如何处理音/视频数据
        mergingTrackRenderersFactory = new MergingTrackRenderersFactory(this);

        // The true flag lets the player handle audio focus for AudioAttributes.DEFAULT. The
        // merging selector and renderers factory are both set on this one builder so that
        // background and voice tracks are selected and rendered together.
        exoPlayer = new ExoPlayer.Builder(this, defaultMediaSourceFactory)
                .setTrackSelector(mergingTrackSelector)
                .setRenderersFactory(mergingTrackRenderersFactory)
                .setAudioAttributes(AudioAttributes.DEFAULT, true)  // 配置音频属性
                .build();
        // 设置非立即播放
        exoPlayer.setPlayWhenReady(false);
        // This registration is what drives every Player.Listener callback in this class.
        exoPlayer.addListener(this);
        // The player pauses at the end of each item instead of moving on. That pause arrives in
        // onPlayWhenReadyChanged with reason END_OF_MEDIA_ITEM, which publishes STATE_ENDED, so
        // advancing to the next item is left to the strategy.
        exoPlayer.setPauseAtEndOfMediaItems(true);
        exoPlayer.addAnalyticsListener(new AudioAnalyticsCallback());

        //策略播放：
        strategyPlayer = new StrategyPlayer(exoPlayer, defaultMediaSourceFactory);

        // The session wraps strategyPlayer, not exoPlayer. Controller play, seek and stop requests
        // therefore pass through the strategy layer, and this service receives the session
        // callbacks.
        mediaSession = new MediaLibrarySession.Builder((Context) this, strategyPlayer, (MediaLibraryService.MediaLibrarySession.Callback) this).build();
        // The router resolves the "/app/MainActivity" route to an Activity class, so the session
        // can open that screen when the user taps the media notification.
        Postcard postcard = ARouter.getInstance().build("/app/MainActivity");
        LogisticsCenter.completion(postcard);
        Class destination = postcard.getDestination();
        Intent intent = new Intent(this, destination);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_MUTABLE. Tapping the session UI starts the resolved activity in
        // a new task.
        mediaSession.setSessionActivity(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE));

    }


    public void initData() {
        ldTimer.setValue(new AudioTime());
        ldVoiceState.setValue(AudioState.STATE_IDLE);
    }


    /**
     * Minimum time, in milliseconds, between two VIP dialogs.
     */
    private static final long VIP_DIALOG_MIN_INTERVAL = 2000; // 最小两秒
    private long lastVipDialogShowTime = 0;

    /**
     * <p>详细描述：VIP弹窗，参数为true时同时播放提示音
     */
    private void showVipDialog(boolean needOpenClassListener) {
        // The timestamp is updated only when a dialog is actually shown. For example, calls at
        // 10000 ms and 11500 ms show one dialog, because 1500 < 2000. A call at 12000 ms shows
        // another, because 2000 is not below the limit.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastVipDialogShowTime < VIP_DIALOG_MIN_INTERVAL) {
            LogUtils.debugWithTag("AudioService", "Vip dialog show too frequently, ignored");
            return;
        }
        lastVipDialogShowTime = currentTime;
        // The target for the VIP page depends on the group type. Scenic and story groups pass a
        // business id parsed from the group id. Level-2 halls pass the group's String tag, or null
        // if there is none. Museum hall and showpiece groups pass the tag with "museum". Any other
        // type opens the dialog with null.
        AudioGroupIDFactory.GroupIDBean idBean = AudioGroupIDFactory.getInstance().getGroupIdBean(AudioControllerUtil.getPlayGroupId());
        if ("Scenic".equals(idBean.groupType) ||
                "ScenicType_Sotry".equals(idBean.groupType)) {
            String businessId = AudioGroupIDFactory.getInstance().getBusinessId(AudioControllerUtil.getPlayGroupId());
            com.zalvarex.common.routeService.ServiceRouter.getInstance().getVipService().jumpVipDialog(businessId, true);
        } else if ("ScenicType_Level2".equals(idBean.groupType)) {
            // The tag is checked for both null and String before it is used as a hall id.
            // Otherwise the dialog is opened without one.
            if (AudioControllerUtil.getAudioGroup().getTag() != null && AudioControllerUtil.getAudioGroup().getTag() instanceof String) {
                String hallId = AudioControllerUtil.getAudioGroup().getTag();
                ServiceRouter.getInstance().getVipService().jumpVipDialog(hallId, true);
            } else {
                ServiceRouter.getInstance().getVipService().jumpVipDialog(null);
            }

        } else if ("MuseumType_HALL".equals(idBean.groupType) || "MuseumType_SHOWPIECE".equals(idBean.groupType)) {
            // For museum groups the tag is read with no type check, and it is sent together with
            // "museum".
            String hallId = AudioControllerUtil.getAudioGroup().getTag();
            ServiceRouter.getInstance().getVipService().jumpVipDialog(hallId, "museum", true);
        } else {
            ServiceRouter.getInstance().getVipService().jumpVipDialog(null);
        }
        // Only callers that pass true also play the bundled asset sound, once the dialog has been
        // requested.
        if (needOpenClassListener) {
            getAudioTemporaryPlayer().playAsset("audio/travel_vip_audo.wav", null);
        }
    }

    /**
     * Returns a new one-shot player on every call. It releases itself from onStop, so callers do
     * not need to keep a reference to it. Being static, it holds no reference to the service.
     */
    @NonNull
    private static AudioTemporaryPlayer getAudioTemporaryPlayer() {
        AudioTemporaryPlayer audioPlayer = new AudioTemporaryPlayer();
        audioPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
            @Override
            public void onPlaying(AudioTemporaryPlayer audioPlayer) {
            }

            @Override
            public void onStop(AudioTemporaryPlayer audioPlayer) {
                audioPlayer.release();
            }

            @Override
            public void onError(AudioTemporaryPlayer audioPlayer) {
            }
        });
        return audioPlayer;
    }


    /**
     * <p>详细描述：改变播放状态
     * 只能描述最后一次接收的状态，不能描述所有状态
     */
    public void changeState(AudioState audioState) {
        //播放中却还没有播放项时，补发一次播放项切换
        if ((audioState == AudioState.STATE_BUFFERING || audioState == AudioState.STATE_PLAYER || audioState == AudioState.STATE_PAUSE) && ldPlayAudio.getValue() == null) {
            // Recovery step: if the state says buffering, playing or paused but no item has been
            // published yet, the current item is replayed through onMediaItemTransition. The item
            // is then marked alreadyPlayed. This runs before the state is set, so observers see
            // the item first.
            onMediaItemTransition(exoPlayer.getCurrentMediaItem(), Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT);//补救措施
            MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
            if (mediaItem != null && mediaItem.localConfiguration != null && mediaItem.localConfiguration.tag instanceof AudioItem) {
                AudioItem audioItem = (AudioItem) mediaItem.localConfiguration.tag;
                audioItem.alreadyPlayed = true;
            }
        }
        // Only the latest state is kept. Quick changes that happen before observers run can be
        // merged into one.
        ldVoiceState.setValue(audioState);
        //改变悬浮窗展示：
        AudioFloatingViewController.getInstance().show();
    }

    /**
     * 更新当前音频项的总时长，并同步播放进度
     */
    private void changeAudioTotleTime() {
        // Refreshes the item's total time in whole seconds. For example, a 185400 ms duration is
        // stored as 185, because integer division truncates. It then pushes the current position
        // with the true flag.
        MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
        if (mediaItem != null && mediaItem.localConfiguration != null && mediaItem.localConfiguration.tag instanceof AudioItem) {
            AudioItem audioItem = (AudioItem) mediaItem.localConfiguration.tag;
            // ExoPlayer returns Long.MIN_VALUE + 1 (C.TIME_UNSET) while the duration is unknown.
            // In that case the stored totalTime is left unchanged.
            if (exoPlayer.getDuration() != -9223372036854775807L) {
                audioItem.totalTime = (int) (exoPlayer.getDuration() / 1000);
            }
        }
        //改变时：设置一下
        strategyPlayer.changeTime(exoPlayer.getCurrentPosition(), true);
    }

    /**
     * 同步播放进度
     *
     * @param currentTime 单位：毫秒
     */
    public void changeTime(long currentTime) {
        // Periodic and seek updates use the false flag. Only changeAudioTotleTime and
        // startPlayerTimer pass true.
        strategyPlayer.changeTime(currentTime, false);
    }

    /**
     * Cancelling and clearing the field means startPlayerTimer never leaves two timers running at
     * once.
     */
    private void stopPlayerTimer() {
        if (audioPlayerTimer != null) {
            audioPlayerTimer.cancel();
            audioPlayerTimer = null;
        }
    }


    /**
     * 启动定时器，每秒同步一次播放进度
     */
    private void startPlayerTimer() {
        // A negative position is clamped to 0, and it is pushed right away so the UI updates
        // before the first tick.
        long currentTime = exoPlayer.getCurrentPosition();
        if (currentTime < 0) {
            currentTime = 0;
        }
        LogUtils.errorWithTag(TAG, "当前播放时间" + currentTime);
        //创建后，修改一下时间，主要针对于只有一条数据的情况下
        strategyPlayer.changeTime(currentTime, true);
        // Any earlier timer is cancelled first, because onIsPlayingChanged and the unlock receiver
        // can both start the timer.
        stopPlayerTimer();
        audioPlayerTimer = new Timer();
        TimerTask audioPlayerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread. The player is only read inside the
                // runnable, on the main looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A tick posted just before onDestroy runs after the player is released.
                        if (exoPlayer == null) {
                            return;
                        }
                        long currentTime = exoPlayer.getCurrentPosition();
                        if (currentTime < 0) {
                            currentTime = 0;
                        }
                        changeTime(currentTime);
                    }
                });
            }
        };
        // The first tick runs after 50 ms and then every 1000 ms. At 1000 ms a second, positions
        // published by changeTime can be up to one second behind.
        audioPlayerTimer.schedule(audioPlayerTask, 50, 1000);
    }

    /**
     * Binding moves the lifecycle to RESUMED, which turns on the LiveData observers registered in
     * init.
     */
    @androidx.annotation.Nullable
    @Override
    public IBinder onBind(@androidx.annotation.Nullable Intent intent) {
        // The events are sent only when the state is not yet RESUMED. An ON_START sent while
        // RESUMED would move the registry back down to STARTED.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return super.onBind(intent);
    }

    @androidx.annotation.Nullable
    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Every controller gets the same single session. The cast holds because initAudio builds
        // it with MediaLibrarySession.Builder.
        return (MediaLibrarySession) mediaSession;
    }


    /**
     * Position jumps caused by a seek or a similar action are pushed to the progress at once.
     * Automatic transitions are left out here, because onMediaItemTransition already updates the
     * time for them.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        //非自动切换时同步进度
        if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            changeTime(newPosition.positionMs);
        }
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    /**
     * Each item's AudioItem comes from its localConfiguration tag. A null item clears the
     * published item. An item with a missing tag, or a tag that is not an AudioItem, is ignored.
     */
    @Override
    public void onMediaItemTransition(@androidx.annotation.Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        if (mediaItem == null) {
            changeAudioItem(null);
        } else if (mediaItem.localConfiguration != null && (mediaItem.localConfiguration.tag instanceof AudioItem)) {
            //记录当前播放状态
            int playerState = exoPlayer.getPlaybackState();
            if (mediaItem.localConfiguration.tag instanceof AudioItem) {
                AudioItem audioItem = (AudioItem) mediaItem.localConfiguration.tag;
                // A locked item is not published. Progress is reset to 0, and the strategy is sent
                // back one position in the group's list.
                if (!audioItem.isAllowPlayer) {
                    //如果不能播放
                    changeTime(0);
                    if (AudioControllerUtil.getAudioGroup().getListAudio() != null) {
                        // The locked item's list index minus one is used as the seek target. For
                        // example, index 3 seeks to item 2, if the player holds more than 2 items.
                        // Index 1 gives 0 and index -1 (not found) gives -2, and neither of those
                        // seeks.
                        int playIndex = AudioControllerUtil.getAudioGroup().getListAudio().indexOf(audioItem);
                        --playIndex;
                        if (playIndex > 0 && playIndex < exoPlayer.getMediaItemCount()) {
                            strategyPlayer.seekTo(playIndex, 0);
                        }
                    }
                    // Stopping, clearing the item and showing the VIP dialog with its sound happen
                    // only when the player was not already IDLE.
                    if (playerState != Player.STATE_IDLE) {
                        strategyPlayer.stop();
                        changeAudioItem(null);
                        //播放VIP音频，提醒下
                        showVipDialog(true);
                    }
                    // Returns early so that the locked item's duration and background volume are
                    // never applied.
                    return;
                }
                // Publishing the item, its total time and its background volume are done in this
                // order each time the item changes.
                changeAudioItem(audioItem);
                changeAudioTotleTime();
                changeBgVolumeForAudioItem(audioItem);
            }
        }
    }

    /**
     * 播放项切换时，动态切换背景音量
     */
    private void changeBgVolumeForAudioItem(AudioItem audioItem) {
        // The background volume defaults to 0 (silent) unless a style turns background music on.
        float volume = 0.f;
        String groupId = audioItem.groupId;
        // Scenic and museum groups use the style stored for their last business ids. Background
        // music plays only when needBgMusic is 1.
        if (AudioGroupIDFactory.getInstance().checkTypeScenicType(groupId) ||
                AudioGroupIDFactory.getInstance().checkTypeMuseumType(groupId)) {
            // 查询当前景点或博物馆的音频风格
            AudioStyleSaveBean audioStyle = AudioControllerUtil.querySelectStyleAudioStyle(
                    AudioGroupIDFactory.getInstance().getLastBusinessIds(groupId)
            );
            if (audioStyle.needBgMusic == 1) {
                volume = audioStyle.bgMusicVolume;
            }
        } else {
            // Other groups use the style from MMKV. Listen-freely groups are controlled by the
            // item's own needBgMusic flag. The rest are controlled by the style's needBgMusic
            // equal to 1. In each case the volume is the style's bgMusicVolume.
            AudioStyleSaveBean audioStyle = AudioControllerUtil.querySelectStyleAudioStyleIgMMKV();
            if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(groupId)) {
                if (audioItem.needBgMusic) {
                    volume = audioStyle.bgMusicVolume;
                }
            } else {
                if (audioStyle.needBgMusic == 1) {
                    volume = audioStyle.bgMusicVolume;
                }
            }
        }
        // The chosen volume is applied only to the track tagged "ADUIO_TYPE_BG". The voice track
        // is not changed.
        if (mergingTrackRenderersFactory != null) {
            mergingTrackRenderersFactory.changeAudioVolume("ADUIO_TYPE_BG", volume);
        }
    }


    /**
     * Must run on the main thread, because it uses setValue. A null item signals that nothing is
     * playing.
     */
    public void changeAudioItem(AudioItem audioItem) {
        ldPlayAudio.setValue(audioItem);
        AudioFloatingViewController.getInstance().updateVisibility();

    }

    /**
     * 监听播放状态
     *
     * @param playbackState
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Maps player states to AudioState. BUFFERING and READY are reported as ENDED when the
        // strategy says it has not started. READY also refreshes the duration.
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        IAudioPlayStrategy audioPlayStrategy = strategyPlayer.getAudioPlayStrategy();
        switch (playbackState) {
            // While buffering, the published state depends only on whether the strategy has
            // started. isPlaying is not checked here.
            case Player.STATE_BUFFERING:
                if (audioPlayStrategy.isStarted()) {
                    changeState(AudioState.STATE_BUFFERING);
                } else {
                    changeState(AudioState.STATE_ENDED);
                }
                break;
            case Player.STATE_READY:
                //to check whether completed all the audio
                if (audioPlayStrategy.isStarted()) {
                    if (exoPlayer.isPlaying()) {
                        changeState(AudioState.STATE_PLAYER);
                    } else {
                        changeState(AudioState.STATE_PAUSE);
                    }
                    changeAudioTotleTime();
                } else {
                    changeState(AudioState.STATE_ENDED);
                }
                break;
            case Player.STATE_ENDED:
                changeState(AudioState.STATE_ENDED);
                break;
            // IDLE clears the current item and resets the play strategy to the factory default,
            // unless onPlayerError has just set isErrorOccurred.
            case Player.STATE_IDLE:
                changeState(AudioState.STATE_IDLE);
                // 如果是因为遇到了异常才进入idle，则不应该改变当前播放策略
                if (!isErrorOccurred) {
                    changeAudioItem(null);
                    strategyPlayer.changePlayStrategy(AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
                } else {
                    // 仅重置标记，保持播放策略不变
                    LogUtils.errorWithTag(TAG, "因异常进入IDLE状态，保持当前播放策略不变");
                }
                // The flag is cleared on every IDLE, so one error protects the strategy from only
                // one reset.
                isErrorOccurred = false; // 重置错误标记
        }
        LogUtils.error("onPlaybackStateChanged State=" + exoPlayer.getPlaybackState() + "，isPlaying=" + exoPlayer.isPlaying());
    }


    /**
     * 获取播放组，然后可对播放组属性进行查看，设置。
     *
     * @return
     */
    public static OptionalMutableLiveData<AudioGroup> getAudioGroupLD() {
        // The LiveData is static on StrategyPlayer, so it can be read without a service instance,
        // and it outlives this service.
        return StrategyPlayer.ldAudioGroup;
    }

    /**
     * 获取播放策略，然后可对播放策略进行查看，设置。
     *
     * @return
     */
    public static OptionalMutableLiveData<Integer> getPlayStrategyType() {
        return StrategyPlayer.ldStrategyType;
    }

    /**
     * Toggles playback. If the player is IDLE, for example after a stop or an error, prepare is
     * called before play so that play has media to start.
     */
    public void playPause() {
        //判断当前是否播放中
        if (strategyPlayer.isPlaying()) {
            strategyPlayer.pause();
        } else {
            //判断当前是否处于空闲状态
            if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                //播放器初始化
                exoPlayer.prepare();
            }
            strategyPlayer.play();
        }
    }


    /**
     * 监听播放准备状态
     *
     * @param playWhenReady 准备完毕后是否播放
     * @param reason        改变原因
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Because pauseAtEndOfMediaItems is on, the pause at the end of an item is reported here
        // with reason END_OF_MEDIA_ITEM and published as STATE_ENDED.
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            changeState(AudioState.STATE_ENDED);
        }
    }

    /**
     * 解锁后，对播放状态进行重置。
     */
    public class WakeLockReceiver extends BroadcastReceiver {
        /**
         * The constructor is private, so only this service can create it. It is an inner class so
         * that it can read the player and the LiveData fields.
         */
        private WakeLockReceiver() {
        }

        /**
         * Runs when the device is unlocked. For IDLE, BUFFERING and ENDED, onPlaybackStateChanged
         * is replayed only if the published state differs. This keeps an IDLE replay from
         * resetting the strategy again when it is already IDLE.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 解锁后检查播放状态
            switch (exoPlayer.getPlaybackState()) {
                case Player.STATE_IDLE:
                    if (ldVoiceState.getValue() != AudioState.STATE_IDLE) {
                        onPlaybackStateChanged(exoPlayer.getPlaybackState());
                    }
                    break;
                case Player.STATE_BUFFERING:
                    if (ldVoiceState.getValue() != AudioState.STATE_BUFFERING) {
                        onPlaybackStateChanged(exoPlayer.getPlaybackState());
                    }
                    break;
                // READY always refreshes the duration. The progress timer is then restarted or
                // stopped to match isPlaying, so progress keeps moving after unlock only while
                // playing.
                case Player.STATE_READY:
                    changeAudioTotleTime();
                    if (exoPlayer.isPlaying()) {
                        changeState(AudioState.STATE_PLAYER);
                        startPlayerTimer();
                    } else {
                        if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                            changeState(AudioState.STATE_PAUSE);
                        }
                        stopPlayerTimer();
                    }
                    break;
                case Player.STATE_ENDED:
                    if (ldVoiceState.getValue() != AudioState.STATE_ENDED) {
                        onPlaybackStateChanged(exoPlayer.getPlaybackState());
                    }
            }
        }
    }

    /**
     * Handles only ACTION_DOWN, so each button press is acted on once. Previous and next go
     * through the strategy. Both PLAY and PAUSE toggle through playPause.
     */
    @Override
    public boolean onMediaButtonEvent(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controllerInfo, @NonNull Intent intent) {
        // A missing key event falls through and returns false.
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    strategyPlayer.seekToPrevious();
                    return true; // 不需要进一步处理的事件
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    strategyPlayer.seekToNextMediaItem();
                    return true; // 同上
                // Both key codes share one branch. A PLAY press while already playing therefore
                // pauses.
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    // 根据播放状态切换播放和暂停
                    playPause();
                    return true; // 同上
            }
        }

        // 对于没有处理或不需要处理逻辑的事件，返回系统默认处理
        return false;
    }

    /**
     * Teardown order matters. ON_DESTROY removes the lifecycle-bound observers first. The progress
     * timer is stopped before the players are released, and the session is released before the
     * player objects it depends on.
     */
    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Any tick that was posted before this point is dropped by the null check on exoPlayer in
        // startPlayerTimer.
        stopPlayerTimer();
        if (mediaSession != null) {
            // The session's player is strategyPlayer, so this releases the wrapper. The session is
            // released after it.
            mediaSession.getPlayer().release();
            mediaSession.release();
            mediaSession = null;
        }

        if (strategyPlayer != null) {
            strategyPlayer.onDestory();
            strategyPlayer = null;
        }

        // The listener is removed first so that stop and release send no further callbacks into
        // this service.
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        // The LiveData fields are static and outlive this service, so they are reset here to leave
        // no item, no time and an IDLE state for the next instance.
        ldPlayAudio.setValue(null);
        ldTimer.setValue(null);
        ldVoiceState.setValue(AudioState.STATE_IDLE);
        // Unregisters the receiver registered in init.
        if (wakeLockReceiver != null) {
            unregisterReceiver(wakeLockReceiver);
        }
        // Disposes only if getCompositeDisposable has ever created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String s) {
        ViewHelper.showMessage(this, s);
    }

    /**
     * Lazy creation: the same container is returned on every call until onDestroy disposes it.
     */
    @Override
    public CompositeDisposable getCompositeDisposable() {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }

    /**
     * Builds a new list on each call. The login-expired interceptor comes first, followed by one
     * that shows the VIP dialog without sound for code 10120020. The second interceptor returns
     * false for every code.
     */
    @Override
    public List<ErrorInterceptor> getErrorIntercept() {
        List<ErrorInterceptor> list = new ArrayList<>();
        list.add(new LoginExpiredInterceptor());
        list.add(new ErrorInterceptor() {
            @Override
            public boolean onIntercept(int code, String message) {
                if (code == 10120020) {
                    //显示VIP弹窗，但无弹窗声音
                    showVipDialog(false);
                }
                return false;
            }
        });
        return list;
    }


    /**
     * 播放错误回调，通过错误信息，给出对应提示
     *
     * @param error
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // The cause chain is unwrapped two levels down to a RuntimeException whose cause is a
        // ResultException. Any other shape shows the network-failure toast and then stops
        // playback.
        Player.Listener.super.onPlayerError(error);

        // Each level is null-checked before it is cast.
        if (error.getCause() != null && error.getCause().getCause() != null && error.getCause().getCause() instanceof RuntimeException) {

            RuntimeException runtimeError = (RuntimeException) error.getCause().getCause();
            Throwable throwable = runtimeError.getCause();
            if (throwable != null && throwable instanceof ResultException) {
                ResultException resultError = (ResultException) throwable;
                // 401 goes to the login-expired interceptor. 10120020 shows the VIP dialog without
                // sound. 200 shows the address-failure toast. Any other code shows the server
                // message.
                if (resultError.getCode() == 401) {
                    LoginExpiredInterceptor loginExpiredInterceptor = new LoginExpiredInterceptor();
                    loginExpiredInterceptor.onIntercept(resultError.getCode(), resultError.getMessage());
                } else if (resultError.getCode() == 10120020) {
                    //显示VIP弹窗，但无弹窗声音
                    showVipDialog(false);

                } else if (resultError.getCode() == 200) { // 获取音频地址失败

                    ToastUtils.showToastOnTopActivity("获取音频地址失败");
                    // With strategy type 5 or 1, this case marks the error and returns early,
                    // skipping the stop below. The next IDLE then keeps the current strategy.
                    if (AudioControllerUtil.getPlayStrategyType() == 5 ||
                            AudioControllerUtil.getPlayStrategyType() == 1) {
                        // 标记发生错误，但不在此处重置播放策略
                        isErrorOccurred = true;
                        return;
                    }
                } else {
                    ToastUtils.showToastOnTopActivity(resultError.getMessage());
                }
            } else {
                ToastUtils.showToastOnTopActivity("网络链接失败");
            }

        } else {
            ToastUtils.showToastOnTopActivity("网络链接失败");
        }
        //出错时停止播放
        strategyPlayer.stop();
        // The state is logged after the stop call, for debugging.
        LogUtils.error("onPlayerError State=" + exoPlayer.getPlaybackState() + "，isPlaying=" + exoPlayer.isPlaying());

    }


    /**
     * Backs getLifecycle. It is created in init, so onBind, onStartCommand and onDestroy assume
     * init has already run.
     */
    private LifecycleRegistry lifecycleRegistry;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    /**
     * Same lifecycle step as onBind, so that a started service also turns on its observers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Delegates to the default media3 handling for media items set by a controller.
     */
    @Override
    public ListenableFuture onSetMediaItems(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, @NonNull List mediaItems, int startIndex, long startPositionMs) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onSetMediaItems(session, controller, mediaItems, startIndex, startPositionMs);
    }

    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public ListenableFuture onPlaybackResumption(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onPlaybackResumption(session, controller);
    }

    /**
     * Controllers may send only the commands granted here. Each custom action is added on top of
     * the default session and library commands, and onCustomCommand dispatches on the same
     * strings.
     */
    @Override
    public MediaSession.ConnectionResult onConnect(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        //需要增加的控制器
        SessionCommands.Builder builder = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon();
        // Commands are matched by action string alone. The empty Bundle means no fixed extras are
        // part of the command's identity.
        builder.add(new SessionCommand(ACTION_TYPE_SET_AUDIO, Bundle.EMPTY));

        builder.add(new SessionCommand(ACTION_CHANGE_STRATEGY, Bundle.EMPTY));
        //跳转到第几项
        builder.add(new SessionCommand(ACTION_PLAYER_INDEX, Bundle.EMPTY));
        //改变背景音量
        builder.add(new SessionCommand(ACTION_CHANGE_BG_VOLUME, Bundle.EMPTY));
        //播放某一项
        builder.add(new SessionCommand(ACTION_PLAYER_AUDIOITEM, Bundle.EMPTY));
        //提供停止方式
        builder.add(new SessionCommand(ACTION_STOP_SERVICE, Bundle.EMPTY));
        // Builds the accepted result with the extended command set.
        MediaSession.ConnectionResult.AcceptedResultBuilder acceptedResultBuilder = new MediaSession.ConnectionResult.AcceptedResultBuilder(session);
        acceptedResultBuilder.setAvailableSessionCommands(builder.build());
        return acceptedResultBuilder.build();
    }

    @Override
    public void onPostConnect(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        MediaLibraryService.MediaLibrarySession.Callback.super.onPostConnect(session, controller);

    }

    //播放控制
    @Override
    public ListenableFuture<SessionResult> onCustomCommand(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, @NonNull SessionCommand customCommand, @NonNull Bundle args) {
        // An AudioGroup cannot be sent through a controller, so the caller stores it in
        // AudioGroupRepository and sends only its id. The group is read, then removed from the
        // repository. strategyId falls back to the factory default.
        if (ACTION_TYPE_SET_AUDIO.equals(customCommand.customAction)) {
            //由于Mediacontroller无法传入  AudioGroup这种内部变量，所以换种方式，传入Audiogroup对应的groupId
            AudioGroupRepository repository = new AudioGroupRepository();
            String audioGroupId = customCommand.customExtras.getString("audioGroupId");
            //获取一次之后，就得移走
            AudioGroup audioGroup = repository.getGroup(audioGroupId);
            //remove数据
            repository.removeGroup(audioGroupId);
            //再取出参数：
            Bundle extendData = customCommand.customExtras.getBundle("extendData");
            int strategyId = customCommand.customExtras.getInt("strategyId", AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
            strategyPlayer.setAudioGroup(audioGroup, strategyId, extendData);
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        } else if (ACTION_CHANGE_STRATEGY.equals(customCommand.customAction)) {
            //从extraData中获取数据
            int strategyType = customCommand.customExtras.getInt("strategyType", AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
            Bundle extendData = customCommand.customExtras.getBundle("extendData");
            // With no current group id, the requested type is applied as it is. Otherwise
            // StrategyPlayer.checkChangeStrategy may replace it for that group before it is
            // applied.
            if (TextUtils.isEmpty(AudioControllerUtil.getAudioGroupId())) {
                strategyPlayer.changePlayStrategy(strategyType, extendData);
            } else {
                int finalStrategyType = strategyPlayer.checkChangeStrategy(AudioControllerUtil.getAudioGroupId(), strategyType);
                strategyPlayer.changePlayStrategy(finalStrategyType, extendData);
            }
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        } else if (ACTION_PLAYER_INDEX.equals(customCommand.customAction)) {
            // A missing index plays item 0.
            int index = customCommand.customExtras.getInt("index", 0);
            strategyPlayer.play(index);
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        } else if (ACTION_CHANGE_BG_VOLUME.equals(customCommand.customAction)) {
            // A missing volume means 1.0. Values outside 0..1, such as 1.5 or -0.1, are ignored,
            // yet success is still returned.
            float volume = customCommand.customExtras.getFloat("volume", 1.f);
            if (volume >= 0.f && volume <= 1.f) {
                if (mergingTrackRenderersFactory != null) {
                    mergingTrackRenderersFactory.changeAudioVolume("ADUIO_TYPE_BG", volume);
                }
            }
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        } else if (ACTION_PLAYER_AUDIOITEM.equals(customCommand.customAction)) {
            // The item is read as a Parcelable from the extras and passed directly to the
            // strategy.
            AudioItem audioItem = customCommand.customExtras.getParcelable("audioItem");
            strategyPlayer.play(audioItem);
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        } else if (ACTION_STOP_SERVICE.equals(customCommand.customAction)) {
            // Calls stopSelf, which leads to the normal onDestroy teardown.
            stopService();
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        }
        // Any unknown action goes to the default media3 handling.
        return MediaLibraryService.MediaLibrarySession.Callback.super.onCustomCommand(session, controller, customCommand, args);
    }

    /**
     * 停止服务
     */
    private void stopService() {
        // Stops the service from inside the service.
        stopSelf();
    }


    @Override
    public void onDisconnected(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        MediaLibraryService.MediaLibrarySession.Callback.super.onDisconnected(session, controller);

    }

    @Override
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);

    }

    /**
     * Starting playback publishes PLAYER, starts the one-second progress timer and asks the
     * strategy to re-adapt to the current group id, passing -1 and null.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        if (isPlaying) {
            //通过设置时间，强制把播放状态进行修改
            changeState(AudioState.STATE_PLAYER);
            startPlayerTimer();
            // Reads the group id from the static LiveData, so a group must be set whenever
            // playback starts.
            strategyPlayer.reAdaptationStrategy(getAudioGroupLD().getValue().getGroupID(), -1, null);
        } else {
            // A stop is published as PAUSE only in READY. An ENDED state already set at the end of
            // an item is left unchanged.
            if (exoPlayer.getPlaybackState() == Player.STATE_READY && ldVoiceState.getValue() != AudioState.STATE_ENDED) {
                changeState(AudioState.STATE_PAUSE);
            }
            stopPlayerTimer();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    /**
     * Player commands from controllers go to the default permission handling, so standard commands
     * reach strategyPlayer unchanged.
     */
    @Override
    public int onPlayerCommandRequest(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, int playerCommand) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onPlayerCommandRequest(session, controller, playerCommand);
    }

    @Override
    public void onPlayerInteractionFinished(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, @NonNull Player.Commands playerCommands) {
        MediaLibraryService.MediaLibrarySession.Callback.super.onPlayerInteractionFinished(session, controller, playerCommands);
    }


    /**
     * The remaining Player.Listener overrides only call the interface default and add no behavior.
     */
    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(isPlaying, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }


    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * The library browsing and search callbacks return media3's default results. The library part
     * of the session supplies no content of its own.
     */
    @Override
    public ListenableFuture onGetLibraryRoot(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @androidx.annotation.Nullable MediaLibraryService.LibraryParams params) {

        return MediaLibraryService.MediaLibrarySession.Callback.super.onGetLibraryRoot(session, browser, params);
    }

    @Override
    public ListenableFuture onGetItem(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String mediaId) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onGetItem(session, browser, mediaId);
    }

    @Override
    public ListenableFuture onGetChildren(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String parentId, int page, int pageSize, @androidx.annotation.Nullable MediaLibraryService.LibraryParams params) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onGetChildren(session, browser, parentId, page, pageSize, params);
    }

    @Override
    public ListenableFuture onSearch(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String query, @androidx.annotation.Nullable MediaLibraryService.LibraryParams params) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onSearch(session, browser, query, params);
    }

    @Override
    public ListenableFuture onGetSearchResult(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String query, int page, int pageSize, @androidx.annotation.Nullable MediaLibraryService.LibraryParams params) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onGetSearchResult(session, browser, query, page, pageSize, params);
    }

    @Override
    public ListenableFuture onSubscribe(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String parentId, @androidx.annotation.Nullable MediaLibraryService.LibraryParams params) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onSubscribe(session, browser, parentId, params);
    }

    @Override
    public ListenableFuture onUnsubscribe(@NonNull MediaLibraryService.MediaLibrarySession session, @NonNull MediaSession.ControllerInfo browser, @NonNull String parentId) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onUnsubscribe(session, browser, parentId);
    }


    @Override
    public ListenableFuture onAddMediaItems(@NonNull MediaSession mediaSession, @NonNull MediaSession.ControllerInfo controller, @NonNull List mediaItems) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onAddMediaItems(mediaSession, controller, mediaItems);
    }

    @Override
    public ListenableFuture onSetRating(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, @NonNull String mediaId, @NonNull Rating rating) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onSetRating(session, controller, mediaId, rating);
    }

    @Override
    public ListenableFuture onSetRating(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller, @NonNull Rating rating) {
        return MediaLibraryService.MediaLibrarySession.Callback.super.onSetRating(session, controller, rating);
    }
}
