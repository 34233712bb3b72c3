/*
 * Holds the state of a scenic detail screen and publishes results to the page through its
 * MutableLiveData fields. The main load chain runs like this. loadScenicDetail stores
 * scenicDetails. It then calls loadVipStatus when access is not yet granted, or loadScenicData
 * directly. loadVipStatus also ends in loadScenicData, which fetches the child list and passes it
 * to processScenicList. processScenicList marks which beans may play, sorts them and posts them to
 * scenicListLiveData. getScenicList, getVoiceScenics, findScenicById and the play logic all read
 * that posted value, so they see nothing until the list has loaded. Other flows run alongside: a
 * zipped config and VIP request, infrastructure lists grouped by type, and a fence test with a
 * debounce for entering or leaving the scenic area. scenicId must be set before any load is
 * started.
 */
package com.zalvarex.travel.viewModel;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.DateUtils;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.bean.InfrastructureInfo;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicInfraTypeBean;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.bean.ScenicOverviewInfo;
import com.zalvarex.travel.http.respond.ShowWindowConfigRes;
import com.zalvarex.travel.repository.AudioGroupRepository;
import com.zalvarex.travel.repository.ScenicDetailsRepository;
import com.zalvarex.travel.repository.ScenicStoryRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.util.BgPermissionUtil;
import com.zalvarex.travel.util.MapBoundsUtil;

import app.network.observer.ResultObserver;
import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;
import io.reactivex.Flowable;
import error.ErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scenic view model holding state for the scenic detail screen.
 */
public class ScenicVM extends BaseViewModel {
    // === 页面配置标识（显示相关）===
    public boolean showFeedBackWindow = false;
    /**
     * These three flags and showFeedBackWindow keep their defaults until handleConfigResponse
     * receives a successful config with data.
     */
    public boolean showRecommendLineWindow = false;
    public boolean autoPlay = true;
    public boolean childAutoPlay = true;
    // === 外部自动播放控制标志 ===
    public int externalAutoPlayState = 0;
    // === 景点进入/离开判定计数器 ===
    // 用于判断用户是否真正进入/离开景点，避免边界抖动
    // 是否已离开景区，默认 false
    public boolean isAwayScenic = false;
    /**
     * Count consecutive readings that disagree with isAwayScenic. Any reading that agrees with it
     * resets both counters to zero.
     */
    public int awayCount = 0;
    public int checkInCount = 0;
    // 是否为vip 默认否
    public boolean isVip = false;
    // === LiveData 与数据仓库句柄 ===
    // 地图基础设施数据
    public MutableLiveData<ResponseData> mapLiveData = new MutableLiveData<>();
    // 景点详情
    public MutableLiveData<IResultData> detailLiveData = new MutableLiveData<>();
    // 景点列表
    public MutableLiveData<IResultData> scenicListLiveData = new MutableLiveData<>();
    // 概览数据
    public MutableLiveData<ScenicOverviewInfo> overviewLiveData = new MutableLiveData<>();
    /**
     * Tabs for the map filter bar, built by buildInfraTypeList. When there is nothing beyond the
     * default tab, this holds an empty list.
     */
    public MutableLiveData<List<ScenicInfraTypeBean>> infraTypesLiveData = new MutableLiveData<>();
    public MutableLiveData unusedLiveData = new MutableLiveData();
    // vip
    public MutableLiveData<IResultData> vipLiveData = new MutableLiveData<>();
    // 配置信息
    public MutableLiveData<IResultData> configLiveData = new MutableLiveData<>();
    /**
     * Set by loadWindowConfig so that repeat calls return early. Nothing in this class clears it,
     * so an instance sends the config request at most once.
     */
    public boolean isLoadingOverview = false;
    // === 核心数据模型 ===
    public String scenicId;
    /**
     * Non-null when the page shows a child scenic. Wherever a root id is needed and this is null,
     * scenicId is used instead.
     */
    public String rootId;
    /**
     * Replaced on each successful loadScenicDetail. It is also the bean whose expanded fence is
     * cached in fenceBounds.
     */
    public ScenicDetailsBean scenicDetails;
    /**
     * Filled by loadRootScenicDetail. Once loaded, isInScenic tests the root's fence instead of
     * this scenic's.
     */
    public ScenicDetailsBean rootScenicDetails;
    // 主景点地图信息
    public ScenicMapData scenicMapData;
    public AudioGroupRepository cacheRepository;
    public ScenicDetailsRepository scenicDetailRepository;
    /**
     * Per-scenic VIP state, read by canAccessScenic and written by setVipAccess.
     */
    public ScenicVipRepository accessRepository;
    public ScenicStoryRepository scenicInfoRepository;
    public boolean pendingFlag;
    /**
     * Cancelled in onCleared when set.
     */
    public CountDownTimer countDownTimer;
    public String unusedTag;
    /**
     * Child scenics other than scenicId itself. processScenicList replaces it, and
     * getSubScenicList builds it lazily when it is still null.
     */
    public ArrayList<ScenicDetailsBean> subScenicList;
    /**
     * Expanded fence of scenicDetails, computed once by isLocationInFence and then reused.
     */
    public LatLngBounds fenceBounds;
    /**
     * All infrastructure grouped by type, set by loadInfraTypes. getTypeList checks it before
     * typeListMap.
     */
    public Map<String, List<InfrastructureInfo>> infraTypeMap;
    /**
     * Per-type lists fetched one at a time by loadScenicTypeList.
     */
    public Map<String, List<InfrastructureInfo>> typeListMap;

