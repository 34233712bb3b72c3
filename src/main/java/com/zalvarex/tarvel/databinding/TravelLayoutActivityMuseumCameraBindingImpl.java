/*
 * Binds the museum camera layout, which includes the tip layout as a nested binding and has no
 * variables of its own. Construction maps 13 slots, registers the child through
 * setContainedBinding and invalidates both levels. Invalidation, the pending check, the lifecycle
 * owner and execution are each forwarded to tipLayout, so the child is rebound whenever the parent
 * runs. The parent watches the child as local field 0, and a whole-object change on it sets flag
 * 0x1 through onFieldChange.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.ZoomablePreviewView;
import com.zalvarex.tarvel.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import com.zalvarex.module.unimp.BR;

public class TravelLayoutActivityMuseumCameraBindingImpl extends TravelLayoutActivityMuseumCameraBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are 13 slots in all. Slot 1 (layoutContainer) is the view holding the include, which
    // goes into slot 2 using the named tip layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"travel_layout_popu_museum_hall_camera_tip"}, new int[] {2}, new int[] {R.layout.travel_layout_popu_museum_hall_camera_tip});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 3 because slots 0 to 2 are taken by the root, the include's parent view
    // and the include itself.
    sViewsWithIds.put(R.id.blurTarget, 3);
    sViewsWithIds.put(R.id.viewFinder, 4);
    sViewsWithIds.put(R.id.ivResultImage, 5);
    sViewsWithIds.put(R.id.ivTips, 6);
    sViewsWithIds.put(R.id.ivFrame, 7);
    sViewsWithIds.put(R.id.ivAnimView, 8);
    sViewsWithIds.put(R.id.blurView, 9);
    sViewsWithIds.put(R.id.layoutTakePhoto, 10);
    sViewsWithIds.put(R.id.ivTakePhoto, 11);
    sViewsWithIds.put(R.id.tvTakePhoto, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public TravelLayoutActivityMuseumCameraBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 covers the root, the include's parent, the include and the ten id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public TravelLayoutActivityMuseumCameraBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observed slot, which onFieldChange handles as case 0
    // for tipLayout. Slot 2 arrives as the child binding, so it is cast to the binding class
    // rather than to a View.
    super(bindingComponent, root, 1, (BlurTarget) bindings[3],
        (BlurView) bindings[9], (LottieAnimationView) bindings[8],
        (ImageView) bindings[7], (ImageView) bindings[5],
        (ImageView) bindings[11], (LottieAnimationView) bindings[6],
        (ConstraintLayout) bindings[1],
        (LinearLayout) bindings[10], (TextView) bindings[12],
        (ZoomablePreviewView) bindings[4],
        (TravelLayoutPopuMuseumHallCameraTipBinding) bindings[2]
    );
    this.layoutContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers tipLayout as a child of this binding. It must come after super has assigned the
    // field.
    setContainedBinding(this.tipLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full refresh reaches the views inside the included
    // layout.
    tipLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when the parent's own flags are clear, it still reports pending work while the child
    // has unapplied changes.
    if (tipLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child on the same lifecycle owner as the parent.
    this.tipLayout.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onChangeTipLayout(TravelLayoutPopuMuseumHallCameraTipBinding TipLayout,
      int fieldId) {
    // Only a change to the whole tipLayout (BR._all) sets flag 0x1L. Any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is the only local field, the tipLayout slot reserved in the constructor; any other id
    // returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeTipLayout(
            (TravelLayoutPopuMuseumHallCameraTipBinding) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The parent clears its flags without binding anything of its own. The remaining work is to
    // run the child's pending bindings.
    executeBindingsOn(tipLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tipLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
