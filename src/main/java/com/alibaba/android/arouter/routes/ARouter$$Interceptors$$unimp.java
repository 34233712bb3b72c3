/*
 * Registers one interceptor class from the unimp module into the map the router uses to run
 * interceptors around navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.zalvarex.module.unimp.routeService.UniInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$unimp implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 10 is the interceptor's priority; a put with the same key into an ordinary Map would
    // replace this entry.
    interceptors.put(10, UniInterceptor.class);
  }
}
