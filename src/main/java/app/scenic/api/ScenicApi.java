/*
 * Retrofit service interface that declares the app's POST endpoints for scenic spots, museum
 * exhibitions, voice guides, routes, favorites, feedback, universities, food and membership gifts.
 * Each method maps one relative path to a typed ResponseData result. recognizeImage is marked only
 * with DecryptResponse and sends a raw RequestBody; every other method is also marked with
 * EncryptRequest. Most methods return an RxJava 2 Flowable, so the Retrofit instance needs an
 * RxJava 2 call adapter. getVoiceUrlRx, playVoiceDetailRx and getBackgroundMusic instead return a
 * Call that the caller runs with execute or enqueue. Some paths are declared twice: getVoiceUrl
 * and getVoiceUrlRx, getPlayDetail and playVoiceDetailRx, and editUser and updateInterests each
 * share one endpoint, so a change to one path must be matched on its twin.
 */
package app.scenic.api;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.travel.audio.tools.AudioPlayerRecordManage;
import com.zalvarex.travel.bean.AudioStyleBean;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.CityDetailsBean;
import com.zalvarex.travel.bean.FoodStreetInfo;
import com.zalvarex.travel.bean.Foodinfo;
import com.zalvarex.travel.bean.HotRecommendType;
import com.zalvarex.travel.bean.InfrastructureInfo;
import com.zalvarex.travel.bean.ListenFreeBean;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumHallFloorBean;
import com.zalvarex.travel.bean.MuseumRecognitionBean;
import com.zalvarex.travel.bean.ResetLineNavigationRes;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.bean.ScenicCollectBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicFeedbackBean;
import com.zalvarex.travel.bean.ScenicLevel2Bean;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicOverviewInfo;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.bean.TicketBean;
import com.zalvarex.travel.bean.UniversityInfo;
import com.zalvarex.travel.bean.UniversityModule;
import com.zalvarex.travel.http.request.NearbyScenicReq;
import com.zalvarex.travel.http.request.SearchReq;
import com.zalvarex.travel.http.respond.AudioDetailsRes;
import com.zalvarex.travel.http.respond.FeedbackQuestionRes;
import com.zalvarex.travel.http.respond.MuseumListRes;
import com.zalvarex.travel.http.respond.NavigationPointRes;
import com.zalvarex.travel.http.respond.ShowWindowConfigRes;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import app.http.convert.DecryptResponse;
import app.http.convert.EncryptRequest;
import app.http.marker.PagedRequest;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

/**
 * Retrofit builds the implementation from these annotations, typically through create on this
 * interface. A Flowable method sends its request only when it is subscribed to, and it sends again
 * on each new subscription. A Call can run only once, so it must be cloned before a retry. Request
 * bodies come in several forms: string or object maps, PageReq wrappers, SearchReq and
 * NearbyScenicReq objects, plain lists, or a prebuilt RequestBody. The converter has to be able to
 * serialize each of these. listRecommendScenics is the only method marked PagedRequest, even
 * though queryFeedbackHistory, queryCollectList, pageInnerScenics and listUniversities also take a
 * PageReq.
 */
public interface ScenicApi {

    /**
     * 获取线路下的第一个景点信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/line/app/autoPlan")
    Flowable<ResponseData<ScenicLineData>> getAutoInstructions(@Body Map<String, Object> body);

    /**
     * 添加收藏
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/favorite/app/add")
    Flowable<ResponseData<Object>> addCollect(@Body Map<String, String> body);

    /**
     * 将文件路径转换为链接
     */
    @DecryptResponse
    @EncryptRequest
    @POST("convert/voice/getUrlByObjectKey")
    Call<ResponseData<Map<String, String>>> getVoiceUrlRx(@Body Map<String, Object> body);

