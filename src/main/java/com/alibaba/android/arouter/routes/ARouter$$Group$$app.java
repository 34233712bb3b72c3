/*
 * Adds five entries to the "app" group's path table, four activities and one provider. Each is
 * keyed by its full path, so a lookup by path finds the target class and the route type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.xiyoutu.activity.ChangeAppActivity;
import com.zalvarex.xiyoutu.activity.ImagePageActivity;
import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.activity.VideoActivity;
import com.zalvarex.xiyoutu.routerServie.AppService;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put is independent, and a second put with an existing key replaces the earlier meta, so
    // paths must stay unique within the group.
    atlas.put("/app/AppChangeActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeAppActivity.class, "/app/appchangeactivity", "app", null, -1, Integer.MIN_VALUE));
    // The same provider class is also listed under its interface name in the app provider table,
    // with this mixed-case path.
    atlas.put("/app/AppSerice", RouteMeta.build(RouteType.PROVIDER, AppService.class, "/app/appserice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ImagePageActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePageActivity.class, "/app/imagepageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/app/videoactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
