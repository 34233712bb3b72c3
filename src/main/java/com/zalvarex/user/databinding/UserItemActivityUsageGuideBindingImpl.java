/*
 * Writes a UsageGuideBean's title to tvTitle and its content to tvContent. The two image views
 * have no binding expression and are only located. setUsageGuide stores the bean, sets bit 0 of
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and, if either low bit was set, writes both texts. The constructor's invalidateAll makes
 * the first pass run even with no bean.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

/**
 * Binds UsageGuideBean title and content to two text views. setVariable takes the bean under
 * BR.item, not under a name of its own.
 */
public class UserItemActivityUsageGuideBindingImpl extends UserItemActivityUsageGuideBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivProblem and ivAnswer have no binding expression, so mapBindings finds them by id and
        // puts them in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProblem, 3);
        sViewsWithIds.put(R.id.ivAnswer, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserItemActivityUsageGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, tvTitle 1, tvContent 2, ivProblem 3, ivAnswer 4; the casts in the
        // next constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserItemActivityUsageGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two bound text views have their tags cleared; the id-mapped images
        // are left as found.
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which drops a pending bit 0; the full-rebind bit alone
                // still makes executeBindings read the current bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setUsageGuide((com.zalvarex.user.bean.UsageGuideBean) variable);
        }
        else {
            // Any id other than BR.item is refused with false and leaves the bean unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsageGuide(@Nullable com.zalvarex.user.bean.UsageGuideBean UsageGuide) {
        // The bean is stored before the dirty bit is set, so the rebind the bit requests reads it.
        this.mUsageGuide = UsageGuide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usageGuideContent = null;
        com.zalvarex.user.bean.UsageGuideBean usageGuide = mUsageGuide;
        java.lang.String usageGuideTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null guide leaves both strings null, and both text views are then set from null.
            if (usageGuide != null) {
                // read usageGuide.content
                usageGuideContent = usageGuide.content;
                // read usageGuide.title
                usageGuideTitle = usageGuide.title;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written whenever bit 0 or bit 1 was set, even if only one of them
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, usageGuideContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, usageGuideTitle);
        }
    }
    // bit 0: variable changed, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
