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

import g6.f_2;

import java.util.List;
import java.util.Map;

import app.http.convert.CustomizedStep2TextClickClosure;
import app.http.convert.CustomizedStep2LayoutClickClosure;
import app.http.marker.PagedRequest;

import okhttp3.c0_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import u9.b_2;

public interface ScenicApi {

    /**
     * 获取线路下的第一个景点信息
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/line/app/autoPlan")
    f_2<ResponseData<ScenicLineData>> scenicAutoLineData(@Body Map<String, Object> body);

    /**
     * 添加收藏
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/favorite/app/add")
    f_2<ResponseData<Object>> favoriteAdd(@Body Map<String, String> body);

    /**
     * 将文件路径转换为链接
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("convert/voice/getUrlByObjectKey")
    b_2<ResponseData<Map<String, String>>> getVoiceUrlRx(@Body Map<String, Object> body);

    /**
     * 景点配套设施
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/getInfrastructure")
    f_2<ResponseData<List<InfrastructureInfo>>> getInfrastructure(@Body Map<String, String> body);

    /**
     * POI内景点列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/inner/app/list")
    f_2<ResponseData<List<ScenicLevel2Bean>>> innerAppList(@Body Map<String, String> body);

    /**
     * 获取收藏通告列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/favorite/app/notice/list")
    f_2<ResponseData<List<ScenicCollectBean>>> noticeList(@Body Map<String, String> body);

    /**
     * 滚动数据
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("common/getSingleTips")
    f_2<ResponseData<Map<String, String>>> getSingleTips(@Body Map<String, String> body);

    /**
     * 获取留学详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("university/app/queryStudyAbroadDetail")
    f_2<ResponseData<UniversityModule>> queryUniversity(@Body Map<String, String> body);

    /**
     * 弹窗配置
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/queryShowWindow")
    f_2<ResponseData<ShowWindowConfigRes>> queryShowWindow(@Body Map<String, String> body);

    /**
     * 博物馆推荐--精彩展览
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/museum/exhibition/app/queryExhibition")
    f_2<ResponseData<List<MuseumHallBean>>> queryExhibition(@Body Map<String, String> body);

    /**
     * 获取周边景点
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/list")
    f_2<ResponseData<List<ScenicBean>>> nearbyScenicList(@Body NearbyScenicReq req);

    /**
     * 获取推荐列表
     */
    @PagedRequest
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/recommend/list")
    f_2<ResponseData<ListData<ScenicBean>>> fetchScenicListPage(@Body PageReq<Map<String, String>> body);

