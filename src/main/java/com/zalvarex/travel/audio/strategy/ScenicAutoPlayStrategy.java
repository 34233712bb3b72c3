/*
 * Drives location-based automatic narration for one scenic area. A throttled continuous location
 * listener feeds locationSucess, which checks the area bounds through edgeControl and, at most
 * once per five seconds, asks the scenic API through queryPlayData what should play at the current
 * position. The response updates autoPlayScenicId and the sub-fence reminder. playLocationPlayData
 * then plays a reminder at once, parks the item as the "id_scenic" wait tag, or starts a chime
 * followed by narration through playOrWaitScenicAudio, sometimes after a confirmation dialog.
 * Shared state lives in the AudioCoordinatorManage singleton as per-type playing flags and wait
 * tags, and onPlayingChange claims parked items whenever the coordinator turns idle.
 */
package com.zalvarex.travel.audio.strategy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import util.ViewModelFactories;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.DataBindingDialog;
import com.base.library.dialog.MyDialog;
import com.base.library.util.ComponentManager;
import com.base.library.util.DateUtils;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.LoginExpiredInterceptor;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.CacheStore;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLocationPlayChangeBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioUrlParameter;
import com.zalvarex.travel.audio.multi_audio.MergingMediaSource;
import com.zalvarex.travel.audio.tools.AudioPlayerRecordManage;
import com.zalvarex.travel.audio.tools.AudioUrlKeyResolver;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.repository.ScenicRepositoryBase;
import com.zalvarex.travel.util.AudioTemporaryPlayer;
import com.zalvarex.travel.util.MapBoundsUtil;
import com.zalvarex.travel.util.SpeechTtsUtil;

import app.network.observer.ErrorInterceptor;

import download.BaseView;
import download.ViewHelper;

import app.ui.DialogUtils;

import com.zalvarex.module.unimp.BR;

import net.ellazo.NetworkClient;

import app.scenic.api.ScenicApi;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:定位播放策略管理
 */
public class ScenicAutoPlayStrategy extends SingleAudioPlayStrategy implements BaseView, AudioCoordinatorManage.OnPlayingChangeListener {

    /**
     * Log tag used by the debug output of queryPlayData.
     */
    public static final String TAG = "ScenicLocationAudioPlay";

    //景区
    public static final String SCENIC_TAG_STGART_SCENIC = "scenic";

    //景点
    public static final String SCENIC_TAG_STGART_SIGHTS = "sights";

    //景点播放结束，景区层并且播放结束
    public static final String SCENIC_TAG_STGART_SCENIC_LEVE2 = "sights_leve2";

    //场景切换触发
    public static final String SCENIC_TAG_STGART_SCENIC_CHANGE = "scenic_change";

    //场景切换介绍语触发
    public static final String SCENIC_TAG_STGART_SCENIC_CHANGE_INTRODUCTION = "scenic_change_Introduction";

    //故事
    public static final String SCENIC_TAG_STGART_STORY = "story";

    //静音场景故事
    public static final String SCENIC_TAG_STGART_SILENCE_STORY = "silence_story";

    //提醒信息
    public static final String SCENIC_TAG_STGART_REMIND = "";


    /**
     * Initialized against the application in init and released in clear.
     */
    protected ComponentManager wakeLockUtil;
    /**
     * Business id derived from the audio group in setAudioGroup; sent as rootId with every query
     * and used as the last fallback for autoPlayScenicId.
     */
    protected String rootId;
    /**
     * Rewritten by handleAutoScenicId after every successful query and sent back as scenicId, so
     * the server sees which sub-area is currently active.
     */
    protected String autoPlayScenicId;//自动播放景区id
    protected ScenicRepositoryBase scenicRepository;//景区数据仓库
    protected CompositeDisposable compositeDisposable;//观察者位置,用于管理，在不用时方便取消
    protected ScenicDetailsBean scenicDetails;//景区详情
    /**
     * The scenic fence expanded by 500 m, or null when the scenic has no fence, in which case
     * checkInScenic falls back to a 10 km radius.
     */
    protected LatLngBounds checkBounds;//景区景区范围
    /**
     * Saved narration style for this scenic; playLocationPlayData takes voiceId from it and can
     * switch background music on.
     */
    protected AudioStyleSaveBean audioStyleSaveBean;//本地保存的播报风格

    /**
     * Created lazily by getBizSessionId and then reused for every query this strategy sends.
     */
    private String bizSessionId;//业务标识

    /**
     * Set when the user enters an outdoor child fence and cleared when playOrWaitScenicAudio
     * starts playback; showChangeAudioDialog reads it to retag the item as an introduction.
     */
    protected boolean isScenicIntroductionWait = false;//景区介绍语等待播放
    /**
     * Non-null only while the chime before a narration is playing; its own callbacks reset it to
     * null when it ends or fails.
     */
    protected AudioTemporaryPlayer scenicDingdongAudioTemporaryPlayer;//景区切换提示音播放器

    protected AudioTemporaryPlayer startAudioPlayer;//自动播放启动音
    protected AudioTemporaryPlayer endAudioPlayer;//结束提示音播放器
    protected AudioTemporaryPlayer extraAudioTemporaryPlayer;//额外音频播放

    /**
     * Together with QUERY_DATA_MINI_INTERVAL this throttles queries: after a query at 10.0 s a fix
     * at 14.0 s is dropped (4.0 s is not over 5 s) and a fix at 15.1 s queries again.
     */
    private long lastQueryDataTime = 0;//最后一次请求音频数据时间
    private static final int QUERY_DATA_MINI_INTERVAL = 5000;//最后一次请求音频数据最小时间

    /**
     * Zero means audio is playing or a prompt is in progress; otherwise it holds the millisecond
     * time when silence began, which getSilenceTime turns into seconds.
     */
    protected long lastStopPlayTime = 0;//最后一次停止播放时间


    /**
     * Set only by stop; createMediaItem, showChangeAudioDialog and the chime callbacks check it so
     * that nothing starts again after the strategy has ended.
     */
    protected boolean isStrategyStop = false;//策略是否已经停止
    /**
     * Consecutive fixes outside the scenic range; edgeControl resets it on any fix inside the
     * range.
     */
    protected int outEdgeCount = 0;//离开景区范围次数
    /**
     * Set by both play overloads and reported by isStarted.
     */
    protected boolean isStart = false;//策略是否开始
    LocationUtil.LocationListener locationChangeListener;//定位监听
    SpeechTtsUtil.TtsPlayStateListener ttsPlayStateListener;
    /**
     * Auto-close timer for the change dialog; created by startDialogClose and cancelled by
     * closeChangeAudioDialog.
     */
    CountDownTimer changeDialogTimer;//景区切换弹框倒计时
    DataBindingDialog changeAudioDialog;//景区切换提示音弹框
    /**
     * Response whose bus post is held back while the change dialog is open; closeChangeAudioDialog
     * posts it once and clears it.
     */
    protected AutoPlayScenicDetailsBean pendingBusData;//弹框关闭后待发送的数据
    /**
     * Keeps startLocation from registering a second location listener until stopLocation resets
     * it.
     */
    protected boolean isStartLocation;
    private SpeechTtsUtil ttsUtil;


