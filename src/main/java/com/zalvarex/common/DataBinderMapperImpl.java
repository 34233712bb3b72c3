/*
 * Maps layout resource ids and view tags to the binding classes of six layouts, for the data
 * binding library to call when it binds an inflated view. A layout id is first turned into a small
 * local number through layoutIds, and then the view's tag is checked against the one string that
 * layout expects before the matching binding is built. getLayoutId runs the reverse path, from tag
 * string to layout id, and convertBrIdToString names binding variables by their numeric id. Every
 * lookup table is static and filled once, when its class loads.
 */
package com.zalvarex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.databinding.ComponentAdvertBindingImpl;
import com.zalvarex.common.databinding.DialogLocationPermissonBindingImpl;
import com.zalvarex.common.databinding.DialogShareBindingImpl;
import com.zalvarex.common.databinding.DialogShareImageBindingImpl;
import com.zalvarex.common.databinding.ItemDialogShareBindingImpl;
import com.zalvarex.common.databinding.TravelLayoutCustomizeRouteWindowInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean that the layout is not one of these six.
   */
  private static final int LAYOUT_COMPONENTADVERT = 1;

  private static final int LAYOUT_DIALOGLOCATIONPERMISSON = 2;

  private static final int LAYOUT_DIALOGSHARE = 3;

  private static final int LAYOUT_DIALOGSHAREIMAGE = 4;

  private static final int LAYOUT_ITEMDIALOGSHARE = 5;

  private static final int LAYOUT_TRAVELLAYOUTCUSTOMIZEROUTEWINDOWINFO = 6;

  /**
   * Keyed by layout resource id and valued by the local numbers above; its initial capacity of 6
   * matches the six entries put in below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.component_advert, LAYOUT_COMPONENTADVERT);
    layoutIds.put(R.layout.dialog_location_permisson, LAYOUT_DIALOGLOCATIONPERMISSON);
    layoutIds.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    layoutIds.put(R.layout.dialog_share_image, LAYOUT_DIALOGSHAREIMAGE);
    layoutIds.put(R.layout.item_dialog_share, LAYOUT_ITEMDIALOGSHARE);
    layoutIds.put(R.layout.travel_layout_customize_route_window_info, LAYOUT_TRAVELLAYOUTCUSTOMIZEROUTEWINDOWINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Supplies the mappers of two other modules so that their layouts and variables can be
    // resolved alongside the six handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that is not in the table this yields 0, so no case runs and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag throws rather than returning null, because the tag is the only
      // check that the view matches the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTADVERT: {
          // The tag must equal this exact string; any other value, including the tag of a
          // different layout, throws instead of building a binding.
          if ("layout/component_advert_0".equals(tag)) {
            return new ComponentAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONPERMISSON: {
          if ("layout/dialog_location_permisson_0".equals(tag)) {
            return new DialogLocationPermissonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_permisson is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          // For example, a view tagged "layout/dialog_share_1" under R.layout.dialog_share fails
          // here with IllegalArgumentException, since only the _0 form is accepted.
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREIMAGE: {
          if ("layout/dialog_share_image_0".equals(tag)) {
            return new DialogShareImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHARE: {
          if ("layout/item_dialog_share_0".equals(tag)) {
            return new ItemDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAVELLAYOUTCUSTOMIZEROUTEWINDOWINFO: {
          if ("layout/travel_layout_customize_route_window_info_0".equals(tag)) {
            return new TravelLayoutCustomizeRouteWindowInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_layout_customize_route_window_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no binding is built on
    // this path, so the method returns null unless it throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that the lookups use for no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_share_0" gives R.layout.dialog_share, while a tag not put in
    // below gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "image");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the layoutIds path: each tag string that getDataBinder accepts maps
     * back to its layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/component_advert_0", com.zalvarex.common.R.layout.component_advert);
      sKeys.put("layout/dialog_location_permisson_0", com.zalvarex.common.R.layout.dialog_location_permisson);
      sKeys.put("layout/dialog_share_0", com.zalvarex.common.R.layout.dialog_share);
      sKeys.put("layout/dialog_share_image_0", com.zalvarex.common.R.layout.dialog_share_image);
      sKeys.put("layout/item_dialog_share_0", com.zalvarex.common.R.layout.item_dialog_share);
      sKeys.put("layout/travel_layout_customize_route_window_info_0", com.zalvarex.common.R.layout.travel_layout_customize_route_window_info);
    }
  }
}
