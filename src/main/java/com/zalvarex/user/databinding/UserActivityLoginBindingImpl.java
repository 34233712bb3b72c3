/*
 * Builds the login binding from an inflated view tree. A static table maps seven view ids to slots
 * 1 to 7, and ViewDataBinding.mapBindings fills an 8-slot array with the root at slot 0. The
 * constructor passes the id slots to the parent and keeps the root layout. The layout holds no
 * expressions, so each pass only resets the dirty flag.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent's parameter order, and the id tvGetCode fills the field
    // tvSendCode.
    sViewsWithIds.put(R.id.btnLogin, 1);
    sViewsWithIds.put(R.id.cbAgreement, 2);
    sViewsWithIds.put(R.id.etCode, 3);
    sViewsWithIds.put(R.id.etPhone, 4);
    sViewsWithIds.put(R.id.ivLogo, 5);
    sViewsWithIds.put(R.id.tvAgreement, 6);
    sViewsWithIds.put(R.id.tvGetCode, 7);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityLoginBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven ids plus the root slot give 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public UserActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings reads any non-zero value as a pending pass, and executeBindings
        // resets the flag to 0.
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
    // Returns true for any id without storing the value.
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
      this.dirtyFlags = 0;
    }
  }
}
