/*
 * Maps this app module's data-binding layouts to their binding classes and back, using three
 * static tables and a switch. An incoming R.layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local code, and the switch in getDataBinder turns that code into a binding instance once
 * the root view's tag matches the expected layout string. getLayoutId does the reverse, from tag
 * string to R.layout id, through InnerLayoutIdLookup. convertBrIdToString resolves
 * binding-variable ids through InnerBrLookup. collectDependencies returns mappers from other
 * packages, so lookups are not limited to this module's layouts.
 */
package com.zalvarex.xiyoutu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.xiyoutu.databinding.ActivityChangeAppBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityImagePageBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityMainBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityNavigationPageBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityRoutingTransferBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityStartBindingImpl;
import com.zalvarex.xiyoutu.databinding.ActivityVideoBindingImpl;
import com.zalvarex.xiyoutu.databinding.DialogFragmentGuideBindingImpl;
import com.zalvarex.xiyoutu.databinding.ItemActivityNavigationPageBindingImpl;
import com.zalvarex.xiyoutu.databinding.ItemActivityNavigationPageNumBindingImpl;
import com.zalvarex.xiyoutu.databinding.TabHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes three matching edits: a new LAYOUT_ constant with its lookup entry, a
 * switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 11 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHANGEAPP = 1;

  private static final int LAYOUT_ACTIVITYIMAGEPAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNAVIGATIONPAGE = 4;

  private static final int LAYOUT_ACTIVITYROUTINGTRANSFER = 5;

  private static final int LAYOUT_ACTIVITYSTART = 6;

  private static final int LAYOUT_ACTIVITYVIDEO = 7;

  private static final int LAYOUT_DIALOGFRAGMENTGUIDE = 8;

  private static final int LAYOUT_ITEMACTIVITYNAVIGATIONPAGE = 9;

  private static final int LAYOUT_ITEMACTIVITYNAVIGATIONPAGENUM = 10;

  private static final int LAYOUT_TABHOME = 11;

  /**
   * Keyed by R.layout id with the local code as the value; 11 is only the initial capacity and
   * matches the eleven entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_change_app, LAYOUT_ACTIVITYCHANGEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_image_page, LAYOUT_ACTIVITYIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_navigation_page, LAYOUT_ACTIVITYNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_routing_transfer, LAYOUT_ACTIVITYROUTINGTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.dialog_fragment_guide, LAYOUT_DIALOGFRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.item_activity_navigation_page, LAYOUT_ITEMACTIVITYNAVIGATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.item_activity_navigation_page_num, LAYOUT_ITEMACTIVITYNAVIGATIONPAGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvarex.xiyoutu.R.layout.tab_home, LAYOUT_TABHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 3 and leads to the LAYOUT_ACTIVITYMAIN case, while
    // R.layout.dialog_update_app is absent, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unknown layouts
      // are never asked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, but each code stored in the lookup has a case, so a positive
      // code always either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEAPP: {
          // Calling equals on the literal means a tag of any other type, or another layout's
          // string, fails the test and reaches the exception below rather than a
          // ClassCastException.
          if("layout/activity_change_app_0".equals(tag)) {
            return new ActivityChangeAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPAGE: {
          if("layout/activity_image_page_0".equals(tag)) {
            return new ActivityImagePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATIONPAGE: {
          if("layout/activity_navigation_page_0".equals(tag)) {
            return new ActivityNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTINGTRANSFER: {
          if("layout/activity_routing_transfer_0".equals(tag)) {
            return new ActivityRoutingTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_routing_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTGUIDE: {
          if("layout/dialog_fragment_guide_0".equals(tag)) {
            return new DialogFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYNAVIGATIONPAGE: {
          if("layout/item_activity_navigation_page_0".equals(tag)) {
            return new ItemActivityNavigationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_navigation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYNAVIGATIONPAGENUM: {
          if("layout/item_activity_navigation_page_num_0".equals(tag)) {
            return new ItemActivityNavigationPageNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_navigation_page_num is invalid. Received: " + tag);
        }
        case  LAYOUT_TABHOME: {
          if("layout/tab_home_0".equals(tag)) {
            return new TabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only to throw when it is missing; no case
      // creates a binding from an array of views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, which also keeps HashMap.get out of the
    // null-key case.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/tab_home_0" yields R.layout.tab_home; an unknown string yields null,
    // which becomes 0 here, so the unboxing never meets null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 50 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the number of mappers added below; they appear in the list in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    result.add(new com.zalvarex.itinerary.DataBinderMapperImpl());
    result.add(new com.zalvarex.module.unimp.DataBinderMapperImpl());
    result.add(new com.zalvarex.objscan.DataBinderMapperImpl());
    result.add(new com.zalvarex.payment.DataBinderMapperImpl());
    result.add(new com.zalvarex.tarvel.DataBinderMapperImpl());
    result.add(new com.zalvarex.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable ids as dense keys starting at 0, each mapped to its variable name; key
   * 0 is "_all".
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 51 covers keys 0 to 50.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "addCardVm");
      sKeys.put(3, "audio");
      sKeys.put(4, "bank");
      sKeys.put(5, "bankCard");
      sKeys.put(6, "bankcard");
      sKeys.put(7, "bean");
      sKeys.put(8, "cashierVm");
      sKeys.put(9, "checked");
      sKeys.put(10, "city");
      sKeys.put(11, "component");
      sKeys.put(12, "data");
      sKeys.put(13, "day");
      sKeys.put(14, "days");
      sKeys.put(15, "details");
      sKeys.put(16, "expanded");
      sKeys.put(17, "history");
      sKeys.put(18, "hour");
      sKeys.put(19, "image");
      sKeys.put(20, "imageUrl");
      sKeys.put(21, "isCheck");
      sKeys.put(22, "isChecked");
      sKeys.put(23, "isCustomer");
      sKeys.put(24, "isHide");
      sKeys.put(25, "isRead");
      sKeys.put(26, "isSelect");
      sKeys.put(27, "isSelected");
      sKeys.put(28, "isShow");
      sKeys.put(29, "isShowMore");
      sKeys.put(30, "item");
      sKeys.put(31, "lable");
      sKeys.put(32, "message");
      sKeys.put(33, "messageType");
      sKeys.put(34, "museum");
      sKeys.put(35, "name");
      sKeys.put(36, "payService");
      sKeys.put(37, "phone");
      sKeys.put(38, "planningBean");
      sKeys.put(39, "position");
      sKeys.put(40, "result");
      sKeys.put(41, "scenic");
      sKeys.put(42, "text");
      sKeys.put(43, "textHint");
      sKeys.put(44, "tips");
      sKeys.put(45, "type");
      sKeys.put(46, "url");
      sKeys.put(47, "version");
      sKeys.put(48, "viewmodel");
      sKeys.put(49, "vm");
      sKeys.put(50, "vmGpt");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * Each key must be exactly the literal that the matching getDataBinder case compares against;
     * if the two drift apart, getLayoutId returns 0 for a tag that getDataBinder would accept.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_change_app_0", com.zalvarex.xiyoutu.R.layout.activity_change_app);
      sKeys.put("layout/activity_image_page_0", com.zalvarex.xiyoutu.R.layout.activity_image_page);
      sKeys.put("layout/activity_main_0", com.zalvarex.xiyoutu.R.layout.activity_main);
      sKeys.put("layout/activity_navigation_page_0", com.zalvarex.xiyoutu.R.layout.activity_navigation_page);
      sKeys.put("layout/activity_routing_transfer_0", com.zalvarex.xiyoutu.R.layout.activity_routing_transfer);
      sKeys.put("layout/activity_start_0", com.zalvarex.xiyoutu.R.layout.activity_start);
      sKeys.put("layout/activity_video_0", com.zalvarex.xiyoutu.R.layout.activity_video);
      sKeys.put("layout/dialog_fragment_guide_0", com.zalvarex.xiyoutu.R.layout.dialog_fragment_guide);
      sKeys.put("layout/item_activity_navigation_page_0", com.zalvarex.xiyoutu.R.layout.item_activity_navigation_page);
      sKeys.put("layout/item_activity_navigation_page_num_0", com.zalvarex.xiyoutu.R.layout.item_activity_navigation_page_num);
      sKeys.put("layout/tab_home_0", com.zalvarex.xiyoutu.R.layout.tab_home);
    }
  }
}
