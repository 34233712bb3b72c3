/*
 * Maps the app module's provider interface name to its implementation, so a lookup by interface
 * type finds AppService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvarex.xiyoutu.routerServie.AppService;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Unlike the group table, this stored path keeps its mixed case, "/app/AppSerice", with group
    // "app".
    providers.put("com.zalvarex.common.routeService.IAppService", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/AppSerice", "app", null, -1, Integer.MIN_VALUE));
  }
}
