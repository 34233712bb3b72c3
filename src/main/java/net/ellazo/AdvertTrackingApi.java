package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.util.statistics.StatisticsBean;

import reactive.Call2;

import java.util.List;
import java.util.Map;

import app.http.convert.EventRequest;
import app.http.convert.ParamsBody;
import app.http.convert.StandardRequest;

import httpapi.Body;
import httpapi.Headers;
import httpapi.POST;

import retrofit.ServiceCall;

public interface AdvertTrackingApi {

  @StandardRequest
  @ParamsBody
  @POST("api/user/app/showPresentAd")
  Call2<ResponseData<AdvertInfo>> fetchPresentAd(@Body Map<String, String> params);

  @StandardRequest
  @ParamsBody
  @POST("customer/service/getPrivateUrl")
  Call2<ResponseData<Map<String, String>>> getPrivateUrl(@Body Map<String, String> params);

  @StandardRequest
  @ParamsBody
  @POST("customer/service/getSignUrlUpload")
  Call2<ResponseData<Map<String, String>>> getSignUrlUpload(@Body Map<String, String> params);

  /**
   * Returns ServiceCall, not Call2, and uses a URL_MODULE header instead of StandardRequest.
   */
  @Headers("URL_MODULE:5")
  @POST("event/tracking/saveEvent")
  ServiceCall<ResponseData<Object>> saveEvents(@Body List<StatisticsBean> beans);

  @StandardRequest
  @ParamsBody
  @POST("advertisementController/app/selectListByApp")
  Call2<ResponseData<List<AdvertInfo>>> listAdverts(@Body Map<String, String> params);

  /**
   * Same path and body type as saveEvents; the only difference is EventRequest.
   */
  @EventRequest
  @Headers("URL_MODULE:5")
  @POST("event/tracking/saveEvent")
  ServiceCall<ResponseData<Object>> saveEventsLogged(@Body List<StatisticsBean> beans);

  /**
   * Carries neither StandardRequest nor ParamsBody, unlike the other map-bodied calls.
   */
  @Headers("URL_MODULE:7")
  @POST("advertisement/monitoring/conversionFeedback")
  Call2<ResponseData<Object>> sendConversionFeedback(@Body Map<String, String> params);
}
