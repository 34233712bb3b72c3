package app.scenic.api;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.travel.bean.RoutePlanningBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * AI 导游对话与 AI 行程规划接口; the generated text itself arrives over SSE (SseClient).
 */
public interface ChatApi {

    /**
     * 发送消息 (conversationId, message, source); the data is the conversation id
     */
    @POST("gpt/chat/app/send")
    Flowable<ResponseData<String>> sendMessage(@Body Map<String, String> body);

    /**
     * 停止生成 (conversationId, source)
     */
    @POST("gpt/chat/app/cancel")
    Flowable<ResponseData<Object>> cancelGptMessage(@Body Map<String, String> body);

    /**
     * AI 规划行程; the data holds the new plan's id and title
     */
    @POST("route/plan/ai/app/create")
    Flowable<ResponseData<Map<String, Object>>> createRoutePlan(@Body Map<String, Object> body);

    /**
     * AI 行程列表--分页
     */
    @POST("route/plan/ai/app/page")
    Flowable<ResponseData<ListData<RoutePlanningBean>>> getPlanPage(@Body PageReq body);

    /**
     * 行程规划进度 (finish)
     */
    @POST("route/plan/ai/app/planning/{id}")
    Flowable<ResponseData<RoutePlanningBean>> getPlanning(@Path("id") String id, @Body Map body);

    /**
     * 结束行程
     */
    @POST("route/plan/ai/app/finish/{id}")
    Flowable<ResponseData<Object>> getPlanStatus(@Path("id") String id, @Body Map body);

    /**
     * 行程详情
     */
    @POST("route/plan/ai/app/detail/{id}")
    Flowable<ResponseData<RoutePlanningBean>> getRouteDetail(@Path("id") String id, @Body Map body);

    /**
     * 保存为我的行程 (a copy owned by the user)
     */
    @POST("route/plan/ai/app/save")
    Flowable<ResponseData<RoutePlanningBean>> createRoute(@Body RoutePlanningBean body);

    /**
     * 更新我的行程
     */
    @POST("route/plan/ai/app/update")
    Flowable<ResponseData<Object>> updateRoute(@Body RoutePlanningBean body);

    /**
     * 修改行程名称 (id, title)
     */
    @POST("route/plant/v3/editStroke")
    Flowable<ResponseData<Object>> saveTravelItineraryV3(@Body Map<String, String> body);
}
