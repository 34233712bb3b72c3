/*
 * Binds the pathway search screen with the same flow as the address screen. Static tables place
 * the root in slot 0, the included title layout in slot 1 and ten id-bearing views in slots 2 to
 * 11. The constructors cast those slots into the base-class fields, and a dirty-flag word tracks
 * the title binding. invalidateAll, at the end of construction, sets the whole-layout bit and
 * requests the first rebind. executeBindings clears the word and runs the title binding's pending
 * work.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivitySearchPathwayBindingImpl extends TravelActivitySearchPathwayBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include entry at index 0 means the root ConstraintLayout hosts
    // travel_layout_search_title, whose binding lands in slot 1. The id map below fixes slots 2 to
    // 11, for example tvSuccess at 4 and rvPathway at 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"travel_layout_search_title"},
        new int[] {1},
        new int[] {R.layout.travel_layout_search_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewHistory, 2);
    sViewsWithIds.put(R.id.tvSearchHistory, 3);
    sViewsWithIds.put(R.id.tvSuccess, 4);
    sViewsWithIds.put(R.id.rvPathway, 5);
    sViewsWithIds.put(R.id.rgType, 6);
    sViewsWithIds.put(R.id.rbtnAll, 7);
    sViewsWithIds.put(R.id.rbtnAttractions, 8);
    sViewsWithIds.put(R.id.rbtnRegional, 9);
    sViewsWithIds.put(R.id.viewRefreshLayout, 10);
    sViewsWithIds.put(R.id.rvData, 11);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public TravelActivitySearchPathwayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public TravelActivitySearchPathwayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 5 goes to
    // pathwayRecycler and slot 11 to dataRecycler.
    super(bindingComponent, root, 1
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding) bindings[1]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioGroup) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
        );
    setContainedBinding(this.titleBinding);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared. setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. Bit 0x2 marks a full rebind and drops any single-field
      // bits, because everything is redone.
      dirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so every id is answered with true and nothing is
    // kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the title binding, is known; other ids report false.
    switch (localFieldId) {
      case 0 :
      return onChangeTitleBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBinding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding TitleBinding, int fieldId) {
    // A whole-object change sets bit 0x1 (0x2 becomes 0x3) and returns true so the base class
    // schedules a rebind. Finer field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared first, so a change that arrives while the title binding executes survives for the
      // next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBinding
      flag 1 (0x2L): null
  flag mapping end*/
}
