/*
 * Loads and edits a plan's goods record, which holds a memorandum text and a luggage list.
 * loadGoods fills goodsLiveData. updateMemorandum and updateLuggage change the current GoodsBean,
 * or a new one tied to planId, send it, post it back to goodsLiveData on success and post every
 * result to memorandumResult or luggageResult. loadWareHouseGoods fills wareHouseGoods on its own.
 * planId must be set through setPlanId before an update that has to create a new bean.
 */
package com.zalvarex.itinerary.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.GoodsBean;

import java.util.ArrayList;

import net.ellazo.NetworkClient;

public class PlanResultTripOverviewModel extends BaseViewModel {

    /**
     * These three flags keep their initial values within this class.
     */
    public MutableLiveData<Boolean> luggageChanged = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> memorandumChanged = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> goodsVisible = new MutableLiveData<>(true);
    public MutableLiveData<GoodsBean> goodsLiveData = new MutableLiveData<>();
    /**
     * Null until loadWareHouseGoods succeeds with data; a failure leaves the previous value.
     */
    public ArrayList<com.zalvarex.itinerary.https.bean.WareHouseGoodsBean> wareHouseGoods;
    public String planId;


    /**
     * Each update posts its result here on success and failure, so the UI can report either.
     */
    public OptionalMutableLiveData<IResultData> memorandumResult = new OptionalMutableLiveData<>();
    public OptionalMutableLiveData<IResultData> luggageResult = new OptionalMutableLiveData<>();

    public void loadWareHouseGoods() {
        request(getApi(ApiItinerary.class).requestWareHouseGoods(), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.isSuccess() && resultData.getData() != null) {
                    wareHouseGoods = (ArrayList) resultData.getData();
                }
            }

            @Override
            public void onFailure(IResultData resultData) {
            }
        });
    }

    public void loadGoods(String planId) {
        request(getApi(ApiItinerary.class).requestGoodsList(planId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.isSuccess() && resultData.getData() != null) {
                    // setValue assumes request delivers callbacks on the main thread.
                    goodsLiveData.setValue((GoodsBean) resultData.getData());
                }
            }

            @Override
            public void onFailure(IResultData resultData) {
            }
        });
    }

    public void updateMemorandum(final String memorandum) {
        // The bean held by goodsLiveData is edited in place, so it already has the new text before
        // the request ends; posting on success is what notifies observers.
        GoodsBean goodsBean = goodsLiveData.getValue();
        if (goodsBean == null) {
            goodsBean = new GoodsBean();
            try {
                // Long.valueOf throws for a null or non-numeric planId; the exception is swallowed
                // and the new bean is sent without an id.
                goodsBean.setRoutePlantInnerId(Long.valueOf(planId));
            } catch (Exception exception) {
                // planId is null or not a number
            }
        }
        goodsBean.setMemorandumDescribe(memorandum);
        // Effectively final copy so the anonymous callback can post the same bean.
        final GoodsBean snapshot = goodsBean;
        request(getApi(ApiItinerary.class).changeMemorandumDescribe(goodsBean), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.isSuccess()) {
                    goodsLiveData.postValue(snapshot);
                }
                memorandumResult.postValue(resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                memorandumResult.postValue(resultData);
            }
        });
    }

    public void updateLuggage(ArrayList newLuggage) {
        GoodsBean goodsBean = goodsLiveData.getValue();
        if (goodsBean == null) {
            goodsBean = new GoodsBean();
        }
        // Unlike updateMemorandum, the id is applied to existing beans too; if planId cannot be
        // parsed, the bean keeps any id it had.
        try {
            goodsBean.setRoutePlantInnerId(Long.valueOf(planId));
        } catch (Exception exception) {
            // planId is null or not a number
        }
        goodsBean.setGoodsList(newLuggage);
        final GoodsBean snapshot = goodsBean;
        request(getApi(ApiItinerary.class).changeLuggageList(goodsBean), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData resultData) {
                if (resultData.isSuccess()) {
                    goodsLiveData.postValue(snapshot);
                }
                luggageResult.postValue(resultData);
            }

            @Override
            public void onFailure(IResultData resultData) {
                luggageResult.postValue(resultData);
            }
        });
    }

    public void setPlanId(String planId) {
        // Needed before either update when no goods have been loaded, since a new bean gets its id
        // from this value.
        this.planId = planId;
    }
}
