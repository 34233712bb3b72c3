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

import g6.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import convert.CustomizedStep2TextClickClosure;
import convert.CustomizedStep2LayoutClickClosure;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for the itinerary module. Every call is a POST, including plain reads, and
 * every return type wraps ResponseData in f_2. Paths have no leading slash, so they resolve
 * relative to the base URL's own path.
 */
public interface ApiItinerary {

    /**
     * 请求行程表详情
     * routePlantInnerId
     */
    String ROUTE_PLANT_V_4_GET_STROKE_BY_ID = "route/plant/v4/getStrokeById";

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/public/goods")
    f_2<ResponseData<ArrayList<WareHouseGoodsBean>>> requestWareHouseGoods();

    /*
    行程表V4
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/stroke")
    f_2<ResponseData<StrokeBean>> requestStroke(@Body RoutePlantReq req);

    /**
     * The id is placed into the URL path and URL-encoded by Retrofit. A null id makes Retrofit
     * throw before any request is sent.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/get/goodsAndMemorandumDescribe/{routePlantInnerId}")
    f_2<ResponseData<GoodsBean>> requestGoodsList(@Path("routePlantInnerId") String id);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/add/mine/goods")
    f_2<ResponseData> changeLuggageList(@Body GoodsBean goodsList);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/fulfillStroke")
    f_2<ResponseData> requestFulfillStroke(@Body FulfillStrokeReq fulfillStrokeReq);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/add/memorandumDescribe")
    f_2<ResponseData> changeMemorandumDescribe(@Body GoodsBean goodsBean);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/get/travelAlbum/{routePlantInnerId}")
    f_2<ResponseData<TravelAlbumBean>> requestTravelAlbum(@Path("routePlantInnerId") String id);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/travel/diary/{routePlantInnerId}")
    f_2<ResponseData<TravelDiaryResponse>> requestDiaryDetails(@Path("routePlantInnerId") String routePlantInnerId);

    /**
     * The map is serialized as given, so key names and value types are not checked at compile
     * time.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/add/travelAlbum")
    f_2<ResponseData> upLoadTravelAlbum(@Body Map<String, Object> map);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/userEdit")
    f_2<ResponseData<PlanningDetailsBean>> submitUserEdit(@Body PlanningDetailsBean bean);

    /**
     * Stays on the v3 path while most neighbouring calls use v4.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v3/getRoutePlantList")
    f_2<ResponseData<ListData<PlanningDetailsBean>>> requestRoutePlantList(@Body PageReq pagingRequest);

    /**
     * This overload and the next one hit the same endpoint. Retrofit tells them apart only by Java
     * signature, so the caller's choice fixes how the reply is parsed: GuessLikeBean here, a paged
     * ItineraryBean list below.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/guessLike")
    f_2<ResponseData<GuessLikeBean>> requestGuessLike(@Body GuessLikeReq guessLikeReq);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/guessLike")
    f_2<ResponseData<ListData<ItineraryBean>>> requestGuessLike(@Body PageReq<Map<String, String>> requestData);

    /**
     * The body is a free-form map. The path string is duplicated in
     * ROUTE_PLANT_V_4_GET_STROKE_BY_ID.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/getStrokeById")
    f_2<ResponseData<PlanningDetailsBean>> requestPlanDetails(@Body Map<String, Object> map);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/copyPlant/{id}")
    f_2<ResponseData<PlanningDetailsBean>> requestCopyPlant(@Path("id") String routePlantInnerId);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/clock/location")
    f_2<ResponseData> requestClockLocation(@Body ClockLocationReq req);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("sse/closeSse")
    f_2<ResponseData<String>> cancelGptMessage(@Body Map<String, String> map);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/addRemark")
    f_2<ResponseData> requestDddRemark(@Body AddRemarkReq remark);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/search/Location")
    f_2<ResponseData<FootPrintBean>> requestLocation();

    /**
     * The boolean is written into the path as "true" or "false".
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/await/travel/{isHomePage}")
    f_2<ResponseData<LastTravelBean>> requestLastTravel(@Path("isHomePage") boolean isHomePage);

    /**
     * The v3 edit reply is read only as a bare Object.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v3/editStroke")
    f_2<ResponseData<Object>> saveTravelItineraryV3(@Body Map<String, Object> map);


    /**
     * The id is a boxed Long. A null value makes Retrofit throw IllegalArgumentException while
     * building the request instead of sending "null".
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v3/delStroke/{id}")
    f_2<ResponseData> requestDelStroke(@Path("id") Long id);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/getOverview")
    f_2<ResponseData<ScenicOverviewInfo>> queryScenicOverview(@Body Map<String, String> params);


    /**
     * Paged request whose filter is a map of string keys and string values.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/scenicSimpleList")
    f_2<ResponseData<SearchBean>> requestScenicSimpleList(@Body PageReq<Map<String, String>> map);

    /**
     * The reply is a plain List, not ListData, so there is no paging.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/routePlanning/queryNearlyScenic")
    f_2<ResponseData<List<QueryNearlyScenicBean>>> searchQueryNearlyScenic(@Body Map<String, String> params);

    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/travel/diary")
    f_2<ResponseData<ListData<DiaryData>>> requestDiaryList(@Body PageReq request);

    /**
     * No body. The results come back as a plain list with no paging.
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/hotData/month/recommended")
    f_2<ResponseData<List<MonthRecommendedBean>>> searchMonthRecommended();


    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/hotData/route/plant/hotScenic")
    f_2<ResponseData<List<HotScenicBean>>> searchHotScenic();


    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("route/plant/v4/optional/information")
    f_2<ResponseData<List<OptionalInformationBean>>> searchOptionalInformation();
}