    /**
     * 景点配套设施
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/getInfrastructure")
    Flowable<ResponseData<List<InfrastructureInfo>>> getInfrastructure(@Body Map<String, String> body);

    /**
     * POI内景点列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/inner/app/list")
    Flowable<ResponseData<List<ScenicLevel2Bean>>> getScenicLevel2(@Body Map<String, String> body);

    /**
     * 获取收藏通告列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/favorite/app/notice/list")
    Flowable<ResponseData<List<ScenicCollectBean>>> listFavoriteNotices(@Body Map<String, String> body);

    /**
     * 滚动数据
     */
    @DecryptResponse
    @EncryptRequest
    @POST("common/getSingleTips")
    Flowable<ResponseData<Map<String, String>>> getSingleTips(@Body Map<String, String> body);

    /**
     * 获取留学详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("university/app/queryStudyAbroadDetail")
    Flowable<ResponseData<UniversityModule>> queryStudyAbroadDetail(@Body Map<String, String> body);

    /**
     * 弹窗配置
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/queryShowWindow")
    Flowable<ResponseData<ShowWindowConfigRes>> queryShowWindow(@Body Map<String, String> body);

    /**
     * 博物馆推荐--精彩展览
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/museum/exhibition/app/queryExhibition")
    Flowable<ResponseData<List<MuseumHallBean>>> queryExhibition(@Body Map<String, String> body);

    /**
     * 获取周边景点
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/list")
    Flowable<ResponseData<List<ScenicBean>>> listNearbyScenics(@Body NearbyScenicReq req);

    /**
     * 获取推荐列表
     */
    @PagedRequest
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/recommend/list")
    Flowable<ResponseData<ListData<ScenicBean>>> listRecommendScenics(@Body PageReq<Map<String, String>> body);

