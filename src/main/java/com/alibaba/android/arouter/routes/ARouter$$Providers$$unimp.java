/*
 * Links the unimp service interface name to UnimpService so it can be looked up by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvarex.module.unimp.routeService.UnimpService;

import java.util.Map;

public class ARouter$$Providers$$unimp implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This meta uses group "UniMP" and path "/UniMP/UnimpService", while the group table stores
    // "unimp" and "/unimp/unimpservice" for the same class.
    providers.put("com.zalvarex.common.routeService.IUnimpService", RouteMeta.build(RouteType.PROVIDER, UnimpService.class, "/UniMP/UnimpService", "UniMP", null, -1, Integer.MIN_VALUE));
  }
}
