/*
 * View model for one museum's hall page. It holds the hall list, the showpieces of the selected
 * hall, the museum details and the audio controls for them. loadHalls fills halls and picks a
 * default currentExhibitionId. loadHallDetail chains a details load, which reuses cached details,
 * into a hall load through RxJava, because the hall request needs the details' first exhibition id
 * and the visitor's in-scope flag. The callback-based repository loads are wrapped as observables
 * whose emitters are fed by the nested callback classes. Playback builds hall audio groups from
 * findCurrentHall and showpieces, so halls, currentExhibitionId and showpieces must be loaded
 * before playShowpiece or playAll can start new audio.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.repository.MuseumDetailRepository;
import com.zalvarex.travel.repository.MuseumHallRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.util.MapBoundsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class MuseumHallListVM extends AudioPlayerListVM {
    /**
     * Tracks loadHalls: loading, then noData, refreshSuccess or refreshError.
     */
    public MutableLiveData<BaseViewModel.LoadStatus> hallLoadState = new MutableLiveData<>();
    /**
     * Tracks the details-then-hall chain started by loadHallDetail.
     */
    public MutableLiveData<BaseViewModel.LoadStatus> showpieceLoadState = new MutableLiveData<>();

    public MuseumHallRepository hallRepository = new MuseumHallRepository();
    public ScenicVipRepository favoriteRepository = new ScenicVipRepository();
    public MuseumDetailRepository detailRepository = new MuseumDetailRepository();

    public List<MuseumShowpieceBean> showpieces;
    public List<MuseumHallBean> halls;

    /**
     * Cached museum details. They are set by loadMuseum or HallDetailCallback, and once non-null,
     * loadDetails skips the network.
     */
    public MuseumDetailsBean details;
    public String museumId;
    /**
     * Selected hall's exhibition id. When it is empty, loadHalls defaults it to the first hall,
     * and findCurrentHall matches against it.
     */
    public String currentExhibitionId;

    public Disposable disposable;
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    /**
     * Nothing runs until subscription; the emitter is then handed to the callback-based load,
     * which emits when the repository answers.
     */
    public final Observable buildHallObservable(String hallId) {
        return Observable.create(e -> {
            loadHallList(hallId, e);
        });
    }

    public final Observable buildDetailObservable() {
        return Observable.create(e -> {
            loadDetails(e);
        });
    }

    public void updateAllowDisplay(List<MuseumShowpieceBean > need) {
        if(StringUtils.isEmptyList(need)) return;
        boolean result = isAllowedDisplay(museumId);
        for (MuseumShowpieceBean reg :
                need) {
            reg.allowDisplay = result ? 1 : reg.allowExperience;
        }
    }

    /**
     * False when details or the current location are missing. Without a fence the visitor must be
     * within the radius of the center by straight-line distance in metres, which
     * calculateLineDistance returns, and the comparison is strict: at radius 100, 80 m is in scope
     * and 100 m is not. With a fence, the fence's bounds are widened by 100 through MapBoundsUtil
     * and must contain the location.
     */
    public boolean isInScope() {
        if(details == null ) return false;
        AMapLocation locationData = LocationLD.getInstance().getValue();
        if(locationData == null ) return false;
        if (details.getFence() == null) {
            if(details.getCenter() == null) return false;
            float d = AMapUtils.calculateLineDistance(details.getCenter(), new LatLng(locationData.getLatitude(), locationData.getLongitude()));
            return d < details.getRadius();
        } else {
            if(MapBoundsUtil.expandBounds(details.getFence(), 100).contains(new LatLng(locationData.getLatitude(), locationData.getLongitude())))
                return true;
        }
        return false;
    }

    /**
     * Returns the first hall whose exhibitionId equals currentExhibitionId, or null when halls are
     * not loaded or none match.
     */
    public MuseumHallBean findCurrentHall() {
        if (halls == null) return null;
        for (MuseumHallBean bean: halls) {
            if(bean.exhibitionId != null && bean.exhibitionId.equals(currentExhibitionId))
                return bean;
        }
        return null;
    }

    /**
     * Unlike the search view model's version, this one ignores play or pause state and only
     * matches group type, museum tag and hall id. isHallAudioActive adds the state check.
     */
    public boolean isHallPlaying(String hallId) {
        AudioGroupIDFactory.GroupIDBean groupID = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_HALL");
        if (groupID.checkType(AudioControllerUtil.getAudioGroupId())) {
            AudioGroup audioGroup =AudioControllerUtil.getAudioGroup();
            if (null != museumId && museumId.equals(audioGroup.getTag())) {
                String id = groupID.getBusinessId(AudioControllerUtil.getAudioGroupId());
                return hallId != null && hallId.equals(id);
            }
        }
        return false;
    }

    public boolean isHallAudioActive(String hallId) {
        return isHallPlaying(hallId) && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause());
    }

    /**
     * Looks only at the first showpiece. For example, if the first has allowDisplay 0 and the
     * second has 1, the result is false.
     */
    public boolean hasShowpieces() {
        if(StringUtils.isEmptyList(showpieces))
            return false;
        return showpieces.get(0).allowDisplay == 1;
    }

    /**
     * Needs active audio for this hall, and the controller's current item id must equal id.
     */
    public boolean isItemPlaying(String hallId, String id) {
        if (id == null) return false;
        return isHallAudioActive(hallId)
                && AudioControllerUtil.getPlayAudioItem() != null
                && id.equals(AudioControllerUtil.getPlayAudioItem().id);
    }

    public boolean isShowpiecePlaying(String id) {
        AudioGroupIDFactory.GroupIDBean groupID = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_SHOWPIECE");
        if (groupID.checkType(AudioControllerUtil.getAudioGroupId())) {
            AudioGroup audioGroup = AudioControllerUtil.getAudioGroup();
            if (null != museumId && museumId.equals(audioGroup.getTag())) {
                String showpieceId = groupID.getBusinessId(AudioControllerUtil.getAudioGroupId());
                return showpieceId != null && showpieceId.equals(id)
                        && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause());
            }
        }
        return false;
    }

    public boolean isCurrentGroupPlaying() {
        String groupId = AudioControllerUtil.getAudioGroupId();
        if (groupId == null) return false;
        AudioGroupIDFactory.GroupIDBean showpieceType = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_SHOWPIECE");
        AudioGroupIDFactory.GroupIDBean hallType = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_HALL");
        if (hallType.checkType(groupId) || showpieceType.checkType(groupId)) {
            return museumId != null && museumId.equals(AudioControllerUtil.getAudioGroup().getTag());
        }
        return false;
    }

    public boolean isAllowedDisplay(String museumId) {
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        if (ServiceHelper.isVip2()) return true;
        return favoriteRepository.isVip(museumId);
    }

    /**
     * Precondition: details must be non-null, because it is dereferenced here; loadHallDetail
     * guarantees this by loading details first. inScope is sent as the string "true" or "false".
     */
    public final void loadHallList(String hallId, ObservableEmitter emitter) {
        details.getFence();
        Map<String, Object> map = new HashMap<>();
        map.put("firstExhibitionId", details.firstExhibitionId);
        map.put("inScope", isInScope() ? "true" : "false");
        hallRepository.loadExhibitionDetails(2, museumId, hallId, map, this, new HallListForwardCallback(this, emitter));
    }

    /**
     * Cached details are emitted at once and the stream completes without a request.
     */
    public final void loadDetails(ObservableEmitter emitter) {
        if(details != null ) {
            emitter.onNext(details);
            emitter.onComplete();
        } else detailRepository.loadDetails(true, museumId, this, new HallDetailCallback(this, emitter));
    }

    /**
     * The argument is not read: by the time this runs, details has already been stored on the view
     * model, and loadHallList reads that field.
     */
    public final ObservableSource buildHallsAfterDetail(String hallId,  MuseumDetailsBean d) {
        return buildHallObservable(hallId);
    }

    /**
     * Expects a single MuseumHallBean whose listShowpiece becomes showpieces. A failure or null
     * payload posts refreshError, and an empty list posts noData.
     */
    public final void handleHallList(IResultData data) {
        if (data.isSuccess() && (data.getData() != null)) {
            showpieces = ((MuseumHallBean)data.getData()).listShowpiece;
            if(StringUtils.isEmptyList(showpieces))
                showpieceLoadState.postValue(BaseViewModel.LoadStatus.noData);
            else {
                assignUnitNumbers(showpieces);
                showpieceLoadState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
            }
        } else showpieceLoadState.postValue(BaseViewModel.LoadStatus.refreshError);
    }

    /**
     * Receives any failure in the chain, including the Exception raised by HallDetailCallback when
     * details fail to load.
     */
    public final void handleHallError(final Throwable t) {
        showpieceLoadState.postValue(BaseViewModel.LoadStatus.refreshError);
    }

    public AudioItem playShowpiece(Context context, MuseumShowpieceBean showpieceBean) {
        if(showpieceBean == null ) return null;
        // Tapping the showpiece that heads its own active group only toggles pause and play.
        if(isShowpiecePlaying(showpieceBean.innerId)) {
            if(AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            }else {
                AudioControllerUtil.play(context);
            }
            return AudioControllerUtil.getPlayAudioItem();
        }
        // 当前展厅  如果是播放的展厅,切换展项
        if(AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_HALL")
                .checkGroupId(requestedGroupId, showpieceBean.parent )) {
            // The requested group already covers this showpiece's hall: the same item toggles, and
            // other items are looked up and played.
            if(isPlayingItem(showpieceBean.innerId)) {
                connectForToggle(context);
                return AudioControllerUtil.getPlayAudioItem();
            }
            AudioItem target = findItemById(showpieceBean.innerId);
            connectAndPlayItem(context, target);
            return target;
        }else {
            // Otherwise a hall group is built from the current hall and the whole showpieces list.
            // The method returns null when there is no current hall or the group has no audio.
            MuseumHallBean hall = findCurrentHall();
            AudioGroup group = hall == null ? null : AudioControllerUtil.createMuseumHallAudioData(museumId, hall, showpieces);
            if(group == null || StringUtils.isEmptyList(group.getListAudio())) return null;
            updateRequestedGroupId(group.getGroupID());
            setAudioGroup(group);
            AudioItem target = findItemById(showpieceBean.innerId);
            connectAndPlayItem(context, target);
            return target;
        }
    }

    public void playAll(Context context) {
        // Because && binds tighter than ||, this branch runs when this museum's group is playing
        // or paused, or when the group is the selected hall's group in any state. It then pauses,
        // resumes, or restarts at the current index, raised to 0 when negative.
        if( isCurrentGroupPlaying() && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause()) ||
                isHallPlaying(currentExhibitionId)) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            } else if (AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
            } else {
                AudioControllerUtil.play(context, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
            }
        } else {
            MuseumHallBean hall = findCurrentHall();
            AudioGroup audioGroup = hall == null ? null : AudioControllerUtil.createMuseumHallAudioData(museumId, hall, showpieces);
            // No current hall or no audio items: a "数据采集中..." toast is shown and nothing starts.
            if(audioGroup == null || StringUtils.isEmptyList(audioGroup.getListAudio())) {
                showToast("数据采集中...");
                return;
            }
            updateRequestedGroupId(audioGroup.getGroupID());
            setAudioGroup(audioGroup);
            connectForToggle(context);
        }
    }

    /**
     * Sets allowDisplay the same way as updateAllowDisplay, then numbers each showpiece within its
     * section. A showpiece whose attribute is "序章" or "单元" resets the counter to 0, and every
     * other showpiece takes the next number. For example, attributes [单元, a, b, 单元, c] give 0, 1,
     * 2, 0, 1, and items before any header start at 1.
     */
    public final void assignUnitNumbers(List<MuseumShowpieceBean> showpieces) {
        updateAllowDisplay(showpieces);
        int number = 0;
        boolean allowDisplay = isAllowedDisplay(museumId);
        for (MuseumShowpieceBean bean : showpieces) {
            bean.allowDisplay = allowDisplay ? 1 : bean.allowExperience;
            if ("序章".equals(bean.attribute) || "单元".equals(bean.attribute)) {
                number = 0;
            } else {
                number++;
            }
            bean.UnitNumber = number;
        }
    }

    public void updateFavorite(String museumId , boolean b) {
        favoriteRepository.setVip(museumId, b);
    }

    public void loadHallDetail(String hallId) {
        // Disposes any previous chain so a slower, older hall reply cannot replace newer
        // showpieces.
        if(disposable != null) disposable.dispose();
        showpieceLoadState.postValue(BaseViewModel.LoadStatus.loading);
        // Details load first, then the hall load. Both emit from repository callbacks and are
        // observed on the main thread.
        disposable = buildDetailObservable().flatMap(d -> buildHallsAfterDetail(hallId, (MuseumDetailsBean)d))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> handleHallList((IResultData) result), error -> handleHallError((Throwable) error));
        // Also registered with the inherited composite disposable.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Loads the museum's details, kept in details for the hall loads, and posts its name as the
     * page title.
     */
    public void loadMuseum(String museumId) {
        detailRepository.loadDetails(true, museumId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
                if (data.isSuccess() && data.getData() != null) {
                    details = (MuseumDetailsBean) data.getData();
                    titleLiveData.postValue(details.museumName);
                }
            }
        });
    }

    public void loadHalls() {
        hallLoadState.postValue(BaseViewModel.LoadStatus.loading);
        hallRepository.loadHall(false, museumId,this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
                // An existing currentExhibitionId is kept when halls reload; only an empty one
                // falls back to the first hall.
                if(data.isSuccess()) {
                    halls = (List<MuseumHallBean>)data.getData();
                    if(StringUtils.isEmptyList(halls))
                        hallLoadState.postValue(BaseViewModel.LoadStatus.noData);
                    else {
                        if(StringUtils.isEmpty(currentExhibitionId)) currentExhibitionId = halls.get(0).exhibitionId;
                        hallLoadState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
                    }
                } else hallLoadState.postValue(BaseViewModel.LoadStatus.refreshError);
            }
        });
    }

    /**
     * Posts the whole result map on the bus only when this museum's entry is present and true.
     */
    public void loadVipState() {
        favoriteRepository.checkVip(this, museumId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData data) {
                if (data.isSuccess()) {
                    if (((Map)data.getData()).get(museumId) != null && (boolean)((Map)data.getData()).get(museumId)) {
                        Map<String, Boolean> map = new HashMap<>();
                        map.put(museumId , true);
                        LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN", (Map)data.getData());
                    }
                }
            }
        });
    }

    /**
     * Forwards every result, success or failure, as one item and then completes, so handleHallList
     * decides how to report it.
     */
    public static class HallListForwardCallback implements BaseRepository.LoadCallback {
        private final MuseumHallListVM viewModel;
        private final ObservableEmitter emitter;

        public HallListForwardCallback(MuseumHallListVM viewModel, ObservableEmitter emitter) {
            this.viewModel = viewModel;
            this.emitter = emitter;
        }

        @Override
        public void onLoadData(int code, IResultData data) {
            emitter.onNext(data);
            emitter.onComplete();
        }
    }

    /**
     * Stores the details on the view model before emitting, so the following loadHallList can read
     * them. A failure becomes an Exception carrying the response message and ends the chain in
     * handleHallError.
     */
    public static class HallDetailCallback implements BaseRepository.LoadCallback {
        private final MuseumHallListVM viewModel;
        private final ObservableEmitter emitter;

        public HallDetailCallback(MuseumHallListVM viewModel, ObservableEmitter emitter) {
            this.viewModel = viewModel;
            this.emitter = emitter;
        }

        @Override
        public void onLoadData(int code, IResultData data) {
            if (data.isSuccess() && (data.getData() != null)) {
                viewModel.details = (MuseumDetailsBean) data.getData();
                emitter.onNext(viewModel.details);
                emitter.onComplete();
            } else {
                Exception exception = new Exception(data.getMessage());
                emitter.onError(exception);
            }
        }
    }
}
