/*
 * Binds the scenic level-2 search screen. Seven slots hold the root RelativeLayout, the top
 * LinearLayout, the included level-2 layout and four id-bearing views, and the constructors cast
 * them into the base-class fields. A single dirty-flag word tracks the included binding.
 * invalidateAll, called at the end of construction, sets the whole-layout bit and requests a
 * rebind. executeBindings clears the word and runs the included binding's pending work.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivitySearchScenicLevel2BindingImpl extends TravelActivitySearchScenicLevel2Binding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 1, not 0: the include sits inside the LinearLayout in slot 1 rather than in the root.
    // Its binding is stored in slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"travel_layout_search_scenic_level_2"},
        new int[] {2},
        new int[] {R.layout.travel_layout_search_scenic_level_2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 3);
    sViewsWithIds.put(R.id.layoutData, 4);
    sViewsWithIds.put(R.id.viewRefreshLayout, 5);
    sViewsWithIds.put(R.id.rvData, 6);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public TravelActivitySearchScenicLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TravelActivitySearchScenicLevel2BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.view.View) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding) bindings[2]
        );
    // layoutTop has no entry in the id table, so it was located through its layout tag. That tag
    // is cleared here, as is the root's.
    this.layoutTop.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.levelTwoBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-layout bit; assigning it discards any earlier per-field bits.
      dirtyFlags = 0x2L;
    }
    levelTwoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own bits are checked under the lock, then the level-2 binding is asked whether it has work.
    if (levelTwoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every id gets true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    levelTwoBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeLevel2Binding((com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLevel2Binding(
      com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding Level2Binding,
      int fieldId) {
    // Only BR._all sets bit 0x1. If the whole-layout bit is pending, the word goes from 0x2 to
    // 0x3.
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
      // Cleared before the child runs, so a change reported during the run is kept for the next
      // pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(levelTwoBinding);
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): levelTwoBinding
      flag 1 (0x2L): null
  flag mapping end*/
}
