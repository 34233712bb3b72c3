/*
 * Builds the system config request for one configKey and returns the Flowable from
 * CustomerServiceApi, with no retry or caching.
 */
package com.zalvarex.common.repository;

import io.reactivex.Flowable;
import java.util.HashMap;

import net.ellazo.CustomerServiceApi;

public class ConfigRemoteDataSource extends BaseHttpRepository {
    public Flowable fetchConfig(String configKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("configKey", configKey);
        CustomerServiceApi customerServiceApi = (CustomerServiceApi) createApi(CustomerServiceApi.class);
        return customerServiceApi.getSystemConfig(params);
    }
}
