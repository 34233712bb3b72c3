/*
 * Binds the title and tips text views of the VIP exchange page to two CharSequence variables and
 * exposes four more views by id. Each setter stores its value, sets a dirty bit under the lock,
 * notifies property observers and requests a rebind. executeBindings takes a snapshot of the bits,
 * clears them, and writes only the texts whose own bit or the rebind-all bit is set. Slots 1 and 2
 * have no id and stay as fields here rather than going to the parent.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

public class UserActivityVipExchangeBindingImpl extends UserActivityVipExchangeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are the title and tips texts, bound by their binding_N tags.
    sViewsWithIds.put(R.id.etCode, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.btnSend, 5);
    sViewsWithIds.put(R.id.tvTips2, 6);
  }

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView tipsText;

  /**
   * Bit 0x1 means the title changed, 0x2 the tips, and 0x4 means rebind everything.
   */
  public long dirtyFlags = -1L;

  public UserActivityVipExchangeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public UserActivityVipExchangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes its views in its own parameter order, so the slots are passed as 5, 3, 4, 6
    // rather than in slot number order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.tipsText = (android.widget.TextView) bindings[2];
    this.tipsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // An unknown id returns false, so the caller knows the value was not taken. A value that is
    // not a CharSequence throws ClassCastException.
    if (BR.title == variableId) {
      setTitle((CharSequence) variable);
    }
    else if (BR.tips == variableId) {
      setTips((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(CharSequence Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setTips(CharSequence Tips) {
    this.mTips = Tips;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tips);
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
      // The bits are copied and then zeroed under the lock. A setter called during this pass
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CharSequence title = mTitle;
    CharSequence tips = mTips;
    // 0x5 is the title bit plus the rebind-all bit. Example: after only setTips, the flags are
    // 0x2. Then 0x2 & 0x5 is 0, so the title is left alone, while 0x2 & 0x6 is 2, so the tips text
    // is set. The initial -1 matches both masks.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tipsText, tips);
    }
  }
}
