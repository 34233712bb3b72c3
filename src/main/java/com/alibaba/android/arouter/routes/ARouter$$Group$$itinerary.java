/*
 * Fills the "itinerary" group table with an activity, a provider and a fragment. The root entry
 * for "itinerary" points at this class, so these entries are added only once that group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.itinerary.activity.ItineraryListActivity;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.routeService.ItineraryService;

import java.util.Map;

public class ARouter$$Group$$itinerary implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/itinerary/ItineraryListActivity", RouteMeta.build(RouteType.ACTIVITY, ItineraryListActivity.class, "/itinerary/itinerarylistactivity", "itinerary", null, -1, Integer.MIN_VALUE));
    atlas.put("/itinerary/ItinerarySerice", RouteMeta.build(RouteType.PROVIDER, ItineraryService.class, "/itinerary/itineraryserice", "itinerary", null, -1, Integer.MIN_VALUE));
    // The FRAGMENT type makes the router return an instance of this class instead of starting a
    // screen. The "/tarvel/" group registers a different class with the same simple name under
    // another key, so the two coexist.
    atlas.put("/itinerary/RoutePlanningFragment", RouteMeta.build(RouteType.FRAGMENT, RoutePlanningFragment.class, "/itinerary/routeplanningfragment", "itinerary", null, -1, Integer.MIN_VALUE));
  }
}