    /**
     * 上一次播放子围栏room的id
     */
    private String lastPlaySubFenceRemindid;
    /**
     * Time of the last fence reminder, paired with lastPlaySubFenceRemindid, so the same child
     * scenic is not spoken twice within SUB_FENCE_REMIND_PLAY_INTERVAL.
     */
    private long lastPlaySubFenceRemindtime;
    private static final long SUB_FENCE_REMIND_PLAY_INTERVAL = 30 * 1000L;//每隔30s播放

    /**
     * init runs right away, so coordinator types, listeners and TTS are set up before any setter
     * is called.
     */
    public ScenicAutoPlayStrategy(ExoPlayer exoPlayer, DefaultMediaSourceFactory defaultMediaSourceFactory) {
        super(exoPlayer, defaultMediaSourceFactory);
        init();
    }

    /**
     * Registers the five location audio types this strategy owns with the coordinator, each with
     * the numeric value given here. It also registers this object as a playing-change listener and
     * binds the TTS helper to the current user; clear undoes each of these registrations.
     */
    public void init() {
        scenicRepository = new ScenicRepositoryBase();
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType("id_scenic_prepare", 11));
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType("id_remind", 9));
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType("id_start_audio", 20));
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType("id_end_audio", 21));
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType("id_scenic_fence_remind", 15));
        // When the player is already playing on creation, "id_scenic" is marked as playing so the
        // coordinator does not count as idle; otherwise the silence clock starts now.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            AudioCoordinatorManage.getInstance().changePlaying("id_scenic", true);
        } else {
            //设置播放音频无播放状态开始计数
            lastStopPlayTime = System.currentTimeMillis();
        }
        wakeLockUtil = new ComponentManager();
        wakeLockUtil.init(MainApplication.mainApplication);
        AudioCoordinatorManage.getInstance().addOnPlayingChangeListener(this);
        ttsUtil = SpeechTtsUtil.getInstance();
        ttsUtil.registerUser(ServiceHelper.getUserId2());
        ttsPlayStateListener = new SpeechTtsUtil.TtsPlayStateListener() {
            @Override
            public void onTtsPlayStateChanged(boolean isPlaying) {
                // The current TTS session id is passed along so that only fence-reminder speech
                // changes the coordinator flag.
                ScenicAutoPlayStrategy.this.onTtsPlayStateChanged(ttsUtil.getSessionId(), isPlaying);
            }
        };
        ttsUtil.addOnTtsPlayStateListener(ttsPlayStateListener);
    }

    @Override
    public void setExtendData(Bundle extendData) {
        // The start audio plays only when isAutoOpen is set and neither the parent scenic nor this
        // scenic has played it today; location tracking starts in every case, with or without
        // extendData.
        super.setExtendData(extendData);
        if (extendData != null) {
            boolean isAutoOpen = extendData.getBoolean("isAutoOpen");
            // This local variable shadows the isStart field, so the field is left untouched here.
            boolean isStart = true;
            //判断当前默认播放取决于父景区
            if (scenicDetails != null && !TextUtils.isEmpty(scenicDetails.parentScenicId)) {
                // A parent scenic that has already played its start audio today suppresses it for
                // this scenic too.
                if (!isPlayStartAudio(scenicDetails.parentScenicId)) {
                    isStart = false;
                }
            }
            //判断当前默认播放取决于本景区
            if (scenicDetails != null && scenicDetails.scenicId != null) {
                //如果父景区没有要播放就要跟着父景区一起不播放
                if (!isStart || !isPlayStartAudio(scenicDetails.scenicId)) {
                    isStart = false;
                }
            } else {
                // Without scenic details or a scenicId there is no start audio; setAudioGroup must
                // have supplied the details before this call for it to play.
                isStart = false;
            }
            if (isAutoOpen && isStart) {
                playStartAudio();
            }
        }

        startLocation();
    }

    /**
     * Does nothing while a listener is already registered, so repeated calls don't stack location
     * callbacks.
     */
    public void startLocation() {
        if (isStartLocation) return;
        isStartLocation = true;
        // The throttled listener is built with 1000, and its options ask for high accuracy, a 1 s
        // interval and background updates so tracking keeps going with the app in the background.
        locationChangeListener = new LocationUtil.ThrottledLocationListener(1000) {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                LocationUtil.LocationOption nlocationOption = super.getLocationOption();
                nlocationOption.mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                nlocationOption.interval = 1000;
                nlocationOption.backgroundEnabled = true;
                return nlocationOption;
            }

            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void locationChangedListener(AMapLocation location) {
                // Only fixes with error code 0 go on; failed fixes are dropped without a retry.
                if (location.getErrorCode() == 0) {
                    locationSucess(location);
                }

            }
        };
        //开始连续定位
        LocationUtil.getInstance().continuousLocation(true, locationChangeListener);

    }

    /**
     * Resetting the flag lets a later startLocation register a new listener.
     */
    public void stopLocation() {
        isStartLocation = false;
        LocationUtil.getInstance().stopContinuousLocation(locationChangeListener);
    }

    /**
     * 定位成功后
     */
    @OptIn(markerClass = UnstableApi.class)
    public void locationSucess(AMapLocation location) {
        //判断越界
        if (edgeControl()) {
            // Once edgeControl has closed the strategy, no query is sent for this fix.
            return;
        }
        //一定时间内只能请求一次
        if (System.currentTimeMillis() - lastQueryDataTime > QUERY_DATA_MINI_INTERVAL) {
            // The time is recorded after the request is issued, whatever the outcome, so a failed
            // request also waits out the interval.
            queryPlayData(location);
            lastQueryDataTime = System.currentTimeMillis();
        }

    }


    /**
     * 判断是否需要推送音频（当前没有音频在播放）
     *
     * @return
     */
    @OptIn(markerClass = UnstableApi.class)
    public boolean isNeedPushedAudio() {
        // Sent as needPushed, and true only when the coordinator reports that no location audio
        // type is busy.
        if (AudioCoordinatorManage.getInstance().isIdle()) {
            return true;
        }
        return false;
    }

    public String getSilenceTime() {
        // Returns "0" while audio plays. Otherwise the elapsed milliseconds are cast to int and
        // divided by 1000, so 12,345 ms gives "12".
        if (lastStopPlayTime == 0) {
            return "0";
        }
        int silenceSecond = (int) (System.currentTimeMillis() - lastStopPlayTime) / 1000;
        return silenceSecond + "";
    }

    public String getBizSessionId() {
        // One id per strategy instance, reused for every query.
        if (bizSessionId == null) {
            bizSessionId = ViewModelFactories.createId();
        }
        return bizSessionId;
    }


    @Override
    public void setAudioGroup(AudioGroup audioGroup) {
        // Both ids are reset to the business id of the group's id, so a new group restarts queries
        // from the root scenic.
        super.setAudioGroup(audioGroup);
        autoPlayScenicId = rootId = AudioGroupIDFactory.getInstance().getBusinessId(group.getGroupID());
        // Bounds and narration style are set only when the group's tag is a ScenicDetailsBean;
        // other tags leave the old details in place.
        if (audioGroup != null && audioGroup.getTagParcelable() != null) {
            Object tag = audioGroup.getTagParcelable();
            if (tag instanceof ScenicDetailsBean) {
                setScenicDetailsBean((ScenicDetailsBean) tag);
            }
        }
    }

    @Override
    public List<ErrorInterceptor> getErrorIntercept() {
        // A login-expired interceptor plus one that opens the VIP flow for one specific error
        // code; the second one returns false in every case.
        List<ErrorInterceptor> errorInterceptors = new ArrayList<>();
        errorInterceptors.add(new LoginExpiredInterceptor());
        errorInterceptors.add(new ErrorInterceptor() {

            @Override
            public boolean onIntercept(int errorCode, String errorMessage) {
                if (errorCode == 10120020) {
                    showVipDialog(true);
                }
                return false;
            }
        });
        return errorInterceptors;
    }

    @Override
    public void play(int index) {
        // Marks the strategy as started before delegating playback by index.
        isStart = true;
        super.play(index);

    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void play() {
        // Resumes the current item: an idle player is prepared first and an ended one is rewound
        // to 0 before play, so a resume after the end starts over.
        isStart = true;
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        if (AudioControllerUtil.getAudioStatus() == AudioState.STATE_ENDED) {
            exoPlayer.seekTo(0);
        }
        exoPlayer.play();
    }

    /**
     * 请求播放音频数据
     *
     * @param location
     */
    public void queryPlayData(AMapLocation location) {
        // Sends the position, current scenic ids, session id and playback state to the auto-play
        // endpoint and dispatches the response; it does nothing without a location or while start
        // or end audio is playing.
        if (location == null) {
            return;
        }
        if (isInterceptQueryData()) {
            return;
        }
        Map<String, String> datas = new HashMap<>();
        datas.put("", getBizSessionId());
        datas.put("rootId", rootId);
        // Before the first response, or when no response has set it, the scenic queried is the
        // root scenic.
        datas.put("scenicId", autoPlayScenicId == null ? rootId : autoPlayScenicId);
        datas.put("latitude", location.getLatitude() + "");
        datas.put("longitude", location.getLongitude() + "");
        datas.put("accuracy", location.getAccuracy() + "");
        datas.put("voiceId", "1");
        // needPushed and silenceTime describe the local playback state for this position, letting
        // the response depend on whether audio is idle and for how long.
        datas.put("needPushed", isNeedPushedAudio() + "");
        //故事播放，默认开启
        datas.put("storyPushed", "true");
        datas.put("silenceTime", getSilenceTime());
        LogUtils.debugWithTag(TAG, "queryPlayData:" + datas.toString());
        NetworkClient.requestWithListener(
                NetworkClient.getService(ScenicApi.class).getAutoPlay(datas),
                this, false, new NetworkClient.ResponseCallback<AutoPlayScenicDetailsBean>() {
                    @OptIn(markerClass = UnstableApi.class)
                    @Override
                    public void success(AutoPlayScenicDetailsBean autoAudioInfo) {
                        // A response without a scenic id only updates the ids and the reminder and
                        // posts the data; nothing is played.
                        if (autoAudioInfo == null || TextUtils.isEmpty(autoAudioInfo.scenicId)) {
                            handleAutoScenicId(autoAudioInfo);
                            LiveDataBus.getInstance().post("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", autoAudioInfo);
                        } else {
                            if (autoAudioInfo.scenicTag == null) {
                                // An untagged item is treated as a sights item, which
                                // checkScenicTagInScenic counts as scenic-level.
                                autoAudioInfo.scenicTag = SCENIC_TAG_STGART_SIGHTS;
                            }
                            handleAutoScenicId(autoAudioInfo);
                            playLocationPlayData(autoAudioInfo);
                            // When playLocationPlayData opened the change dialog for this same
                            // response it is held in pendingBusData, and its post is left to
                            // closeChangeAudioDialog.
                            if (pendingBusData != autoAudioInfo) {
                                LiveDataBus.getInstance().post("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", autoAudioInfo);
                            }
                        }
                        // Runs the coordinator's change listeners after every successful response,
                        // which lets onPlayingChange pick up any wait tag set above.
                        AudioCoordinatorManage.getInstance().triggerChangeListener();
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
    }

    /**
     * 处理自动景点切换的id
     *
     * @param autoAudioInfo
     */
    public void handleAutoScenicId(AutoPlayScenicDetailsBean autoAudioInfo) {
        // 进入室外子景围栏时，以子景id作为自动播放景区id
        if (autoAudioInfo != null && autoAudioInfo.childScenicRes != null && "fence".equals(autoAudioInfo.childScenicRes.notifyType) && "outdoor".equals(autoAudioInfo.childScenicRes.innerForm)) {
            // Priority is outdoor child fence id, then currentScenicId, then scenicId, then
            // rootId. For example, a response with a fence child "c1" and currentScenicId "s2"
            // selects "c1" and marks the introduction as waiting.
            autoPlayScenicId = autoAudioInfo.childScenicRes.scenicId;
            isScenicIntroductionWait = true;
        } else if (autoAudioInfo != null && !StringUtils.isEmpty(autoAudioInfo.currentScenicId)) {
            autoPlayScenicId = autoAudioInfo.currentScenicId;
        } else if (autoAudioInfo != null && !StringUtils.isEmpty(autoAudioInfo.scenicId)) {
            autoPlayScenicId = autoAudioInfo.scenicId;
        } else {
            autoPlayScenicId = rootId;
        }
        // Runs after autoPlayScenicId is updated, so the reminder check below compares against the
        // new id; it also runs for a null response.
        handleScenicFenceRemind(autoAudioInfo);
    }

    /**
     * 处理子景围栏提醒
     */
    public void handleScenicFenceRemind(AutoPlayScenicDetailsBean autoAudioInfo) {
        // Without reminder content, a reminder already waiting is kept only if it belongs to the
        // current autoPlayScenicId; with content, the new child data replaces the waiting
        // reminder.
        if (autoAudioInfo == null || autoAudioInfo.childScenicRes == null || StringUtils.isEmpty(autoAudioInfo.childScenicRes.notifyContent)) {
            if (AudioCoordinatorManage.getInstance().getWaitTag("id_scenic_fence_remind") == null) {
                return;
            }
            AutoPlayScenicDetailsBean.ScenicSubScenicNotifyBean tag = (AutoPlayScenicDetailsBean.ScenicSubScenicNotifyBean) AudioCoordinatorManage.getInstance().getWaitTag("id_scenic_fence_remind");
            if (tag.scenicId == null || !tag.scenicId.equals(autoPlayScenicId)) {
                AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_fence_remind", null);
            }
            return;
        }
        AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_fence_remind", autoAudioInfo.childScenicRes);
    }

    /**
     * 是否进行拦截
     *
     * @return
     */
    public boolean isInterceptQueryData() {
        // Queries pause while the start or end audio plays, so a location response can't cut
        // across those prompts.
        return AudioCoordinatorManage.getInstance().isPlaying("id_start_audio") || AudioCoordinatorManage.getInstance().isPlaying("id_end_audio");
    }


    /**
     * 检查处于景区范围内
     *
     * @return
     */
    public boolean checkInScenic() {
        // Uses the latest value in LocationLD rather than the fix handed to locationSucess, and
        // reports out of range when scenic details or a location are missing.
        if (scenicDetails == null) {
            return false;
        }
        AMapLocation aMapLocation = LocationLD.getInstance().getValue();
        if (aMapLocation == null) {
            return false;
        }
        if (checkBounds == null) {
            //只允许10km
            double distance = AMapUtils.calculateLineDistance(scenicDetails.getPosition(), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            return !(distance > 10000);
        } else {
            // With a fence, only the expanded bounds decide; distance is ignored.
            if (checkBounds.contains(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 越界判断
     *
     * @return
     */
    @OptIn(markerClass = UnstableApi.class)
    public boolean edgeControl() {
        //判断越界
        if (checkInScenic()) {
            //未越界
            outEdgeCount = 0;
        } else {
            //越界
            if (outEdgeCount >= 5) {
                // The counter goes 0 to 5 over five consecutive outside fixes, and the sixth
                // closes auto-play. onDoNotContinue clears the strategy, which stops location, so
                // this branch runs once. A strategy without scenic details is never in range, so
                // it also closes after six fixes.
                showCloseAudioDialog();
                onDoNotContinue();
                return true;
            } else {
                outEdgeCount++;
            }
        }
        return false;
    }


    @OptIn(markerClass = UnstableApi.class)
    public MediaSource createMediaItem(AudioItem audioItem) {
        // Returns null once the strategy is stopped; the chime callbacks check for null before
        // touching the player.
        if (isStrategyStop) {
            return null;
        }
        // The item URI is a parameter key built from id, group, voice and type, and the media id
        // is the item's uuid, which the merged source takes from mediaSource below.
        AudioUrlParameter audioUrlParameter = AudioUrlParameter.create(audioItem.id, audioItem.groupId, audioItem.voiceId, audioItem.type);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(AudioUrlKeyResolver.createParameterKey(audioUrlParameter))
                .setMediaId(audioItem.getUuid())//唯一标识ID
                .setMediaMetadata(audioItem.getMediaMetadata())
                .setTag(audioItem)
                .build();
        //背景音播放
        MediaItem bgMediaItem = new MediaItem.Builder()
                .setUri(AudioUrlKeyResolver.createBgMusicKey())
                .build();
        MediaSource mediaSource = defaultMediaSourceFactory.createMediaSource(mediaItem);
        MediaSource bgMediaSource = defaultMediaSourceFactory.createMediaSource(bgMediaItem);
        // Narration and background music are merged into one source; the second entry of the type
        // array marks the background track.
        return new MergingMediaSource(true, true, mediaSource.getMediaItem().mediaId, new String[]{null, "ADUIO_TYPE_BG"},
                mediaSource,
                bgMediaSource);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        super.onPlaybackStateChanged(playbackState);
        // Every playback state change refreshes the silence clock reported to the server.
        changeSilenceTime();
    }

    /**
     * Left empty without calling super, so the parent class does not handle play-when-ready
     * changes for this strategy.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        super.onIsPlayingChanged(isPlaying);

        // The silence clock is refreshed after the parent class has handled the change.
        changeSilenceTime();
    }

    /**
     * 更改听音频无播放状态
     */
    private void changeSilenceTime() {
        // Playing, buffering, or idle with playWhenReady set, and no error, all count as audible
        // and zero the clock. Any other state without buffering restarts the clock from now.
        // Buffering with an error keeps the previous value.
        int playbackState = exoPlayer.getPlaybackState();
        boolean playWhenReady = exoPlayer.getPlayWhenReady();
        if (exoPlayer.getPlayerError() == null && (exoPlayer.isPlaying() || playbackState == Player.STATE_BUFFERING || (playbackState == Player.STATE_IDLE && playWhenReady))) {
            //播放中清空计时
            lastStopPlayTime = 0;
        } else {
            if (playbackState != Player.STATE_BUFFERING) {
                //设置播放音频无播放状态开始计数
                lastStopPlayTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public boolean haveNext() {
        // Reports a next item in every case.
        return true;
    }

    public void onTtsPlayStateChanged(String sessionId, boolean isPlaying) {
        // Only speech in the fence-reminder session moves the coordinator flag; other TTS sessions
        // are ignored.
        if ("id_scenic_fence_remind".equals(sessionId)) {
            AudioCoordinatorManage.getInstance().changePlaying("id_scenic_fence_remind", isPlaying);
        }
    }

    /**
     * 处理定位返回的播放数据
     *
     * @param autoAudioInfo
     */
    @OptIn(markerClass = UnstableApi.class)
    public void playLocationPlayData(AutoPlayScenicDetailsBean autoAudioInfo) {
        // Turns the response into an item and decides whether it plays now, waits, or is dropped;
        // a response that yields no item ends here.
        AudioItem audioItem = autoAudioInfo.toAudioItem();
        if (audioItem == null) {
            return;
        }
        // The item for the scenic itself takes the scenic's audio name instead of the one in the
        // response.
        if (scenicDetails != null && scenicDetails.scenicId != null && scenicDetails.scenicId.equals(audioItem.id)) {
            audioItem.name = scenicDetails.getAudioName();
        }

        // The item belongs to the group currently loaded in the controller.
        audioItem.groupId = AudioControllerUtil.getAudioGroupId();
        if (audioStyleSaveBean != null) {
            // The saved style can switch background music on but never off, and it always replaces
            // the voice.
            if (!audioItem.needBgMusic) {
                audioItem.needBgMusic = audioStyleSaveBean.needBgMusic == 1 ? true : false;
            }
            audioItem.voiceId = audioStyleSaveBean.voiceId;
        }

        audioItem.tag = autoAudioInfo.scenicTag;
        // Reminder items play immediately through playRemindAudio, but only when the coordinator
        // is idle; otherwise they are dropped.
        if (audioItem.tag != null && audioItem.tag.startsWith(SCENIC_TAG_STGART_REMIND)) {
            if (AudioCoordinatorManage.getInstance().isIdle()) {
                //提醒信息类，优先播放
                playRemindAudio(audioItem);
            }
        } else if (checkScenicTagInScenic(autoAudioInfo.scenicTag) || SCENIC_TAG_STGART_STORY.equals(autoAudioInfo.scenicTag) || SCENIC_TAG_STGART_SILENCE_STORY.equals(autoAudioInfo.scenicTag)) {
            //数据进行缓存，下次播放
            if (AudioCoordinatorManage.getInstance().isIdle()) {
                //待播放标签
                AudioCoordinatorManage.getInstance().setWaitTag("id_scenic", audioItem);
            } else {
                //是否处于播放session中
                if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic") || AudioCoordinatorManage.getInstance().isPlaying("id_scenic_prepare")) {
                    //查看正在播放的音频
                    AudioItem playAudioItem = getPlayAudioItem();
                    // Tag of what is audible now, either the chime's pending item or the main
                    // player's item; it stays null when neither is known.
                    String playTag = null;
                    if (playAudioItem != null) {
                        playTag = playAudioItem.tag;
                    }
                    // A scenic-level item competes with what is playing through the chime path or
                    // the dialog, and a story replaces only a silence story; any other story
                    // arriving during playback is dropped.
                    if (checkScenicTagInScenic(autoAudioInfo.scenicTag)) {
                        //播放叮咚音
                        playOrWaitScenicAudio(audioItem, true, autoAudioInfo);
                    } else if (SCENIC_TAG_STGART_STORY.equals(autoAudioInfo.scenicTag) && SCENIC_TAG_STGART_SILENCE_STORY.equals(playTag)) {
                        //播放叮咚音
                        playOrWaitScenicAudio(audioItem, true, autoAudioInfo);
                    }
                } else {
                    //待播放标签
                    AudioCoordinatorManage.getInstance().setWaitTag("id_scenic", audioItem);
                }
            }
        }
    }

    /**
     * 判断标签是否属于景区/景点层
     *
     * @param scenicTag 场景标签
     * @return
     */
    public boolean checkScenicTagInScenic(String scenicTag) {
        // Prefix matching means "scenic_change" and "scenic_change_Introduction" also count as
        // scenic-level, as does any tag starting with "sights".
        if (scenicTag == null) {
            return false;
        }
        return scenicTag.startsWith(SCENIC_TAG_STGART_SIGHTS) || scenicTag.startsWith(SCENIC_TAG_STGART_SCENIC) || scenicTag.startsWith(SCENIC_TAG_STGART_SCENIC_LEVE2);
    }

    public boolean checkScenicTagInStory(String scenicTag) {
        // Unlike the scenic check, stories need an exact match.
        if (scenicTag == null) {
            return false;
        }
        return SCENIC_TAG_STGART_STORY.equals(scenicTag) || SCENIC_TAG_STGART_SILENCE_STORY.equals(scenicTag);
    }

    /**
     * 是否播放启动音
     *
     * @return
     */
    public boolean isPlayStartAudio(String scenicId) {
        // A scenic id that was never recorded reads as 0, which is not today, so it reports true;
        // a null id reports false.
        if (scenicId == null) {
            return false;
        }
        CacheStore cacheStore = scenicRepository.getUserScenicCache(scenicId);
        long cacheTime = MmkvStore.getInstance().getLong(cacheStore.getKey(), "KEY_SCENIC_LOCATION_STRATEGY_START_AUDIO_TIME", 0);
        return !DateUtils.isSameDay(cacheTime, System.currentTimeMillis());
    }

    /**
     * 播放启动音
     */
    public void playStartAudio() {
        // Without an autoPlayUrl nothing is played and no date is recorded.
        if (scenicDetails == null || TextUtils.isEmpty(scenicDetails.autoPlayUrl)) {
            return;
        }
        startAudioPlayer = new AudioTemporaryPlayer();
        startAudioPlayer.setTemporaryCache(true);
        startAudioPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
            @Override
            public void onError(AudioTemporaryPlayer audioPlayer) {
                // The "id_start_audio" flag tracks this player, which is what isInterceptQueryData
                // checks to hold queries back.
                AudioCoordinatorManage.getInstance().changePlaying("id_start_audio", false);
                audioPlayer.release();
                startAudioPlayer = null;
            }

            @Override
            public void onStop(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_start_audio", false);
                audioPlayer.release();
                startAudioPlayer = null;
            }

            @Override
            public void onPlaying(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_start_audio", true);
            }
        });
        CacheStore cacheStore = scenicRepository.getUserScenicCache(scenicDetails.scenicId);
        // The day is recorded before playback starts, so a failed start audio still counts as
        // played today.
        MmkvStore.getInstance().putLong(cacheStore.getKey(), "KEY_SCENIC_LOCATION_STRATEGY_START_AUDIO_TIME", System.currentTimeMillis());
        startAudioPlayer.playUri(scenicDetails.autoPlayUrl, null);
    }

    /**
     * 播放结束音
     */
    public void playEndAudio(String url) {
        // Plays a closing prompt; both an error and a normal end stop the whole strategy.
        endAudioPlayer = new AudioTemporaryPlayer();
        endAudioPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onError(AudioTemporaryPlayer audioPlayer) {
                stop();
                audioPlayer.release();
            }

            @Override
            public void onStop(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_end_audio", false);
                stop();
                audioPlayer.release();
            }

            @Override
            public void onPlaying(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_end_audio", true);
            }
        });
        endAudioPlayer.playUri(url, null);
    }

    /**
     * 播放或等待播放场景切换关联景点信息
     *
     * @param audioItem
     */
    @OptIn(markerClass = UnstableApi.class)
    public boolean playOrWaitScenicAudio(AudioItem audioItem, boolean isDingdong, AutoPlayScenicDetailsBean autoAudioInfo) {
        // Stops or holds back what is playing before starting the new item; it returns false when
        // the item is the same one, when a dialog takes over the decision, or when a chime item
        // loses to non-scenic audio.
        if ((AudioControllerUtil.isPlay() || AudioCoordinatorManage.getInstance().isPlaying("id_scenic_prepare"))) {
            AudioItem playAudioItem = getPlayAudioItem();
            String tag = audioItem.tag;
            String playTag = playAudioItem.tag;
            //判断id是否相同，相同不处理
            if (playAudioItem.id.equals(audioItem.id)) {
                return false;
            }
            // A scenic-level chime item over scenic-level audio goes to the dialog; over other
            // audio it interrupts. A chime item that isn't scenic-level never interrupts.
            if (isDingdong && (tag == null || checkScenicTagInScenic(tag))) {
                //正在播放的也是景点层时，弹框询问是否切换
                if (playTag == null || checkScenicTagInScenic(playTag)) {
                    showChangeAudioDialog(audioItem, autoAudioInfo);
                    return false;
                }
            } else if (isDingdong) {
                return false;
            }
            // Only audio that is being interrupted is paused, and the prepare flag keeps the
            // coordinator busy during the pause.
            AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", true);
            exoPlayer.pause();
        }
        // Starting now consumes any parked scenic item and any waiting introduction.
        AudioCoordinatorManage.getInstance().setWaitTag("id_scenic", null);
        isScenicIntroductionWait = false;
        AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", true);
        // A chime still running for an earlier item is asked to stop before the new one starts.
        if (scenicDingdongAudioTemporaryPlayer != null) {
            scenicDingdongAudioTemporaryPlayer.requestStop();
        }
        // An active fence-reminder speech is cut off so it doesn't overlap the chime or the
        // narration.
        if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic_fence_remind")) {
            ttsUtil.requestStop();
            AudioCoordinatorManage.getInstance().changePlaying("id_scenic_fence_remind", false);
        }
        if (isDingdong) {
            // Parking the item under "id_scenic_prepare" lets getPlayAudioItem report it as the
            // current item while only the chime is audible.
            AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_prepare", audioItem);
            //播放提示音期间不计静默时间
            lastStopPlayTime = 0;
            scenicDingdongAudioTemporaryPlayer = new AudioTemporaryPlayer();
            scenicDingdongAudioTemporaryPlayer.setTemporaryCache(true);
            scenicDingdongAudioTemporaryPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
                // Makes sure the narration is started at most once, even when both stop and error
                // fire.
                boolean isStop = false;

                @OptIn(markerClass = UnstableApi.class)
                @Override
                public void onStop(AudioTemporaryPlayer audioPlayer) {
                    // After stop only the prepare state is cleared; no narration is started.
                    if (isStrategyStop) {
                        AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_prepare", null);
                        AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", false);
                        return;
                    }
                    // Narration follows the chime only if the player doesn't report itself
                    // stopped, so a requestStop from a newer item or the dialog skips it.
                    if (!isStop && !audioPlayer.isStopped()) {
                        isStop = true;
                        MediaSource mediaSource = createMediaItem(audioItem);
                        if (mediaSource != null) {
                            exoPlayer.clearMediaItems();
                            exoPlayer.addMediaSource(mediaSource);
                            play(0);
                        }
                    }
                    scenicDingdongAudioTemporaryPlayer = null;
                    AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_prepare", null);
                    AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", false);
                }

                @Override
                public void onPlaying(AudioTemporaryPlayer audioPlayer) {
                }

                @OptIn(markerClass = UnstableApi.class)
                @Override
                public void onError(AudioTemporaryPlayer audioPlayer) {
                    // Errors are handled like a normal end, so a broken chime still leads into the
                    // narration.
                    if (isStrategyStop) {
                        AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_prepare", null);
                        AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", false);
                        return;
                    }
                    if (!isStop && !audioPlayer.isStopped()) {
                        isStop = true;
                        MediaSource mediaSource = createMediaItem(audioItem);
                        if (mediaSource != null) {
                            exoPlayer.clearMediaItems();
                            exoPlayer.addMediaSource(mediaSource);
                            play(0);
                        }

                    }
                    scenicDingdongAudioTemporaryPlayer = null;
                    AudioCoordinatorManage.getInstance().setWaitTag("id_scenic_prepare", null);
                    AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", false);
                }
            });
            List<MediaItem> audioItems = new ArrayList<>();
            // Story items play the scenic's story intro instead of the chime when the scenic has
            // one.
            if (scenicDetails != null && !TextUtils.isEmpty(scenicDetails.storyUrl) && checkScenicTagInStory(audioItem.tag)) {
                //播放故事音
                audioItems.add(new MediaItem.Builder().setUri(scenicDetails.storyUrl).setTag(audioItem).build());
            } else {
                //原叮咚音频
                audioItems.add(new MediaItem.Builder().setUri("asset:///audio/travel_dingdong.mp3").setTag(audioItem).build());
            }
            scenicDingdongAudioTemporaryPlayer.playList(audioItems, null, false);
        } else {
            // Without a chime the group is reduced to this single item and playback starts at
            // index 0 at once.
            MediaSource mediaSource = createMediaItem(audioItem);
            group.getListAudio().clear();
            group.addAudioItem(audioItem);
            exoPlayer.clearMediaItems();
            exoPlayer.addMediaSource(mediaSource);
            play(0);
            AudioCoordinatorManage.getInstance().changePlaying("id_scenic_prepare", false);
        }
        // True means the item was started, either behind a chime or directly.
        return true;
    }


    /**
     * 播放子景围栏提醒或者存入等待
     *
     * @param subScenicNotifyBean
     */
    @OptIn(markerClass = UnstableApi.class)
    public void playOrWaitSubFenceRemind(AutoPlayScenicDetailsBean.ScenicSubScenicNotifyBean subScenicNotifyBean) {
        //当提醒播报为空的时候,直接触发下一个
        if (TextUtils.isEmpty(subScenicNotifyBean.notifyContent)) {
            // An empty reminder is skipped and the coordinator's listeners run again so the next
            // waiting item can be claimed.
            AudioCoordinatorManage.getInstance().triggerChangeListener();
        } else {
            //同一子景半分钟内不重复播放
            if (lastPlaySubFenceRemindid != null && lastPlaySubFenceRemindid.equals(subScenicNotifyBean.scenicId) && (System.currentTimeMillis() - lastPlaySubFenceRemindtime) < SUB_FENCE_REMIND_PLAY_INTERVAL) {
                // Repeat guard for one child scenic: a reminder at 10 s and another at 35 s for
                // the same id skips the second (25 s under 30 s), while one at 41 s plays.
                return;
            }
            lastPlaySubFenceRemindid = subScenicNotifyBean.scenicId;
            lastPlaySubFenceRemindtime = System.currentTimeMillis();
            // Speaking under the fence-reminder session id makes onTtsPlayStateChanged update the
            // coordinator flag.
            playTextAudio("id_scenic_fence_remind", subScenicNotifyBean.notifyContent);
            //上报播放记录
            AudioPlayerRecordManage.VoicePlayerRecord voicePlayerRecord = AudioPlayerRecordManage.getInstance().createRecord();
            // Each reminder that is played produces a play record with its notify type and child
            // scenic id.
            voicePlayerRecord.setNotifyType(subScenicNotifyBean.notifyType);
            voicePlayerRecord.setScenicSpotsId(subScenicNotifyBean.scenicId);
            voicePlayerRecord.setPlayType(2);
            AudioPlayerRecordManage.getInstance().uploadRecordData(voicePlayerRecord);
        }
    }

    /**
     * 播放提醒类信息
     *
     * @param audioItem 待播放的音频数据对象
     */
    public AudioTemporaryPlayer playRemindAudio(AudioItem audioItem) {
        // A reminder still playing is stopped and released, so at most one reminder player exists.
        if (extraAudioTemporaryPlayer != null) {
            extraAudioTemporaryPlayer.stop();
            extraAudioTemporaryPlayer.release();
        }
        extraAudioTemporaryPlayer = new AudioTemporaryPlayer();
        extraAudioTemporaryPlayer.setAnalyticsEnabled(true);
        // The callbacks move the "id_remind" flag and drop the field when playback ends or fails.
        extraAudioTemporaryPlayer.addOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
            @Override
            public void onError(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_remind", false);
                extraAudioTemporaryPlayer.release();
                extraAudioTemporaryPlayer = null;
            }

            @Override
            public void onStop(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_remind", false);
                extraAudioTemporaryPlayer.release();
                extraAudioTemporaryPlayer = null;
            }

            @Override
            public void onPlaying(AudioTemporaryPlayer audioPlayer) {
                AudioCoordinatorManage.getInstance().changePlaying("id_remind", true);
            }
        });
        List<MediaItem> audioItems = new ArrayList<>();
        //原叮咚音频
        audioItems.add(new MediaItem.Builder().setUri("asset:///audio/travel_dingdong.mp3").setTag(audioItem).build());
        audioItems.add(new MediaItem.Builder().setUri(audioItem.voiceUrl).setTag(audioItem).build());
        extraAudioTemporaryPlayer.playList(audioItems, null, false);
        // The returned player is the same object stored in extraAudioTemporaryPlayer.
        return extraAudioTemporaryPlayer;
    }


    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onPlayingChange() {
        // Runs whenever the coordinator reports a change, but claims work only when everything is
        // idle; the claim picks among the scenic, prepare and fence-reminder types.
        if (AudioCoordinatorManage.getInstance().isIdle()) {
            AudioCoordinatorManage.LocationAudioType locationAudioType = AudioCoordinatorManage.getInstance().claimGlobalPendingAudio("id_scenic", "id_scenic_prepare", "id_scenic_fence_remind");
            if (locationAudioType != null && "id_scenic_fence_remind".equals(locationAudioType.typeId)) {
                playOrWaitSubFenceRemind((AutoPlayScenicDetailsBean.ScenicSubScenicNotifyBean) locationAudioType.waitTag);
            } else if (locationAudioType != null && ("id_scenic".equals(locationAudioType.typeId) || "id_scenic_prepare".equals(locationAudioType.typeId))) {
                AudioItem audioItem = (AudioItem) locationAudioType.waitTag;
                // Change items and ordinary items start behind a chime; an introduction plays only
                // if it still belongs to the current autoPlayScenicId and is dropped otherwise.
                if (SCENIC_TAG_STGART_SCENIC_CHANGE.equals(audioItem.tag)) {
                    playOrWaitScenicAudio(audioItem, true, null);
                } else if (SCENIC_TAG_STGART_SCENIC_CHANGE_INTRODUCTION.equals(audioItem.tag)) {
                    if (autoPlayScenicId != null && autoPlayScenicId.equals(audioItem.id)) {
                        playOrWaitScenicAudio(audioItem, true, null);
                    }
                } else {
                    playOrWaitScenicAudio(audioItem, true, null);
                }
            }
        }
    }


    private void playTextAudio(String sessionId, String playText) {
        // Speech in a different session is stopped first, and so is unnamed speech when a named
        // session takes over; speech in the same session is not stopped by this method.
        if (TextUtils.isEmpty(playText)) {
            return;
        }
        if (ttsUtil != null) {
            if (ttsUtil.isPlaying()) {
                if (ttsUtil.getSessionId() == null && sessionId != null) {
                    ttsUtil.requestStop();
                } else if (ttsUtil.getSessionId() != null && !ttsUtil.getSessionId().equals(sessionId)) {
                    ttsUtil.requestStop();
                }
            }
            ttsUtil.setSessionId(sessionId);
            // The session id is set before speaking so the TTS state callback can tell which
            // session changed.
            ttsUtil.speakForced(playText, true);
        }
    }

    public void onDoNotContinue() {
        // Clears this strategy first, then tells the owner that auto-play should not continue.
        clear();
        if (onAudioPlayStrategyListner != null) {
            onAudioPlayStrategyListner.onDoNotContinue();
        }
    }


    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Created on demand; clear disposes it and drops the field, so a later call builds a new
        // one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public boolean isStarted() {
        // Reflects the field set by play, not the local flag in setExtendData.
        return isStart;
    }

    @Override
    public void stop() {
        // The flag is set before super.stop and clear, so chime callbacks and createMediaItem
        // fired while shutting down do nothing.
        isStrategyStop = true;
        super.stop();
        clear();
    }

    /**
     * 获取正在播放（或正在播放提示音准备播放）的音频
     *
     * @return 音频数据对象
     */
    @OptIn(markerClass = UnstableApi.class)
    public AudioItem getPlayAudioItem() {
        // While the chime plays, the current item is the parked prepare item; otherwise it is the
        // controller's playing item when "id_scenic" is active, else null.
        if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic_prepare")) {
            return (AudioItem) AudioCoordinatorManage.getInstance().getWaitTag("id_scenic_prepare");
        } else if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic")) {
            return AudioControllerUtil.getPlayAudioItem();
        } else {
            return null;
        }
    }


    @Override
    public void clear() {
        // Tears down everything init and playback set up: location, temporary players, TTS,
        // subscriptions, coordinator types and the change listener.
        super.clear();
        stopLocation();
        if (startAudioPlayer != null) {
            // Detaching listeners before stopping keeps their callbacks from running here, which
            // would otherwise toggle coordinator flags or, for the end audio, call stop again.
            startAudioPlayer.setOnAudioPlayerListener(null);
            startAudioPlayer.stop();
            startAudioPlayer.release();
        }
        if (endAudioPlayer != null) {
            endAudioPlayer.setOnAudioPlayerListener(null);
            endAudioPlayer.stop();
            endAudioPlayer.release();
        }
        if (scenicDingdongAudioTemporaryPlayer != null) {
            scenicDingdongAudioTemporaryPlayer.setOnAudioPlayerListener(null);
            scenicDingdongAudioTemporaryPlayer.stop();
            scenicDingdongAudioTemporaryPlayer.release();
        }
        if (ttsUtil != null) {
            ttsUtil.removeOnTtsPlayStateListener(ttsPlayStateListener);
            ttsUtil.unregisterUser();
            // Dropping the helper makes playTextAudio a no-op after clear.
            ttsUtil = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (wakeLockUtil != null) {
            wakeLockUtil.release();
        }
        // Only the five types registered in init are removed; "id_scenic" is left registered.
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_scenic_prepare");
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_remind");
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_start_audio");
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_end_audio");
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_scenic_fence_remind");
        AudioCoordinatorManage.getInstance().removeOnPlayingChangeListener(this);
        // A held bus post is discarded rather than posted.
        pendingBusData = null;

    }

    @OptIn(markerClass = UnstableApi.class)
    public void setScenicDetailsBean(ScenicDetailsBean scenicDetails) {
        // scenicDetails must not be null, since its fence and id are read right away.
        this.scenicDetails = scenicDetails;
        if (scenicDetails.getFence() != null) {
            // 以景区围栏外扩500米作为范围
            checkBounds = MapBoundsUtil.expandBounds(scenicDetails.getFence(), 500);
        } else {
            checkBounds = null;
        }
        // The style is looked up per scenic, so switching scenic details also switches voice and
        // music settings.
        audioStyleSaveBean = AudioControllerUtil.querySelectStyleAudioStyle(scenicDetails.scenicId);
    }


    @OptIn(markerClass = UnstableApi.class)
    public void showChangeAudioDialog(AudioItem audioItem, AutoPlayScenicDetailsBean autoAudioInfo) {
        // Asks the user whether to switch to another item; repeats for the playing or already
        // parked item, a stopped strategy, a missing or finishing activity, or one that already
        // shows a dialog are ignored without parking anything.
        if (audioItem == null) {
            return;
        }
        if (getPlayAudioItem() != null && getPlayAudioItem().id != null) {
            if (getPlayAudioItem().id.equals(audioItem.id)) {
                return;
            }
        }
        if (AudioCoordinatorManage.getInstance().getWaitTag("id_scenic") != null) {
            AudioItem waitTag = (AudioItem) AudioCoordinatorManage.getInstance().getWaitTag("id_scenic");
            if (waitTag.id.equals(audioItem.id)) {
                return;
            }
        }
        if (isStrategyStop) {
            return;
        }
        // The top activity is cast to BaseActivity, so the dialog depends on that base class.
        BaseActivity activity = (BaseActivity) MainApplication.mainApplication.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.getDialogManage().hasDialogs()) {
            return;
        }
        // Closing an older dialog first posts any data it was still holding.
        closeChangeAudioDialog();
        //切换回自动播放景区且景区介绍语在等待时，标记为景区介绍
        if (audioItem.id.equals(autoPlayScenicId) && isScenicIntroductionWait) {
            audioItem.tag = SCENIC_TAG_STGART_SCENIC_CHANGE_INTRODUCTION;
            AudioCoordinatorManage.getInstance().setWaitTag("id_scenic", audioItem);
        }
        // The bus post for this response is held until the dialog closes in any way.
        pendingBusData = autoAudioInfo;
        changeAudioDialog = new DataBindingDialog(activity);
        // The layout shows the item's name through its data binding.
        TravelDialogScenicLocationPlayChangeBinding viewBind = (TravelDialogScenicLocationPlayChangeBinding) changeAudioDialog.setDataBindingData(R.layout.travel_dialog_scenic_location_play_change, audioItem.name, BR.name);
        viewBind.closeTextView.setOnClickListener(v -> {
            closeChangeAudioDialog();
        });
        viewBind.changeButton.setOnClickListener(v -> {
            // Accepting retags the item as a change unless it is an introduction; a null tag stays
            // null.
            if (audioItem.tag != null && !audioItem.tag.equals(SCENIC_TAG_STGART_SCENIC_CHANGE_INTRODUCTION)) {
                audioItem.tag = SCENIC_TAG_STGART_SCENIC_CHANGE;
            }
            // The item is parked first, then current audio is halted: a running chime is asked to
            // stop, main playback is paused, and with neither the coordinator's listeners are run
            // directly.
            AudioCoordinatorManage.getInstance().setWaitTag("id_scenic", audioItem);
            if (AudioCoordinatorManage.getInstance().isPlaying("")) {
                AudioCoordinatorManage.getInstance().requestForcedInterruption("id_scenic", "", AudioCoordinatorManage.FORCE_INTERRUPT_TYPE_SINGLE_STOP);
            }
            if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic_prepare")) {
                scenicDingdongAudioTemporaryPlayer.requestStop();
            } else if (AudioCoordinatorManage.getInstance().isPlaying("id_scenic")) {
                exoPlayer.pause();
            } else {
                AudioCoordinatorManage.getInstance().triggerChangeListener();
            }
            closeChangeAudioDialog();
        });
        // Closing on activity destruction keeps the dialog and timer from outliving the activity.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    closeChangeAudioDialog();
                }
            }
        });
        // The dialog is shown before the timer starts, because onTick reads its view binding.
        changeAudioDialog.show();
        // 倒计时自动关闭弹框
        startDialogClose();
    }

    public void startDialogClose() {
        // 4500 ms with 1 s ticks: the close label counts down in whole seconds, starting at 4, and
        // onFinish closes the dialog without switching.
        changeDialogTimer = new CountDownTimer(4500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TravelDialogScenicLocationPlayChangeBinding viewBind = (TravelDialogScenicLocationPlayChangeBinding) changeAudioDialog.getViewBind();
                viewBind.closeTextView.setText("" + millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                closeChangeAudioDialog();
            }
        }.start();
    }

    public void closeChangeAudioDialog() {
        // Safe to call repeatedly; the held bus data is posted at most once.
        if (changeDialogTimer != null) {
            changeDialogTimer.cancel();
            changeDialogTimer = null;
        }
        if (changeAudioDialog != null) {
            changeAudioDialog.dismiss();
            changeAudioDialog = null;
        }
        if (pendingBusData != null) {
            LiveDataBus.getInstance().post("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", pendingBusData);
            pendingBusData = null;
        }
    }


    @Override
    public void showToast(String toast) {
        // Messages go through the shared view helper with this strategy as the view.
        ViewHelper.showMessage(this, toast);
    }


    /**
     * 会员弹框提醒
     */
    @OptIn(markerClass = UnstableApi.class)
    private void showVipDialog(boolean isPlay) {
        //本地定位跳转取消
        LiveDataBus.getInstance().post("BUS_KEY_SCENIC_DETAILS_RESTORE_AUTOPLAY_CANCEL", true);
        LiveDataBus.getInstance().post("BUS_KEY_SCENIC_DETAILS_IS_AUTO_PLAY", false);
        // The VIP flow receives the business id of the group currently playing in the controller.
        String voucherCode = AudioGroupIDFactory.getInstance().getBusinessId(AudioControllerUtil.getPlayGroupId());
        ServiceRouter.getInstance().getVipService().jumpVipDialog(voucherCode, true);
        if (isPlay) {
            //会员提示音
            AudioTemporaryPlayer temporaryPlayer = new AudioTemporaryPlayer();
            temporaryPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
                @Override
                public void onError(AudioTemporaryPlayer audioPlayer) {

                }

                @Override
                public void onStop(AudioTemporaryPlayer audioPlayer) {
                    audioPlayer.release();
                }

                @Override
                public void onPlaying(AudioTemporaryPlayer audioPlayer) {
                }
            });
            // onDoNotContinue runs right after the prompt starts, not after it ends; the prompt
            // player releases itself on stop.
            temporaryPlayer.playAsset("audio/travel_vip_audo.wav", null);
            onDoNotContinue();
        }
    }

    public void showCloseAudioDialog() {
        // Fixed message used when edgeControl leaves the scenic range.
        showCloseAudioDialog("您已离开景区范围，已自动为您关闭自动播模式");
    }

    /**
     * 关闭自动播放提示弹框
     *
     * @param msg
     */
    public void showCloseAudioDialog(String msg) {
        // Shows a plain message dialog on the top activity and dismisses it when that activity is
        // destroyed; nothing is shown without a live activity.
        BaseActivity activity = (BaseActivity) MainApplication.mainApplication.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MyDialog dialog = DialogUtils.showDialog(activity, "", msg, "", null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }
}