    /**
     * 是否分享
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/sharePresent")
    Flowable<ResponseData<Boolean>> sharePresent(@Body Map<String, String> body);

    /**
     * 纠错通告列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/errorCorrection/app/notice/list")
    Flowable<ResponseData<Map<String, String>>> listErrorCorrectionNotices(@Body Map<String, String> body);

    /**
     * 热门景点
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/hotData/hotScenic")
    Flowable<ResponseData<List<HotRecommendType>>> listHotScenics(@Body Map<String, String> body);

    /**
     * 纠错反馈列表--分页
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/errorCorrection/app/page")
    Flowable<ResponseData<ListData<ScenicFeedbackBean>>> queryFeedbackHistory(@Body PageReq body);

    /**
     * 猜你喜欢
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/getRecommend")
    Flowable<ResponseData<List<ScenicDetailsBean>>> getRecommendScenics(@Body Map<String, Object> body);

    /**
     * 发送反馈内容
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/errorCorrection/submit/v2")
    Flowable<ResponseData<Map<String, String>>> submitFeedback(@Body Map<String, Object> body);

    /**
     * 获取景点下的故事语音
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/story/voice")
    Flowable<ResponseData<List<ScenicDetailsBean>>> getScenicStoryList(@Body Map<String, String> body);

    /**
     * 语音风格列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/queryVoiceList")
    Flowable<ResponseData<List<AudioStyleBean>>> queryVoiceList(@Body Map<String, String> body);

    /**
     * 获取地区详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/areaIntroduction")
    Flowable<ResponseData<CityDetailsBean>> getAreaIntroduction(@Body Map<String, String> map);

    /**
     * 是否展示用户反馈弹窗
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/showFeedBackWindow")
    Flowable<ResponseData<Boolean>> showFeedbackWindow(@Body Map<String, String> body);

    /**
     * 赠送会员
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/presentMember")
    Flowable<ResponseData<Boolean>> presentMember(@Body Map<String, String> body);

    /**
     * 获取语音讲解
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/voice/explanation")
    Flowable<ResponseData<List<ScenicDetailsBean>>> getScenicSonList(@Body Map<String, String> body);

    /**
     * 获取留学信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("university/app/queryStudyAbroad")
    Flowable<ResponseData<UniversityInfo>> queryStudyAbroad(@Body Map<String, String> body);

    /**
     * 根据楼层查询出当前的所有展览
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/museum/exhibition/app/queryVisitGuide")
    Flowable<ResponseData<MuseumDetailsBean>> queryVisitGuide(@Body Map<String, String> body);

    /**
     * 获取收藏列表--分页
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/favorite/app/page")
    Flowable<ResponseData<ListData<ScenicCollectBean>>> queryCollectList(@Body PageReq body);

    /**
     * 根据景点 ID 列表检查是否为单景点
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/singleScenicList")
    Flowable<ResponseData<Map<String, Boolean>>> checkSingleScenics(@Body Map<String, List<String>> body);

    /**
     * 获取导览点位列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/queryNavigationPoint")
    Flowable<ResponseData<ResetLineNavigationRes>> queryNavigationPoint(@Body Map<String, Object> body);

    /**
     * 获取反馈问题配置
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/feedback/config/app/query")
    Flowable<ResponseData<FeedbackQuestionRes>> queryFeedbackConfig(@Body Map<String, String> body);

    /**
     * 统计语音播放记录
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/playRecord")
    @OptIn(markerClass = UnstableApi.class)
    Flowable<ResponseData<Object>> submitPlayRecords(@Body List<AudioPlayerRecordManage.VoicePlayerRecord> bodyList);

    /**
     * 编辑用户信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/edit")
    Flowable<ResponseData<Object>> editUser(@Body Map<String, String> body);

    /**
     * 保存兴趣标签 (interests, comma separated)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/edit")
    Flowable<ResponseData<Object>> updateInterests(@Body Map<String, String> body);

    /**
     * 领取礼品券
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/claimNow")
    Flowable<ResponseData<Boolean>> claimNow(@Body Map<String, String> body);

    /**
     * 门票列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/ticket/list")
    Flowable<ResponseData<List<TicketBean>>> listTickets(@Body Map<String, String> body);

    /**
     * 获取自动播放的景点语音
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/v2/autoplay")
    Flowable<ResponseData<AutoPlayScenicDetailsBean>> getAutoPlay(@Body Map<String, String> body);

    /**
     * 语音详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/playDetail")
    Call<ResponseData<AudioDetailsRes>> playVoiceDetailRx(@Body Map<String, String> body);

    /**
     * 博物馆推荐--展览搜索
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/museum/exhibition/app/search")
    Flowable<ResponseData<List<MuseumHallBean>>> searchExhibitions(@Body Map<String, String> body);

    /**
     * 获取景点详情信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/detail/V2")
    Flowable<ResponseData<ScenicDetailsBean>> getScenicDetails(@Body Map<String, String> body);

    /**
     * 推荐美食街
     */
    @DecryptResponse
    @EncryptRequest
    @POST("region/food/queryRecommendFoodStreet")
    Flowable<ResponseData<List<FoodStreetInfo>>> listRecommendFoodStreets(@Body Map<String, String> map);

    /**
     * 博物馆-展览详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/museum/exhibition/app/detail")
    Flowable<ResponseData<MuseumHallBean>> getExhibitionDetail(@Body Map<String, String> body);

    /**
     * 博物馆楼层列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/museum/exhibition/app/queryFloor")
    Flowable<ResponseData<List<MuseumHallFloorBean>>> listExhibitionFloors(@Body Map<String, String> body);

    /**
     * 删除线路信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/line/app/delete")
    Flowable<ResponseData<Object>> deleteLine(@Body Map<String, String> body);

    /**
     * 是否展示配套设施
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/getShowInfrastructure")
    Flowable<ResponseData<List<InfrastructureInfo>>> listInfraTypes(@Body Map<String, String> body);

    /**
     * 规划线路
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/line/app/plan")
    Flowable<ResponseData<ScenicLineData>> planLine(@Body Map<String, Object> body);

    /**
     * 搜索景点
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/scenicSimpleList")
    Flowable<ResponseData<ListData<SearchBean>>> listSimpleScenics(@Body SearchReq body);

    /**
     * 推荐美食
     */
    @DecryptResponse
    @EncryptRequest
    @POST("region/food/queryRecommendFood")
    Flowable<ResponseData<List<Foodinfo>>> listRecommendFoods(@Body Map<String, String> map);

