/*
 * Links two service interfaces to their user-module implementations, one entry each, so both can
 * be fetched by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvarex.user.routeService.UserService;
import com.zalvarex.user.routeService.VipService;

import java.util.Map;

public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keys are full interface names, and the stored paths "/user/UserSerice" and "/user/VipSerice"
    // match the group-table keys exactly, case included.
    providers.put("com.zalvarex.common.routeService.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/UserSerice", "user", null, -1, Integer.MIN_VALUE));
    providers.put("com.zalvarex.common.routeService.IVIPService", RouteMeta.build(RouteType.PROVIDER, VipService.class, "/user/VipSerice", "user", null, -1, Integer.MIN_VALUE));
  }
}
