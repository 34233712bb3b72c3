/*
 * Maps the inflated views of the camera section into ObjscanLayoutObjectScannerCameraBinding. The
 * id table gives each view a slot, and mapBindings fills a 13-slot array from the root. The
 * constructor then passes those slots to the base class in that class's parameter order. The dirty
 * flag is the only state: invalidateAll sets it and executeBindings clears it, so
 * hasPendingBindings reports whether a pass is still queued.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.ZoomablePreviewView;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.objscan.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding of the camera part included by the scanner screen (as layoutCamera). All its views are
 * found by id; it binds no expressions.
 */
public class ObjscanLayoutObjectScannerCameraBindingImpl extends ObjscanLayoutObjectScannerCameraBinding {

    /**
     * Null because the camera section has no nested includes.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root FrameLayout from slot 0, which is not one of the base-class fields.
     */
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 is the root; slots 1 to 12 are the views found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurTarget, 1);
        sViewsWithIds.put(R.id.layoutControl, 2);
        sViewsWithIds.put(R.id.viewFinder, 3);
        sViewsWithIds.put(R.id.ivResultImage, 4);
        sViewsWithIds.put(R.id.ivFrame, 5);
        sViewsWithIds.put(R.id.ivAnimView, 6);
        sViewsWithIds.put(R.id.blurView, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.ivAlbum, 10);
        sViewsWithIds.put(R.id.layoutTakePhoto, 11);
        sViewsWithIds.put(R.id.ivTakePhoto, 12);
    }

    public ObjscanLayoutObjectScannerCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root plus the 12 ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view's class in the layout. For example, slot 1, blurTarget, goes
     * in first as a BlurTarget, and slot 3, viewFinder, goes in last as a ZoomablePreviewView.
     */
    public ObjscanLayoutObjectScannerCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: ivFlash is the album
        // button, ivGallery the shutter image and ivCapture the snapshot shown while uploading.
        super(bindingComponent, root, 0
                , (BlurTarget) bindings[1]
                , (BlurView) bindings[7]
                , (ImageView) bindings[10]
                , (LottieAnimationView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[11]
                , (TabLayout) bindings[8]
                , (TextView) bindings[9]
                , (ZoomablePreviewView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Queues the first pass, which has nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings use the same lock, so every read and write of the
        // flag is serialized.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the rebind request never holds this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means the binding was invalidated since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
