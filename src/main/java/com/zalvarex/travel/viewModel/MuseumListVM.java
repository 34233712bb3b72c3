/*
 * Loads museums page by page through the scenic API, sending the last known location when there is
 * one. The first page also returns a nearby list, and every later page sends the scenic ids of
 * those nearby museums as filterScenicIds. Each page's list goes to netProcessing together with
 * the page number and state LiveData, and its return value replaces museums.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.travel.bean.MuseumInfo;
import com.zalvarex.travel.http.respond.MuseumListRes;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MuseumListVM extends BaseViewModel {
    public List<MuseumInfo> nearlyMuseums;
    public MutableLiveData stateLiveData = new MutableLiveData();
    public List<MuseumInfo> museums;
    public int pageNum;
    public void loadMuseums(boolean isRest) {
        // The loading state is posted only when nothing is shown yet.
        if (StringUtils.isEmptyList(museums)) {
            stateLiveData.postValue(LoadStatus.loading);
        }
        if (isRest) {
            this.pageNum = 0;
        }
        Map map = new HashMap();
        if (LocationLD.getInstance().latLng()!=null){
            map.put("latitude", "" + LocationLD.getInstance().latLng().latitude);
            map.put("longitude", "" + LocationLD.getInstance().latLng().longitude);
        }
        // The page number is advanced before the request and captured in i. For example, a reset
        // sets 0, so this request asks for page 1; a failed request still leaves pageNum advanced.
        final int i = pageNum + 1;
        pageNum = i;
        if (i != 1 && !StringUtils.isEmptyList(nearlyMuseums)) {
            map.put("filterScenicIds", filterScenicIds());
        }
        request(getApi(ScenicApi.class).pageInnerScenics(PageReq.createMapPage(i, map)),
                new NetworkClient.ResultCallback() {
                    @Override
                    public void onFailure(IResultData iResultData) {
                        stateLiveData.postValue(LoadStatus.error);
                    }

                    @Override
                    public void onSuccess(IResultData iResultData) {
                        // Nearby museums are taken only from page 1, so the list stays fixed while
                        // later pages are filtered against it.
                        if (iResultData.isSuccess() && i == 1 && iResultData.getData() != null) {
                            nearlyMuseums = ((MuseumListRes) iResultData.getData()).nearlyMuseumList;
                        }
                        List museumInfoList = (!iResultData.isSuccess() || iResultData.getData() == null ||
                                ((MuseumListRes) iResultData.getData()).museumInfoResPageVO == null) ? null : ((MuseumListRes) iResultData.getData()).museumInfoResPageVO.getList();
                        museums = netProcessing(i, stateLiveData, museums, museumInfoList, true);
                    }
                });
    }

    /**
     * Returns an empty array when there are no nearby museums.
     */
    public final String[] filterScenicIds() {
        boolean z=StringUtils.isEmptyList(nearlyMuseums);
        if (!z) {
            String[] strArr = new String[nearlyMuseums.size()];
            for (int i = 0; i < nearlyMuseums.size(); i++) {
                strArr[i] = nearlyMuseums.get(i).scenicId;
            }
            return strArr;
        }
        return new String[0];
    }
}
