/*
 * Links the travel service interface name to TravelService so it can be looked up by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvarex.travel.routeService.TravelService;

import java.util.Map;

public class ARouter$$Providers$$travel implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group here is "tarvel", matching the group key and path prefix used by the travel route
    // table rather than the word in the class name.
    providers.put("com.zalvarex.common.routeService.ITravelService", RouteMeta.build(RouteType.PROVIDER, TravelService.class, "/tarvel/TravelSerice", "tarvel", null, -1, Integer.MIN_VALUE));
  }
}