    /**
     * 是否分享
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/present/member/app/sharePresent")
    f_2<ResponseData<Boolean>> isSharePresent(@Body Map<String, String> body);

    /**
     * 纠错通告列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/errorCorrection/app/notice/list")
    f_2<ResponseData<Map<String, String>>> errorAppNoticeList(@Body Map<String, String> body);

    /**
     * 热门景点
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/hotData/hotScenic")
    f_2<ResponseData<List<HotRecommendType>>> hotScenic(@Body Map<String, String> body);

    /**
     * 纠错反馈列表--分页
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/errorCorrection/app/page")
    f_2<ResponseData<ListData<ScenicFeedbackBean>>> errorAppPage(@Body PageReq body);

    /**
     * 猜你喜欢
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/getRecommend")
    f_2<ResponseData<List<ScenicDetailsBean>>> getRecommend(@Body Map<String, Object> body);

    /**
     * 发送反馈内容
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/errorCorrection/submit/v2")
    f_2<ResponseData<Map<String, String>>> submitV2(@Body Map<String, Object> body);

    /**
     * 获取景点下的故事语音
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/story/voice")
    f_2<ResponseData<List<ScenicDetailsBean>>> storyVoices(@Body Map<String, String> body);

    /**
     * 语音风格列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/queryVoiceList")
    f_2<ResponseData<List<AudioStyleBean>>> queryVoiceList(@Body Map<String, String> body);

    /**
     * 获取地区详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/areaIntroduction")
    f_2<ResponseData<CityDetailsBean>> getAreaIntroduction(@Body Map<String, String> map);

    /**
     * 是否展示用户反馈弹窗
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/present/member/app/showFeedBackWindow")
    f_2<ResponseData<Boolean>> notFeedBackPresent(@Body Map<String, String> body);

    /**
     * 赠送会员
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/present/member/app/presentMember")
    f_2<ResponseData<Boolean>> isMember(@Body Map<String, String> body);

    /**
     * 获取语音讲解
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/voice/explanation")
    f_2<ResponseData<List<ScenicDetailsBean>>> explanation(@Body Map<String, String> body);

    /**
     * 获取留学信息
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("university/app/queryStudyAbroad")
    f_2<ResponseData<UniversityInfo>> queryStudyAbroad(@Body Map<String, String> body);

    /**
     * 根据楼层查询出当前的所有展览
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/museum/exhibition/app/queryVisitGuide")
    f_2<ResponseData<MuseumDetailsBean>> queryVisitGuide(@Body Map<String, String> body);

    /**
     * 获取收藏列表--分页
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/favorite/app/page")
    f_2<ResponseData<ListData<ScenicCollectBean>>> page(@Body PageReq body);

    /**
     * 根据景点 ID 列表检查是否为单景点
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/app/singleScenicList")
    f_2<ResponseData<Map<String, Boolean>>> singleScenicList(@Body Map<String, List<String>> body);

    /**
     * 获取导览点位列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/queryNavigationPoint")
    f_2<ResponseData<ResetLineNavigationRes>> queryNavigationPoint(@Body Map<String, String> body);

    /**
     * 获取反馈问题配置
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/feedback/config/app/query")
    f_2<ResponseData<FeedbackQuestionRes>> query(@Body Map<String, String> body);

    /**
     * 统计语音播放记录
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/playRecord")
    @OptIn(markerClass = UnstableApi.class)
    f_2<ResponseData<Object>> collectPlayRecord(@Body List<AudioPlayerRecordManage.VoicePlayerRecord> bodyList);

    /**
     * 编辑用户信息
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/app/edit")
    f_2<ResponseData<Object>> editUser(@Body Map<String, String> body);

    /**
     * 领取礼品券
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/claimNow")
    f_2<ResponseData<Boolean>> claimNow(@Body Map<String, String> body);

    /**
     * 门票列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/ticket/list")
    f_2<ResponseData<List<TicketBean>>> ticketList(@Body Map<String, String> body);

    /**
     * 获取自动播放的景点语音
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/v2/autoplay")
    f_2<ResponseData<AutoPlayScenicDetailsBean>> autoPlayScenicDetails(@Body Map<String, Object> body);

    /**
     * 语音详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/playDetail")
    b_2<ResponseData<AudioDetailsRes>> playVoiceDetailRx(@Body Map<String, String> body);

    /**
     * 博物馆推荐--展览搜索
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/museum/exhibition/app/search")
    f_2<ResponseData<List<MuseumHallBean>>> searchExhibition(@Body Map<String, String> body);

    /**
     * 获取景点详情信息
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/detail/V2")
    f_2<ResponseData<ScenicDetailsBean>> scenicDetails(@Body Map<String, String> body);

    /**
     * 推荐美食街
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("region/food/queryRecommendFoodStreet")
    f_2<ResponseData<List<FoodStreetInfo>>> fetchFoodStreetinfo(@Body Map<String, String> map);

    /**
     * 博物馆-展览详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/museum/exhibition/app/detail")
    f_2<ResponseData<MuseumHallBean>> exhibitionDetail(@Body Map<String, String> body);

    /**
     * 博物馆楼层列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/museum/exhibition/app/queryFloor")
    f_2<ResponseData<List<MuseumHallFloorBean>>> queryFloor(@Body Map<String, String> body);

    /**
     * 删除线路信息
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/line/app/delete")
    f_2<ResponseData<Object>> deleteScenicLineDetail(@Body Map<String, String> body);

    /**
     * 是否展示配套设施
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/getShowInfrastructure")
    f_2<ResponseData<List<InfrastructureInfo>>> getShowInfrastructure(@Body Map<String, String> body);

    /**
     * 规划线路
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/line/app/plan")
    f_2<ResponseData<ScenicLineData>> scenicLineDataAdd(@Body Map<String, Object> body);

    /**
     * 搜索景点
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/scenicSimpleList")
    f_2<ResponseData<ListData<SearchBean>>> searchSuggestion(@Body SearchReq body);

    /**
     * 推荐美食
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("region/food/queryRecommendFood")
    f_2<ResponseData<List<Foodinfo>>> fetchFoodinfo(@Body Map<String, String> map);

    /**
     * 附近景点
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/queryNearlyScenic")
    f_2<ResponseData<List<ScenicDetailsBean>>> queryNearlyScenic(@Body Map<String, String> body);

    /**
     * 是否已领取会员
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/isGetMember")
    f_2<ResponseData<Boolean>> isGetMember(@Body Map<String, String> body);

    /**
     * 将文件路径转换为链接
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("convert/voice/getUrlByObjectKey")
    f_2<ResponseData<Map<String, String>>> voiceObjectKey(@Body Map<String, Object> body);

    /**
     * 保存用户反馈
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/present/member/app/feedBackPresent/v2")
    f_2<ResponseData<Map<String, String>>> saveFeedBackPresent(@Body Map<String, Object> body);

    /**
     * 获取播放内容列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/playList")
    f_2<ResponseData<List<ListenFreeBean>>> playList(@Body Map<String, String> body);

    /**
     * AI识别
     */
    @CustomizedStep2TextClickClosure
    @POST("api/museum/exhibition/app/imageRecognition")
    f_2<ResponseData<List<MuseumRecognitionBean>>> waferDefectPicMultiDetectByJson(@Body c0_2 formBody);

