/*
 * Builds the first-run profile binding from an inflated view tree. A static table turns each view
 * id into a slot number, and ViewDataBinding.mapBindings fills an 11-slot array from the tree. The
 * constructor hands slots 1 to 10 to the parent fields and keeps slot 0 as the root layout. The
 * layout has no expressions, so the dirty flag only records that a rebind pass is due until
 * executeBindings clears it.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityFirstUserDataSetting1BindingImpl extends UserActivityFirstUserDataSetting1Binding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Several ids differ from the field they fill: btnNext becomes btnSubmit, layoutJob becomes
    // llCareer, layoutPreferance becomes llPreference, rvJob becomes rvCareer, rlTitle becomes
    // titleBar and statusBar becomes vStatusBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnNext, 1);
    sViewsWithIds.put(R.id.layoutJob, 2);
    sViewsWithIds.put(R.id.layoutPreferance, 3);
    sViewsWithIds.put(R.id.rgGender, 4);
    sViewsWithIds.put(R.id.rvJob, 5);
    sViewsWithIds.put(R.id.rvPreferance, 6);
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.rlTitle, 8);
    sViewsWithIds.put(R.id.tvSkip, 9);
    sViewsWithIds.put(R.id.statusBar, 10);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityFirstUserDataSetting1BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The slot count is the highest index in sViewsWithIds plus one for the root at slot 0, so 10
    // + 1 = 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public UserActivityFirstUserDataSetting1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's view tag, then setRootTag records this binding on the root so it can be
    // looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with a non-zero flag and schedules the first pass, so
    // hasPendingBindings stays true until executeBindings stores 0.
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
