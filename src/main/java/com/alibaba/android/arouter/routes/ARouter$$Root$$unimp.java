/*
 * Maps "UniMP", with that exact capitalization, to its group class, matching the "/UniMP/" prefix
 * of the route keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$unimp implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("UniMP", ARouter$$Group$$UniMP.class);
  }
}
