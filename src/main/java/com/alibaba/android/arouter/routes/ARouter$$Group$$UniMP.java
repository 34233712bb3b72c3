/*
 * Registers two routes under the "/UniMP/" prefix, a loading activity and a provider, into the
 * path table that the router fills for this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.module.unimp.activity.HostTaskLoadingActivity;
import com.zalvarex.module.unimp.routeService.UnimpService;

import java.util.Map;

public class ARouter$$Group$$UniMP implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path, while the stored meta holds the lowercased path and group
    // "unimp"; -1 is the priority and Integer.MIN_VALUE the extra flags.
    atlas.put("/UniMP/LoadingActivity", RouteMeta.build(RouteType.ACTIVITY, HostTaskLoadingActivity.class, "/unimp/loadingactivity", "unimp", null, -1, Integer.MIN_VALUE));
    atlas.put("/UniMP/UnimpService", RouteMeta.build(RouteType.PROVIDER, UnimpService.class, "/unimp/unimpservice", "unimp", null, -1, Integer.MIN_VALUE));
  }
}
