/*
 * Binds the scenic map audio bar layout, which has no variables and no binding expressions, so it
 * only locates views and keeps the dirty flags. The public constructor runs mapBindings over 13
 * slots using the id table, and the array constructor casts each slot into its base-class field,
 * then marks the binding invalid. executeBindings only clears the flags and sets nothing on any
 * view, so the views change only when other code uses the public fields.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import eightbitlab.com.blurview.BlurView;

/**
 * 打开景区在地图上出现播放器
 */
public class TravelLayoutActivityScenicLevel2MapAudioBarBindingImpl extends TravelLayoutActivityScenicLevel2MapAudioBarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 12 come from these ids, while slot 0 is the root FrameLayout, which has no entry.
    sViewsWithIds.put(R.id.layoutPlayV2, 1);
    sViewsWithIds.put(R.id.ivPlayV2, 2);
    sViewsWithIds.put(R.id.progressAudioTime2, 3);
    sViewsWithIds.put(R.id.blurView, 4);
    sViewsWithIds.put(R.id.layoutAudioControl, 5);
    sViewsWithIds.put(R.id.ivImage, 6);
    sViewsWithIds.put(R.id.ivPlay, 7);
    sViewsWithIds.put(R.id.progressAudioTime1, 8);
    sViewsWithIds.put(R.id.tvAudioName, 9);
    sViewsWithIds.put(R.id.tvAudioLyric, 10);
    sViewsWithIds.put(R.id.layoutBtn, 11);
    sViewsWithIds.put(R.id.ivAudioList, 12);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public TravelLayoutActivityScenicLevel2MapAudioBarBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public TravelLayoutActivityScenicLevel2MapAudioBarBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow base parameter order, not slot order. For example, ivAudioList is slot 12
    // yet the second view argument, and progressAudioTime1 and progressAudioTime2 come from slots
    // 8 and 3.
    super(bindingComponent, root, 0, (BlurView) bindings[4],
        (ImageView) bindings[12], (ImageView) bindings[6],
        (ImageView) bindings[7], (ImageView) bindings[2],
        (RelativeLayout) bindings[5], (LinearLayout) bindings[11],
        (FrameLayout) bindings[1],
        (CircleProgressBar) bindings[8],
        (CircleProgressBar) bindings[3],
        (TintTexView) bindings[10],
        (TextView) bindings[9]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings is true until the first executeBindings runs.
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
    // Returns true for every id while storing nothing, because there are no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Zeroing the flags is all a binding pass does for this layout.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
