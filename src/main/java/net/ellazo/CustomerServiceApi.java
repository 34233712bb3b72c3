package net.ellazo;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.common.bean.SystemConfig;

import reactive.Call2;

import java.util.Map;

import app.http.convert.ParamsBody;
import app.http.convert.StandardRequest;

import okhttp3.MultipartBody;

import httpapi.Body;
import httpapi.Multipart;
import httpapi.POST;
import httpapi.Part;

public interface CustomerServiceApi {

  @StandardRequest
  @Multipart
  @POST("customer/service/upload")
  Call2<ResponseData<NetFileBean>> uploadMultipart(@Part MultipartBody.Part part);

  /**
   * Unlike getSystemConfig, the ParamsBody here is a String, not a map.
   */
  @StandardRequest
  @ParamsBody
  @POST("common/getTips")
  Call2<ResponseData<Map<String, String>>> getTips(@Body String body);

  /**
   * Takes a whole prebuilt multipart body; the next method posts to the same path with a single
   * part.
   */
  @StandardRequest
  @POST("customer/service/uploadToPublic")
  Call2<ResponseData<NetFileBean>> uploadToPublic(@Body MultipartBody requestBody);

  @StandardRequest
  @Multipart
  @POST("customer/service/uploadToPublic")
  Call2<ResponseData<NetFileBean>> uploadMultipartToPublic(@Part MultipartBody.Part part);

  @StandardRequest
  @ParamsBody
  @POST("common/getSysConfig")
  Call2<ResponseData<SystemConfig>> getSystemConfig(@Body Map<String, String> params);
}
