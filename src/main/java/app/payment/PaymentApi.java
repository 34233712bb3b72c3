/*
 * Declares the Retrofit endpoints of the payment flow. They look up pay methods and the lowest
 * rate for a terminal, business code and pre-order or package id, fetch the actual amount, create
 * a pre-pay and poll its status, and request and confirm a payment SMS code. They also manage bank
 * cards: list signed cards and signable banks, then bind, request a sign SMS, and confirm or
 * cancel the signing. Each call returns a Flowable of ResponseData, so no request is sent until
 * something subscribes to it. The URL_MODULE header is 3 on the ordinary/sign paths and 4 on all
 * other paths.
 */
package app.payment;

import com.base.library.http.model.ResponseData;
import com.zalvarex.payment.bean.BankCard;
import com.zalvarex.payment.bean.CanSignBank;
import com.zalvarex.payment.bean.PayAmount;
import com.zalvarex.payment.bean.PayOrderStatusRes;
import com.zalvarex.payment.bean.PayService;
import com.zalvarex.payment.bean.PreBindResult;
import com.zalvarex.payment.bean.PrePayOrder;
import com.zalvarex.payment.bean.SignSmsResp;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The signing calls share one orderNo: requestSignSms, confirmSign and cancelSign each pass it as
 * a query parameter, so these POSTs carry no body. The payment calls put their ids in the path
 * instead, and confirmPay also puts the SMS check code there, so the code appears in the URL.
 * createPrePay and bindSign take a prebuilt RequestBody, and the caller chooses its content and
 * media type. queryPayServices sends userId and appKey as headers, not as parameters.
 */
public interface PaymentApi {

    /**
     * 商户服务查询
     *
     * @param userId   用户ID
     * @param appKey   应用标识
     * @param terminal 终端号
     * @param bizCode  业务编码
     * @param preId    pre订单号或套餐ID
     */
    @GET("pay-config/pay-method/payMethodConfig/{terminal}/{bizCode}/{preId}")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<List<PayService>>> queryPayServices(@Header("userId") String userId,
                                                           @Header("appKey") String appKey,
                                                           @Path("terminal") String terminal,
                                                           @Path("bizCode") String bizCode,
                                                           @Path("preId") String preId);

    /**
     * 商户服务查询 最低费率
     *
     * @param appKey   应用标识
     * @param terminal 终端号
     * @param bizCode  业务编码
     * @param preId    pre订单号或套餐ID
     */
    @GET("pay-config/pay-method/searchLowestRate/{terminal}/{bizCode}/{preId}")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<Double>> searchLowestRate(@Header("appKey") String appKey,
                                                 @Path("terminal") String terminal,
                                                 @Path("bizCode") String bizCode,
                                                 @Path("preId") String preId);

    /**
     * 创建PrePay
     */
    @POST("payment/pay")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<PrePayOrder>> createPrePay(@Body RequestBody body);

    /**
     * 查询 PrePay 状态
     */
    @GET("payment/pay/status/{prePayId}")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<PayOrderStatusRes>> queryPayStatus(@Path("prePayId") String prePayId);


    /**查询已签约的卡列表*/
    @GET("ordinary/sign/searchOrdinarySign")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<List<BankCard>>> searchOrdinarySign();

    /**查询可签约的银行列表*/
    @GET("ordinary/sign/queryBaseBank")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<List<CanSignBank>>> queryBaseBank(@QueryMap HashMap<String, Object> map);


    /**绑定银行卡*/
    @POST("ordinary/sign/bind")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<PreBindResult>> bindSign(@Body RequestBody body);

    /**绑卡获取签约验证码*/
    @POST("ordinary/sign/sms")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<SignSmsResp>> requestSignSms(@Query("orderNo") String orderNo);

    /**签约验证确认*/
    @POST("ordinary/sign/confirm")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<Object>> confirmSign(@Query("orderNo") String orderNo,
                                            @Query("checkCode") String checkCode);

    /**签约取消*/
    @POST("ordinary/sign/cancel")
    @Headers("URL_MODULE:3")
    Flowable<ResponseData<Object>> cancelSign(@Query("orderNo") String orderNo);

    /**获取支付短信验证码*/
    @POST("payment/pay/{payOrderId}/paySms")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<Object>> requestPaySms(@Path("payOrderId") String payOrderId);

    /**确认支付*/
    @POST("payment/pay/{payOrderId}/confirmPay/{checkCode}")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<Object>> confirmPay(@Path("payOrderId") String payOrderId,
                                           @Path("checkCode") String checkCode);

    /**
     * 获取实际支付的金额
     */
    @GET("payment/pay/{prePayId}/searchActAmount/{tenantPayMethodConfigId}")
    @Headers("URL_MODULE:4")
    Flowable<ResponseData<PayAmount>> searchActAmount(
            @Path("prePayId") String prePayId,
            @Path("tenantPayMethodConfigId") String payMethodConfigId);
}
