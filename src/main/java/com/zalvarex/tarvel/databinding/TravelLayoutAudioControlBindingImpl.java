/*
 * Binds the audio control row. mapBindings fills 4 slots, with the root LinearLayout at 0 and the
 * previous, play and next images at 1 to 3, and the array constructor casts them into the base
 * fields. There are no variables or expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear flag 0x1.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

/**
 * 播放控制，上一首，播放，下一首
 */
public class TravelLayoutAudioControlBindingImpl extends TravelLayoutAudioControlBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are ivPrevious 1, ivPlay 2 and ivNext 3, and 4 slots in all includes the root
    // at 0.
    sViewsWithIds.put(R.id.ivPrevious, 1);
    sViewsWithIds.put(R.id.ivPlay, 2);
    sViewsWithIds.put(R.id.ivNext, 3);
  }

  public TravelLayoutAudioControlBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TravelLayoutAudioControlBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in reverse slot order: next (3), play (2), previous (1), then the root (0) as
    // layoutRoot.
    super(bindingComponent, root, 0, (ImageView) bindings[3],
        (ImageView) bindings[2], (ImageView) bindings[1],
        (LinearLayout) bindings[0]
    );
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 so the binding counts as pending until its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags ends the pending state, and no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
