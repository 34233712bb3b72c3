/*
 * Builds the message content binding. ViewDataBinding.mapBindings fills a 2-slot array from the
 * inflated tree: slot 1, the view with id wvWeb, becomes the parent's webView, and slot 0 stays as
 * the root layout. There are no expressions, so a pass only clears the dirty flag that
 * invalidateAll set.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserActivityMessageContentBindingImpl extends UserActivityMessageContentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wvWeb, 1);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserActivityMessageContentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One id slot plus the root slot give 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public UserActivityMessageContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
      // True from construction until the first executeBindings pass clears the flag.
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
    // No field is observed here, so returning false means nothing in this binding triggers a
    // rebind.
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
