/*
 * Binds a layout whose ConstraintLayout root includes a camera layout and holds three id-tagged
 * views. The include is registered in slot 1, so mapBindings creates its binding there; the
 * constructor links it as a contained binding, and invalidation, pending checks, lifecycle owner
 * and execution are all passed on to it. Bit 0x2 marks a full invalidation, and bit 0x1 marks an
 * all-fields change reported for the camera binding.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.base.library.R;

import com.zalvarex.module.unimp.BR;

public class ActivityQrcodeScanningBindingImpl extends ActivityQrcodeScanningBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 5 to match the total slot count; only slot 0, the root, has
        // an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include named layout_activity_qr_scanning_camera is placed in slot 1 and inflated
        // from R.layout.layout_activity_qr_scanning_camera.
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_qr_scanning_camera"},
            new int[] {1},
            new int[] {R.layout.layout_activity_qr_scanning_camera});
        // Slots 2 to 4 go to the status bar, title layout and back image, after the include in
        // slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public ActivityQrcodeScanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The array length 5 is the root, the include and the three id-mapped views.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityQrcodeScanningBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The local field count is 1 because the camera binding is tracked as local field 0.
        super(bindings, root, 1
            , (android.widget.ImageView) bindingComponents[4]
            , (com.base.library.databinding.LayoutActivityQrScanningCameraBinding) bindingComponents[1]
            , (android.widget.LinearLayout) bindingComponents[3]
            , (android.view.View) bindingComponents[2]
            );
        // Linking the camera binding to this one routes its rebind requests through this binding.
        setContainedBinding(this.layoutCamera);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from 0x1, which only onCameraChange
                // sets.
                dirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both layouts rebind on the next pass.
        layoutCamera.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutCamera.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the included layout's observers follow this layout's
        // lifecycle.
        layoutCamera.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the camera binding, is handled; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onCameraChange((com.base.library.databinding.LayoutActivityQrScanningCameraBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCameraChange(com.base.library.databinding.LayoutActivityQrScanningCameraBinding CameraObj, int fieldId) {
        // Only an all-fields change (BR._all) sets bit 0x1 and returns true; a change to one named
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing both bits comes first, then the include runs its own pending bindings.
            this.dirtyFlags = 0;
        }
        // Runs the included camera binding's pending work as part of this binding's pass.
        executeBindingsOn(layoutCamera);
    }
}
