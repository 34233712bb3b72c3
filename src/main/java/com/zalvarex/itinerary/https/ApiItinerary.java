/*
 * Declares the itinerary module's remote calls for Retrofit to implement: each method maps one
 * server route to a typed Flowable result, and each carries both @EncryptRequest and
 * @DecryptResponse from app.http.convert. Input goes in as a @Body object or as a @Path segment,
 * which Retrofit URL-encodes by default. A body can be a request bean, a PageReq page, or a loose
 * String or Object map, and several methods take no argument at all. Routes mix v3 and v4 versions
 * with scenic, hotData and sse prefixes, and the path string on each method is its only link to a
 * server route. Calls that only change data return raw ResponseData with no payload type.
 */
package com.zalvarex.itinerary.https;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.itinerary.https.bean.DiaryData;
import com.zalvarex.itinerary.https.bean.FootPrintBean;
import com.zalvarex.itinerary.https.bean.GoodsBean;
import com.zalvarex.itinerary.https.bean.GuessLikeBean;
import com.zalvarex.itinerary.https.bean.HotScenicBean;
import com.zalvarex.itinerary.https.bean.ItineraryBean;
import com.zalvarex.itinerary.https.bean.LastTravelBean;
import com.zalvarex.itinerary.https.bean.MonthRecommendedBean;
import com.zalvarex.itinerary.https.bean.OptionalInformationBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.bean.QueryNearlyScenicBean;
import com.zalvarex.itinerary.https.bean.ScenicOverviewInfo;
import com.zalvarex.itinerary.https.bean.SearchBean;
import com.zalvarex.itinerary.https.bean.StrokeBean;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;
import com.zalvarex.itinerary.https.bean.WareHouseGoodsBean;
import com.zalvarex.itinerary.https.req.AddRemarkReq;
import com.zalvarex.itinerary.https.req.ClockLocationReq;
import com.zalvarex.itinerary.https.req.FulfillStrokeReq;
import com.zalvarex.itinerary.https.req.GuessLikeReq;
import com.zalvarex.itinerary.https.req.RoutePlantReq;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.convert.DecryptResponse;
import app.http.convert.EncryptRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for the itinerary module. Every call is a POST, including plain reads, and
 * every return type wraps ResponseData in Flowable. Paths have no leading slash, so they resolve
 * relative to the base URL's own path.
 */
public interface ApiItinerary {

    /**
     * 请求行程表详情
     * routePlantInnerId
     */
    String ROUTE_PLANT_V_4_GET_STROKE_BY_ID = "route/plant/v4/getStrokeById";

