/*
 * Links the itinerary service interface name to ItineraryService, so callers can fetch it by type
 * without knowing its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvarex.itinerary.routeService.ItineraryService;

import java.util.Map;

public class ARouter$$Providers$$itinerary implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This meta repeats the group-table route but stores the original mixed-case path instead of
    // the lowercased one.
    providers.put("com.zalvarex.common.routeService.IItineraryService", RouteMeta.build(RouteType.PROVIDER, ItineraryService.class, "/itinerary/ItinerarySerice", "itinerary", null, -1, Integer.MIN_VALUE));
  }
}
