/*
 * Drives the museum hall map screen. It loads museum details (reused once cached), then the hall's
 * exhibition data, and publishes each hall result through LiveData after applying per-showpiece
 * display flags. Both load chains do their work on the IO scheduler and deliver on the main
 * thread, and the map chain first requests a one-off location. The shared details, hall and floors
 * fields feed the scope check, the floor helpers and the audio methods, which build or toggle this
 * hall's playlist through the audio controller.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.DateUtils;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumHallFloorBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.repository.MuseumDetailRepository;
import com.zalvarex.travel.repository.MuseumHallRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.util.MapBoundsUtil;

import error.ErrorCode;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class MuseumHallMapVM extends AudioPlayerListVM{


    public MuseumHallRepository hallRepository;
    public MuseumDetailRepository detailsRepository;
    public ScenicVipRepository mapRepository;

    /**
     * Passed to the repository calls and compared with the audio group's tag to tell whether the
     * current playlist belongs to this museum.
     */
    public String museumId;
    public String hallId;
    public MuseumHallBean hall;
    /**
     * Set by HallDetailsCallback. Once it is non-null, loadDetails reuses it without a request,
     * and isInScope returns false while it is null.
     */
    public MuseumDetailsBean details;
    /**
     * Receives every floor-list result from loadFloors, whether it succeeded or not.
     */
    public MutableLiveData<IResultData> liveData = new MutableLiveData<>();

    public String currentFloor;
    public List<MuseumHallFloorBean> floors;


    public MuseumHallMapVM() {
        this.hallRepository = new MuseumHallRepository();
        this.detailsRepository = new MuseumDetailRepository();
        this.mapRepository = new ScenicVipRepository();
    }

    /**
     * Each call gets its own LiveData. The hall step can emit an early code 2 result and then a
     * final one, so observers may see two values for one call.
     */
    public LiveData<IResultData> loadHallLive(String hallId) {
        MutableLiveData liveData = new MutableLiveData();
        Disposable disposable = detailsFlow()
                .flatMap(result -> loadHallFlow(hallId, (MuseumDetailsBean) result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onHallResult(hallId, liveData, (IResultData) result),
                        throwable -> postErrorResponse(liveData, (Throwable) throwable)
                );
        getCompositeDisposable().add(disposable);
        return liveData;
    }

    private Observable detailsFlow() {
        return Observable.create(emitter -> loadDetails(emitter));
    }

    /**
     * The details argument is unused; the flatMap only guarantees that details is loaded before
     * loadHallData dereferences it.
     */
    public final ObservableSource loadHallFlow(String hallId, MuseumDetailsBean result) {
        return hallFlow(hallId);
    }

    public final void onHallResult(String hallId, MutableLiveData liveData, IResultData result) {
        applyHallData(result, hallId);
        liveData.postValue(result);
    }

    /**
     * Any stream error becomes a system-error response carrying the exception message, so
     * observers handle failures through the same LiveData.
     */
    public static void postErrorResponse(MutableLiveData liveData, Throwable error) {
        liveData.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM.getCode(), error.getMessage()));
    }
    /**
     * HallFloorCallback uses this to decide whether an early code 2 result may be shown. The
     * validity window passed is the number of milliseconds left until the end of the day.
     */
    public boolean isHallSubscribed(String hallId) {
        return this.hallRepository.isDetailCacheValid(this.museumId, hallId, DateUtils.getMillisUntilEndOfDay());
    }

    /**
     * Same as loadHallLive, but preceded by a single location request. A location failure ends the
     * chain with an error before details are loaded.
     */
    public LiveData loadMapLive(String hallId) {
        MutableLiveData liveData = new MutableLiveData();
        Disposable disposable = locateFlow()
                .flatMap(result -> loadMapFlow((AMapLocation) result))
                .flatMap(result -> loadHallFlowAfterDetails(hallId, (MuseumDetailsBean) result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onHallResultLive(hallId, liveData, (IResultData) result),
                        throwable -> postErrorData(liveData, (Throwable) throwable)
                );
        getCompositeDisposable().add(disposable);
        return liveData;
    }

    public final Observable locateFlow() {
        return Observable.create(emitter -> requestLocation(emitter));
    }

    /**
     * The location value is ignored; this step only makes the location request run before the
     * details load.
     */
    public final ObservableSource loadMapFlow(AMapLocation location) {
        return detailsFlow();
    }

    public final ObservableSource loadHallFlowAfterDetails(String hallId, MuseumDetailsBean result) {
        return hallFlow(hallId);
    }

    public final void onHallResultLive(String hallId, MutableLiveData liveData, IResultData result) {
        applyHallData(result, hallId);
        liveData.postValue(result);
    }

    public static void postErrorData(MutableLiveData liveData, Throwable error) {
        liveData.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM.getCode(), error.getMessage()));
    }
    /**
     * Unsuccessful results and results without data leave hall unchanged and mark nothing read.
     */
    public final void applyHallData(IResultData response, String hallId) {
        if (!response.isSuccess()) {
            return;
        }
        if (response.getData() != null) {
            hall = (MuseumHallBean) response.getData();
            applyDisplayFlags(hall.listShowpiece);
            hallRepository.markHallRead(museumId, hallId);
        }
    }
    /**
     * With full access every showpiece gets allowDisplay 1; otherwise each copies its
     * allowExperience value. For example, a showpiece with allowExperience 0 stays hidden and
     * makes hasHiddenShowpieces return true.
     */
    public void applyDisplayFlags(List showpieces) {
        if (StringUtils.isEmptyList(showpieces)) {
            return;
        }
        boolean visible = hasFullAccess(museumId);
        for (MuseumShowpieceBean item : (List<MuseumShowpieceBean>) showpieces) {
            item.allowDisplay = visible ? 1 : item.allowExperience;
        }
    }

    private Observable hallFlow(String hallId) {
        return Observable.create(emitter -> loadHallData(hallId, emitter));
    }
    /**
     * Requires details to be loaded, which both chains ensure by running detailsFlow first. The
     * request carries the museum's first exhibition id and the current scope as a "true"/"false"
     * string, and its results reach the emitter through HallFloorCallback.
     */
    public final void loadHallData(String hallId, ObservableEmitter emitter) {
        details.getFence();
        Map options = new HashMap();
        options.put("firstExhibitionId", details.firstExhibitionId);
        options.put("inScope", isInScope() ? "true" : "false");
        hallRepository.loadExhibitionDetails(0, museumId, hallId, options, this, new HallFloorCallback(this, emitter, hallId));
    }

    /**
     * 展馆详情，已加载时直接使用缓存
     */
    public final void loadDetails(ObservableEmitter emitter) {
        // A cached value completes the stream at once, so later hall loads skip the details
        // request.
        if (details != null) {
            emitter.onNext(details);
            emitter.onComplete();
        } else {
            detailsRepository.loadDetails(true, museumId, this, new HallDetailsCallback(this, emitter));
        }
    }

    /**
     * 定位
     */
    public static void requestLocation(ObservableEmitter emitter) {
        LocationUtil.getInstance().onceLocation(new MuseumHallLocationListener(emitter));
    }
    /**
     * 是否在范围内
     */
    public boolean isInScope() {
        // Missing details, no known location, or (without a fence) no center all count as out of
        // scope.
        if (details == null) {
            return false;
        }
        AMapLocation last = LocationLD.getInstance().getValue();
        if (last == null) {
            return false;
        }
        // Without a fence, the check uses the straight-line distance in meters from the museum
        // center: for example, 80 m from the center with radius 100 is in scope, and exactly 100 m
        // is not. With a fence, the fence bounds are widened by 100 before the containment test.
        if (details.getFence() == null) {
            LatLng center = details.getCenter();
            if (center == null) {
                return false;
            }
            return AMapUtils.calculateLineDistance(center, new LatLng(last.getLatitude(), last.getLongitude())) < details.getRadius();
        }
        return MapBoundsUtil.expandBounds(details.getFence(), 100).contains(new LatLng(last.getLatitude(), last.getLongitude()));
    }
    /**
     *定位结果
     * @param emitter
     * @param location
     */
    public static void emitLocation(ObservableEmitter emitter, AMapLocation location) {
        emitLocationResult(emitter, location);
    }
    /**
     *定位结果：成功时更新位置并发送，失败时发送错误
     * @param emitter
     * @param location
     */
    public static void emitLocationResult(ObservableEmitter emitter, AMapLocation location) {
        // A null location or any non-zero error code fails the stream. A good fix is first posted
        // to LocationLD, where isInScope reads it later.
        if (location == null || location.getErrorCode() != 0) {
            emitter.onError(new Exception("定位失败，请重试"));
        } else {
            LocationLD.getInstance().postValue(location);
            emitter.onNext(location);
            emitter.onComplete();
        }
    }


    //------------------------------------音频播放-----------------------------------------------------------


    /**
     * 展馆简介或展品音频
     * @param context
     * @param item 展品
     */
    public AudioItem playShowpiece(Context context, MuseumShowpieceBean item) {
        // Returns the item now playing or paused, or null for a null showpiece or an empty new
        // playlist.
        if (item == null) {
            return null;
        }
        // This showpiece's audio is already loaded in this museum's showpiece group, so the call
        // only toggles play and pause.
        if (isShowpieceAudioActive(item.innerId)) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            } else {
                AudioControllerUtil.play(context);
            }
            return AudioControllerUtil.getPlayAudioItem();
        } else {
            // When requestedGroupId passes the hall-type check for the showpiece's parent, the
            // current playlist is reused. An item already playing is toggled through
            // connectForToggle; any other item is looked up and started.
            if( AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_HALL")
                    .checkGroupId(
                    requestedGroupId, item.parent)){
                if (isPlayingItem(item.innerId)) {
                    connectForToggle(context);
                    return AudioControllerUtil.getPlayAudioItem();
                }
                AudioItem audioItem = findItemById(item.innerId);
                connectAndPlayItem(context, audioItem);
                return audioItem;
            }else {
                // Otherwise a new hall playlist is built from hall.listShowpiece, which needs hall
                // to be loaded. Its group id is passed to updateRequestedGroupId before the group
                // is set and the item is played.
                AudioGroup audioGroup = AudioControllerUtil.createMuseumHallAudioData(museumId,hall,hall.listShowpiece);
                if (StringUtils.isEmptyList(audioGroup.getListAudio())) {
                    return null;
                }
                updateRequestedGroupId(audioGroup.getGroupID());
                setAudioGroup(audioGroup);
                AudioItem audioItem = findItemById(item.innerId);
                connectAndPlayItem(context, audioItem);
                return audioItem;
            }
        }
    }
    /**
     * 是否展品音频
     */
    public boolean isShowpieceAudioActive(String showpieceId) {
        AudioGroupIDFactory.GroupIDBean match = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_SHOWPIECE");
        String audioGroupId = AudioControllerUtil.getAudioGroupId();
        // True only when the current group is of the showpiece type, is tagged with this museum,
        // has a business id equal to the showpiece id, and the player is playing or paused.
        if (!match.checkType(audioGroupId)) {
            return false;
        }
        AudioGroup audioGroup = AudioControllerUtil.getAudioGroup();
        if (museumId != null && museumId.equals(audioGroup.getTag())) {
            String currentBusinessId = match.getBusinessId(AudioControllerUtil.getAudioGroupId());
            if (currentBusinessId != null && currentBusinessId.equals(showpieceId)
                    && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 展厅简介音频是否播放
     */
    public boolean isHallAudioPlaying(String hallId) {
        // Adds a playing-or-paused check on top of isHallAudioActive, which only matches group
        // type, museum tag and hall id.
        if (!isHallAudioActive(hallId)) {
            return false;
        }
        return AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
    }
    public boolean isHallAudioActive(String hallId) {
        AudioGroupIDFactory.GroupIDBean match = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_HALL");
        String audioGroupId = AudioControllerUtil.getAudioGroupId();
        if (!match.checkType(audioGroupId)) {
            return false;
        }
        AudioGroup audioGroup = AudioControllerUtil.getAudioGroup();
        // The museum tag check stops a playlist from another museum from matching even when its
        // business id equals hallId.
        if (museumId == null || !museumId.equals(audioGroup.getTag())) {
            return false;
        }
        String currentBusinessId = match.getBusinessId(AudioControllerUtil.getAudioGroupId());
        return hallId != null && hallId.equals(currentBusinessId);
    }

    /**
     * 播放或暂停展厅音频，未在播放时重新创建播放列表
     */
    public void toggleMuseumAudio(Context context) {

        // Any hall or showpiece playlist of this museum that is playing or paused is toggled in
        // place instead of being replaced by the hall playlist.
        if (isMuseumAudioActive() && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause())) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
                return;
            } else if (AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
                return;
            } else {
                AudioControllerUtil.play(context, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
                return;
            }
        }
        // A loaded but stopped playlist for the current hallId restarts at the current media
        // index, clamped to 0 when the player reports a negative index.
        if (isHallAudioActive(hallId)) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            } else if (AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
            } else {
                AudioControllerUtil.play(context, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
            }
        } else {
            // With no hall data or no playable items, the user gets a toast and no playlist is
            // created.
            if (hall == null) {
                showToast("数据采集中...");
                return;
            }
            AudioGroup audioGroup = AudioControllerUtil.createMuseumHallAudioData(museumId,hall,hall.listShowpiece);
            if (StringUtils.isEmptyList(audioGroup.getListAudio())) {
                showToast("数据采集中...");
                return;
            }
            updateRequestedGroupId(audioGroup.getGroupID());
            setAudioGroup(audioGroup);
            connectForToggle(context);
        }
    }

    /**
     * Returns false for a null group id, a group of neither hall nor showpiece type, or a group
     * tagged with another museum.
     */
    public boolean isMuseumAudioActive() {
        String audioGroupId = AudioControllerUtil.getAudioGroupId();
        if (audioGroupId == null) {
            return false;
        }
        AudioGroupIDFactory.GroupIDBean showpieceMatch = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_SHOWPIECE");
        AudioGroupIDFactory.GroupIDBean hallMatch = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_HALL");
        if (!hallMatch.checkType(audioGroupId) && !showpieceMatch.checkType(audioGroupId)) {
            return false;
        }
        return museumId != null && museumId.equals(AudioControllerUtil.getAudioGroup().getTag());
    }

    /**
     * Passes the flag to the repository's setVip. hasFullAccess reads the repository's isVip for
     * the same museum.
     */
    public void setCollected(String museumId, boolean isVip) {
        mapRepository.setVip(museumId, isVip);
    }

    /**
     * Logged-out users never get full access, and a logged-in global VIP always does. For anyone
     * else, access depends on the map repository's per-museum VIP flag.
     */
    public boolean hasFullAccess(String museumId) {
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return mapRepository.isVip(museumId);
    }

    /**
     * 楼层数据
     */
    public void loadFloors(){
        // A failed load keeps the previous floors list while still posting the failure to
        // liveData.
        hallRepository.loadFloors(false, museumId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
                if(data.isSuccess()){
                    floors = (List) data.getData();
                }
                liveData.postValue(data);
            }
        });
    }
    public boolean hasFloorSections() {
        if (StringUtils.isEmptyList(floors)) {
            return false;
        }
        // A single floor with an empty name counts as having no sections. For example, [""] gives
        // false, while ["F1"] or any two floors give true.
        return floors.size() != 1 || !TextUtils.isEmpty(floors.get(0).floor);
    }
    public boolean hasMultipleExhibitions() {
        if (StringUtils.isEmptyList(floors)) {
            return false;
        }
        // Only the first floor's exhibitions are counted; two or more there return true.
        return !StringUtils.isEmptyList(floors.get(0).exhibitions)
                && floors.get(0).exhibitions.size() > 1;
    }
    public int indexOfFloor(String currentFloor) {
        // Requires floors to be non-null. It matches by name, and an empty currentFloor matches
        // the first unnamed floor: for floors ["", "F1"], null gives 0, "F1" gives 1 and "F2"
        // gives -1.
        for (int i = 0; i < floors.size(); i++) {
            if (!TextUtils.isEmpty(floors.get(i).floor)
                    && floors.get(i).floor.equals(currentFloor)) {
                return i;
            }
            if (TextUtils.isEmpty(currentFloor) && TextUtils.isEmpty(floors.get(i).floor)) {
                return i;
            }
        }
        return -1;
    }
    public boolean isFirstShowpieceAllowed() {
        // Reads the allowDisplay flag set by applyDisplayFlags, so it reflects the access state at
        // the last hall load.
        return hall != null
                && !StringUtils.isEmptyList(hall.listShowpiece)
                && hall.listShowpiece.get(0).allowDisplay == 1;
    }
    public boolean hasHiddenShowpieces() {
        // True when applyDisplayFlags left any showpiece with allowDisplay 0. It is always false
        // when there is no hall or no showpieces.
        if (hall == null || StringUtils.isEmptyList(hall.listShowpiece)) {
            return false;
        }
        for (MuseumShowpieceBean item : hall.listShowpiece) {
            if (item.allowDisplay == 0) {
                return true;
            }
        }
        return false;
    }

    public void checkVip(){
        mapRepository.checkVip(this, museumId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
                // Only a successful result whose map holds true for this museum is broadcast on
                // the bus, and the whole result map is posted.
                if(data.isSuccess() && ((Map)data.getData()).get(museumId)!=null && (Boolean)((Map)data.getData()).get(museumId)){
                    Map map = new HashMap();
                    map.put(museumId,true);
                    LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN",(Map)data.getData());
                }
            }
        });
    }



}
