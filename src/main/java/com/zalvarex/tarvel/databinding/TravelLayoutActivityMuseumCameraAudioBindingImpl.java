/*
 * Binds the museum camera audio layout, which has no variables and no binding expressions. It only
 * locates views and keeps the dirty-flag bookkeeping that ViewDataBinding expects. The public
 * constructor runs mapBindings over 13 slots using the id table, then the array constructor casts
 * each slot into the matching base-class field and marks the binding invalid. executeBindings only
 * clears the flags, so a rebind changes nothing on screen, and the views change only when other
 * code sets them through the public fields.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import com.base.library.widget.TintTexView;
import com.zalvarex.tarvel.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * 拍照后效果
 */
public class TravelLayoutActivityMuseumCameraAudioBindingImpl extends TravelLayoutActivityMuseumCameraAudioBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the root
    // FrameLayout, which has no entry.
    sViewsWithIds.put(R.id.blurTarget, 1);
    sViewsWithIds.put(R.id.ivCameraImage, 2);
    sViewsWithIds.put(R.id.blurView, 3);
    sViewsWithIds.put(R.id.layoutAudioControl, 4);
    sViewsWithIds.put(R.id.ivAudioImage, 5);
    sViewsWithIds.put(R.id.progressAudioTime, 6);
    sViewsWithIds.put(R.id.ivPlay, 7);
    sViewsWithIds.put(R.id.tvAudioName, 8);
    sViewsWithIds.put(R.id.tvAudioLyric, 9);
    sViewsWithIds.put(R.id.layoutBtn, 10);
    sViewsWithIds.put(R.id.btnReTake, 11);
    sViewsWithIds.put(R.id.btnFeedback, 12);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public TravelLayoutActivityMuseumCameraAudioBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus the 12 id entries above, and each slot number in the table must be below
    // this count to fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public TravelLayoutActivityMuseumCameraAudioBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means no observable objects are tracked, which is why onFieldChange
    // returns false. Arguments follow parameter order, not slot order: for example, btnFeedback is
    // slot 12 but is the third view argument.
    super(bindingComponent, root, 0, (BlurTarget) bindings[1],
        (BlurView) bindings[3], (Button) bindings[12],
        (Button) bindings[11], (ImageView) bindings[5],
        (ImageView) bindings[2], (ImageView) bindings[7],
        (RelativeLayout) bindings[4], (LinearLayout) bindings[10],
        (CircleProgressBar) bindings[6],
        (TintTexView) bindings[9],
        (TextView) bindings[8]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x1, so hasPendingBindings reports true until the first executeBindings runs.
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
    // Returns true for every id while storing nothing, because the layout declares no variables to
    // hold.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the only work done here, and with nothing bound this ends the
      // pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
