/*
 * Backs a custom route planner for one scenic area. loadScenicDetails fetches the area, then
 * starts loading its child spots and its doors; both lists are merged into mapItemsLiveData keyed
 * by scenic id, with doors taking precedence over spots. requestLine sends the chosen entrance,
 * exit, planned spots and position to the server and fills entrance and exit from a single door
 * when none is given, which happens only after the doors have loaded. Audio is interrupted on
 * construction and either stopped or resumed in onCleared depending on whether a line was planned
 * successfully.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;
import com.zalvarex.travel.bean.InfrastructureInfo;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.repository.ScenicDetailsRepository;
import com.zalvarex.travel.repository.ScenicLineRepository;

import app.scenic.api.ScenicApi;
import error.ErrorCode;
import io.reactivex.Observable;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定制景区线路相关逻辑
 */
public class CustomizeScenicRouteVM extends BaseViewModel {
    public MutableLiveData<IResultData<ScenicDetailsBean>> detailsLiveData = new MutableLiveData<>(); //详情数据
    public MutableLiveData<IResultData<List<ScenicDetailsBean>>> infrastructureLiveData = new MutableLiveData<>(); //景区下级景点列表
    public MutableLiveData<IResultData<List<InfrastructureInfo>>> doorListLiveData = new MutableLiveData<>(); //景区门列表
    public ScenicDetailsBean scenicDetails; //景区详情
    public String lineId; //路线id
    public ScenicLineData lineData; //线路信息
    public String scenicId; //景区id
    public List scenicLineList;
    public String entranceScenicId;
    public String exitScenicId;
    /**
     * Merged spots and doors for the map, written by mergeMapItems on the main thread.
     */
    public MutableLiveData<List> mapItemsLiveData = new MutableLiveData<>();

    /**
     * Registers two forced interruptions under one requester id: STOP with a null target and PAUSE
     * for "id_nav_tts". onCleared later turns the latter into a STOP or requests a resume,
     * depending on audioInterrupted.
     */
    public CustomizeScenicRouteVM() {
        AudioCoordinatorManage.getInstance().requestForcedInterruption(
                "id_customzie_scenic_route",
                null,
                AudioCoordinatorManage.FORCE_INTERRUPT_TYPE_STOP);
        AudioCoordinatorManage.getInstance().requestForcedInterruption(
                "id_customzie_scenic_route",
                "id_nav_tts",
                AudioCoordinatorManage.FORCE_INTERRUPT_TYPE_PAUSE);
    }

    /**
     * Returns a new LiveData for each call that receives the planner's single reply, success or
     * failure; lineId is sent only when set.
     */
    public MutableLiveData<IResultData<ScenicLineData>> requestLine(String entranceId,
                                                                     String exitId,
                                                                     String[] planScenicIds,
                                                                     Double latitude,
                                                                     Double longitude) {
        final MutableLiveData<IResultData<ScenicLineData>> lineUpdateStringMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("scenicId", scenicId);
        if (lineId != null) {
            map.put("lineId", lineId);
        }
        List<InfrastructureInfo> doorList = getDoorList();
        if (entranceId != null) {
            //指定了入口设施
            map.put("entranceScenicId", entranceId);
        } else {
            //只有一个入口设施，不在范围内，默认把入口设施当做入口
            if (doorList != null && doorList.size() == 1 && !isUserInFence()) {
                // Entrance default: with exactly one door and the user outside the area's fence,
                // that door is sent as the entrance; inside the fence no entrance is sent.
                // doorList is null until loadDoors has succeeded, so no default applies before
                // then.
                map.put("entranceScenicId", doorList.get(0).getScenicId());
            }
        }
        if (exitId != null) {
            //指定了出口设施
            map.put("exitScenicId", exitId);
        } else {
            //只有一个入口设施时，默认把入口设施当做出口
            if (doorList != null && doorList.size() == 1) {
                // The exit default ignores the fence: one door D and no ids gives entrance D and
                // exit D when outside, only exit D when inside.
                map.put("exitScenicId", doorList.get(0).getScenicId());
            }
        }
        // An empty array is treated like null and not sent.
        if (planScenicIds != null && planScenicIds.length > 0) {
            map.put("planScenicIds", planScenicIds);
        }
        if (latitude != null) {
            map.put("latitude", latitude);
        }
        if (longitude != null) {
            map.put("longitude", longitude);
        }
        request(getApi(ScenicApi.class)
                .planLine(map), new NetworkClient.ResultCallback<ScenicLineData>() {
            @Override
            public void onSuccess(IResultData<ScenicLineData> result) {
                // Stored even when the result is unsuccessful.
                lineData = result.getData();
                if (lineId == null) {
                    //新建线路时清除已缓存的自定义线路
                    lineRepository.removeScenicLineList(scenicId, "2");
                }
                // A successful plan makes onCleared stop "id_nav_tts" instead of asking for a
                // resume.
                audioInterrupted = result.isSuccess();
                lineUpdateStringMutableLiveData.postValue(result);
            }

            @Override
            public void onFailure(IResultData result) {
                lineUpdateStringMutableLiveData.postValue(result);
            }
        });
        return lineUpdateStringMutableLiveData;
    }