    /**
     * Takes no argument, so the POST has no body parameter; the result is the full list as an
     * ArrayList, not a paged ListData.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/public/goods")
    Flowable<ResponseData<ArrayList<WareHouseGoodsBean>>> requestWareHouseGoods();

    /*
    行程表V4
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/stroke")
    Flowable<ResponseData<StrokeBean>> requestStroke(@Body RoutePlantReq req);

    /**
     * The id fills the {routePlantInnerId} segment as text; the GoodsBean returned here is the
     * same type that changeLuggageList and changeMemorandumDescribe send back.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/get/goodsAndMemorandumDescribe/{routePlantInnerId}")
    Flowable<ResponseData<GoodsBean>> requestGoodsList(@Path("routePlantInnerId") String id);

    /**
     * Raw ResponseData: the caller gets only the envelope, with no typed payload, after sending
     * the whole GoodsBean.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/add/mine/goods")
    Flowable<ResponseData> changeLuggageList(@Body GoodsBean goodsList);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/fulfillStroke")
    Flowable<ResponseData> requestFulfillStroke(@Body FulfillStrokeReq fulfillStrokeReq);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/add/memorandumDescribe")
    Flowable<ResponseData> changeMemorandumDescribe(@Body GoodsBean goodsBean);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/get/travelAlbum/{routePlantInnerId}")
    Flowable<ResponseData<TravelAlbumBean>> requestTravelAlbum(@Path("routePlantInnerId") String id);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/travel/diary/{routePlantInnerId}")
    Flowable<ResponseData<TravelDiaryResponse>> requestDiaryDetails(@Path("routePlantInnerId") String routePlantInnerId);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/add/travelAlbum")
    Flowable<ResponseData> upLoadTravelAlbum(@Body Map<String, Object> map);

    /**
     * Sends and receives the same bean type, PlanningDetailsBean.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/userEdit")
    Flowable<ResponseData<PlanningDetailsBean>> submitUserEdit(@Body PlanningDetailsBean bean);

    /**
     * Paged read on the v3 route; PageReq is used here without a type argument, unlike the
     * PageReq<Map<String, String>> bodies below.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v3/getRoutePlantList")
    Flowable<ResponseData<ListData<PlanningDetailsBean>>> requestRoutePlantList(@Body PageReq pagingRequest);

    /**
     * Overloaded with the next method: both POST to route/plant/v4/guessLike, and the compiler
     * picks one by argument type, with GuessLikeReq giving GuessLikeBean and PageReq giving paged
     * ItineraryBean items.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/guessLike")
    Flowable<ResponseData<GuessLikeBean>> requestGuessLike(@Body GuessLikeReq guessLikeReq);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/guessLike")
    Flowable<ResponseData<ListData<ItineraryBean>>> requestGuessLike(@Body PageReq<Map<String, String>> requestData);

    /**
     * Same path as the ROUTE_PLANT_V_4_GET_STROKE_BY_ID constant, but written out as a literal, so
     * changing the constant does not move this call.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/getStrokeById")
    Flowable<ResponseData<PlanningDetailsBean>> requestPlanDetails(@Body Map<String, Object> map);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/copyPlant/{id}")
    Flowable<ResponseData<PlanningDetailsBean>> requestCopyPlant(@Path("id") String routePlantInnerId);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/clock/location")
    Flowable<ResponseData> requestClockLocation(@Body ClockLocationReq req);

    /**
     * Sits under sse/, outside the route/plant and scenic prefixes, and its payload is typed as a
     * plain String.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("sse/closeSse")
    Flowable<ResponseData<String>> cancelGptMessage(@Body Map<String, String> map);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/addRemark")
    Flowable<ResponseData> requestDddRemark(@Body AddRemarkReq remark);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/search/Location")
    Flowable<ResponseData<FootPrintBean>> requestLocation();

    /**
     * Retrofit turns the boolean into the text true or false for the {isHomePage} segment.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/await/travel/{isHomePage}")
    Flowable<ResponseData<LastTravelBean>> requestLastTravel(@Path("isHomePage") boolean isHomePage);

    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v3/editStroke")
    Flowable<ResponseData<Object>> saveTravelItineraryV3(@Body Map<String, Object> map);


    /**
     * The Long goes into the path as its decimal text; a null id makes Retrofit throw while
     * building the request.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v3/delStroke/{id}")
    Flowable<ResponseData> requestDelStroke(@Path("id") Long id);

    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/getOverview")
    Flowable<ResponseData<ScenicOverviewInfo>> queryScenicOverview(@Body Map<String, String> params);


    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/scenicSimpleList")
    Flowable<ResponseData<SearchBean>> requestScenicSimpleList(@Body PageReq<Map<String, String>> map);

    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/routePlanning/queryNearlyScenic")
    Flowable<ResponseData<List<QueryNearlyScenicBean>>> searchQueryNearlyScenic(@Body Map<String, String> params);

    /**
     * Shares the route/plant/v4/travel/diary prefix with requestDiaryDetails, but has no path
     * segment and takes a page body, returning DiaryData items.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/travel/diary")
    Flowable<ResponseData<ListData<DiaryData>>> requestDiaryList(@Body PageReq request);

    /**
     * Takes no argument and returns a plain List rather than ListData, so there is no paging.
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/hotData/month/recommended")
    Flowable<ResponseData<List<MonthRecommendedBean>>> searchMonthRecommended();


    @DecryptResponse
    @EncryptRequest
    @POST("scenic/hotData/route/plant/hotScenic")
    Flowable<ResponseData<List<HotScenicBean>>> searchHotScenic();


    @DecryptResponse
    @EncryptRequest
    @POST("route/plant/v4/optional/information")
    Flowable<ResponseData<List<OptionalInformationBean>>> searchOptionalInformation();
}
