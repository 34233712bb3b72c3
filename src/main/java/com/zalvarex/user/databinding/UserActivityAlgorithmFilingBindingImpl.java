/*
 * Implements the binding for a layout with no expressions. mapBindings fills a single slot with
 * the root layout. The dirty flag exists only so the standard rebind cycle can run and report that
 * it is done, and no view is written during binding.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserActivityAlgorithmFilingBindingImpl extends UserActivityAlgorithmFilingBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null because the layout has no included layouts and no views found only by
    // id; the root is found by its tag.
    sViewsWithIds = null;
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityAlgorithmFilingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public UserActivityAlgorithmFilingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; once set, hasPendingBindings returns true until
        // executeBindings clears it.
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
    // With nothing to bind, clearing the flags is the whole pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
