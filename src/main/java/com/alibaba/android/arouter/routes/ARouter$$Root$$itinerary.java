/*
 * Maps the group name "itinerary" to its group class, so that group's table is loaded only when
 * one of its routes is first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$itinerary implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("itinerary", ARouter$$Group$$itinerary.class);
  }
}