    /**
     * 语音详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/playDetail")
    f_2<ResponseData<AudioDetailsRes>> playVoiceDetail(@Body Map<String, String> body);

    /**
     * 获取线路详情
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/line/app/detail")
    f_2<ResponseData<ScenicLineData>> scenicLineDataDetail(@Body Map<String, String> body);

    /**
     * 获取背景音乐
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/voice/bgMusic")
    b_2<ResponseData<List<Map<String, String>>>> getBackgroundMusic(@Body List<String> scenicIds);

    /**
     * 收藏状态查询
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/favorite/app/isFavorite")
    f_2<ResponseData<Boolean>> isFavorite(@Body Map<String, String> body);

    /**
     * 景点概览
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/introduction/app/getOverview")
    f_2<ResponseData<ScenicOverviewInfo>> queryScenicOverview(@Body Map<String, String> body);

    /**
     * 获取导览线路
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/lineNavigation")
    f_2<ResponseData<NavigationPointRes>> lineNavigation(@Body Map<String, Object> body);

    /**
     * 展馆内景点分页
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/inner/app/page/v2")
    f_2<ResponseData<MuseumListRes>> pageV2(@Body PageReq pageReq);

    /**
     * 获取线路列表
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/line/app/list")
    f_2<ResponseData<List<ScenicLineData>>> scenicLineList(@Body Map<String, String> body);

    /**
     * 热门城市
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/hotData/hotCity")
    f_2<ResponseData<List<HotRecommendType>>> hotCity(@Body Map<String, String> body);

    /**
     * 大学列表--分页
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("university/app/list")
    f_2<ResponseData<ListData<ScenicBean>>> universityList(@Body PageReq<Map<String, String>> body);

    /**
     * 是否住在大学城
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("university/app/queryStayInUniversity")
    f_2<ResponseData<String>> isUniversityCity(@Body Map<String, String> body);

    /**
     * 是否自动播放
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/switchAutoplay")
    f_2<ResponseData<Object>> switchAutoplay(@Body Map<String, Object> body);

    /**
     * 移除收藏
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("api/user/favorite/app/remove")
    f_2<ResponseData<Object>> favoriteRemove(@Body Map<String, Object> body);

    /**
     * 是否可以导览
     */
    @CustomizedStep2TextClickClosure
    @CustomizedStep2LayoutClickClosure
    @POST("scenic/spots/app/haveNavigationPoint")
    f_2<ResponseData<Boolean>> haveNavigationPoint(@Body Map<String, Object> body);
}
