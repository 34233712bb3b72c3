/*
 * Declares the Retrofit call that POSTs a map body to app/projects/bySign and emits the returned
 * Version list, wrapped in ResponseData, through a Flowable.
 */
package com.zalvarex.module.unimp.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.module.unimp.bean.Version;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UniMPApi {
    @Headers("URL_MODULE:3")
    @POST("app/projects/bySign")
    Flowable<ResponseData<List<Version>>> queryUpgrade(@Body Map<String,Object> map);
}
