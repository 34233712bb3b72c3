/*
 * Shows a String variable, name, in tvContent and finds the dialog's other views. mapBindings
 * fills four slots: the root in 0, changeButton in 1 by tag, and tvContent and the close view in 2
 * and 3 through sViewsWithIds. Two dirty bits drive updates: setName stores the value, sets 0x1,
 * notifies BR.name listeners and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * reads and clears both bits and writes tvContent when either was set. setVariable routes the
 * BR.name id to setName and rejects every other id.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_dialog_scenic_location_play_change.
 */
public class TravelDialogScenicLocationPlayChangeBindingImpl extends TravelDialogScenicLocationPlayChangeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvClose, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelDialogScenicLocationPlayChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TravelDialogScenicLocationPlayChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects tvContent, the close view and changeButton in that order,
        // so the slots are passed as 2, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.changeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, not the name bit, yet executeBindings tests mask 0x3, so a full
                // invalidation still rewrites tvContent. For example, right after construction the
                // flags are 0x2; 0x2 & 0x3 = 0x2 is nonzero, so tvContent receives mName, which is
                // still null.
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
        if (BR.name == variableId) {
            // The cast throws ClassCastException if a non-String is passed under BR.name; null
            // passes the cast and is stored.
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // ORs bit 0x1 in, so a pending 0x2 from invalidateAll survives until executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.name are notified here, but tvContent itself changes only
        // when the rebind requested next runs executeBindings.
        notifyPropertyChanged(BR.name);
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
        // mName is read after the lock is released. A setName that lands during this call sets 0x1
        // again and requests another rebind, and that rebind applies the newer value.
        java.lang.String name = this.mName;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mName
        flag 1 (0x2L): null
    flag mapping end*/
}
