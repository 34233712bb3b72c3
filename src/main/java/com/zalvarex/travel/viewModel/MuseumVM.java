/*
 * Holds the museum overview state: details loaded from the repository, the set of hall ids read
 * from the hall repository, and a current hall derived lazily from both. The scope check uses only
 * the details fence, widened by 100, against the last location in LocationLD, and
 * switchPlayStrategy acts only inside that scope. Other methods query VIP status and check whether
 * the playing audio group belongs to this museum.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.repository.MuseumDetailRepository;
import com.zalvarex.travel.repository.MuseumHallRepository;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.util.MapBoundsUtil;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MuseumVM extends BaseViewModel {
    public String scenicId;
    /**
     * Filled by loadHallIds; findCurrentHallId matches the halls in details against it.
     */
    public Set hallIds;
    /**
     * Null means not yet derived. isCurrentHall fills it on demand, and loadHallIds clears it.
     */
    public String currentHallId;
    public MuseumDetailsBean details;
    public boolean vipOpen = false;

    public MuseumDetailRepository      detailsRepository;
    public ScenicVipRepository mapRepository;
    public MuseumHallRepository        hallRepository;

    public MutableLiveData<IResultData> detailsLiveData = new MutableLiveData();


    public MuseumVM() {
        this.detailsRepository = new MuseumDetailRepository();
        this.mapRepository = new ScenicVipRepository();
        this.hallRepository = new MuseumHallRepository();
    }

    public void recordVisit() {
        // Requests VIP status with the first flag set to true; the callback does nothing with the
        // result.
        mapRepository.requestVipStatus(true,this, scenicId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int i, IResultData iResultData) {
            }
        });
    }

    public void switchPlayStrategy(Context context) {
        // Outside scope nothing changes. Inside it, strategy 1 becomes the default in both
        // branches, and it is applied to the player only when the current group is of a museum
        // type.
        if (isInScope()) {
            String audioGroupId = AudioControllerUtil.getAudioGroupId();
            if(AudioGroupIDFactory.getInstance().checkTypeMuseumType(audioGroupId)){
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategy(1);
                AudioControllerUtil.changePlayStrategy(context,AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
            }else{
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategy(1);
            }
        }

    }

    public boolean isInScope() {
        if (details == null) {
            return false;
        }
        AMapLocation last = LocationLD.getInstance().getValue();
        if (last == null) {
            return false;
        }
        // Unlike MuseumHallMapVM, a museum without a fence is never in scope, because there is no
        // center-radius fallback.
        if (details.getFence() == null) {
            return false;
        }
        return MapBoundsUtil.expandBounds(details.getFence(), 100).contains(new LatLng(last.getLatitude(), last.getLongitude()));
    }

    public String findCurrentHallId() {
        String str = null;
        if (details == null || details.listHall == null || hallIds == null || hallIds.isEmpty()) {
            return null;
        }
        // The loop keeps the last match in details order; for example, halls A, B, C with read ids
        // {A, C} give C.
        for (MuseumHallBean hall : details.listHall) {
            if (hallIds.contains(hall.exhibitionId)) {
                str = hall.exhibitionId;
            }
        }
        return str;
    }

    public boolean isMuseumAudioPlaying() {
        String playGroupId = AudioControllerUtil.getPlayGroupId();
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBean(playGroupId);
        // Matches on group type and scenicId only; the player's play or pause state is not
        // checked.
        if(groupIdBean!=null && "MuseumType_MUSEUM".equals(
                groupIdBean.groupType)
                && groupIdBean.checkGroupId(playGroupId,scenicId)){
            return true;
        }
        return false;
    }

    public boolean containsHall(String hallId) {
        return hallIds != null && hallIds.contains(hallId);
    }

    public boolean isCurrentHall(String hallId) {
        // Derived once per loadHallIds. If no hall matches, the null result is derived again on
        // each call.
        if (currentHallId == null) {
            currentHallId = findCurrentHallId();
        }
        return currentHallId != null && currentHallId.equals(hallId);
    }

    public void loadDetails() {
        detailsRepository.loadDetails(false, scenicId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int i, IResultData iResultData) {
                // details is replaced only on success, but every result, including failed ones, is
                // posted.
                if(iResultData.isSuccess()){
                    details = (MuseumDetailsBean) iResultData.getData();
                }
                detailsLiveData.postValue(iResultData);
            }
        });
    }

    public void loadHallIds() {
        // Resetting currentHallId makes the next isCurrentHall call recompute it against the new
        // set.
        this.hallIds = this.hallRepository.getReadHallIds(this.scenicId);
        this.currentHallId = null;
    }

    public void loadVipStatus() {
        Map map = new HashMap();
        map.put("scenicId", scenicId);
        request(getApi(ScenicApi.class).showFeedbackWindow( map),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onFailure(IResultData iResultData) {

                    }

                    @Override
                    public void onSuccess(IResultData iResultData) {
                        // vipOpen changes only for a successful Boolean result; failures leave it
                        // as it was.
                        if (iResultData != null && iResultData.isSuccess() && iResultData.getData() instanceof Boolean) {
                            vipOpen = (Boolean) iResultData.getData();
                        }
                    }
                });
    }
}
