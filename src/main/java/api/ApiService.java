package api;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.base.library.http.model.ResponseData;
import com.zalvarex.user.bean.ActivityWriteOffOrderBean;
import com.zalvarex.user.bean.ConponInfo;
import com.zalvarex.user.bean.FeedbackBean;
import com.zalvarex.user.bean.InstructionsBean;
import com.zalvarex.user.bean.MessageBean;
import com.zalvarex.user.bean.MessageTypeBean;
import com.zalvarex.user.bean.UsageGuideBean;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.bean.VipOrder;
import com.zalvarex.user.response.ActivityRecordRes;
import com.zalvarex.user.response.ActivitySportDataRes;
import com.zalvarex.user.response.LoginSuccessAdRes;
import com.zalvarex.xiyoutu.bean.AppVersion;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import app.http.convert.EncryptRequest;
import app.http.convert.DecryptResponse;
import app.http.marker.PagedRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User-side gateway calls: SMS codes (message gateway, URL_MODULE 1), login and account (iam
 * gateway, URL_MODULE 2), and the tour gateway's user, message, feedback, guide, coupon, VIP and
 * write-off services (encrypted request and response, like ScenicApi).
 */
public interface ApiService {

    /**
     * 发送登录验证码
     */
    @Headers("URL_MODULE:1")
    @POST("sms/app/sendCode")
    Flowable<ResponseData<Object>> sendLoginCode(@Body Map<String, String> body);

    /**
     * 发送验证码(注销账号等)
     */
    @Headers("URL_MODULE:1")
    @POST("sms/app/sendCode")
    Flowable<ResponseData<Object>> sendVerifyCode(@Body Map<String, String> body);

    /**
     * 短信验证码登录
     */
    @Headers("URL_MODULE:2")
    @POST("user/app/login/sms")
    Flowable<ResponseData<UserInfo>> smsLogin(@Body Map<String, String> body);

    /**
     * 一键登录(运营商token)
     */
    @Headers("URL_MODULE:2")
    @POST("user/app/login/oneKey")
    Flowable<ResponseData<UserInfo>> tokenLogin(@Body Map<String, String> body);

    /**
     * 退出登录
     */
    @Headers("URL_MODULE:2")
    @POST("user/app/logout")
    Flowable<ResponseData<Object>> logout();

    /**
     * 当前用户信息
     */
    @Headers("URL_MODULE:2")
    @POST("user/app/info")
    Flowable<ResponseData<UserInfo>> getUserInfo();

    /**
     * 修改用户信息
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/edit")
    Flowable<ResponseData<UserInfo>> updateUserInfo(@Body Map<String, String> body);

    /**
     * 登录成功广告
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/loginSuccessAd")
    Flowable<ResponseData<LoginSuccessAdRes>> getLoginSuccessAd(@Body Map<String, String> body);

    /**
     * 检验操作权限(奖励核销)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/checkOperationPermission")
    Flowable<ResponseData<Boolean>> checkOperationPermission(@Body Map<String, String> body);

    /**
     * 上报推送状态
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/pushStatus")
    Flowable<ResponseData<Object>> uploadPushStatus(@Body Map<String, String> body);

    /**
     * 绑定邀请码
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/bindChannel")
    Flowable<ResponseData<Boolean>> bindChannelCode(@Body Map<String, String> body);

    /**
     * 注销账号
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/user/app/cancelAccount")
    Flowable<ResponseData<Object>> cancelAccount(@Body Map<String, String> body);

    /**
     * 未读消息数(用户页)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/message/app/unreadCount")
    Flowable<ResponseData<String>> getUnreadMessageCount(@Body Map<String, String> body);

    /**
     * 未读消息数(首页)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/message/app/unreadCount")
    Flowable<ResponseData<String>> getMessageCount(@Body Map<String, String> body);

    /**
     * 消息列表--分页
     */
    @PagedRequest
    @DecryptResponse
    @EncryptRequest
    @POST("api/message/app/page")
    Flowable<ResponseData<ListData<MessageBean>>> getMessageList(@Body PageReq body);

    /**
     * 消息分类列表
     */
    @PagedRequest
    @DecryptResponse
    @EncryptRequest
    @POST("api/message/app/notice/page")
    Flowable<ResponseData<ListData<MessageTypeBean>>> getNoticeList(@Body PageReq body);

    /**
     * 消息已读(移出未读列表)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/message/app/read")
    Flowable<ResponseData<Object>> deleteMessage(@Body Map<String, String> body);

    /**
     * 提交反馈
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/feedback/app/submit")
    Flowable<ResponseData<Object>> submitFeedback(@Body Map<String, String> body);

    /**
     * 反馈记录--分页
     */
    @PagedRequest
    @DecryptResponse
    @EncryptRequest
    @POST("api/feedback/app/page")
    Flowable<ResponseData<ListData<FeedbackBean>>> getFeedbackHistory(@Body PageReq body);

    /**
     * 使用指南
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/guide/app/usage")
    Flowable<ResponseData<List<UsageGuideBean>>> getUsageGuideList(@Body String body);

    /**
     * 景区使用指南(视频)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/guide/app/scenic")
    Flowable<ResponseData<List<InstructionsBean>>> getScenicGuideList(@Body String body);

    /**
     * 发放的优惠券
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/coupon/app/list")
    Flowable<ResponseData<ConponInfo>> getCoupons(@Body Map<String, String> body);

    /**
     * 可领取的赠送会员
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/resource")
    Flowable<ResponseData<Map<String, String>>> getVipResource(@Body Map<String, String> body);

    /**
     * 领取赠送会员
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/present/member/app/presentMember")
    Flowable<ResponseData<Boolean>> presentMember(@Body Map<String, String> body);

    /**
     * 会员激活码兑换
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/member/app/exchange")
    Flowable<ResponseData<VipOrder>> exchangeVipCode(@Body Map<String, String> body);

    /**
     * 最近一次活动记录
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/activity/app/lastRecord")
    Flowable<ResponseData<ActivityRecordRes>> getActivityRecord(@Body Map<String, String> body);

    /**
     * 活动运动数据
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/activity/app/sportData")
    Flowable<ResponseData<ActivitySportDataRes>> getActivitySportData(@Body Map<String, String> body);

    /**
     * 查询核销订单
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/activity/app/writeOff/query")
    Flowable<ResponseData<ActivityWriteOffOrderBean>> queryWriteOffOrder(@Body Map<String, String> body);

    /**
     * 核销订单
     */
    @DecryptResponse
    @EncryptRequest
    @POST("api/activity/app/writeOff/verify")
    Flowable<ResponseData<Object>> verifyWriteOff(@Body Map<String, String> body);

    /**
     * 检查app版本
     */
    @DecryptResponse
    @POST("common/app/version")
    Flowable<ResponseData<AppVersion>> checkVersion(@Query("appType") int appType, @Query("versionCode") int versionCode,
                                                    @Query("platform") int platform);
}
