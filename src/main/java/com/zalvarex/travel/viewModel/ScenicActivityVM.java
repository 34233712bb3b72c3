/*
 * Tracks one activity (activityId): its details, the chosen line, point check-ins, sports
 * statistics and the join/check-in button state. loadActivity fetches details, derives sports data
 * from the activity record, seeds lineData from the first line only once and recomputes the
 * button. Live point and sports updates from the shared ScenicActRepository are forwarded into
 * pointData and sportsData. A point check-in either refreshes the line and notifies the tracking
 * client, or, once every point is done, clears the record, leaves the joined state and reloads.
 * Clearing the ViewModel always sends a stop action to CheckInClient.
 */
package com.zalvarex.travel.viewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.service.CheckInClient;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.ActDetailsBean;
import com.zalvarex.travel.bean.ActLineDataBean;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ActRecordBean;
import com.zalvarex.travel.bean.ActSportsData;
import com.zalvarex.travel.repository.ActivityRepository;
import com.zalvarex.travel.repository.ScenicActRepository;

import java.util.List;

public class ScenicActivityVM extends BaseViewModel {
    /**
     * NONE is used when not joined, JOIN when joined without an active record, and CHECK_IN when
     * the record status is 1 or 2.
     */
    public enum ActivityButtonState {
        NONE, JOIN, CHECK_IN
    }

    public String activityId;

    public MutableLiveData<ActivityButtonState> buttonState = new MutableLiveData<>(ActivityButtonState.NONE);
    public MutableLiveData<ResourceData<ActDetailsBean>> activityData = new MutableLiveData<>();
    public MutableLiveData<ActLineDetailsBean> lineDetails = new MutableLiveData<>();
    public MutableLiveData<ActLineDataBean> lineData = new MutableLiveData<>();
    public MediatorLiveData<ActSportsData> sportsData = new MediatorLiveData<>();
    public MediatorLiveData<ActLinePointBean> pointData = new MediatorLiveData<>();
    public boolean initialized = false;

    public final CheckInClient eventBus = new CheckInClient();
    /**
     * setJoined updates this together with the button state; writing the field directly skips that
     * recomputation.
     */
    public boolean joined = false;
    public final ActivityRepository repository = new ActivityRepository();

    /**
     * Mirrors the repository singleton's live point and sports streams into this ViewModel's
     * mediators, which only receive them while they have active observers.
     */
    public ScenicActivityVM() {
        this.pointData.addSource(ScenicActRepository.getInstance().getLinePointLiveData(), new Observer<ActLinePointBean>() {
            @Override
            public void onChanged(ActLinePointBean point) {
                pointData.postValue(point);
            }
        });

        this.sportsData.addSource(ScenicActRepository.getInstance().getSportsLiveData(), new Observer<ActSportsData>() {
            @Override
            public void onChanged(ActSportsData sports) {
                sportsData.postValue(sports);
            }
        });
    }

    public void setLineDetails(ActLineDetailsBean lineDetailsBean) {
        lineDetails.setValue(lineDetailsBean);
    }

    public void setLineData(ActLineDataBean lineDataBean) {
        lineData.setValue(lineDataBean);
    }


    /**
     * Applies a check-in event only for this activity and only when a record exists, marking the
     * matching point with checkin 1.
     */
    public void onPointCheckedIn(String activityId, String pointId) {
        if (activityId == null || !activityId.equals(this.activityId)) return;
        ActDetailsBean activityDetailsBean = getActivityDetails();
        if (activityDetailsBean.getRecordId() == null) return;

        ActLineDetailsBean lineDetailsBean = getLineDetails();
        for (ActLinePointBean point : lineDetailsBean.getPointList()) {
            if (point.getId().equals(pointId)) {
                point.setCheckin(1);
                break;
            }
        }

        // When every point is checked in, the record is cleared, joined is reset so the button
        // returns to NONE, and the activity is reloaded to read the record state again.
        if (isAllCheckedIn()) {
            // 已全部打卡,重新同步活动
            activityDetailsBean.setActRecordRes(null);
            activityDetailsBean.setRecordId(null);
            setJoined(false);
            loadActivity();
        } else {
            // 刷新线路
            lineDetails.postValue(lineDetailsBean);

            Bundle parameter = new Bundle();
            parameter.putParcelable("actLineDetailsBean", lineDetailsBean);
            eventBus.execute(MainApplication.mainApplication, CheckInClient.CheckInAction.refreshData, parameter);
        }
    }


    /**
     * 更新按钮状态
     */
    public final void updateButtonState() {
        // Posts only on change. A joined user with record status 2 gets CHECK_IN; status 3 or no
        // record gives JOIN; not joined gives NONE whatever the details say. If the user is joined
        // but the details are not loaded, the state is left unchanged.
        if (!joined) {
            if (buttonState.getValue() != ActivityButtonState.NONE) {
                buttonState.postValue(ActivityButtonState.NONE);
            }
            return;
        }
        ActDetailsBean activityDetailsBean = getActivityDetails();
        if (activityDetailsBean == null) return;

        ActivityButtonState newState = ActivityButtonState.JOIN;
        if (activityDetailsBean.getActRecordRes() != null) {
            // 有活动记录时按记录状态判断
            int recordStatus = activityDetailsBean.getActRecordRes().getStatus();
            if (recordStatus == 1 || recordStatus == 2) {
                newState = ActivityButtonState.CHECK_IN;
            }
        }

        if (buttonState.getValue() != newState) {
            buttonState.postValue(newState);
        }
    }

