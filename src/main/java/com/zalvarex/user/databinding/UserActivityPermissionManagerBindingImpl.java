/*
 * Builds the permission manager binding from an inflated view tree. A static table maps eight view
 * ids to slots, and ViewDataBinding.mapBindings fills a 9-slot array with the root at slot 0. The
 * constructor passes slots 1 to 8 to the parent in order and keeps the root layout. The layout has
 * no expressions, so the dirty flag only marks a pending pass.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityPermissionManagerBindingImpl extends UserActivityPermissionManagerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the switches and slots 5 to 8 the click views, matching the parent's
    // parameter order. A new view needs its slot inserted in that order.
    sViewsWithIds.put(R.id.swBle, 1);
    sViewsWithIds.put(R.id.swCamera, 2);
    sViewsWithIds.put(R.id.swLocation, 3);
    sViewsWithIds.put(R.id.swStorage, 4);
    sViewsWithIds.put(R.id.viewClickBle, 5);
    sViewsWithIds.put(R.id.viewClickCamera, 6);
    sViewsWithIds.put(R.id.viewClickLocation, 7);
    sViewsWithIds.put(R.id.viewClickStorage, 8);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityPermissionManagerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight ids plus the root slot give 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public UserActivityPermissionManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with 1. Both values are non-zero, so hasPendingBindings
        // reports a pass until executeBindings stores 0.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions. The pass only clears the flags.
    synchronized(this) {
      // The lock guards dirtyFlags between the thread that marks it and the thread that runs the
      // pass.
      this.dirtyFlags = 0;
    }
  }
}
