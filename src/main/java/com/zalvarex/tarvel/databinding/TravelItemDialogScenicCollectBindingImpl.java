/*
 * Binds one selectable entry of a scenic collection dialog: a Boolean drives the check state of
 * collectCheck and a FunctionBean supplies the label text. Each setter records which input changed
 * as a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose inputs are dirty. Bit 0x1 marks the Boolean, 0x2 the
 * FunctionBean and 0x4 a full refresh, so the masks 0x5 and 0x6 each mean "this input changed or
 * everything is stale".
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogScenicCollectBindingImpl extends TravelItemDialogScenicCollectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = -1L;

    public TravelItemDialogScenicCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-element bindings array holds the root layout at slot 0, the check view at slot
        // 1 and the label at slot 2; with no includes and no id map, the views are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogScenicCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the root to be
        // tagged by setRootTag.
        this.collectCheck.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Two variable ids map onto each setter, so a layout may pass the state as either selected
        // or checked and the bean as either model or bean. A value of the wrong type fails the
        // cast with ClassCastException, and unknown ids return false.
        if (BR.selected == variableId || BR.checked == variableId) {
            setCollected((Boolean) variable);
        }
        else if (BR.model == variableId || BR.bean == variableId) {
            setFunction((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunction(@Nullable FunctionBean Function) {
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setCollected(@Nullable Boolean Collected) {
        this.mSelected = Collected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the selected id even when the value arrived as checked.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a setter that runs during the
        // update sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.zalvarex.common.bean.FunctionBean function = mFunction;
        boolean selectedSafeUnboxed = false;
        java.lang.String functionName = null;

        // safeUnbox turns a null Boolean into false, so collectCheck shows unchecked until a value
        // is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // read selected
                selectedSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no FunctionBean the label receives null text.
                if (function != null) {
                    // read function.name
                    functionName = function.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.collectCheck.setChecked(selectedSafeUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, functionName);
        }
    }
}
