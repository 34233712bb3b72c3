/*
 * Binds the city selection screen. It has the same structure as the v2 search screen, plus a
 * multiple-select city-list include and a LetterView. The root hosts the search-title and
 * city-list includes, and the LinearLayout in slot 1 hosts the location and history includes.
 * mapBindings fills seventeen slots, which the second constructor casts into base-class fields. A
 * five-bit dirty word gives each of the four included bindings one bit and keeps 0x10 for a
 * whole-layout rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each visit all four included bindings.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivitySelectCityBindingImpl extends TravelActivitySelectCityBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root; 1 is the LinearLayout hosting location and history; 2 is title, 3
    // location, 4 history and 5 city list; 6 to 16 are the id-bearing views, for example
    // letterView at 9 and rvData at 16.
    sIncludes = new IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"travel_layout_search_title_v2", "travel_layout_multiple_select_city_list"},
        new int[] {2, 5},
        new int[] {R.layout.travel_layout_search_title_v2, R.layout.travel_layout_multiple_select_city_list});
    sIncludes.setIncludes(1, 
        new String[] {"travel_layout_search_location", "travel_layout_search_history"},
        new int[] {3, 4},
        new int[] {R.layout.travel_layout_search_location, R.layout.travel_layout_search_history});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutHot, 6);
    sViewsWithIds.put(R.id.rvHotTab, 7);
    sViewsWithIds.put(R.id.rvHot, 8);
    sViewsWithIds.put(R.id.letterView, 9);
    sViewsWithIds.put(R.id.layoutSearchResult, 10);
    sViewsWithIds.put(R.id.rgType, 11);
    sViewsWithIds.put(R.id.rbtnAll, 12);
    sViewsWithIds.put(R.id.rbtnAttractions, 13);
    sViewsWithIds.put(R.id.rbtnRegional, 14);
    sViewsWithIds.put(R.id.viewRefreshLayout, 15);
    sViewsWithIds.put(R.id.rvData, 16);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public TravelActivitySelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public TravelActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one per included binding. onFieldChange uses 0 for title, 1 for history,
    // 2 for location and 3 for city list.
    super(bindingComponent, root, 4
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding) bindings[3]
        , (com.zalvarex.tarvel.databinding.TravelLayoutMultipleSelectCityListBinding) bindings[5]
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.base.library.widget.LetterView) bindings[9]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioGroup) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
        );
    setContainedBinding(this.historyBinding);
    // layoutTop is not in the id table, so it was found through its layout tag. That tag is
    // cleared here along with the root's.
    this.layoutTop.setTag(null);
    setContainedBinding(this.locationBinding);
    setContainedBinding(this.cityListBinding);
    setContainedBinding(this.titleV2Binding);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 4 (0x10) marks a full rebind. Assigning it drops bits 0x1 to 0x8, since every child
      // is invalidated right after.
      dirtyFlags = 0x10L;
    }
    titleV2Binding.invalidateAll();
    locationBinding.invalidateAll();
    historyBinding.invalidateAll();
    cityListBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True as soon as this word is non-zero or any of the four children still has work. The
    // children are checked in the order title, location, history, city list.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleV2Binding.hasPendingBindings()) {
      return true;
    }
    if (locationBinding.hasPendingBindings()) {
      return true;
    }
    if (historyBinding.hasPendingBindings()) {
      return true;
    }
    if (cityListBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables: every id returns true without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each included binding is given the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    titleV2Binding.setLifecycleOwner(lifecycleOwner);
    locationBinding.setLifecycleOwner(lifecycleOwner);
    historyBinding.setLifecycleOwner(lifecycleOwner);
    cityListBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field id outside 0 to 3 matches no child and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleV2Binding((com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding) object, fieldId);
      case 1 :
        return onChangeHistoryBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding) object, fieldId);
      case 2 :
        return onChangeLocationBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding) object, fieldId);
      case 3 :
        return onChangeCityListBinding((com.zalvarex.tarvel.databinding.TravelLayoutMultipleSelectCityListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleV2Binding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding TitleV2Binding, int fieldId) {
    // Only BR._all counts; it sets bit 0x1 for the title binding.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHistoryBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding HistoryBinding, int fieldId) {
    // The history binding uses bit 0x2, again only for BR._all.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocationBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding LocationBinding, int fieldId) {
    // The location binding uses bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCityListBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutMultipleSelectCityListBinding CityListBinding,
      int fieldId) {
    // The city-list binding uses bit 0x8. For example, with 0x10 pending, history and city-list
    // changes give 0x10|0x2|0x8 = 0x1A, and executeBindings resets it to 0.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Cleared before the children run, so a change reported while they execute raises a bit for
    // the next pass rather than being wiped.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Each executeBindingsOn call runs that child's pending bindings, in the fixed order title,
    // location, history, city list.
    executeBindingsOn(titleV2Binding);
    executeBindingsOn(locationBinding);
    executeBindingsOn(historyBinding);
    executeBindingsOn(cityListBinding);
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleV2Binding
      flag 1 (0x2L): historyBinding
      flag 2 (0x4L): locationBinding
      flag 3 (0x8L): cityListBinding
      flag 4 (0x10L): null
  flag mapping end*/
}
