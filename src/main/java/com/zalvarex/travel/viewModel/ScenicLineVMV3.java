/*
 * Lists every route of a scenic spot, split into special routes (lineType "2") and normal routes.
 * It also deletes routes, asks for an automatic-guide route by distance, and fetches one route's
 * segment detail. Results go to LiveData. loadLines must run before a delete succeeds, because
 * deleteLine edits specialLines in place. buildCoordinates turns a route's raw coordinates into a
 * list of stops without storing it.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.scenic.api.ScenicApi;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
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

/**
 * 获取线路，删除线路
 */
public class ScenicLineVMV3 extends BaseViewModel {
    public MutableLiveData listResult = new MutableLiveData<>();
    public MutableLiveData deleteResult = new MutableLiveData<>();
    public List<ScenicLineData> allLines;//所有线路
    public List<ScenicLineData> normalLines; //普通线路
    public List<ScenicLineData> specialLines; //特殊常用线路
    public String scenicId;
    public ScenicLineRepository lineRepository = new ScenicLineRepository();

    public MutableLiveData getLineByDistance(float distance) {//请求自动导览
        // Returns the repository's LiveData as it is. The view model keeps no copy of the result.
        return lineRepository.requestAutoInstructions(scenicId, distance);
    }

    public void deleteLine(String lineId) {//删除线路
        Map<String, String> params = new HashMap<>();
        params.put("lineId", lineId);
        request(getApi(ScenicApi.class).deleteLine(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                // Both the all-types cache and the type "2" cache are cleared. Only specialLines
                // is edited in memory. The success post carries lineId, so observers know which
                // row to remove.
                lineRepository.removeScenicLineList(scenicId, null);//清空缓存
                lineRepository.removeScenicLineList(scenicId, "2");//清空缓存
                for (int i = 0; i < specialLines.size(); i++) {
                    if (lineId.equals(specialLines.get(i).lineId)){
                        specialLines.remove(i);
                        break;
                    }
                }
                deleteResult.postValue(ResponseData.createSuccess(lineId));
            }

            @Override
            public void onFailure(IResultData resultData) {
                deleteResult.postValue(resultData);
            }
        });
    }

    public List<ScenicLineData> getSpecialLines() {
        return specialLines;
    }

    public List<ScenicLineData> getNormalLines() {
        return normalLines;
    }

    /**
     * Uses the same walk as ScenicLineVM.buildCoordinateList but returns the list instead of
     * storing it, and counts no stops. Returns null when there is no data. Mark 2 distances build
     * up into the next mark 1 stop, so 2(10), 1(5) gives 15.
     */
    public List buildCoordinates(ScenicLineData lineData){
        if (lineData == null || lineData.lineCoorGaode == null) return null;
        List coordinateItems = new ArrayList<>();
        int distance = 0;
        for (ScenicLineItem item: lineData.lineCoorGaode) {
            if (item.mark == 1) {
                item.distance = distance + item.getDistance();
                coordinateItems.add(item);
                distance = 0;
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
        if (!StringUtils.isEmptyList(coordinateItems) && ((ScenicLineItem)coordinateItems.get(0)).mark != 3) {
            ScenicLineItem firstItem = new ScenicLineItem();
            firstItem.mark = 3;
            coordinateItems.add(0, firstItem);
        }
        return coordinateItems;
    }

    public LiveData loadLineSegment(String lineId, String lineType) {
        // Each call gets its own LiveData, so two segment requests cannot overwrite each other.
        // The request uses mode 1 and passes lineId in the group position.
        MutableLiveData detailResult = new MutableLiveData();
        lineRepository.requestScenicLineDetails(1, scenicId, lineId, lineType, this, new BaseRepository.LoadCallback(){
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                // This works out to dropping only a failure with status 2.
                if (!resultData.isSuccess() && loadStatus == 2 && loadStatus != 3){
                    return;
                }
                detailResult.postValue(resultData);
            }
        });
        return detailResult;
    }

    public void loadLines() {
        // A null line type asks for every route, which is then split on lineType "2" only after a
        // successful load.
        lineRepository.requestScenicLineList(scenicId, null, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int loadStatus, IResultData resultData) {
                if (resultData.isSuccess() || loadStatus != 2){
                    if (resultData.isSuccess()) {
                        allLines = (List<ScenicLineData>) resultData.getData();
                        normalLines = new ArrayList<>();
                        specialLines = new ArrayList<>();
                        for (ScenicLineData line: allLines){
                            if ("2".equals(line.lineType)) {
                                specialLines.add(line);
                            }else {
                                normalLines.add(line);
                            }
                        }
                    }
                    listResult.postValue(resultData);
                }
            }
        });
    }

}
