/*
 * Shows a museum recognition result in a row with image and name views. A MuseumRecognitionBean
 * arrives under the model id; setRecognition stores it, sets bit 0, notifies and requests a
 * rebind, and executeBindings copies the bean's name field into the name view when bit 0 or the
 * full-refresh bit 1 is set. The image view is mapped and untagged but not written in this method.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemDialogMuseumRecognitionBinding.
 */
public class TravelItemDialogMuseumRecognitionBindingImpl extends TravelItemDialogMuseumRecognitionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemDialogMuseumRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views fill the array: 0 the root LinearLayout, 1 image, 2 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogMuseumRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.name.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit from the mapping below, so the first pass writes the
                // name even when no bean has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Any non-null value that is not a MuseumRecognitionBean fails this cast with
            // ClassCastException.
            setRecognition((com.zalvarex.travel.bean.MuseumRecognitionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecognition(@Nullable com.zalvarex.travel.bean.MuseumRecognitionBean Recognition) {
        this.mRecognition = Recognition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announced under model, the id setVariable accepts for this value.
        notifyPropertyChanged(BR.model);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.MuseumRecognitionBean recognition = this.mRecognition;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean gives null text rather than an exception, and a bean whose name is null
            // gives the same.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, recognition != null ? recognition.name : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mRecognition
        flag 1 (0x2L): null
    flag mapping end*/
}
