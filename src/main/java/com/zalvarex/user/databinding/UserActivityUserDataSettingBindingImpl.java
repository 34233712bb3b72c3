/*
 * Maps the profile layout into a 9-slot array, with the root LinearLayout in slot 0 and the eight
 * id-matched views in slots 1 to 8. It hands slots 1 to 8 to the parent constructor in order.
 * Several layout ids differ from the parent's field names: layoutPreferance feeds llPreferences,
 * rvPreferance feeds rvPreferences, tvAge feeds tvUserAge and tvSex feeds tvUserSex. No
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityUserDataSettingBindingImpl extends UserActivityUserDataSettingBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etNickName, 1);
    sViewsWithIds.put(R.id.ivHead, 2);
    sViewsWithIds.put(R.id.layoutPreferance, 3);
    sViewsWithIds.put(R.id.rvPreferance, 4);
    sViewsWithIds.put(R.id.tvPhone, 5);
    sViewsWithIds.put(R.id.tvAge, 6);
    sViewsWithIds.put(R.id.tvSex, 7);
    sViewsWithIds.put(R.id.tvWork, 8);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityUserDataSettingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 9 is the root plus the eight ids. If an id is absent from the inflated layout, its slot
    // stays null and the parent field is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public UserActivityUserDataSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared, and setRootTag then lets the binding be found from the root view.
    // invalidateAll then schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
      this.dirtyFlags = 0;
    }
  }
}
