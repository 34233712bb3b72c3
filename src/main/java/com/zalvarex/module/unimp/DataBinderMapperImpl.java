/*
 * Turns an inflated view of one of this module's two loading layouts into its binding object,
 * checking the view's root tag before it picks the binding class. A layout resource id is first
 * narrowed to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. An unknown layout yields null,
 * which lets the data binding framework try the mappers that collectDependencies returns. The
 * nested lookups run the other way: from a tag string to a layout id, and from a variable id to a
 * variable name.
 */
package com.zalvarex.module.unimp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.databinding.UniActivityLoadingBindingImpl;
import com.zalvarex.module.unimp.databinding.UniDialogLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UNIACTIVITYLOADING = 1;

  private static final int LAYOUT_UNIDIALOGLOADING = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the layout
   * is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uni_activity_loading, LAYOUT_UNIACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uni_dialog_loading, LAYOUT_UNIDIALOGLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters, base library and common module mappers cover the layouts and variables
    // that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UNIACTIVITYLOADING: {
          // Only this exact root tag is accepted; any other tag throws IllegalArgumentException
          // with the value it received.
          if ("layout/uni_activity_loading_0".equals(tag)) {
            return new UniActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uni_activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIDIALOGLOADING: {
          if ("layout/uni_dialog_loading_0".equals(tag)) {
            return new UniDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uni_dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same not-found value as the null case above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids 3 and up, so callers get null rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the first view's tag is present this overload returns
      // null for both known layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "image");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/uni_activity_loading_0", com.zalvarex.module.unimp.R.layout.uni_activity_loading);
      sKeys.put("layout/uni_dialog_loading_0", com.zalvarex.module.unimp.R.layout.uni_dialog_loading);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
