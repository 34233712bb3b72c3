/*
 * Retrofit endpoints for customer-service uploads and for the common tips and system-config
 * lookups, each returning an RxJava Flowable of ResponseData; every call carries DecryptResponse,
 * and only the String- and map-bodied ones also carry EncryptRequest.
 */
package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.common.bean.SystemConfig;

import io.reactivex.Flowable;

import java.util.Map;

import app.http.convert.EncryptRequest;
import app.http.convert.DecryptResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CustomerServiceApi {

  @DecryptResponse
  @Multipart
  @POST("customer/service/upload")
  Flowable<ResponseData<NetFileBean>> uploadMultipart(@Part MultipartBody.Part part);

  /**
   * Unlike getSystemConfig, the encrypted body here is a String, not a map.
   */
  @DecryptResponse
  @EncryptRequest
  @POST("common/getTips")
  Flowable<ResponseData<Map<String, String>>> getTips(@Body String body);

  @DecryptResponse
  @POST("customer/service/uploadToPublic")
  Flowable<ResponseData<NetFileBean>> uploadToPublic(@Body MultipartBody requestBody);

  /**
   * Same path as uploadToPublic, but Retrofit wraps the single Part into a multipart body.
   */
  @DecryptResponse
  @Multipart
  @POST("customer/service/uploadToPublic")
  Flowable<ResponseData<NetFileBean>> uploadMultipartToPublic(@Part MultipartBody.Part part);

  @DecryptResponse
  @EncryptRequest
  @POST("common/getSysConfig")
  Flowable<ResponseData<SystemConfig>> getSystemConfig(@Body Map<String, String> params);
}
