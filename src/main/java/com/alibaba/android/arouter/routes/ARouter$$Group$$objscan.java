/*
 * Registers the scanner activity as the only entry of the "objscan" group, which is reached
 * through the root mapping for "objscan".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.objscan.activity.ObjectScannerActivity;

import java.util.Map;

public class ARouter$$Group$$objscan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the lowercased form of the key, and no parameter types are declared.
    atlas.put("/objscan/ObjectScannerActivity", RouteMeta.build(RouteType.ACTIVITY, ObjectScannerActivity.class, "/objscan/objectscanneractivity", "objscan", null, -1, Integer.MIN_VALUE));
  }
}