    /**
     * 将活动记录转换为运动数据
     */
    public final ActSportsData convertRecordToSports(ActRecordBean recordBean) {
        // A null record yields an empty ActSportsData, and null or empty strings map to 0. Mileage
        // "3.5" with climb "120" gives distance 3.5 and height 120. A climb of "12.5" throws after
        // distance is set, so height keeps the value ActSportsData starts with. timeTaken is read
        // outside the try.
        ActSportsData sports = new ActSportsData();
        if (recordBean == null) return sports;

        sports.lineId = recordBean.getRouteId();
        try {
            // 距离 (公里)
            String mileageKm = recordBean.getMileageKm();
            sports.distance = mileageKm != null && !mileageKm.isEmpty() ?
                    Float.parseFloat(mileageKm) : 0f;

            // 爬升高度
            String climbHeight = recordBean.getClimbHeight();
            sports.climbingHeight = climbHeight != null && !climbHeight.isEmpty() ?
                    Integer.parseInt(climbHeight) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 用时 (秒)
        sports.timeTaken = recordBean.getDurationSec() != null ? recordBean.getDurationSec().intValue() : 0;

        return sports;
    }

    /**
     * 计算下一个可打卡的点位
     */
    public ActLinePointBean getNextPoint() {
        // Example: check-in flags [1,0,1,0] give a last checked index of 2, so the point at index
        // 3 is returned even though index 1 is still open.
        ActLineDetailsBean lineDetailsBean = lineDetails.getValue();
        if (lineDetailsBean == null || lineDetailsBean.getPointList() == null || lineDetailsBean.getPointList().isEmpty())
            return null;


        List<ActLinePointBean> points = lineDetailsBean.getPointList();

        // 查找最后一个已打卡的点位
        int lastCheckedInIndex = -1;
        for (int i = points.size() - 1; i >= 0; i--) {
            Integer checkin = points.get(i).getCheckin();
            if (checkin != null && checkin == 1) {
                lastCheckedInIndex = i;
                break;
            }
        }

        // 获取下一个点位
        if (lastCheckedInIndex != -1 && lastCheckedInIndex < points.size() - 1)
            return points.get(lastCheckedInIndex + 1);

        // 否则返回第一个未打卡点
        for (ActLinePointBean point : points) {
            // A null flag counts as not checked; values other than 0, 1 and null are passed over
            // here.
            if (point.getCheckin() == null || point.getCheckin() == 0) {
                return point;
            }
        }

        // 所有点都已打卡,返回null
        return null;
    }

    /**
     * 活动详情
     */
    public ActDetailsBean getActivityDetails() {
        return activityData.getValue() != null ? activityData.getValue().data : null;
    }

    public ActLineDetailsBean getLineDetails() {
        return lineDetails.getValue();
    }

    /**
     * 活动信息是否已加载
     */
    public boolean isActivityLoaded() {
        // True while a load is in flight as well as after success; no value or an error state
        // gives false.
        return activityData.getValue() != null
                && (activityData.getValue().status == ResourceData.Status.LOADING
                || activityData.getValue().status == ResourceData.Status.SUCCESS);
    }

    /**
     * 是否已打卡完成
     */
    public boolean isAllCheckedIn() {
        // Needs line details to be set. Every point must have checkin exactly 1, and an empty
        // point list counts as all checked in.
        for (ActLinePointBean pointBean : getLineDetails().getPointList()) {
            if (pointBean.getCheckin() == null || pointBean.getCheckin() != 1) {
                return false;
            }
        }
        return true;
    }


    public void loadActivity() {
        // Without an activityId nothing is requested.
        if (StringUtils.isEmpty(activityId)) return;
        // Once a success is stored, reloads keep it in place instead of switching to loading.
        if (activityData.getValue() == null
                || activityData.getValue().status != ResourceData.Status.SUCCESS) {
            // 无数据或非成功状态时显示loading
            activityData.setValue(ResourceData.createLoading(activityData.getValue()));
        }

        repository.loadActivity(this.activityId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int requestCode, IResultData data) {
                ResourceData<ActDetailsBean> resource = ResourceData.convert(data);
                // The resource is stored before the details are processed, so updateButtonState
                // reads the new details through getActivityDetails.
                activityData.setValue(resource);

                // 处理数据
                if (data.isSuccess() && data.getData() != null) {
                    ActDetailsBean detailsBean = (ActDetailsBean) data.getData();
                    // 处理运动数据
                    sportsData.postValue(convertRecordToSports(detailsBean.getActRecordRes()));
                    // Only the first load seeds the line; a line already set, for example through
                    // setLineData, is kept.
                    if (lineData.getValue() == null && detailsBean.getFirstLineDataRes() != null) {
                        // 使用第一条路线数据
                        lineData.setValue(detailsBean.getFirstLineDataRes());
                    }

                    updateButtonState();
                }
            }
        });
    }

    public void reload() {
        loadActivity();
    }

    public void setJoined(boolean joined) {
        // Setting false always leads to NONE; setting true picks JOIN or CHECK_IN from the loaded
        // record.
        this.joined = joined;
        updateButtonState();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // 退出时停止打卡
        stopTracking(MainApplication.mainApplication);
    }


    /**
     * 开始跟踪
     */
    public void startTracking(Activity activity) {
        // Does nothing until line details are set; the line travels as a parcel so the tracking
        // side receives its points.
        ActLineDetailsBean lineDetailsBean = lineDetails.getValue();
        if (lineDetailsBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("actLineDetailsBean", lineDetailsBean);
            eventBus.execute(activity, CheckInClient.CheckInAction.start, bundle);
        }
    }

    /**
     * 停止打卡
     */
    public void stopTracking(Context context) {
        // Sends stop with no parameters; onCleared calls this with the application context.
        eventBus.execute(context, CheckInClient.CheckInAction.stop, null);
    }

}
