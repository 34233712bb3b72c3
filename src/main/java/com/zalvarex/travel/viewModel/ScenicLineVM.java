/*
 * Handles one scenic route: it loads the route list and a route's detail through
 * ScenicLineRepository, turns the detail's coordinates into a list of stops, and deletes routes.
 * Results go to LiveData fields. scenicId, lineType and lineGroup must be set before any load. A
 * successful detail load runs buildCoordinateList, which sets coordinateItems and lineCount.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.scenic.api.ScenicApi;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.repository.ScenicLineRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.NetworkClient;

public class ScenicLineVM extends BaseViewModel {
    public MutableLiveData<IResultData> detailResult = new MutableLiveData<>();
    public MutableLiveData<IResultData<List<ScenicLineData>>> listResult = new MutableLiveData<>();
    public MutableLiveData<IResultData> collectResult = new MutableLiveData<>();
    public List<ScenicLineItem> coordinateItems;//坐标集合
    public List<ScenicLineData> lineList;//线路集合
    public ScenicLineData lineData;//线路数据
    public String scenicId;
    public String lineType;
    public String lineGroup;
    public String selectedLineId;
    public int lineCount;
    public ScenicLineRepository lineRepository = new ScenicLineRepository();

    public void saveLineGroup(String group){//保存线路组id
        lineRepository.saveAutoInstructionsTime(scenicId, group);
    }

    /**
     * Sends a deleteLine request. On success only the cached list for line type "2" is cleared.
     * Both outcomes are posted to collectResult.
     */
    public void requestLineAction(String lineId) {//删除线路
        Map<String, String> params = new HashMap<>();
        params.put("lineId", lineId);
        request(getApi(ScenicApi.class).deleteLine(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                lineRepository.removeScenicLineList(scenicId, "2");//清空缓存
                collectResult.postValue(resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                collectResult.postValue(resultData);
            }
        });
    }

    /**
     * Removes the first route whose id matches and returns its former index, or -1 when none
     * matches. lineList must be loaded first.
     */
    public int removeLineById(String lineId){
        int position = -1;
        for (int i = 0; i < lineList.size(); i++) {
            if (lineList.get(i).lineId.equals(lineId)){
                position = i;
                lineList.remove(position);
                break;
            }
        }
        return position;
    }

    /**
     * The empty start item added by buildCoordinateList is left out of the count. For example,
     * [placeholder, A, B] gives 2.
     */
    public int getDisplayCount() {
        return StringUtils.isEmptyList(coordinateItems) ? 0 : coordinateItems.size() - (coordinateItems.get(0).mark == 3 && TextUtils.isEmpty(coordinateItems.get(0).scenicName) ? 1 : 0);
    }

    public int getLineCount() {
        return lineCount;
    }

    public List<ScenicLineItem> getCoordinates() {
        return coordinateItems;
    }

    /**
     * Mark 2 points only add their distance. A mark 1 stop takes that running sum plus its own
     * distance, so 2(50), 2(30), 1(20) gives a stop distance of 100. Marks 3 and 4 are kept and
     * reset the sum, and only mark 1 stops count toward lineCount. If the first kept item is not
     * mark 3, an empty mark 3 start item is put in front.
     */
    public final void buildCoordinateList() {
        if (lineData == null || lineData.lineCoorGaode == null) return;
        if (lineData == null || lineData.lineCoorGaode == null) return;
        coordinateItems = new ArrayList<>();
        int count = 0;
        int distance = 0;
        for (ScenicLineItem item : lineData.lineCoorGaode) {
            if (item.mark == 1) {
                item.distance = distance + item.getDistance();
                coordinateItems.add(item);
                distance = 0;
                count++;
            } else if (item.mark == 2) {
                distance += item.getDistance();
            } else if (item.mark == 3) {
                coordinateItems.add(item);
                distance = 0;
            } else if (item.mark == 4) {
                coordinateItems.add(item);
                distance = 0;
            }
        }
        if (!StringUtils.isEmptyList(coordinateItems) && coordinateItems.get(0).mark != 3) {
            ScenicLineItem firstItem = new ScenicLineItem();
            firstItem.mark = 3;
            coordinateItems.add(0, firstItem);
        }
        lineCount = count;
    }

    //是否是常用线路
    public boolean isLineFavorite(String lineId){
        return lineRepository.isAutoInstructionsOutdated(scenicId, lineId);
    }

    public void loadLineDetail() {//加载线路详情
        loadLineDetailByMode(0);
    }
    /**
     * The mode is passed straight to the repository: 0 from loadLineDetail, and 3 or 4 from
     * loadLineDetailByStatus.
     */
    public final void loadLineDetailByMode(int mode){
        lineRepository.requestScenicLineDetails(mode, scenicId, lineGroup, lineType, this, new BaseRepository.LoadCallback(){
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                // The result is posted unless it failed with status 2. lineData and the
                // coordinates are replaced only on success, and the current lineType is stamped
                // onto the data.
                if (resultData.isSuccess() || loadStatus != 2 || loadStatus == 3){
                    if (resultData.isSuccess()){
                        lineData = (ScenicLineData) resultData.getData();
                        lineData.lineType = lineType;
                        buildCoordinateList();
                    }
                    detailResult.postValue(resultData);
                }
            }
        });
    }

    public void loadLineList() {
        // A failure with status 2 is dropped. Other results are posted, and lineList is replaced
        // only on success.
        lineRepository.requestScenicLineList(scenicId, lineType, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                if (resultData.isSuccess() || loadStatus != 2){
                    if (resultData.isSuccess()) {
                        lineList = (List<ScenicLineData>) resultData.getData();
                    }
                    listResult.postValue(resultData);
                }
            }
        });
    }

    public void loadLineDetailByStatus(boolean isFavorite) {
        loadLineDetailByMode(isFavorite ? 4 :3);
    }
}
