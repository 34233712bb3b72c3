/*
 * Binds the invitation code page, whose one expression copies the text variable into the tip
 * TextView. ViewDataBinding.mapBindings fills a 5-slot array with the root at slot 0 and the
 * input, close icon and send button at slots 2 to 4. setText, directly or through setVariable,
 * stores the text, sets dirty bit 0x1 and schedules a pass. executeBindings then takes and clears
 * the flags under the lock and writes the tip text if either bit was set.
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

public class UserActivityInvitationCodeBindingImpl extends UserActivityInvitationCodeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the tip text, bound by its binding_1 tag rather than an id.
    sViewsWithIds.put(R.id.etCode, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.btnSend, 4);
  }

  public final LinearLayout rootLayout;

  public final TextView tipText;

  /**
   * Bit 0x1 means the text changed and 0x2 means rebind everything.
   */
  public long dirtyFlags = -1L;

  public UserActivityInvitationCodeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public UserActivityInvitationCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects btnSend, etCode and ivClose in that order, so the slots are read as 4, 2,
    // 3 rather than in slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tipText = (android.widget.TextView) bindings[1];
    this.tipText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-rebind bit alone, dropping any pending text bit, because 0x2 is already
        // inside the 0x3 mask that executeBindings tests.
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
    if (BR.text == variableId) {
      // Any other variable id is rejected with false. A value that is not a CharSequence makes
      // this cast throw ClassCastException.
      setText((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(CharSequence Text) {
    // The field is written before the flag is set, so a pass that sees bit 0x1 also sees the new
    // text.
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CharSequence text = mText;
    // Example: right after construction the flags are 2, and 2 & 3 = 2, so the tip gets mText. A
    // later setText leaves 1, and 1 & 3 = 1 updates it again.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tipText, text);
    }
  }
}
