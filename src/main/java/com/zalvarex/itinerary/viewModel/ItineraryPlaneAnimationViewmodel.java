/*
 * Drives itinerary generation. It either creates a stroke from routeReq and then follows its
 * progress over RoutePlanningSSEUtil's stream, or, in polling mode, fetches the plan details and
 * reports once they are finished. Results reach observers only through resultData, which receives
 * failures, the selected stream stages, or a plain success. strokeId links the steps:
 * requestStroke sets it, and pollPlanDetails and deleteStroke depend on it.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.bean.StrokeBean;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.utils.RoutePlanningSSEUtil;

import java.util.HashMap;
import java.util.Map;

import error.ErrorCode;
import net.ellazo.NetworkClient;

public class ItineraryPlaneAnimationViewmodel extends BaseViewModel {
    public RoutePlantReq routeReq;
    public MutableLiveData resultData = new MutableLiveData();
    /**
     * Zero means no stroke exists yet, and fetchData and deleteStroke treat it that way.
     */
    public long strokeId;
    public boolean polling;
    public RoutePlanningSSEUtil.StatusChangeListener statusListener;
    public PlanningDetailsBean details;

    public ItineraryPlaneAnimationViewmodel() {
        super();
        initListener();
    }

    private void initListener() {
        // Failed responses are posted and stop the stream. Successful ones are posted only when
        // their data is one of the two stage markers, and any other success is ignored.
        this.statusListener = new RoutePlanningSSEUtil.StatusChangeListener() {
            @Override
            public void onStatusChanged(ResponseData response) {
                if (!response.isSuccess() || !("stream-plant-scenic-list".equals(response.getData()) || "stream-plant-end".equals(response.getData()))) {
                    if (!response.isSuccess()) {
                        resultData.postValue(response);
                        stopStream();
                        return;
                    }
                    return;
                }
                resultData.postValue(response);
            }
        };
    }

    /**
     * Chooses a path by state. Polling needs both strokeId and routeReq, and then polls details.
     * Otherwise a route request creates a new stroke, an existing strokeId resumes the stream
     * directly, and with neither a system error is posted.
     */
    public void fetchData() {
        if (this.polling) {
            if (this.strokeId == 0 || this.routeReq == null) {
                this.resultData.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
                return;
            } else {
                pollPlanDetails();
                return;
            }
        }
        if (this.routeReq != null) {
            requestStroke();
        } else if (this.strokeId != 0) {
            startStream();
        } else {
            this.resultData.postValue(ResponseData.createError(ErrorCode.ERROR_CODE_SYSTEM));
        }
    }

    private void requestStroke() {
        request(getApi(ApiItinerary.class).requestStroke(routeReq), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                strokeId = ((StrokeBean) response.getData()).getId();
                startStream();
            }

            @Override
            public void onFailure(IResultData response) {
                resultData.postValue((ResponseData) response);
            }
        });

    }

    public final void startStream() {
        // Clears the shared utility's planning list, then registers this view model's listener
        // before connecting, so events from the new connection reach statusListener.
        RoutePlanningSSEUtil.getInstance().clearPlanningList();
        RoutePlanningSSEUtil.getInstance().addOnStatusChangeListener(statusListener);
        RoutePlanningSSEUtil.getInstance().connect();
    }

    public final void pollPlanDetails() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", strokeId);
        request(getApi(ApiItinerary.class).requestPlanDetails(param), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
                // A finished plan is stored in details and a bare success is posted. An unfinished
                // plan triggers requestStroke, which creates a new stroke from routeReq and moves
                // on to the stream.
                if (((PlanningDetailsBean) response.getData()).isFinish()) {

                    details = (PlanningDetailsBean) response.getData();
                    resultData.postValue(ResponseData.createSuccess());
                } else {
                    requestStroke();
                }
            }

            @Override
            public void onFailure(IResultData response) {
                resultData.postValue((ResponseData) response);
            }
        });

    }

    public void stopStream() {
        // Unregisters first, so no further status events reach resultData once the connection is
        // torn down.
        RoutePlanningSSEUtil.getInstance().removeOnStatusChangeListener(this.statusListener);
        RoutePlanningSSEUtil.getInstance().disconnect();
    }

    /**
     * Deletes without reporting: nothing is posted on either outcome, and no request is made while
     * strokeId is zero.
     */
    public void deleteStroke() {
        if (this.strokeId == 0) {
            return;
        }
        request(getApi(ApiItinerary.class).requestDelStroke(this.strokeId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData response) {
            }

            @Override
            public void onFailure(IResultData response) {

            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Detaches the listener from the shared utility so it no longer posts into this cleared
        // view model.
        RoutePlanningSSEUtil.getInstance().removeOnStatusChangeListener(statusListener);
    }
}
