/*
 * Registers the group under the key "tarvel", which must equal the first segment of paths like
 * "/tarvel/ScenicActivity" for those paths to resolve.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$travel implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tarvel", ARouter$$Group$$tarvel.class);
  }
}
