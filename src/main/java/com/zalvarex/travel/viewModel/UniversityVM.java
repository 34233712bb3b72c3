/*
 * Loads university data through ScenicApi and hands the results to observers. The stay-in query
 * comes back as its own LiveData, while study-abroad info and module details are posted to fields.
 * A paged university list is tracked by page and dataList, and tab names are filled by
 * TagNameLoader. Paging raises page before each request and lowers it again after a failure.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.travel.bean.UniversityModule;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;
import app.tour.TagNameLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UniversityVM extends BaseViewModel {

    public MutableLiveData<IResultData> universityLiveData = new MutableLiveData<>();
    public MutableLiveData<IResultData<UniversityModule>> moduleLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseViewModel.LoadStatus> stateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tabFlag = new MutableLiveData<>();
    public int type;
    public String universityId;
    public boolean loaded;
    public List dataList;
    /**
     * This is the last page number requested, and it is 0 before the first load.
     */
    public int page = 0;
    public int pageSize;
    public String typeName;

    public MutableLiveData<IResultData<Object>> loadUniversityData() {
        Map<String, String> map = new HashMap<>();
        map.put("universityId", universityId);
        // Latitude and longitude are read from the app-wide LocationLD at call time and sent as
        // strings.
        map.put("latitude", LocationLD.getInstance().latitude() + "");
        map.put("longitude", LocationLD.getInstance().longitude() + "");
        // Unlike the other loaders, the result comes back as the LiveData returned by request
        // rather than through a field.
        return request(getApi(ScenicApi.class).queryStayInUniversity(map));
    }

    public void loadUniversityInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("universityId", universityId);
        request(getApi(ScenicApi.class).queryStudyAbroad(map), new NetworkClient.ResultCallback() {
            // Success and failure both post the raw response, so observers must check its outcome
            // themselves.
            @Override
            public void onSuccess(IResultData response) {
                universityLiveData.postValue(response);
            }

            @Override
            public void onFailure(IResultData response) {
                universityLiveData.postValue(response);
            }
        });
    }

    public void loadUniversityModule(String voiceId) {
        Map<String, String> map = new HashMap<>();
        map.put("typeName", this.typeName);
        map.put("universityId", universityId);
        // A null voiceId is sent as "1".
        map.put("voiceId", voiceId == null ? "1" : voiceId);
        request(getApi(ScenicApi.class).queryStudyAbroadDetail(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                if (response.getData() != null) {
                    ((UniversityModule) response.getData()).setUniversityId(universityId);
                }
                moduleLiveData.postValue(response);
            }

            @Override
            public void onFailure(IResultData response) {
                moduleLiveData.postValue(response);
            }
        });
    }

    public void loadNextPage() {
        // The loading state is posted only while no rows are held, so later pages load without it.
        boolean showLoading = StringUtils.isEmptyList(dataList);
        if (showLoading) {
            stateLiveData.postValue(BaseViewModel.LoadStatus.loading);
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        // ++page runs before the request, so from 0 this asks for page 1.
        PageReq pageReq = PageReq.createMapPage(++page, map);
        request(getApi(ScenicApi.class)
                .listUniversities(pageReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                if (response.getData() == null) {
                    // Null data ends in noData and leaves the page number raised.
                    stateLiveData.postValue(BaseViewModel.LoadStatus.noData);
                    return;
                }
                // netProcessing receives the page and the new rows, and its result replaces
                // dataList.
                dataList = netProcessing(page, stateLiveData, dataList, ((ListData) response.getData()).getList(), true);
            }

            @Override
            public void onFailure(IResultData response) {
                List listData = null;
                boolean success = true;
                // success is passed as false only when the response reports failure.
                if (!response.isSuccess()) {
                    success = false;
                }
                netProcessing(page, stateLiveData, dataList, listData, success);
                // The list netProcessing returns is not kept, and page is lowered so the next call
                // asks for the same page again. For example, a failed page 1 returns page to 0,
                // and the next call requests page 1 again.
                page--;
            }
        });
    }

    public void loadData() {
        // Fills tabFlag with the tag names stored under universityTab.
        TagNameLoader.getInstance().getTagNameInto("universityTab", tabFlag);
    }
}
