/*
 * Binds the demonstration dialog so its image follows the chosen ObjectScannerType. setVariable
 * routes the demonstrationType id to setDemonstrationType, which stores the value, sets dirty bit
 * 0, notifies listeners and asks for a rebind; invalidateAll sets bit 1 instead. executeBindings
 * snapshots and clears the flags under the lock, then, if either bit is set, passes the type's
 * imgDemonstrationRes to ImageViewAttrAdapter.setSrc, or 0 when the type is null.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalvarex.objscan.R;
import com.zalvarex.objscan.model.ObjectScannerType;

import com.zalvarex.module.unimp.BR;

public class ObjscanDialogDemonstrationBindingImpl extends ObjscanDialogDemonstrationBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    // Bit 0: demonstration type changed; bit 1: full rebind requested.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the close icon is found by id; slot 1, the demonstration image, is located through
        // its binding tag because it carries a binding expression.
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public ObjscanDialogDemonstrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ObjscanDialogDemonstrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is ivClose and bindings[1] is ivDemonstration, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clears the binding tag mapBindings used to locate this view in slot 1.
        this.ivDemonstration.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.demonstrationType == variableId) {
            setDemonstrationType((com.zalvarex.objscan.model.ObjectScannerType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDemonstrationType(@Nullable com.zalvarex.objscan.model.ObjectScannerType DemonstrationType) {
        this.mDemonstrationType = DemonstrationType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.demonstrationType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setter running during binding marks fresh
        // work instead of having it wiped afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObjectScannerType demonstrationType = mDemonstrationType;
        int demonstrationTypeImgDemonstrationRes = 0;

        // 0x3 covers both bits: e.g. right after construction only bit 1 is set, so the image is
        // still applied, with resource 0 if no type was given.
        if ((dirtyFlags & 0x3L) != 0) {

                if (demonstrationType != null) {
                    // read demonstrationType.imgDemonstrationRes
                    demonstrationTypeImgDemonstrationRes = demonstrationType.imgDemonstrationRes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivDemonstration, demonstrationTypeImgDemonstrationRes);
        }
    }
}
