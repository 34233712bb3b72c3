/*
 * Implements the customer service binding for a layout without expressions. mapBindings finds the
 * tab layout and the pager by id and the root by its tag, and the constructor hands the first two
 * to the base class. The dirty flag only lets the rebind cycle complete, and executeBindings
 * changes no view.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityCustomerServiceBindingImpl extends UserActivityCustomerServiceBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 1);
    // The base constructor takes the pager before the tabs, so slot 2 goes first in the super call
    // and slot 1 second. Swapping them would make both casts throw ClassCastException.
    sViewsWithIds.put(R.id.mViewPage, 2);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root at 0 plus slots 1 and 2 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public UserActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so setting it is what makes hasPendingBindings true until
        // executeBindings runs.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
