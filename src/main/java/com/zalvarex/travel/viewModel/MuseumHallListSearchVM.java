/*
 * View model for searching one museum's showpieces by keyword and for driving audio playback of
 * the results. searchShowpieces sends the keyword request and reshapes a successful reply with
 * mapHallResponse into a flat showpiece list plus halls keyed by exhibition id, then stores both
 * and reports progress through loadState. The play and status methods compare the audio
 * controller's current group id and tag against museumId, so museumId must be set before any of
 * them is used. Display permission comes from login state, global VIP state and the per-museum
 * flag held by the repository.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import app.scenic.api.ScenicApi;
import app.network.observer.CodedResultObserver;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.repository.ScenicVipRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class MuseumHallListSearchVM extends AudioPlayerListVM {
    /**
     * Receives loading before each search, then refreshError, noData or refreshSuccess from that
     * search's observer.
     */
    public MutableLiveData<BaseViewModel.LoadStatus> loadState = new MutableLiveData<>();
    /**
     * Handle of the running search, disposed when a new search starts so an older reply cannot
     * overwrite newer results.
     */
    public Disposable disposable;
    public List<MuseumShowpieceBean> showpieces;
    public Map<String, MuseumHallBean> hallMap;
    public String museumId;

    public ScenicVipRepository repository = new ScenicVipRepository();

    /**
     * Checks permission once for the whole list. Each showpiece then gets 1 when allowed, or else
     * its own allowExperience value; for example, a logged-out user with allowExperience 0 gets
     * allowDisplay 0.
     */
    public void updateAllowDisplay(List<MuseumShowpieceBean > need) {
        if(StringUtils.isEmptyList(need)) return;
        boolean result = isAllowedDisplay(museumId);
        for (MuseumShowpieceBean reg :
                need) {
            reg.allowDisplay = result ? 1 : reg.allowExperience;
        }
    }

    public MuseumShowpieceBean currentShowpiece;

    /**
     * True only when the controller's group id has the hall type, the group's tag equals museumId,
     * the hall id carried in the group id equals hallId, and the player is playing or paused.
     */
    public boolean isHallPlaying(String hallId) {
        AudioGroupIDFactory.GroupIDBean groupID = AudioGroupIDFactory.getInstance()
                .getGroupIdBeanByType("MuseumType_HALL");
        if (groupID.checkType(AudioControllerUtil.getAudioGroupId())) {
            AudioGroup audioGroup =AudioControllerUtil.getAudioGroup();
            if (null != museumId && museumId.equals(audioGroup.getTag())) {
                String id = groupID.getBusinessId(AudioControllerUtil.getAudioGroupId());
                return hallId != null && hallId.equals(id) && (AudioControllerUtil.isPlay() || AudioControllerUtil.isPause());
            }

        }
        return false;
    }

    /**
     * Adds to isHallPlaying the check that the controller's current item has this id; a null id is
     * never playing.
     */
    public boolean isHallItemPlaying(String hallId, String id) {
        if (id == null) return false;
        return isHallPlaying(hallId)
                && AudioControllerUtil.getPlayAudioItem() != null
                && id.equals(AudioControllerUtil.getPlayAudioItem().id);
    }

    /**
     * Same test as isHallPlaying, but against the showpiece group type, so a showpiece-only group
     * and a whole-hall group are told apart.
     */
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

    /**
     * Checks only that the current group is a hall or showpiece group tagged with this museum. It
     * does not look at play or pause state, and it returns false when no group id is set.
     */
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

    /**
     * Logged-out users are never allowed. A global VIP is allowed for every museum; otherwise the
     * repository's per-museum flag decides.
     */
    public boolean isAllowedDisplay(String museumId) {
        if (!ServiceHelper.isLogin2()) {
            return false;
        }
        if (ServiceHelper.isVip2()) return true;
        return repository.isVip(museumId);
    }

    // Flattens the halls into one showpiece list plus a map of halls by exhibition id
    public final ResponseData mapHallResponse(ResponseData response) {
        // A failed response is returned unchanged. A successful one is replaced by a new success
        // whose data is {showpiece list, hall map}, which is the shape onSuccessArray casts back.
        if(response.isSuccess()) {
            List<MuseumShowpieceBean> reqd = new ArrayList<>();
            Map<String, MuseumHallBean> map = new HashMap<>();
            // If two halls share an exhibitionId, the later hall replaces the earlier one in the
            // map, but the showpieces of both stay in the list. For example, halls with 3 and 2
            // showpieces give a list of 5 and a map of 2.
            for (MuseumHallBean item : (List<MuseumHallBean>) response.data) {
                reqd.addAll(item.listShowpiece);
                for (MuseumShowpieceBean reg: item.listShowpiece) {
                    // The permission check runs once for each showpiece. It runs inside the map
                    // step, before observeOn, so it is off the main thread.
                    reg.allowDisplay = isAllowedDisplay(museumId) ? 1 : reg.allowExperience;
                }
                map.put(item.exhibitionId, item);
            }
            response = ResponseData.createSuccess();
            response.data = new Object[]{reqd, map};
        }
        return response;
    }

    /**
     * Returns the item that now plays or toggles, or null when the bean is null or no group can be
     * built for it.
     */
    public AudioItem playShowpiece(Context context, MuseumShowpieceBean showpieceBean) {
        if(showpieceBean == null ) return null;
        // Tapping the showpiece whose own group is already loaded only flips between pause and
        // play.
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
            // The requested group is this showpiece's hall: the same item toggles, and any other
            // item in that group is looked up and played.
            if(isPlayingItem(showpieceBean.innerId)) {
                connectForToggle(context);
                return AudioControllerUtil.getPlayAudioItem();
            }
            AudioItem target = findItemById(showpieceBean.innerId);
            connectAndPlayItem(context, target);
            return target;
        }else {
            // Otherwise a new group is built from museumId, the showpiece's parent and the
            // showpiece itself. It is recorded as the requested group before playback starts.
            AudioGroup group = AudioControllerUtil.createMuseumShowpieceAudioData(museumId, showpieceBean.parent, showpieceBean);
            if(StringUtils.isEmptyList(group.getListAudio())) return null;
            updateRequestedGroupId(group.getGroupID());
            setAudioGroup(group);
            AudioItem target = findItemById(showpieceBean.innerId);
            connectAndPlayItem(context, target);
            return target;
        }
    }

    public void playAll(Context context) {
        // When this museum's group is already loaded, playing pauses and paused resumes. Any other
        // state restarts at the controller's current index, raised to 0 when that index is
        // negative.
        if(isCurrentGroupPlaying()) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(context);
            } else if (AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
            } else {
                AudioControllerUtil.play(context, Math.max(AudioControllerUtil.getCurrentMediaItemIndex(), 0));
            }
        } else {
            if(StringUtils.isEmptyList(showpieces)) return;
            // 播放列表
            MuseumShowpieceBean showpieceBean= showpieces.get(0);
            AudioGroup audioGroup = AudioControllerUtil.createMuseumShowpieceAudioData(museumId, showpieceBean.parent, showpieceBean);
            if(StringUtils.isEmptyList(audioGroup.getListAudio())) return;
            updateRequestedGroupId(audioGroup.getGroupID());
            setAudioGroup(audioGroup);
            connectForToggle(context);
        }
    }

    public void updateFavorite(String museumId , boolean b) {
        repository.setVip(museumId, b);
    }

    /**
     * Posts the whole result map on the bus only when the entry for museumId is present and true;
     * a missing entry, a false entry or a failed call posts nothing.
     */
    public void loadVipState() {
        repository.checkVip(this, museumId, new BaseRepository.LoadCallback() {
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

    public void searchShowpieces(String keyword) {
        // Cancels the previous search first, so replies cannot arrive out of order.
        if(disposable != null) disposable.dispose();
        loadState.postValue(BaseViewModel.LoadStatus.loading);
        Map<String , String> map = new HashMap<>();
        map.put("museumId", museumId);
        map.put("keyword", keyword);
        // The observer's onSuccess assumes the Object[] produced by mapHallResponse. A null array
        // is reported as noData, and an empty showpiece list also gives noData.
        CodedResultObserver mObserver = new CodedResultObserver(this , false) {
            @Override
            public void dispatchError(int code, String msgStr) {
                super.dispatchError(code, msgStr);
                loadState.postValue(BaseViewModel.LoadStatus.refreshError);
            }

            @Override
            public void onSuccess(int code, Object o) {
                onSuccessArray(code, (Object[]) o);
            }
            public void onSuccessArray(int code , Object[] o) {
                if(o != null) {
                    showpieces = (List<MuseumShowpieceBean>) o[0];
                    hallMap = (Map<String, MuseumHallBean>) o[1];
                    if(StringUtils.isEmptyList(showpieces)) loadState.postValue(BaseViewModel.LoadStatus.noData);
                    else loadState.postValue(BaseViewModel.LoadStatus.refreshSuccess);
                }else loadState.postValue(BaseViewModel.LoadStatus.noData);
            }
            @Override
            public void onComplete() {}
        };
        // The observer itself serves as the disposable handle for the next call to cancel.
        disposable = mObserver;
        getApi(ScenicApi.class).searchExhibitions(map)
                .map(response -> mapHallResponse((ResponseData) response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
