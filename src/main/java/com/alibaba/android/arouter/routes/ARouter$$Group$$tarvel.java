/*
 * Fills the "tarvel" group table with fifteen routes: eleven activities, three fragments and one
 * provider, each keyed by its "/tarvel/" path. The travel root maps the key "tarvel" to this
 * class, so the first path segment and that key must match for lookups to reach these entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.travel.activity.CheckInActivityListActivity;
import com.zalvarex.travel.activity.InterestSettingActivity;
import com.zalvarex.travel.activity.ItineraryActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.ScenicCollectListActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.activity.SearchV2Activity;
import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.travel.activity.TestAudioSettingActivity;
import com.zalvarex.travel.activity.TestLocationActivity;
import com.zalvarex.travel.dialog.ScenicShareDialogActivity;
import com.zalvarex.travel.fragment.ListenFreelyFragment;
import com.zalvarex.travel.fragment.RoutePlanningFragment;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.travel.routeService.TravelService;

import java.util.Map;

public class ARouter$$Group$$tarvel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are route type, target class, lowercased path, group,
    // parameter types (none here), priority -1 and extra flags Integer.MIN_VALUE. The same pattern
    // repeats on every line below.
    atlas.put("/tarvel/CheckInActivityListActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInActivityListActivity.class, "/tarvel/checkinactivitylistactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/InterestSettingActivity", RouteMeta.build(RouteType.ACTIVITY, InterestSettingActivity.class, "/tarvel/interestsettingactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/ItineraryActivity", RouteMeta.build(RouteType.ACTIVITY, ItineraryActivity.class, "/tarvel/itineraryactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    // A fragment route gives the caller an instance of the class to attach, instead of launching a
    // screen.
    atlas.put("/tarvel/ListenFreelyFragment", RouteMeta.build(RouteType.FRAGMENT, ListenFreelyFragment.class, "/tarvel/listenfreelyfragment", "tarvel", null, -1, Integer.MIN_VALUE));
    // This RoutePlanningFragment is the travel package's class. The itinerary group registers a
    // different class with the same simple name under its own key, and the two don't collide
    // because the keys differ.
    atlas.put("/tarvel/RoutePlanningFragment", RouteMeta.build(RouteType.FRAGMENT, RoutePlanningFragment.class, "/tarvel/routeplanningfragment", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/ScenicActivity", RouteMeta.build(RouteType.ACTIVITY, ScenicActivity.class, "/tarvel/scenicactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/ScenicCollectListActivity", RouteMeta.build(RouteType.ACTIVITY, ScenicCollectListActivity.class, "/tarvel/sceniccollectlistactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/ScenicCorrectiveFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, ScenicCorrectiveFeedbackActivity.class, "/tarvel/sceniccorrectivefeedbackactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    // The class sits in a dialog package but is registered as an ACTIVITY, so it opens like any
    // other screen route.
    atlas.put("/tarvel/ScenicShareDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ScenicShareDialogActivity.class, "/tarvel/scenicsharedialogactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/SearchV2Activity", RouteMeta.build(RouteType.ACTIVITY, SearchV2Activity.class, "/tarvel/searchv2activity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/SelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/tarvel/selectcityactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    // The two Test activities are routed the same way as the rest, with the same type, priority
    // and extra values.
    atlas.put("/tarvel/TestAudioSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TestAudioSettingActivity.class, "/tarvel/testaudiosettingactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/TestLocationActivity", RouteMeta.build(RouteType.ACTIVITY, TestLocationActivity.class, "/tarvel/testlocationactivity", "tarvel", null, -1, Integer.MIN_VALUE));
    atlas.put("/tarvel/TourGuideFragment", RouteMeta.build(RouteType.FRAGMENT, TourGuideFragment.class, "/tarvel/tourguidefragment", "tarvel", null, -1, Integer.MIN_VALUE));
    // The travel provider table lists this class under its interface name with path
    // "/tarvel/TravelSerice", so it can be reached either by this path or by interface.
    atlas.put("/tarvel/TravelSerice", RouteMeta.build(RouteType.PROVIDER, TravelService.class, "/tarvel/travelserice", "tarvel", null, -1, Integer.MIN_VALUE));
  }
}