    /**
     * 附近景点
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/queryNearlyScenic")
    Flowable<ResponseData<List<ScenicDetailsBean>>> listNearbyScenicDetails(@Body Map<String, String> body);

    /**
     * 是否已领取会员
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/isGetMember")
    Flowable<ResponseData<Boolean>> isGetMember(@Body Map<String, String> body);

    /**
     * 将文件路径转换为链接
     */
    @DecryptResponse
    @EncryptRequest
    @POST("convert/voice/getUrlByObjectKey")
    Flowable<ResponseData<Map<String, String>>> getVoiceUrl(@Body Map<String, Object> body);

    /**
     * 保存用户反馈
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/feedBackPresent/v2")
    Flowable<ResponseData<Map<String, String>>> queryFeedbackDetail(@Body Map<String, Object> body);

    /**
     * 获取播放内容列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/playList")
    Flowable<ResponseData<List<ListenFreeBean>>> listVoicePlays(@Body Map<String, String> body);

    /**
     * AI识别
     */
    @DecryptResponse
    @POST("api/museum/exhibition/app/imageRecognition")
    Flowable<ResponseData<List<MuseumRecognitionBean>>> recognizeImage(@Body RequestBody formBody);

    /**
     * 语音详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/playDetail")
    Flowable<ResponseData<AudioDetailsRes>> getPlayDetail(@Body Map<String, String> body);

    /**
     * 获取线路详情
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/line/app/detail")
    Flowable<ResponseData<ScenicLineData>> getScenicLineDetails(@Body Map<String, String> body);

    /**
     * 获取背景音乐
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/voice/bgMusic")
    Call<ResponseData<List<Map<String, String>>>> getBackgroundMusic(@Body List<String> scenicIds);

    /**
     * 收藏状态查询
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/favorite/app/isFavorite")
    Flowable<ResponseData<Boolean>> queryCollectState(@Body Map<String, String> body);

    /**
     * 景点概览
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/introduction/app/getOverview")
    Flowable<ResponseData<ScenicOverviewInfo>> queryScenicOverview(@Body Map<String, String> body);

    /**
     * 获取导览线路
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/lineNavigation")
    Flowable<ResponseData<NavigationPointRes>> getLineNavigation(@Body Map<String, Object> body);

    /**
     * 展馆内景点分页
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/inner/app/page/v2")
    Flowable<ResponseData<MuseumListRes>> pageInnerScenics(@Body PageReq pageReq);

    /**
     * 获取线路列表
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/line/app/list")
    Flowable<ResponseData<List<ScenicLineData>>> getScenicLineList(@Body Map<String, String> body);

    /**
     * 热门城市
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/hotData/hotCity")
    Flowable<ResponseData<List<HotRecommendType>>> listHotCities(@Body Map<String, String> body);

    /**
     * 大学列表--分页
     */
    @DecryptResponse
    @EncryptRequest
    @POST("university/app/list")
    Flowable<ResponseData<ListData<ScenicBean>>> listUniversities(@Body PageReq<Map<String, String>> body);

    /**
     * 是否住在大学城
     */
    @DecryptResponse
    @EncryptRequest
    @POST("university/app/queryStayInUniversity")
    Flowable<ResponseData<String>> queryStayInUniversity(@Body Map<String, String> body);

    /**
     * 是否自动播放
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/switchAutoplay")
    Flowable<ResponseData<Object>> switchAutoplay(@Body Map<String, Object> body);

    /**
     * 移除收藏
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/favorite/app/remove")
    Flowable<ResponseData<Object>> cancelCollect(@Body Map<String, Object> body);

    /**
     * 是否可以导览
     */
    @DecryptResponse
    @EncryptRequest
    @POST("scenic/spots/app/haveNavigationPoint")
    Flowable<ResponseData<Boolean>> hasNavigationPoint(@Body Map<String, Object> body);
}
