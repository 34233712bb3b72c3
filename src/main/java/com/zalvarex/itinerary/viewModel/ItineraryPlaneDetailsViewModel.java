/*
 * Backs the itinerary details screen and holds two copies of the plan. planDetails mirrors what
 * the server last returned, while detailsLiveData is a deep-cloned working copy that markDirty
 * creates for editing. The day and spot edits mutate the working copy in place and repost it.
 * submitEdit sends that copy and, on success, replaces planDetails with the response and clears
 * unsaved. Loading, copying, title saving and spot submission talk to the server directly, update
 * planDetails, and hand the raw response back so callers can react to failures.
 */
package com.zalvarex.itinerary.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.req.ClockLocationReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import error.ErrorCode;
import net.ellazo.NetworkClient;

/**
 * 行程详情ViewModel
 */
public class ItineraryPlaneDetailsViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

    public boolean isHomePage;//是否首页进入
    public MutableLiveData<IResultData> detailResult = new MutableLiveData<>();
    public MutableLiveData<IResultData> copyResult = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    public MutableLiveData<PlanningDetailsBean> planDetails = new MutableLiveData<>();
    public MutableLiveData<Integer> sheetState = new MutableLiveData<>(BottomSheetBehavior.STATE_HALF_EXPANDED);
    /**
     * True from markDirty until a successful submitEdit.
     */
    public MutableLiveData<Boolean> unsaved = new MutableLiveData<>(false);
    /**
     * 当前选中的行程
     */
    public MutableLiveData<Integer> selectedDay = new MutableLiveData<>(0);
    /**
     * 当前选中的Poi
     */
    public MutableLiveData<Integer> selectedSpotIndex = new MutableLiveData<>();
    /**
     * 当前选中的天
     */
    public MutableLiveData<Integer> selectedDayIndex = new MutableLiveData<>();

    /**
     * Editable deep copy of planDetails. It stays null until markDirty runs, and until then
     * addDay, removeSpot and removeDay return without changing anything.
     */
    public MutableLiveData<PlanningDetailsBean> detailsLiveData = new MutableLiveData<>();
    /**
     * Posted only by addDay, with the new number of days.
     */
    public MutableLiveData<Integer> dayCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEditing = new MutableLiveData<>(false);

    /**
     * Server id of the plan. saveTitle sends it, and a successful copyPlant replaces it with the
     * copy's id.
     */
    public long planId;

    /**
     * Mutates the current plan in place and reposts it, so planDetails must already hold a plan.
     */
    public void setPictureCount(int pictureCount) {
        getPlanDetails().setPictureCount(pictureCount);
        planDetails.postValue(getPlanDetails());
    }

    /**
     * Each call returns its own LiveData carrying the raw response. On success the title is also
     * written into the current plan, which is then reposted.
     */
    public MutableLiveData<? extends IResultData> saveTitle(String title) {
        MutableLiveData result = new MutableLiveData();
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("id", planId);
        request(getApi(ApiItinerary.class).saveTravelItineraryV3(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                if (response.isSuccess()) {
                    getPlanDetails().setTitle(title);
                    planDetails.postValue(getPlanDetails());
                }
                result.postValue(response);
            }

            @Override
            public void onFailure(IResultData response) {
                result.postValue(response);
            }
        });

        return result;
    }

    /**
     * Finds a city for a day by first checking that day and each earlier day, scanning spots from
     * last to first. It then checks later days, scanning spots from first to last, then falls back
     * to the route end, and otherwise returns an empty string. For example, with Day1 in Beijing,
     * Day2 without a city and Day3 in Tianjin, Day2 yields Beijing. A day not found by indexOf
     * yields an empty string.
     */
    public String findCity(PlanningDetailsBean planningDetailsBean, PlaningBean day) {
        if (planningDetailsBean == null || planningDetailsBean.getMapInfo() == null || day == null) {
            return "";
        }
        ArrayList<PlaningBean> mapInfo = planningDetailsBean.getMapInfo();
        int dayIndex = mapInfo.indexOf(day);
        if (dayIndex == -1) {
            return "";
        }

        // 1. 向前查找（含当天）
        for (int i = dayIndex; i >= 0; i--) {
            PlaningBean currentDay = mapInfo.get(i);
            ArrayList<PlaningBean.Info> scenicInfos = currentDay.getScenicInfos();
            if (scenicInfos != null && !scenicInfos.isEmpty()) {
                // 从后往前遍历 POI
                for (int j = scenicInfos.size() - 1; j >= 0; j--) {
                    PlaningBean.Info poi = scenicInfos.get(j);
                    String city = poi.getCity();
                    if (!TextUtils.isEmpty(city)) {
                        return city;
                    }
                }
            }
        }

        // 2. 向后查找（下一天及以后）
        for (int i = dayIndex + 1; i < mapInfo.size(); i++) {
            PlaningBean nextDay = mapInfo.get(i);
            ArrayList<PlaningBean.Info> scenicInfos = nextDay.getScenicInfos();
            if (scenicInfos != null && !scenicInfos.isEmpty()) {
                for (int j = 0; j < scenicInfos.size(); j++) {
                    PlaningBean.Info poi = scenicInfos.get(j);
                    String city = poi.getCity();
                    if (!TextUtils.isEmpty(city)) {
                        return city;
                    }
                }
            }
        }
        // The route end is used only when no spot in any day has a city.
        if (planningDetailsBean.getRoute() != null && planningDetailsBean.getRoute().getEnd() != null) {
            return planningDetailsBean.getRoute().getEnd();
        }
        return "";
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    public void selectDay(int index) {
        selectedDay.setValue(index);
        selectedDayIndex.setValue(index);
    }

    public void selectSpot(int index) {
        selectedDay.setValue(index);
        selectedSpotIndex.setValue(index);
    }

    /**
     * Appends an empty day named from the new count; with three days, the new one is "第4天". The
     * working copy is set synchronously, which needs the main thread, while dayCount is posted.
     */
    public void addDay() {
        PlanningDetailsBean planningDetailsBean = detailsLiveData.getValue();
        if (planningDetailsBean == null || planningDetailsBean.getMapInfo() == null) {
            return;
        }
        PlaningBean dayBean = new PlaningBean();
        dayBean.setGroupName("第" + (planningDetailsBean.getMapInfo().size() + 1) + "天");
        dayBean.setScenicInfos(new ArrayList<>());
        planningDetailsBean.getMapInfo().add(dayBean);
        detailsLiveData.setValue(planningDetailsBean);
        dayCount.postValue(planningDetailsBean.getMapInfo().size());
    }


    /**
     * 删除某天中的景点
     */
    public void removeSpot(PlaningBean dayBean, PlaningBean.Info poi) {
        // Removes the spot by equality within the given day. The change reaches observers only if
        // dayBean belongs to the working copy, because only that copy is reposted.
        PlanningDetailsBean planningDetailsBean = detailsLiveData.getValue();
        if (planningDetailsBean == null) return;
        if (dayBean.getScenicInfos() != null) {
            dayBean.getScenicInfos().remove(poi);
        }
        detailsLiveData.postValue(planningDetailsBean);
    }

    // 删除日程
    public void removeDay(PlaningBean dayBean) {
        PlanningDetailsBean planningDetailsBean = detailsLiveData.getValue();
        if (planningDetailsBean == null || planningDetailsBean.getMapInfo() == null) return;
        // The remaining days are renamed in order, so after removing day 2 of three, the old day 3
        // becomes "第2天".
        planningDetailsBean.getMapInfo().remove(dayBean);
        for (int i = 0; i < planningDetailsBean.getMapInfo().size(); i++) {
            PlaningBean day = planningDetailsBean.getMapInfo().get(i);
            day.setGroupName("第" + (i + 1) + "天");
        }
        // Removing the last day clears the plan highlights and leaves a single "第1天" day with no
        // spot list, so the plan has at least one day after this call.
        if (StringUtils.isEmptyList(planningDetailsBean.getMapInfo())) {
            if (planningDetailsBean.getPlantRepository() != null) {
                planningDetailsBean.getPlantRepository().setPlantHighlights(null);
            }
            planningDetailsBean.setMapInfo(new ArrayList<>());
            PlaningBean firstDay = new PlaningBean();
            firstDay.setGroupName("第1天");
            planningDetailsBean.getMapInfo().add(firstDay);
        }
        detailsLiveData.postValue(planningDetailsBean);


    }

    /**
     * 标记已修改
     */
    public void markDirty() {
        // Each call replaces the working copy with a fresh deep clone of planDetails, dropping any
        // working-copy edits not yet submitted. unsaved is set even when no plan is loaded.
        PlanningDetailsBean planningDetailsBean = planDetails.getValue();
        if (planningDetailsBean != null) {
            detailsLiveData.setValue(planningDetailsBean.deepClone());
        }
        unsaved.setValue(true);
    }

    public void copyPlant(String uuid) {
        request(getApi(ApiItinerary.class).requestCopyPlant(uuid), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                // copyResult receives every response. On success the copied plan goes to
                // planDetails, and an id that does not parse as a long leaves planId unchanged.
                copyResult.postValue(response);
                if (response.isSuccess()) {
                    planDetails.postValue((PlanningDetailsBean) response.getData());
                    try {
                        planId = Long.parseLong(((PlanningDetailsBean) response.getData()).getId());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(IResultData response) {
                android.util.Log.i("TAG", "requestCopyPlant Error");
                copyResult.postValue(response);
            }
        });
    }

    public void loadPlanDetails(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // Sends isHomePage along with the id. The raw response always goes to detailResult, and on
        // success the plan also goes to planDetails.
        param.put("isHomePage", isHomePage);
        request(getApi(ApiItinerary.class).requestPlanDetails(param), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                detailResult.postValue(response);
                if (response.isSuccess()) {
                    planDetails.postValue((PlanningDetailsBean) response.getData());
                }
            }

            @Override
            public void onFailure(IResultData response) {
                android.util.Log.i("TAG", "requestCopyPlant Error");
                detailResult.postValue(response);
            }
        });
    }

    public void observeEditing(LifecycleOwner owner, Observer<Boolean> observer) {
        isEditing.observe(owner, observer);
    }

    public void setEditing(boolean b) {
        isEditing.setValue(b);
    }

    public LiveData<? extends IResultData> clockLocation(ClockLocationReq req) {
        // Returns the LiveData produced by the base request helper rather than wiring a callback.
        return request(getApi(ApiItinerary.class).requestClockLocation(req));
    }

    /**
     * 添加单个spot
     */
    public MutableLiveData<? extends IResultData> addSpotToDay(PlaningBean selectedDayBean, PlaningBean.Info info) {
        // Wraps a single spot in a list and reuses submitSpots.
        List<PlaningBean.Info> infos = new ArrayList<>();
        infos.add(info);
        return submitSpots(selectedDayBean, new ArrayList<>(infos));
    }

    /**
     * 添加用户选择的spot
     */
    public MutableLiveData<? extends IResultData> submitSpots(PlaningBean selectedDayBean, List<PlaningBean.Info> infos) {
        // Works from planDetails, not the working copy. The day is located by indexOf in the
        // current plan, and that index is then used on a deep clone, which is extended and
        // submitted. planDetails must be loaded and selectedDayBean must be one of its days.
        // onSuccess replaces planDetails with the response data, and the working copy is left
        // untouched.
        PlanningDetailsBean planDetails = this.planDetails.getValue();
        int index = planDetails.getMapInfo().indexOf(selectedDayBean);
        PlanningDetailsBean copyBean = planDetails.deepClone();
        PlaningBean planingBean = copyBean.getMapInfo().get(index);
        if (planingBean.getScenicInfos() == null) {
            planingBean.setScenicInfos(new ArrayList<>());
        }
        planingBean.getScenicInfos().addAll(infos);
        MutableLiveData result = new MutableLiveData();

        request(getApi(ApiItinerary.class).submitUserEdit(copyBean), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                ItineraryPlaneDetailsViewModel.this.planDetails.setValue((PlanningDetailsBean) response.getData());
                result.postValue(response);
            }

            @Override
            public void onFailure(IResultData response) {
                result.postValue(response);
            }
        });
        return result;
    }


    /**
     * Sends the working copy; without one, an error result is posted and no request is made. On
     * success the response replaces planDetails and unsaved is cleared.
     */
    public MutableLiveData<? extends IResultData> submitEdit() {
        PlanningDetailsBean submitDetails = detailsLiveData.getValue();
        MutableLiveData result = new MutableLiveData();
        if (submitDetails == null) {
            result.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
        } else {
            request(getApi(ApiItinerary.class).submitUserEdit(submitDetails), new NetworkClient.ResultCallback() {
                @Override
                public void onSuccess(IResultData response) {
                    planDetails.setValue((PlanningDetailsBean) response.getData());
                    unsaved.setValue(false);
                    result.postValue(response);
                }

                @Override
                public void onFailure(IResultData response) {
                    result.postValue(response);
                }
            });
        }
        return result;
    }

    /**
     * Returns the server-side copy, as opposed to the working copy returned by getDetailsValue.
     */
    public PlanningDetailsBean getPlanDetails() {
        return planDetails.getValue();
    }

    public PlanningDetailsBean getDetailsValue() {
        return detailsLiveData.getValue();
    }

}
