package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.util.statistics.StatisticsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import app.http.convert.CustomizedStep3TextClickClosure;
import app.http.convert.CustomizedStep2LayoutClickClosure;
import app.http.convert.CustomizedStep2TextClickClosure;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface AdvertTrackingApi {

  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("api/user/app/showPresentAd")
  Flowable<ResponseData<AdvertInfo>> fetchPresentAd(@Body Map<String, String> params);

  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("customer/service/getPrivateUrl")
  Flowable<ResponseData<Map<String, String>>> getPrivateUrl(@Body Map<String, String> params);

  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("customer/service/getSignUrlUpload")
  Flowable<ResponseData<Map<String, String>>> getSignUrlUpload(@Body Map<String, String> params);

  /**
   * Returns Call, not Flowable, and uses a URL_MODULE header instead of response decryption.
   */
  @Headers("URL_MODULE:5")
  @POST("event/tracking/saveEvent")
  Call<ResponseData<Object>> saveEvents(@Body List<StatisticsBean> beans);

  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("advertisementController/app/selectListByApp")
  Flowable<ResponseData<List<AdvertInfo>>> listAdverts(@Body Map<String, String> params);

  /**
   * Same path and body type as saveEvents; the only difference is the signed body (CustomizedStep3TextClickClosure).
   */
  @CustomizedStep3TextClickClosure
  @Headers("URL_MODULE:5")
  @POST("event/tracking/saveEvent")
  Call<ResponseData<Object>> saveEventsLogged(@Body List<StatisticsBean> beans);

  /**
   * Neither decrypts the response nor encrypts the body, unlike the other map-bodied calls.
   */
  @Headers("URL_MODULE:7")
  @POST("advertisement/monitoring/conversionFeedback")
  Flowable<ResponseData<Object>> sendConversionFeedback(@Body Map<String, String> params);
}
