package app.scenic.api;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.travel.bean.ActDetailsBean;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActOrderDetailsBean;
import com.zalvarex.travel.bean.ScenicActivityBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 景区打卡活动接口
 */
public interface ActivityApi {

    /**
     * 活动详情 (activityId)
     */
    @POST("scenic/activity/app/detail")
    Flowable<ResponseData<ActDetailsBean>> getActivityDetails(@Body Map<String, String> body);

    /**
     * 活动线路详情 (lineId)
     */
    @POST("scenic/activity/app/line/detail")
    Flowable<ResponseData<ActLineDetailsBean>> getActivityLine(@Body Map<String, String> body);

    /**
     * 打卡活动列表--分页 (city, latitude, longitude)
     */
    @POST("scenic/activity/app/page")
    Flowable<ResponseData<ListData<ScenicActivityBean>>> listCheckInActivities(@Body PageReq<Map<String, Object>> body);

    /**
     * 活动订单详情
     */
    @POST("scenic/activity/app/order/{orderRecordId}")
    Flowable<ResponseData<ActOrderDetailsBean>> getActOrderDetails(@Path("orderRecordId") String orderRecordId, @Body Map<String, String> body);
}
