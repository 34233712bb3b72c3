package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.util.statistics.StatisticsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import app.http.convert.SignRequest;
import app.http.convert.EncryptRequest;
import app.http.convert.DecryptResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface AdvertTrackingApi {

  @DecryptResponse
  @EncryptRequest
  @POST("api/user/app/showPresentAd")
  Flowable<ResponseData<AdvertInfo>> fetchPresentAd(@Body Map<String, String> params);

  @DecryptResponse
  @EncryptRequest
  @POST("customer/service/getPrivateUrl")
  Flowable<ResponseData<Map<String, String>>> getPrivateUrl(@Body Map<String, String> params);

  @DecryptResponse
  @EncryptRequest
  @POST("customer/service/getSignUrlUpload")
  Flowable<ResponseData<Map<String, String>>> getSignUrlUpload(@Body Map<String, String> params);

  /**
   * Returns Call, not Flowable, and uses a URL_MODULE header instead of response decryption.
   */
  @Headers("URL_MODULE:5")
  @POST("event/tracking/saveEvent")
  Call<ResponseData<Object>> saveEvents(@Body List<StatisticsBean> beans);

  @DecryptResponse
  @EncryptRequest
  @POST("advertisementController/app/selectListByApp")
  Flowable<ResponseData<List<AdvertInfo>>> listAdverts(@Body Map<String, String> params);

  /**
   * Same path and body type as saveEvents; the only difference is the signed body (SignRequest).
   */
  @SignRequest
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
