/*
 * Fills the "user" group table with three activities, one fragment and two providers. The two
 * providers also appear in the user provider table keyed by interface name, so each can be reached
 * both by path and by interface type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.user.activity.FeedbackHistoryActivity;
import com.zalvarex.user.activity.LoginActivity;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.user.routeService.UserService;
import com.zalvarex.user.routeService.VipService;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ButVipDialogActivity is routed as a plain ACTIVITY with the default priority, and the key
    // keeps the class's spelling.
    atlas.put("/user/ButVipDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ButVipDialogActivity.class, "/user/butvipdialogactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FeedbackHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackHistoryActivity.class, "/user/feedbackhistoryactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/userfragment", "user", null, -1, Integer.MIN_VALUE));
    // Both provider keys end in "Serice", and the matching provider-table metas reuse those exact
    // mixed-case paths.
    atlas.put("/user/UserSerice", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/userserice", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/VipSerice", RouteMeta.build(RouteType.PROVIDER, VipService.class, "/user/vipserice", "user", null, -1, Integer.MIN_VALUE));
  }
}
