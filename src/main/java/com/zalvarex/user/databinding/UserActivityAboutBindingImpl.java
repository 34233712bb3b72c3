/*
 * Implements the about binding. mapBindings locates the views once, a bit set records pending
 * changes, and each rebind writes a fixed prefix followed by the version into the version text
 * view. setVersion and invalidateAll only set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and touches the view only when the
 * version bit or the full-refresh bit is set.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

public class UserActivityAboutBindingImpl extends UserActivityAboutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout view ids to their slots in the bindings array. Slots 0 and 1, the root and the
    // version text, are not listed because mapBindings finds them by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 2);
    sViewsWithIds.put(R.id.tvAppName, 3);
    sViewsWithIds.put(R.id.llBeiAn, 4);
    sViewsWithIds.put(R.id.tvAlgorithmFiling, 5);
  }

  public final RelativeLayout rootLayout;

  public final TextView versionText;

  /**
   * Starts with every bit set, so pending bindings read as true even before invalidateAll narrows
   * the value to 0x2.
   */
  public long dirtyFlags = -1L;

  public UserActivityAboutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public UserActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.versionText = (android.widget.TextView) bindings[1];
    this.versionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything and bit 0x1 marks a changed version, so the 0x3 mask in
        // executeBindings catches either one.
        dirtyFlags = 2;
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
    if (BR.version == variableId) {
      setVersion((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVersion(String Version) {
          this.mVersion = Version;
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(BR.version);
          super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a setVersion that arrives mid-pass sets a
      // fresh bit and gets its own later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String version = mVersion;
    String stringValueOf = null;

    // A null version still produces text, because Java string concatenation writes the word null
    // after the prefix.
    if ((dirtyFlags & 0x3L) != 0) {
        // read "版本号:"+version
        stringValueOf = "版本号:" + version;
    }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, stringValueOf);
        }
  }
}