    /**
     * buildInfraTypeList runs here while scenicDetails is still null, so infraTypesLiveData starts
     * as an empty list. Because it uses setValue, the constructor must run on the main thread.
     */
    public ScenicVM() {
        cacheRepository = new AudioGroupRepository();
        scenicDetailRepository = new ScenicDetailsRepository();
        accessRepository = new ScenicVipRepository();
        scenicInfoRepository = new ScenicStoryRepository();
        buildInfraTypeList();
    }

    /**
     * 景点列表加载流程：
     * 1. 基于详情约束补上子景点体验状态。
     * 2. 在后台线程完成子景点抽取、免费/体验场景排序。
     * 3. 调度回主线程再统一填充并抛给页面层。
     */
    private void loadScenicData() {
        // 先取子景点列表，再结合详情中的 VIP/免费约束补齐每个景点的体验状态。
        scenicDetailRepository.loadScenicSonList(scenicId, ScenicVM.this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData result) {

                // Only a successful result with non-null data reaches the list processing.
                // Anything else posts a network error, which getScenicList then treats as no list.
                if (result.isSuccess() && result.getData() != null) {
                    processScenicList((List<ScenicDetailsBean>) result.getData());
                } else {
                    scenicListLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_ERROR));
                }
            }
        });

        // The story result is not used here, since the callback body is empty.
        scenicInfoRepository.loadScenicStory(false, scenicId, ScenicVM.this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
            }
        });
    }

    /**
     * The map step runs on the computation scheduler and mutates the beans in place. The final
     * list, or a network error if anything throws, is posted to scenicListLiveData.
     */
    private void processScenicList(List<ScenicDetailsBean> scenicList) {
        io.reactivex.Observable.just(scenicList).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).map(scenicDetailsBeans -> {
                    // Evaluated once per batch. Every bean gets the same audio permission:
                    // playable when the user has access or the main scenic is free.
                    boolean isBuy2 = canAccessScenic(scenicId);
                    boolean isFree = scenicDetails != null && scenicDetails.isFree();
                    ArrayList<ScenicDetailsBean> subScenics = new ArrayList<>();
                    for (int i = 0; i < scenicDetailsBeans.size(); i++) {
                        ScenicDetailsBean bean = scenicDetailsBeans.get(i);
                        // 认证 或者免费 那么当前景点都可以播放
                        bean.changeAllowAudioPlayer(isBuy2 || isFree);
                        // Only the first element can be marked first-level, and only when it
                        // carries a voice key and is the page's own scenic.
                        if (i == 0 && bean.voiceObjectKey != null && scenicId.equals(bean.scenicId)) {
                            bean.isFirstLevel = true;
                        }
                        // The page's own scenic is excluded even when it counts as a sub scenic,
                        // so subScenicList holds only other spots.
                        if (bean.isSubScenic() && !scenicId.equals(bean.scenicId)) {
                            subScenics.add(bean);
                        }
                    }
                    // Overwrites any list built earlier by getSubScenicList, so the two stay
                    // consistent with the newest load.
                    subScenicList = subScenics;
                    // Without access, beans are ordered by allowExperience, highest first;
                    // ExperienceComparator compares second against first. Collections.sort is
                    // stable, so equal values keep their order. For example, values 0,1,0 become
                    // 1,0,0, and the two zeros stay in their original order.
                    if (!isBuy2) {
                        Collections.sort(scenicDetailsBeans, new ExperienceComparator(this));
                    }
                    return scenicDetailsBeans;
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(beans -> scenicListLiveData.postValue(ResponseData.createSuccess(beans))
                        , throwable -> scenicListLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_ERROR)));
    }

    /**
     * 合并配置请求与 VIP 请求的结果
     */
    public static Object[] zipResponses(ResponseData config, ResponseData vipStatus) {
        // The order matters: handleConfigResponse reads the config at index 0 and the VIP status
        // at index 1.
        return new Object[]{config, vipStatus};
    }

    /**
     * 是否包含隐藏语音景点
     *
     * @return boolean
     */
    public boolean hasHiddenAudioScenic() {
        List<ScenicDetailsBean> filteredList = new ArrayList<>();
        // Returns false while the list is not loaded, is in an error state or is empty.
        if (StringUtils.isEmptyList(getScenicList())) {
            return false;
        }
        for (ScenicDetailsBean bean : getScenicList()) {
            // Returns at the first bean that has a voice key but allowDisplay equal to 0.
            if (!TextUtils.isEmpty(bean.voiceObjectKey) && bean.allowDisplay == 0) {
                return true;
            }
        }
        return false;
    }

    // === 播放状态判定与交互逻辑 ===

    /**
     * 判断当前播放分组是否属于该景点
     *
     * @return boolean
     */
    public boolean isScenicPlayingGroup() {
        // The two log lines only trace the ids being compared.
        LogUtils.infoWithTag("showScenicPreviewImage", "getPlayGroupId" + AudioControllerUtil.getPlayGroupId());
        LogUtils.infoWithTag("showScenicPreviewImage", "scenicId" + scenicId);
        // Asks the group id factory whether the player's current group id belongs to this scenic.
        if (AudioGroupIDFactory.getInstance().checkIdScenic(AudioControllerUtil.getPlayGroupId(), scenicId)) {
            return true;
        }
        return false;
    }

    /**
     * Same group test as isAutomaticGroupPlaying, but it also requires the player's strategy type
     * to equal 5.
     */
    public boolean isAutomaticPlayMode() {
        AudioGroupIDFactory.GroupIDBean audioGroupId =
                AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        // Prefers rootId, so a child page matches the automatic group that was started for its
        // root.
        String id = rootId != null ? rootId : scenicId;
        boolean value = AudioControllerUtil.getPlayStrategyType() == 5;
        return audioGroupId.checkGroupId(AudioControllerUtil.getPlayGroupId(), id) && value;
    }

    /**
     * True when the player's current group id matches the automatic group of the root scenic, or
     * of this scenic when there is no root.
     */
    public boolean isAutomaticGroupPlaying() {
        AudioGroupIDFactory.GroupIDBean audioGroupId =
                AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        String id = rootId != null ? rootId : scenicId;
        if (audioGroupId.checkGroupId(AudioControllerUtil.getPlayGroupId(), id)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前播放的是否为该景区类型的音频
     *
     * @return boolean
     */
    public boolean isPlayingScenicType() {
        // Passes both ids, so rootId may be null here.
        return AudioControllerUtil.isPlayScenicType(rootId, scenicId);
    }

    /**
     * 判断景点是否可访问（付费包 + VIP 状态）
     *
     * @param scenicId 景点ID
     * @return true=可以访问，false=需要付费或开通VIP
     */
    public boolean canAccessScenic(String scenicId) {
        // The global VIP flag short-circuits. Otherwise the answer comes from the per-scenic state
        // held in accessRepository.
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return accessRepository.isVip(scenicId);
    }

    /**
     * 检查是否需要引导用户开启后台定位权限
     *
     * @param ctx Context
     * @return true=需要引导开启权限，false=不需要
     */
    public boolean shouldShowLocationPermission(Activity ctx) {
        // The prompt appears only when at least one of the two permissions is missing and the last
        // dismissal, stored by saveLocationCloseTime, was not today.
        boolean hasBgPermission = BgPermissionUtil.hasBgPermission(ctx);
        boolean hasLocationPermission = LocationUtil.getInstance().hasLocationPermission(true);
        // With no stored time, the default of 0 is passed to the same-day test.
        long dateLong = MmkvStore.getInstance().getLong(ServiceHelper.getUserId2(), "KEY_SCENIC_LOCATION_CLOSE_PERMISSION_LAST_TIME", 0L);
        boolean isSameToday = DateUtils.isSameDay(dateLong, System.currentTimeMillis());
        return !isSameToday && (!hasBgPermission || !hasLocationPermission);
    }

    /**
     * 检查是否需要显示地图缩放提示
     *
     * @return true=需要显示提示，false=不需要
     */
    public boolean shouldShowZoomTips() {
        // Reading has a side effect: the first call for a user returns true and stores true, and
        // every later call returns false.
        boolean isShow = MmkvStore.getInstance().getBoolean(ServiceHelper.getUserId2(), "KEY_IS_SHOW_SCENIC_MAP_ZOOM_TIPS_DIALOG", false);

        // 首次显示后，标记为已显示
        if (!isShow) {
            // Stores the shown flag before returning, so the first call for a user returns true
            // and later calls return false.
            MmkvStore.getInstance().putBoolean(ServiceHelper.getUserId2(), "KEY_IS_SHOW_SCENIC_MAP_ZOOM_TIPS_DIALOG", true);
        }

        return !isShow;
    }

    /**
     * 处理播放/暂停的复杂逻辑状态切并发起服务调用
     * 统一处理播放/暂停点击事件
     *
     * @param bean       当前点击的景点（null 表示播放整个景区）
     * @param mActivity  Context 上下文
     */
    public final void handlePlayClick(ScenicDetailsBean bean, Context mActivity) {
        // Callers can also reach this through playScenicDetails, which only forwards its
        // arguments.
        if (bean == null) {
            // === 播放整景区场景 ===
            // bean=null 表示播放整个景区（不是单个子景点）
            if (isPlayingScenicType()) {
                //整景区播放入口：直接控制播放/暂停
                if (AudioControllerUtil.isPlay()) {
                    AudioControllerUtil.pause(mActivity);
                } else if (AudioControllerUtil.isPause()) {
                    AudioControllerUtil.play(mActivity);
                } else if (isAutomaticGroupPlaying()) {
                    // When the automatic group is loaded but neither playing nor paused, playback
                    // restarts from the first item.
                    AudioControllerUtil.play(mActivity, 0);
                } else {
                    // The current index is clamped at 0. For example, an index of -1 becomes 0, so
                    // playback starts from the first item.
                    AudioControllerUtil.play(mActivity, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
                }
            } else {
                // 设置音频数据并播放（播放列表设置入口）
                AudioControllerUtil.setScenicAudioData(mActivity, rootId, scenicDetails, getVoiceScenics());
                AudioControllerUtil.play(mActivity);
            }
        } else {
            // index is the bean's position in getVoiceScenics, which is the list passed to
            // setScenicAudioData. For example, a bean that is the third voiced spot gets index 2.
            // A bean that is missing from the list, such as one without a voice key, falls back to
            // 0.
            int index = 0;
            List<ScenicDetailsBean> list = getVoiceScenics();
            if (list != null) {
                if (list.indexOf(bean) >= 0) {
                    index = list.indexOf(bean);
                }
            }

            // === 具体景点播放场景 ===
            // bean!=null 表示播放单个子景点（点击列表中的某个景点）
            AudioItem playingItem = AudioControllerUtil.getPlayAudioItem();

            // First branch: the automatic group is active.
            if (isAutomaticGroupPlaying()) {
                // === 当前是自动播放模式 ===

                if (playingItem == null || (!playingItem.id.equals(bean.scenicId) && isAutomaticPlayMode())) {
                    // 当前播放的不是这个景点 → 直接播放该景点
                    AudioItem item = bean.toAudioItem();
                    // The voice and background music style is looked up by the page's scenicId,
                    // not by the clicked bean's id.
                    AudioStyleSaveBean saveBean = AudioControllerUtil.querySelectStyleAudioStyle(this.scenicId);
                    item.needBgMusic = saveBean.needBgMusic == 1;
                    item.voiceId = saveBean.voiceId;
                    // Attaches the player's current group id, so the item stays inside the active
                    // group.
                    item.groupId = AudioControllerUtil.getAudioGroupId();
                    AudioControllerUtil.play(mActivity, item);
                } else {
                    // 不是当前景点则重设列表播放，是当前景点则切换播放/暂停
                    if (!playingItem.id.equals(bean.scenicId)) {
                        // playingItem is non-null here, because the null case took the branch above. A
                        // different item reloads the queue and jumps to the bean's index.
                        AudioControllerUtil.setScenicAudioData(mActivity, rootId, scenicDetails, getVoiceScenics());
                        AudioControllerUtil.play(mActivity, index);
                    } else {
                        // Same item: this toggles between pause and play. If the player is neither
                        // playing nor paused, the click does nothing.
                        if (AudioControllerUtil.isPlay()) {
                            AudioControllerUtil.pause(mActivity);
                        } else if (AudioControllerUtil.isPause()) {
                            AudioControllerUtil.play(mActivity);
                        }
                    }
                }

            } else if (isScenicPlayingGroup()) {
                // === 当前是手动列表播放模式 ===
                if (playingItem != null && playingItem.id.equals(bean.scenicId) && AudioControllerUtil.isPlay()) {
                    AudioControllerUtil.pause(mActivity);
                } else if (playingItem != null && playingItem.id.equals(bean.scenicId) && AudioControllerUtil.isPause()) {
                    AudioControllerUtil.play(mActivity);
                } else {
                    AudioControllerUtil.play(mActivity, index);
                }
            } else {
                // === 初始状态（播放队列未设置）===
                // 设置音频数据并播放指定景点
                AudioControllerUtil.setScenicAudioData(mActivity, rootId, scenicDetails, getVoiceScenics());
                AudioControllerUtil.play(mActivity, index);
            }
        }
    }

    /**
     * 处理景点配置请求的响应数据流
     * 解析 ShowWindowConfig 与 VIP 状态并通知配置加载完成
     */
    public final void handleConfigResponse(Object[] results) {
        // Expects the two-element array built by zipResponses, with the config first.
        ResponseData config = (ResponseData) results[0];
        ResponseData vipStatus = (ResponseData) results[1];
        // VIP 状态处理
        if (vipStatus.isSuccess()) {
            // When the VIP request fails, isVip keeps its previous value.
            isVip = (boolean) vipStatus.getData();
        }
        // 配置数据处理
        if (config.isSuccess() && config.getData() != null) {
            showFeedBackWindow = ((ShowWindowConfigRes) config.getData()).showFeedBackWindow;
            showRecommendLineWindow = ((ShowWindowConfigRes) config.getData()).showRecommendLineWindow;
            autoPlay = ((ShowWindowConfigRes) config.getData()).autoPlay;
            childAutoPlay = ((ShowWindowConfigRes) config.getData()).childAutoPlay;
        }
        // VIP 优先级超越推荐路线
        if (isVip) showRecommendLineWindow = false;

        // 子景点不可显示反馈气泡
        if (rootId != null) showFeedBackWindow = false;

        // 通知配置加载完成
        configLiveData.postValue(ResponseData.createSuccess());
    }

    /**
     * 处理景点配置请求的异常降级
     * 出错时同样推送成功状态
     */
    public final void handleConfigError(Throwable throwable) {
        // On error the page still proceeds, using whatever flags were already set.
        configLiveData.postValue(ResponseData.createSuccess());
    }

    // === 音频服务交互处理 ===

    /**
     * 连接音频播放服务
     *
     * @param context Context
     * @param bean    景点
     */
    public void connectAudioService(Context context, ScenicDetailsBean bean) {
        // The listener receives this view model, the bean and the context when the service
        // connects.
        AudioControllerUtil.connectService(context, new ScenicPlayConnectListener(this, bean, context));
    }

    public static void playScenicDetails(ScenicVM vm, ScenicDetailsBean bean, Context context) {
        vm.handlePlayClick(bean, context);
    }

    // === 权限与提示状态流转处理 ===

    /**
     * 设置景点的 VIP 状态
     */
    public void setVipAccess(String scenicId, boolean isOpen) {
        // Writes into the same store that canAccessScenic reads.
        accessRepository.setVip(scenicId, isOpen);
    }

    /**
     * 远程请求并挂载获取景点本体数据
     * 加载完成后根据访问权限查询 VIP 状态或加载景点列表
     */
    public void loadScenicDetail() {
        scenicDetailRepository.loadScenicDetails(scenicId, ScenicVM.this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData result) {
                LogUtils.debugWithTag("BaseRepository", "VM-返回");
                if (result.isSuccess() && result.getData() != null) {
                    // The loaded scenic is always treated as first-level, even when the page shows
                    // a child.
                    scenicDetails = (ScenicDetailsBean) result.getData();
                    scenicDetails.isFirstLevel = true;
                    // 详情没有地图时使用主景点的地图数据
                    boolean isSaveResource = scenicMapData != null && !TextUtils.isEmpty(scenicMapData.mapPicture);
                    boolean appResource = scenicDetails.appScenicMapRes != null && !TextUtils.isEmpty(scenicDetails.appScenicMapRes.mapPicture);
                    if (!appResource && isSaveResource) {
                        if (scenicDetails.appScenicMapRes == null) {
                            scenicDetails.appScenicMapRes = new ScenicMapData();
                        }
                        // Marks the map as borrowed, and copies the parent's scope, tile source,
                        // zoom range and rotation so the child renders the parent's map.
                        scenicDetails.appScenicMapRes.isSourceParent = true;
                        scenicDetails.appScenicMapRes.scenicId = scenicMapData.scenicId;
                        scenicDetails.appScenicMapRes.mapPicture = scenicMapData.mapPicture;
                        scenicDetails.appScenicMapRes.setScenicScope(scenicMapData.getScenicScope());
                        scenicDetails.appScenicMapRes.tilePrefixUrl = scenicMapData.tilePrefixUrl;
                        scenicDetails.appScenicMapRes.tileZoomMinV1 = scenicMapData.tileZoomMinV1;
                        scenicDetails.appScenicMapRes.tileZoomMaxV1 = scenicMapData.tileZoomMaxV1;
                        scenicDetails.appScenicMapRes.rotationAngle = scenicMapData.rotationAngle;
                    }

                    // The detail is posted before the tabs are rebuilt. buildInfraTypeList needs
                    // the new scenicDetails.infraTypeResList.
                    detailLiveData.postValue(result);
                    buildInfraTypeList();
                    // 判断是否是体验景点
                    if (!canAccessScenic(scenicId)) {
                        loadVipStatus(scenicId);
                    } else {
                        loadScenicData();
                    }
                } else {
                    detailLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_ERROR));
                }
            }
        });
    }

    /**
     * 这个接口要上传位置信息
     */
    public void loadWindowConfig() {
        // Makes a repeat call a no-op.
        if (isLoadingOverview) {
            return;
        }
        isLoadingOverview = true;

        // 1. 准备配置请求
        Map<String, String> configMap = new HashMap<>();
        configMap.put("scenicId", scenicId);
        // The server always receives a root id, using the page's own id for a top-level scenic.
        configMap.put("rootId", rootId != null ? rootId : scenicId);

        // Location is optional. When no fix is available, the request goes out without latitude
        // and longitude.
        if (LocationLD.getInstance().latLng() != null) {
            LatLng latLngDTO = LocationLD.getInstance().latLng();
            configMap.put("latitude", latLngDTO.latitude + "");
            configMap.put("longitude", latLngDTO.longitude + "");
        }
        Flowable queryShowWindow = getApi(ScenicApi.class).queryShowWindow(configMap);

        // 2. 准备 VIP 请求
        Map<String, String> vipMap = new HashMap<>();
        vipMap.put("scenicId", scenicId);
        Flowable isMember = getApi(ScenicApi.class).isGetMember(vipMap);

        // 3. 合并两个请求
        Flowable.zip(queryShowWindow, isMember, (a, b) -> ScenicVM.zipResponses((ResponseData) a, (ResponseData) b))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> handleConfigResponse((Object[]) result),
                        error -> handleConfigError((Throwable) error));
    }

    /**
     * 获取主景点详情
     */
    public void loadRootScenicDetail() {
        // Top-level scenics have no root to load.
        if (rootId == null) return;
        scenicDetailRepository.refreshScenicDetails(rootId, ScenicVM.this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData result) {
                // On failure, rootScenicDetails keeps its previous value, possibly null.
                if (result.isSuccess()) {
                    rootScenicDetails = (ScenicDetailsBean) result.getData();
                }
            }
        });
    }

    /**
     * 获取基础设施列表，并按类型分组缓存到 Map
     */
    public void loadInfraTypes() {
        Map<String, String> map = new HashMap<>();
        map.put("scenicId", scenicId);
        ResultObserver observer = new ResultObserver(this) {
            @Override
            public void onSuccess(IResultData t) {
                // Replaces the whole grouped map on each success.
                infraTypeMap = (Map<String, List<InfrastructureInfo>>) t.getData();
                mapLiveData.postValue(ResponseData.createSuccess());
            }

            @Override
            public void onError(Throwable e) {
                // Failures, including a server failure rethrown in the grouping step, post an
                // error with code 0 and the exception message.
                mapLiveData.postValue(ResponseData.createError(0, e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        };
        getApi(ScenicApi.class).listInfraTypes(map).concatMap(new io.reactivex.functions.Function<ResponseData<List<InfrastructureInfo>>, org.reactivestreams.Publisher<ResponseData<Map<String, List<InfrastructureInfo>>>>>() {

            public org.reactivestreams.Publisher<ResponseData<Map<String, List<InfrastructureInfo>>>> apply(ResponseData<List<InfrastructureInfo>> responseData) throws Exception {
                // Turns an unsuccessful server response into an error, so the observer's onError
                // handles it.
                if (!responseData.isSuccess()) {
                    throw new Exception(responseData.getMessage());
                }
                // Groups items by type while keeping each type's server order. For example, items
                // typed A, B, A become A mapped to the first and third items, and B mapped to the
                // second. Key order follows HashMap.
                Map<String, List<InfrastructureInfo>> map = new HashMap<>();
                for (InfrastructureInfo infoVO : responseData.getData()) {
                    if (map.get(infoVO.getType()) == null) {
                        map.put(infoVO.getType(), new ArrayList<InfrastructureInfo>());
                    }
                    map.get(infoVO.getType()).add(infoVO);
                }
                return Flowable.just(ResponseData.createSuccess(map));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按类型加载基础设施列表并缓存
     */
    public LiveData<ResponseData> loadScenicTypeList(String type) {
        // Each call returns its own LiveData, so callers must observe the returned object rather
        // than a field.
        Map<String, String> map = new HashMap<>();
        map.put("scenicId", scenicId);
        map.put("type", type);

        MutableLiveData result = new MutableLiveData();
        request(getApi(ScenicApi.class).listInfraTypes(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData t) {

                if (typeListMap == null) {
                    typeListMap = new HashMap<>();
                }
                // A later load of the same type replaces the earlier list. getTypeList still
                // prefers infraTypeMap when that map has the type.
                typeListMap.put(type, (List<InfrastructureInfo>) t.getData());
                result.postValue(ResponseData.createSuccess());
            }

            @Override
            public void onFailure(IResultData t) {
                // On failure the raw failure result is posted, and typeListMap is left untouched.
                result.postValue(t);
            }
        });
        return result;
    }

    /**
     * 获取景点概览
     */
    public void loadScenicOverview(String scenicId) {
        // Uses the parameter, so it can load the overview of any scenic, not only scenicId.
        Map<String, String> map = new HashMap<>();
        map.put("scenicId", scenicId);

        request(getApi(ScenicApi.class).queryScenicOverview(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData t) {
                // Only a successful result reaches overviewLiveData. Failures post nothing.
                if (t.isSuccess()) {
                    overviewLiveData.postValue((ScenicOverviewInfo) t.getData());
                }
            }

            @Override
            public void onFailure(IResultData t) {

            }
        });
    }

    /**
     * 专门检查 VIP 并触发推送的细分请求
     */
    public void loadVipStatus(String scenicId) {
        accessRepository.checkVip(ScenicVM.this, scenicId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData result) {
                // When the response map has no entry for this scenicId, nothing is posted to
                // vipLiveData. A null data object is posted as it is.
                if (result.getData() != null) {
                    if (((Map) result.getData()).get(scenicId) != null) {
                        vipLiveData.postValue(result);
                        // Only an explicit TRUE broadcasts the open event on the bus, as a map
                        // from this scenic id to true.
                        if (Boolean.TRUE.equals(((Map) result.getData()).get(scenicId))) {
                            // 当前景点已开通vip
                            Map<String, Boolean> isVIpMap = new HashMap<>();
                            isVIpMap.put(scenicId, true);
                            LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN", isVIpMap);
                        }
                    }
                } else {
                    vipLiveData.postValue(result);
                }
                // Runs whatever the VIP outcome, so the list still loads when the check fails.
                loadScenicData();
            }
        });
    }

    /**
     * 切换子景点自动播放开关
     *
     * @param isOpen 是开启否
     * @return LiveData 执行接口提交结果
     */
    public MutableLiveData<IResultData> updateChildAutoPlay(boolean isOpen) {
        MutableLiveData result = new MutableLiveData();
        // Only a child scenic sends the switch request. For a top-level scenic, success is posted
        // at once with no request.
        if (rootId != null && !rootId.equals(scenicId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("rootId", rootId);
            map.put("scenicId", scenicId);
            map.put("openFlag", isOpen ? "1" : "0");

            request(getApi(ScenicApi.class).switchAutoplay(map), new NetworkClient.ResultCallback() {
                @Override
                public void onSuccess(IResultData t) {
                    // The local flag changes only after the server accepts the switch.
                    childAutoPlay = isOpen;
                    result.postValue(t);
                }

                @Override
                public void onFailure(IResultData t) {
                    result.postValue(t);
                }
            });
        } else {
            result.postValue(ResponseData.createSuccess());
        }
        return result;
    }

    /**
     * 允许列表中所有景点播放音频
     */
    public void allowAudioPlayerForAll() {
        // Changes the beans inside the current LiveData value in place. No new value is posted, so
        // observers are not notified.
        if (getScenicList() != null) {
            for (ScenicDetailsBean bean : getScenicList()) {
                bean.changeAllowAudioPlayer(true);
            }
        }
    }

    /**
     * Debounces the fence test on this scenic's own buffered fence, without the root preference of
     * isInScenic. A state flips only on the sixth consecutive disagreeing reading, because the
     * counter must first reach the capacity of 5. For example, while not away, five outside
     * readings raise awayCount from 1 to 5, and the sixth sets isAwayScenic and resets the count.
     */
    public void checkAwayFromScenic() {
        boolean isWithinScenic = isInScenicArea();
        LogUtils.infoWithTag("ScenicVM", "=================================================================");
        LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---isCheckInScenic=" + isWithinScenic);
        LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---isAwayScenic=" + isAwayScenic);
        LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---isAutoPlayScenicInExternal=" + externalAutoPlayState);
        final int countCapacity = 5;

        if (isWithinScenic) {
            if (isAwayScenic) {
                // 检测到在景区内，但isAwayScenic=true（准备进入状态）
                LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---已经进入景区");
                awayCount = 0;
                if (checkInCount < countCapacity) {
                    checkInCount++;
                } else {
                    LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---已经进入景区，并且通过了抖动检测");
                    checkInCount = 0;
                    isAwayScenic = false;

                    // 状态 2 进入景区后切换为 1
                    if (externalAutoPlayState == 2) {
                        externalAutoPlayState = 1;
                    }
                }
            } else {
                // 状态一致（都在景区内），重置计数器
                awayCount = 0;
                checkInCount = 0;
            }
        } else {
            if (!isAwayScenic) {
                // 检测到不在景区，isAwayScenic=false（准备离开状态）
                LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---已经离开景区");
                checkInCount = 0;
                if (awayCount < countCapacity) {
                    awayCount++;
                } else {
                    LogUtils.infoWithTag("ScenicVM", "changeAwayScenic---已经离开景区，并且通过了抖动检测");
                    awayCount = 0;
                    isAwayScenic = true;
                }
            } else {
                // 状态一致（都不在景区），重置计数器
                awayCount = 0;
                checkInCount = 0;
            }
        }
    }

    public void saveLocationCloseTime() {
        // Read back by shouldShowLocationPermission, which then suppresses the prompt for the rest
        // of the day.
        MmkvStore.getInstance().putLong(ServiceHelper.getUserId2() , "KEY_SCENIC_LOCATION_CLOSE_PERMISSION_LAST_TIME", System.currentTimeMillis());
    }

    /**
     * Always places the default scenic tab first, followed by the detail's types. For example, two
     * server types give three tabs. With none, the list is replaced by an empty list, which hides
     * the bar. setValue requires the main thread.
     */
    public void buildInfraTypeList() {
        ArrayList<ScenicInfraTypeBean> list = new ArrayList<>();
        ScenicInfraTypeBean bean = new ScenicInfraTypeBean("景点", R.drawable.travel_icon_scenic_poi_tab_select, R.drawable.travel_icon_scenic_poi_tab);
        list.add(bean);
        if (scenicDetails != null && scenicDetails.infraTypeResList != null) {
            list.addAll(scenicDetails.infraTypeResList);
        }
        if (list.size() <= 1) {
            infraTypesLiveData.setValue(new ArrayList<ScenicInfraTypeBean>());
        } else {
            infraTypesLiveData.setValue(list);
        }
    }

    /**
     * 判断是否在景区范围内，有主景点详情时以主景点为准
     */
    public boolean isInScenic() {
        // The root's fence is used only after loadRootScenicDetail has filled rootScenicDetails.
        // Until then, this scenic's own fence decides.
        if (rootId != null && rootScenicDetails != null) {
            return isLocationInFence(this.rootScenicDetails, true);
        } else {
            return isInScenicArea();
        }
    }

    /**
     * 判断是否在景区范围内（基于电子围栏）
     *
     * @return true=在景区内，false=在景区外
     */
    public boolean isInScenicArea() {
        // Always uses the buffered fence.
        return isWithinFence(true);
    }

    @Override
    public void onCleared() {
        // Stops the timer so it cannot fire after the view model is cleared.
        super.onCleared();
        // 取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 判断是否在电子围栏范围内
     *
     * @param withBuffer 是否使用扩展后的围栏
     * @return true=在景区范围内，false=不在景区
     */
    public boolean isWithinFence(boolean withBuffer) {
        // Tests against scenicDetails, so the result is false before the detail has loaded.
        return isLocationInFence(this.scenicDetails, withBuffer);
    }

    /**
     * 从当前手机定位监测防线边界
     *
     * @param scenicDetailsBean 目标景点管理实体类
     * @param withBuffer        是否应用预留延展区
     * @return true=已进入该景点范围
     */
    public final boolean isLocationInFence(ScenicDetailsBean scenicDetailsBean, boolean withBuffer) {
        // Returns false when there is no bean or no current location fix.
        if (scenicDetailsBean == null) return false;
        AMapLocation current = LocationLD.getInstance().getValue();
        if (current == null) return false;

        // 对于 Fence 为空的场景，回退为半径检测法
        if (scenicDetailsBean.getFence() == null) {
            // Without a fence, the test falls back to a straight-line distance from the scenic's
            // position, in metres for AMapUtils. A distance of exactly 10000 still counts as
            // inside.
            float distance = AMapUtils.calculateLineDistance(
                    scenicDetailsBean.getPosition(),
                    new LatLng(current.getLatitude(), current.getLongitude())
            );
            return !(distance > 10000.0F);
        }

        // 围栏边界检测
        LatLngBounds boundsToCheck = scenicDetailsBean.getFence();
        if (withBuffer) {
            // For scenicDetails, computed on the first buffered check and kept for the life of the
            // view model. Other beans get their own expanded fence on each check.
            if (scenicDetailsBean != this.scenicDetails) {
                // Expands the fence by 100 through MapBoundsUtil before the containment test.
                boundsToCheck = MapBoundsUtil.expandBounds(scenicDetailsBean.getFence(), 100);
            } else {
                if (fenceBounds == null) {
                    fenceBounds = MapBoundsUtil.expandBounds(scenicDetailsBean.getFence(), 100);
                }
                boundsToCheck = fenceBounds;
            }
        }

        // Uses a rectangular bounds test on the latest fix.
        return boundsToCheck.contains(new LatLng(current.getLatitude(), current.getLongitude()));
    }


    public ScenicDetailsBean findScenicById(String scenicId) {
        // Returns null for a null id, and also when the list has not loaded.
        if (scenicId == null) {
            return null;
        }
        if (getScenicList() != null) {
            // Linear search that returns the first bean with a matching id.
            for (ScenicDetailsBean bean : getScenicList()) {
                if (scenicId.equals(bean.scenicId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 领取景点 VIP，成功后发送开通事件
     */
    public MutableLiveData<IResultData> openVipScenic() {
        MutableLiveData result = new MutableLiveData();
        Map<String, String> map = new HashMap<>();
        map.put("scenicId", scenicId);
        // On success this only broadcasts the open event and posts the result. It does not write
        // into accessRepository.
        request(getApi(ScenicApi.class).claimNow(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData t) {
                Map<String, Boolean> isVIpMap = new HashMap<>();
                isVIpMap.put(scenicId, true);
                LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN", isVIpMap);
                result.postValue(t);
            }

            @Override
            public void onFailure(IResultData t) {
                result.postValue(t);
            }
        });
        return result;
    }

    /**
     * 按类型获取基础设施列表
     */
    public List<InfrastructureInfo> getTypeList(String type) {
        // The lookup order is the grouped map first, then the per-type cache, otherwise null.
        if (type == null) {
            return null;
        }
        if (infraTypeMap != null && infraTypeMap.containsKey(type)) {
            return infraTypeMap.get(type);
        } else if (typeListMap == null) {
            return null;
        } else {
            return typeListMap.get(type);
        }
    }

    /**
     * Collects every grouped list, then adds the per-type list only when the type is not already
     * grouped, so nothing is added twice. For example, groups A with 2 and B with 3 plus a cached
     * type C with 4 give 9 items. Asking for A gives 5.
     */
    public List<InfrastructureInfo> getAllTypeList(String type) {
        List<InfrastructureInfo> allList = new ArrayList<>();
        if (infraTypeMap != null) {
            for (String key : infraTypeMap.keySet()) {
                allList.addAll(infraTypeMap.get(key));
            }
            if (type != null && !infraTypeMap.containsKey(type)) {
                List<InfrastructureInfo> typeList = getTypeList(type);
                if (typeList != null) {
                    allList.addAll(typeList);
                }
            }
        } else if (type != null) {
            List<InfrastructureInfo> typeList = getTypeList(type);
            if (typeList != null) {
                allList.addAll(typeList);
            }
        }
        return allList;
    }

    /**
     * 获取景点列表，未加载成功时返回 null
     */
    public List<ScenicDetailsBean> getScenicList() {
        // Returns null both before any load and when the last posted value was an error.
        if (scenicListLiveData.getValue() != null && scenicListLiveData.getValue().isSuccess()) {
            return (List<ScenicDetailsBean>) scenicListLiveData.getValue().getData();
        }
        return null;
    }

    /**
     * 获取子景点列表
     */
    public ArrayList<ScenicDetailsBean> getSubScenicList() {
        // Built lazily only while the field is null. A call made before the list loads caches an
        // empty list until processScenicList replaces it.
        if (subScenicList == null) {
            subScenicList = new ArrayList<>();
            if (getScenicList() != null) {
                for (ScenicDetailsBean scenicDetailsBean : getScenicList()) {
                    if (scenicDetailsBean.isSubScenic() && !scenicId.equals(scenicDetailsBean.scenicId)) {
                        subScenicList.add(scenicDetailsBean);
                    }
                }
            }
        }
        return subScenicList;
    }

    /**
     * 获取有语音的景点列表
     */
    public List<ScenicDetailsBean> getVoiceScenics() {
        // A fresh list on each call, in the current order of the scenic list, which may be sorted
        // by experience. handlePlayClick uses positions in this list as play indexes.
        List<ScenicDetailsBean> list = new ArrayList<>();
        if (StringUtils.isEmptyList(getScenicList())) {
            return list;
        }
        for (ScenicDetailsBean bean : getScenicList()) {
            if (!TextUtils.isEmpty(bean.voiceObjectKey)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 判断景点详情缓存是否有效
     */
    public boolean hasCachedDetail() {
        // Delegates the cache check to the repository, keyed by scenicId.
        return scenicDetailRepository.isDetailsCacheValid(scenicId);
    }
}