    /**
     * Set only by requestLine's success callback and read in onCleared.
     */
    public boolean audioInterrupted = false;
    public ScenicLineRepository lineRepository = new ScenicLineRepository();

    @Override
    public void onCleared() {
        super.onCleared();
        if (audioInterrupted) {
            AudioCoordinatorManage.getInstance().requestForcedInterruption(
                    "id_customzie_scenic_route",
                    "id_nav_tts",
                    AudioCoordinatorManage.FORCE_INTERRUPT_TYPE_STOP);
        } else {
            AudioCoordinatorManage.getInstance().requestResumeAfterForcedInterruption("id_customzie_scenic_route");
        }
    }

    /**
     * 分组，合并数据
     */
    public void mergeMapItems(List list) {
        // Empty or null input leaves the map data untouched.
        if (StringUtils.isEmptyList(list)) {
            return;
        }
        List mapItems = mapItemsLiveData.getValue();
        if (mapItems == null) {
            mapItems = new ArrayList<>();
        }
        // The first batch is taken as it is without keying, so it keeps its order and any
        // duplicate ids.
        if (mapItems.size() == 0) {
            mapItems.addAll(list);
            mapItemsLiveData.setValue(mapItems);
            return;
        }
        // Later batches are merged by id: an existing door is kept, any other existing item is
        // replaced by the incoming one, and new ids are added. E.g. current [door 5] and incoming
        // [spot 5, spot 7] give door 5 and spot 7.
        Map<String, ClusterItem> newMap = new HashMap<>();
        for (ClusterItem item : (List<ClusterItem>) mapItems) {
            newMap.put(getItemId(item), item);
        }
        for (ClusterItem item : (List<ClusterItem>) list) {
            String key = getItemId(item);
            ClusterItem mapItme = newMap.get(key);
            if (mapItme != null) {
                //现有的是设施，不更新了
                if (mapItme instanceof InfrastructureInfo) {
                    continue;
                } else {
                    newMap.put(key, item);
                }
            } else {
                newMap.put(key, item);
            }
        }
        // The same list instance is refilled in HashMap value order, so the earlier item order is
        // not kept.
        mapItems.clear();
        mapItems.addAll(newMap.values());
        newMap.clear();
        // Both merges run on the main thread (the doors' callback, the spots after observeOn), so each
        // sets its value at once and the other merge finds it.
        mapItemsLiveData.setValue(mapItems);
    }

    public String getItemId(ClusterItem item) {
        // Anything that is not a ScenicDetailsBean is cast to InfrastructureInfo, so only these
        // two types may be merged.
        if (item instanceof ScenicDetailsBean) {
            return ((ScenicDetailsBean) item).scenicId;
        } else {
            return ((InfrastructureInfo) item).getScenicId();
        }
    }

    public List<InfrastructureInfo> getDoorList() {
        // Null until a door response has been posted, and also null when that response failed.
        if (doorListLiveData.getValue() != null && doorListLiveData.getValue().isSuccess()) {
            return doorListLiveData.getValue().getData();
        } else {
            return null;
        }
    }

    public List<ScenicDetailsBean> getInfrastructureList() {
        if (infrastructureLiveData.getValue() != null && infrastructureLiveData.getValue().isSuccess()) {
            return infrastructureLiveData.getValue().getData();
        } else {
            return null;
        }
    }

