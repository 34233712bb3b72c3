/*
 * Binds the v2 search screen, which has three included layouts: a search title hosted by the root,
 * and a location layout and a history layout hosted by the LinearLayout in slot 1. mapBindings
 * fills fifteen slots from the two static tables, and the second constructor casts them into
 * base-class fields. A four-bit dirty word gives each included binding its own bit plus a
 * whole-layout bit. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each
 * work on all three included bindings, so a new include has to be added to every one of them.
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

public class TravelActivitySearchV2BindingImpl extends TravelActivitySearchV2Binding  {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root; 1 is the LinearLayout hosting the location and history includes; 2 to
    // 4 are the three included bindings; 5 to 14 are the views with ids below.
    sIncludes = new IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"travel_layout_search_title_v2"},
        new int[] {2},
        new int[] {R.layout.travel_layout_search_title_v2});
    sIncludes.setIncludes(1, 
        new String[] {"travel_layout_search_location", "travel_layout_search_history"},
        new int[] {3, 4},
        new int[] {R.layout.travel_layout_search_location, R.layout.travel_layout_search_history});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutHot, 5);
    sViewsWithIds.put(R.id.rvHotTab, 6);
    sViewsWithIds.put(R.id.rvHot, 7);
    sViewsWithIds.put(R.id.layoutSearchResult, 8);
    sViewsWithIds.put(R.id.rgType, 9);
    sViewsWithIds.put(R.id.rbtnAll, 10);
    sViewsWithIds.put(R.id.rbtnAttractions, 11);
    sViewsWithIds.put(R.id.rbtnRegional, 12);
    sViewsWithIds.put(R.id.viewRefreshLayout, 13);
    sViewsWithIds.put(R.id.rvData, 14);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public TravelActivitySearchV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public TravelActivitySearchV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields, one per included binding: 0 is title, 1 is history and 2 is location,
    // matching onFieldChange.
    super(bindingComponent, root, 3
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding) bindings[3]
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioGroup) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
        );
    setContainedBinding(this.historyBinding);
    // layoutHistory has no entry in the id table above, so it was reached through its layout tag.
    // That tag is cleared here, like the root's.
    this.layoutHistory.setTag(null);
    setContainedBinding(this.locationBinding);
    setContainedBinding(this.titleV2Binding);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the whole-layout bit (flag 3). The child bits 0x1, 0x2 and 0x4 are dropped because
      // each child is invalidated next anyway.
      dirtyFlags = 0x8L;
    }
    titleV2Binding.invalidateAll();
    locationBinding.invalidateAll();
    historyBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are read under the lock. The children are then asked in turn, and the first one
    // with work ends the check.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables belong to this layout, so any id is answered true and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same lifecycle owner is passed to all three included bindings.
    titleV2Binding.setLifecycleOwner(lifecycleOwner);
    locationBinding.setLifecycleOwner(lifecycleOwner);
    historyBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids do not follow the invalidate order: 1 is history and 2 is location. Each id
    // is routed to the handler that sets that child's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleV2Binding((com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding) object, fieldId);
      case 1 :
        return onChangeHistoryBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding) object, fieldId);
      case 2 :
        return onChangeLocationBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleV2Binding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleV2Binding TitleV2Binding, int fieldId) {
    // Each handler reacts only to BR._all and ORs in its own bit: title 0x1, history 0x2, location
    // 0x4. For example, after construction (0x8) a history change gives 0xA.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHistoryBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchHistoryBinding HistoryBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLocationBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchLocationBinding LocationBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The word is cleared before the children run. A change reported while they execute sets a
      // bit again instead of being lost.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(titleV2Binding);
    executeBindingsOn(locationBinding);
    executeBindingsOn(historyBinding);
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleV2Binding
      flag 1 (0x2L): historyBinding
      flag 2 (0x4L): locationBinding
      flag 3 (0x8L): null
  flag mapping end*/
}
