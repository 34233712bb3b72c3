/*
 * Binds one second-level scenic choice, where a checked text view shows the item's display name
 * and its checked state. Each of the two setters stores its value, sets its own flag and requests
 * a rebind. executeBindings then refreshes both the text and the check mark whenever any flag is
 * set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemActivityScenicLevel2SelectBinding.
 */
public class TravelItemActivityScenicLevel2SelectBindingImpl extends TravelItemActivityScenicLevel2SelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null because this layout has no include and no id-found view, so both
        // views come from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.CheckedTextView tvName;

    public TravelItemActivityScenicLevel2SelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the checked text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicLevel2SelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so this class keeps both views itself.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.CheckedTextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh and falls inside the 0x7 mask.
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
        // The model id sets the item and the checked id sets the state. Any other id returns false
        // and stores nothing.
        if (BR.model == variableId) {
            setLevel2Bean((com.zalvarex.travel.bean.ScenicLevel2Bean) variable);
        }
        else if (BR.checked == variableId) {
            // The cast is to Boolean, so null is accepted here and read as false during the pass.
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLevel2Bean(@Nullable com.zalvarex.travel.bean.ScenicLevel2Bean Level2Bean) {
        this.mLevel2Bean = Level2Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // 0x2 marks the checked state as changed, separately from the item flag 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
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
        com.zalvarex.travel.bean.ScenicLevel2Bean level2Bean = this.mLevel2Bean;
        java.lang.Boolean checked = this.mChecked;

        // The 0x7 mask joins all three flags, so a change to either value rewrites both views. For
        // example, setChecked(true) sets 0x2, and since 0x2 & 0x7 is nonzero, both the name and
        // the check mark update.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, level2Bean != null ? level2Bean.getShowName() : null);
            // safeUnbox turns a null Boolean into false, so the view stays unchecked until a state
            // is set.
            this.tvName.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(checked));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLevel2Bean
        flag 1 (0x2L): mChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