    public final boolean isInFence(ScenicDetailsBean scenicDetailsBean) {
        // False without a bean, a current location or a fence; otherwise the fence's contains test
        // decides.
        if (scenicDetailsBean == null) {
            return false;
        }
        AMapLocation aMapLocation = LocationLD.getInstance().getValue();
        if (aMapLocation == null) {
            return false;
        }
        if(scenicDetailsBean.getFence() ==null){
            return false;
        }
        if (scenicDetailsBean.getFence().contains(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isUserInFence() {
        return isInFence(scenicDetails);
    }

    public void loadScenicDetails() {
        // On success the area is marked first level and posted before the spot and door loads
        // start; any failure, whatever its cause, is posted as a data parsing error.
        detailRepository.loadScenicDetails(scenicId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int state, IResultData result) {
                LogUtils.debugWithTag("BaseRepository", "VM-返回");
                if (result.isSuccess() && result.getData() != null) {
                    scenicDetails = (ScenicDetailsBean) result.getData();
                    //标记为第一层
                    scenicDetails.isFirstLevel = true;
                    detailsLiveData.postValue(result);
                    loadInfrastructure();
                    loadDoors();
                } else {
                    detailsLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
                }
            }
        });
    }

    /**
     * 加载景区门
     */
    public void loadDoors() {
        Map<String, String> types = new HashMap<>();
        types.put("scenicId", scenicId);
        types.put("type", "door");
         // The doors are merged into the map, from a copy of the response list, before
         // doorListLiveData is posted.
         request(getApi(ScenicApi.class)
                .getInfrastructure(types), new NetworkClient.ResultCallback<List<InfrastructureInfo>>() {

            @Override
            public void onSuccess(IResultData<List<InfrastructureInfo>> result) {
                List<InfrastructureInfo> list = new ArrayList<>(result.getData());
                mergeMapItems(list);
                doorListLiveData.postValue(result);
            }

            @Override
            public void onFailure(IResultData result) {
                doorListLiveData.postValue(result);
            }
        });
    }

    /**
     * 是否应该显示入口提示
     */
    public boolean shouldShowEnterPrompt() {
        // Per-user flag stored under the user id, true until markEnterPromptSeen writes false.
        return MmkvStore.getInstance().getBoolean(ServiceHelper.getUserId2(), "KEY_CUSTOMIZE_SCENIC_ROUTE_ENTER_PROMPT", true);
    }

    /**
     * 标记已经看过提示了
     */
    public void markEnterPromptSeen() {
        MmkvStore.getInstance().putBoolean(ServiceHelper.getUserId2(), "KEY_CUSTOMIZE_SCENIC_ROUTE_ENTER_PROMPT", false);
    }

    /**
     * Shared by loadScenicDetails and loadInfrastructure, both passing this ViewModel.
     */
    public ScenicDetailsRepository detailRepository = new ScenicDetailsRepository();

    /**
     * 加载景点下级数据
     *
     */
    public final void loadInfrastructure() {
        // Failures and empty data are posted as a parsing error; a list goes on to
        // processInfrastructureList.
        detailRepository.loadScenicSonList(scenicId, this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int state, IResultData result) {
                if (result.isSuccess() && result.getData() != null) {
                    processInfrastructureList((List) result.getData());
                } else {
                    infrastructureLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
                }
            }
        });
    }

    public final void processInfrastructureList(List list) {
        // map comes after observeOn, so prepareRouteItems and its mergeMapItems run on the main
        // thread; an exception there is posted as a parsing error.
        Observable.just(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(scenicDetailsBeans -> prepareRouteItems(scenicDetailsBeans))
                .subscribe(preparedList -> postInfrastructureList(preparedList), this::postInfrastructureError);
    }

    /**
     * 标记第一层景区，并把下级景点合并到地图数据中
     */
    public final List prepareRouteItems(List routeItems) {
        boolean shouldPreAddCurrentScenicAtFront = scenicDetails != null &&
                scenicDetails.isFree();
        // Only index 0 is examined: it is marked first level when it has a voiceObjectKey and
        // matches scenicId.
        for (int i = 0; i < routeItems.size(); i++) {
            ScenicDetailsBean nearBy = (ScenicDetailsBean) routeItems.get(i);
            if (i == 0 && nearBy.voiceObjectKey != null) {
                if (scenicId.equals(nearBy.scenicId)) {
                    nearBy.isFirstLevel = true;
                }
            }
        }
        // The map copy drops a leading entry for this area itself, while the returned list keeps
        // it; e.g. [self, A, B] merges A and B into the map but posts self, A, B.
        List<ScenicDetailsBean> result = new ArrayList<>(routeItems);
        if (!StringUtils.isEmptyList(result)) {
            //去掉已有的自己景区
            if (scenicId != null && scenicId.equals(result.get(0).scenicId)) {
                result.remove(0);
            }
        }
        mergeMapItems(result);
        return routeItems;
    }

    public final void postInfrastructureList(List routeItems) {
        infrastructureLiveData.postValue(ResponseData.createSuccess(routeItems));
    }

    public final void postInfrastructureError(Throwable e) {
        infrastructureLiveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
    }

    /**
     * 保存线路
     *
     * @param lineData 线路数据
     * @return 保存结果
     */
    public MutableLiveData<Boolean> saveLine(ScenicLineData lineData) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        // A null line reports false without touching the repository; postValue delivers it after
        // the caller already holds the LiveData.
        if (lineData == null) {
            result.postValue(false);
            return result;
        }
        // Each Boolean the flow emits is posted on the main thread, and an error posts false;
        // completion posts nothing.
        lineRepository.buildScenicLineDetailsFlow(scenicId, lineData.lineId, lineData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber() {

                    public void postResult(Boolean isSuccess) {
                        result.postValue(isSuccess);
                    }

                    @Override
                    public void onNext(Object o) {
                        postResult((Boolean) o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        postResult(false);
                    }
                });
        return result;
    }
}
