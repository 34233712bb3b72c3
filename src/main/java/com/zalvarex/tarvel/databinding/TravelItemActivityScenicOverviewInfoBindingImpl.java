/*
 * Fills one overview figure from a FunctionBean. setModel stores the bean, raises dirty bit 0x1
 * and requests a rebind. executeBindings later copies the icon, the value with its unit, and the
 * name into the views. The dirty bits are guarded by the instance lock, so a setter and a rebind
 * running at different moments do not lose an update.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_scenic_overview_info.
 */
public class TravelItemActivityScenicOverviewInfoBindingImpl extends TravelItemActivityScenicOverviewInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by id, and the number is their slot in
        // the bindings array. So ivIcon lands in slot 2 and tvName in slot 3. tvValue has an
        // expression, so it is found through its binding tag in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityScenicOverviewInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicOverviewInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag used to locate tvValue, so the view's tag is free again.
        this.tvValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, so the next executeBindings rewrites every
                // view even if no model was ever set.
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
            setModel((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvarex.common.bean.FunctionBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.zalvarex.common.bean.FunctionBean model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivIcon, model != null ? model.image : 0);
            // With dotNum 12 and tips "km" the value reads "12km". With tips null only "12" is
            // shown, and a null model clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, model != null ? model.dotNum + (model.tips != null ? model.tips : "") : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, model != null ? model.name : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): null
    flag mapping end*/
}
