/*
 * Implements the login-success dialog binding. mapBindings fills five slots, the root by its tag
 * and four views by id, and the constructor casts the four and forwards them in the base
 * constructor's parameter order. The layout has no expressions, so the dirty flag only lets the
 * rebind cycle report pending work and then clear it.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityDialogLoginSuccessBindingImpl extends UserActivityDialogLoginSuccessBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the base constructor's order: the close image is slot 3
    // and the dialog image slot 4, yet the close image comes first in the super call.
    sViewsWithIds.put(R.id.viewBg, 1);
    sViewsWithIds.put(R.id.layoutDialog, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ivDialog, 4);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityDialogLoginSuccessBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus slots 1 to 4 from the id table. A smaller count would leave
    // no room for index 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public UserActivityDialogLoginSuccessBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; executeBindings just resets it to 0.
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
