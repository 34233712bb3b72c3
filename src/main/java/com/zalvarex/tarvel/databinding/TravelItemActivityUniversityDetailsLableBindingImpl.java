/*
 * Binds a single label string into a layout whose root is itself the label TextView. setVariable
 * maps the label id to setText, which stores the string, sets bit 0 and schedules a rebind;
 * executeBindings writes the string when bit 0 or the full-refresh bit 1 is set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemActivityUniversityDetailsLableBinding.
 */
public class TravelItemActivityUniversityDetailsLableBindingImpl extends TravelItemActivityUniversityDetailsLableBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TravelItemActivityUniversityDetailsLableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array holds only the root, and that root is the TextView the base class
        // keeps as label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityUniversityDetailsLableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // There is no separate root field here; clearing the label's tag clears the root's.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.label == variableId) {
            // A non-String value throws ClassCastException at this cast.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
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
        java.lang.String text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: construction leaves 0x2; setText("A") ORs in 0x1 for 0x3, the pass resets
            // the field to 0 and, since 0x3 & 0x3 is non-zero, shows "A"; had setText never been
            // called, 0x2 alone would still write null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mText
        flag 1 (0x2L): null
    flag mapping end*/
}
