/*
 * Wires the scanner screen binding from the layout's view tree and tracks dirty state that
 * includes the nested camera binding. The static tables tell mapBindings to place the root at slot
 * 0, the included camera layout at slot 1 and the id-bearing views at slots 2 to 6; the
 * constructor casts those slots into the base fields. The camera binding is the one observed local
 * field (id 0): its full-change notifications set dirty bit 0, while invalidateAll sets bit 1 and
 * also invalidates the camera. executeBindings clears the flags and rebinds the camera only, as
 * this screen declares no variables.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.objscan.R;

import com.zalvarex.module.unimp.BR;

public class ObjscanActivityObjectScannerBindingImpl extends ObjscanActivityObjectScannerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit 0: the included camera layout changed; bit 1: full rebind requested.
    public long mDirtyFlags = -1L;

    static {
        // Seven slots in total; slot 0, the root, includes the camera layout into slot 1.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"objscan_layout_object_scanner_camera"}, new int[]{1}, new int[]{R.layout.objscan_layout_object_scanner_camera});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivTips, 5);
        sViewsWithIds.put(R.id.cbFlashlight, 6);
    }

    public ObjscanActivityObjectScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array from the view tree using both static tables; the
        // other constructor then reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ObjscanActivityObjectScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the camera binding, which onFieldChange routes to
        // onChangeCamera.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (com.zalvarex.objscan.databinding.ObjscanLayoutObjectScannerCameraBinding) bindings[1]
                , (RelativeLayout) bindings[3]
                , (android.view.View) bindings[2]
        );
        // Registers the camera binding as a child of this one so its pending work is tied to this
        // binding.
        setContainedBinding(this.layoutCamera);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier bit 0 is replaced by the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        layoutCamera.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCamera.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and stores nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCamera.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCamera((com.zalvarex.objscan.databinding.ObjscanLayoutObjectScannerCameraBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCamera(ObjscanLayoutObjectScannerCameraBinding Camera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCamera);
    }
}
