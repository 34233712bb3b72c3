package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.common.bean.SystemConfig;

import io.reactivex.Flowable;

import java.util.Map;

import app.http.convert.CustomizedStep2LayoutClickClosure;
import app.http.convert.CustomizedStep2TextClickClosure;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CustomerServiceApi {

  @CustomizedStep2TextClickClosure
  @Multipart
  @POST("customer/service/upload")
  Flowable<ResponseData<NetFileBean>> uploadMultipart(@Part MultipartBody.Part part);

  /**
   * Unlike getSystemConfig, the encrypted body here is a String, not a map.
   */
  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("common/getTips")
  Flowable<ResponseData<Map<String, String>>> getTips(@Body String body);

  /**
   * Takes a whole prebuilt multipart body; the next method posts to the same path with a single
   * part.
   */
  @CustomizedStep2TextClickClosure
  @POST("customer/service/uploadToPublic")
  Flowable<ResponseData<NetFileBean>> uploadToPublic(@Body MultipartBody requestBody);

  @CustomizedStep2TextClickClosure
  @Multipart
  @POST("customer/service/uploadToPublic")
  Flowable<ResponseData<NetFileBean>> uploadMultipartToPublic(@Part MultipartBody.Part part);

  @CustomizedStep2TextClickClosure
  @CustomizedStep2LayoutClickClosure
  @POST("common/getSysConfig")
  Flowable<ResponseData<SystemConfig>> getSystemConfig(@Body Map<String, String> params);
}
