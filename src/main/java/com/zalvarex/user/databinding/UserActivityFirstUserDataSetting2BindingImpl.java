/*
 * Builds the second profile binding from an inflated view tree. A static table gives each view id
 * a slot, and ViewDataBinding.mapBindings fills a 12-slot array with the root at slot 0. The
 * constructor passes slots 1 to 11 to the parent in order and keeps the root. With no expressions
 * in the layout, the dirty flag only tracks that a pass is pending.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityFirstUserDataSetting2BindingImpl extends UserActivityFirstUserDataSetting2Binding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot n fills the nth parent field: btnSave fills a, etNickName b, ivHead c, tvTips f,
    // rlTitle h, scrollView k, layoutScrollView l, tvAge m, tvCity n, tvNickNameNum o and tvSkip
    // p.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSave, 1);
    sViewsWithIds.put(R.id.etNickName, 2);
    sViewsWithIds.put(R.id.ivHead, 3);
    sViewsWithIds.put(R.id.tvTips, 4);
    sViewsWithIds.put(R.id.rlTitle, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.layoutScrollView, 7);
    sViewsWithIds.put(R.id.tvAge, 8);
    sViewsWithIds.put(R.id.tvCity, 9);
    sViewsWithIds.put(R.id.tvNickNameNum, 10);
    sViewsWithIds.put(R.id.tvSkip, 11);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityFirstUserDataSetting2BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eleven id slots plus the root slot give 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public UserActivityFirstUserDataSetting2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's view tag, then setRootTag records this binding on the root so it can be
    // found from that view.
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
    // The lock keeps this read consistent with writes from invalidateAll and executeBindings,
    // which may run on different threads.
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
