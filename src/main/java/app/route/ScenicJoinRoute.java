/*
 * Handles joining a scenic activity: it may refresh scenic ids and then posts a join event. With
 * global=1 it fetches the global scenic list. Otherwise a comma-separated buyScenicIds is merged
 * into the travel service's in-use ids and synced through a new ScenicRepository, which is
 * released when its callback fires. The join event goes out on the LiveDataBus only when scenicId
 * is present. Requires login.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.scenic.ScenicApiManager;
import app.scenic.ScenicRepository;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 活动增加参与
 */
public class ScenicJoinRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }
    @Override
    public void handle(Context context, String url, String appId) {
        Uri intent = Uri.parse(url);
        String cityId = intent.getQueryParameter("scenicId");
        String actId = intent.getQueryParameter("activityId");
        String global = intent.getQueryParameter("global");
        String buyScenicIds = intent.getQueryParameter("buyScenicIds");
        // global=1 takes precedence, so buyScenicIds is ignored when both are given.
        if("1".equals(global)){
            //全局刷新
            loadGlobalScenics();
        }else if (buyScenicIds != null){
            // For example, "3,5,,3" splits into 3, 5, an empty entry and 3; addScenicIds then
            // drops the empty entry and the repeated 3.
            String[] buyScenicIdList = buyScenicIds.split(",");
            addScenicIds(context, buyScenicIdList);
        }

        // The event is posted whether or not a refresh was started, without waiting for that
        // refresh.
        if (cityId != null){
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", cityId);
            bundle.putString("activityId", actId);
            LiveDataBus.getInstance().post("BUS_KEY_SCENIC_ACTIVITY_JOIN", bundle);
        }
    }

    public final void addScenicIds(Context context, String[] buyScenicIdList){
        // New ids are appended to the list object returned here; a null result starts an empty
        // list.
        List<String> useScenicIdList = ServiceRouter.getInstance().getTravelService().getUseScenicIdList();
        if(useScenicIdList == null){
            useScenicIdList = new ArrayList<>();
        }
        if(buyScenicIdList != null){
            for (String scenicId : buyScenicIdList){
                // Empty entries and ids already present are skipped, so existing order is kept and
                // new ids go at the end.
                if(!StringUtils.isEmpty(scenicId) && !useScenicIdList.contains(scenicId)){
                    useScenicIdList.add(scenicId);
                }
            }
        }
        // Each call makes its own repository and releases it in the callback, whatever resultState
        // holds.
        ScenicRepository repository = new ScenicRepository();
        repository.syncScenicIds(useScenicIdList, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int resultState, IResultData data) {
                repository.release();
            }
        });
    }

    public final void loadGlobalScenics(){
        // onNext casts each emitted item to ResponseData, so an item of another type would throw
        // ClassCastException.
        ScenicApiManager.getInstance().fetchGlobalScenics().subscribe(new DisposableSubscriber() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object data) {
                handleData((ResponseData) data);
            }

            @Override
            public void onError(Throwable t) {

            }
            public void handleData(ResponseData responseData) {
            }
        });
    }
}
