package com.zalvarex.module.unimp.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.module.unimp.bean.Version;

import g6.f_2;

import java.util.List;
import java.util.Map;

import x9.a_2;
import x9.k_2;
import x9.o_2;

public interface UniMPApi {
    @k_2("URL_MODULE:3")
    @o_2("app/projects/bySign")
    f_2<ResponseData<List<Version>>> queryUpgrade(@a_2 Map<String,Object> map);
}
