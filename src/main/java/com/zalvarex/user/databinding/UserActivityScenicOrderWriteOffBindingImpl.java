/*
 * Holds the views of the scenic-order verification page for a layout that has no binding
 * expressions. The one-argument constructor has mapBindings walk the inflated tree into a 32-slot
 * array. Slot 0 is the root LinearLayout, and slots 1 to 31 are the views listed in sViewsWithIds,
 * which the second constructor casts and passes to the parent binding in slot order. Because
 * nothing is bound, the dirty flag only records whether a pending pass has run: invalidateAll
 * raises it and schedules a rebind, and executeBindings clears it.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityScenicOrderWriteOffBindingImpl extends UserActivityScenicOrderWriteOffBinding {

  /**
   * Null, so mapBindings maps no included layouts for this binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Each number must match the cast at the
   * same index in the second constructor, or that cast throws ClassCastException.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStatus, 1);
    sViewsWithIds.put(R.id.ivProduct, 2);
    sViewsWithIds.put(R.id.llActivityName, 3);
    sViewsWithIds.put(R.id.rlRegisterTime, 4);
    sViewsWithIds.put(R.id.rlUsedTime, 5);
    sViewsWithIds.put(R.id.rlFinishTime, 6);
    sViewsWithIds.put(R.id.layoutLoseEfficacy, 7);
    sViewsWithIds.put(R.id.layoutFailure, 8);
    sViewsWithIds.put(R.id.rlRouteName, 9);
    sViewsWithIds.put(R.id.rlScenicName, 10);
    sViewsWithIds.put(R.id.rlStartTime, 11);
    sViewsWithIds.put(R.id.rlUser, 12);
    sViewsWithIds.put(R.id.layoutVerificationInfo, 13);
    sViewsWithIds.put(R.id.rlVerifierName, 14);
    sViewsWithIds.put(R.id.rlVerificationTime, 15);
    sViewsWithIds.put(R.id.tvActivityName, 16);
    sViewsWithIds.put(R.id.tvRegisterTime, 17);
    sViewsWithIds.put(R.id.tvUsedTime, 18);
    sViewsWithIds.put(R.id.tvFinishTime, 19);
    sViewsWithIds.put(R.id.tvLoseEfficacyTime, 20);
    sViewsWithIds.put(R.id.tvFailureMessage, 21);
    sViewsWithIds.put(R.id.tvStatusLabel, 22);
    sViewsWithIds.put(R.id.tvProductCount, 23);
    sViewsWithIds.put(R.id.tvProductName, 24);
    sViewsWithIds.put(R.id.tvRouteName, 25);
    sViewsWithIds.put(R.id.tvScenicName, 26);
    sViewsWithIds.put(R.id.tvStartTime, 27);
    sViewsWithIds.put(R.id.tvUserName, 28);
    sViewsWithIds.put(R.id.tvVerifierName, 29);
    sViewsWithIds.put(R.id.tvVerificationTime, 30);
    sViewsWithIds.put(R.id.btnConfirm, 31);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is already true before the
   * constructor's invalidateAll sets it to 1. A value of 0 means no pass is pending.
   */
  public long dirtyFlags = -1L;

  public UserActivityScenicOrderWriteOffBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 32 is the slot count: the root plus the 31 ids above. Giving an id a slot number above 31
    // needs this count raised too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  public UserActivityScenicOrderWriteOffBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        );
    // The root has no id entry, so mapBindings puts it in slot 0. Its tag is cleared after
    // mapping, and setRootTag then ties this binding to the root view so the binding can be found
    // from it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which here only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is read and written only under this object's lock, here and in hasPendingBindings
    // and executeBindings.
    synchronized(this) {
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
    // Accepts any variable id and returns true without storing anything, since this binding has no
    // variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable field is registered and there
    // is no change to handle.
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
