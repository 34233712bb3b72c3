/*
 * Implements the binding for that dialog layout. mapBindings fills six slots, the root by its tag
 * and five views by id, and the constructor casts and forwards the five in the base constructor's
 * parameter order. The layout has no expressions, so the dirty flag only lets the standard rebind
 * cycle run, and executeBindings clears it without touching any view.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityDialogVipBuyV1BindingImpl extends UserActivityDialogVipBuyV1Binding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the background, container, dialog image, share image and close image. The
    // super call reorders them as close, dialog, share, container and background to match the base
    // constructor.
    sViewsWithIds.put(R.id.viewBg, 1);
    sViewsWithIds.put(R.id.layoutDialog, 2);
    sViewsWithIds.put(R.id.ivDialog, 3);
    sViewsWithIds.put(R.id.ivShare, 4);
    sViewsWithIds.put(R.id.ivClose, 5);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityDialogVipBuyV1BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root at 0 and the five views found by id at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public UserActivityDialogVipBuyV1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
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
        // Bit 0x1 is the only flag, so hasPendingBindings is true from here until executeBindings
        // clears it.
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
