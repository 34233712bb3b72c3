/*
 * Shows the title of a copywriting entry in a list item whose root is a LinearLayout. The entry is
 * stored by setCopywritingInfo, directly or through setVariable under either the model or the item
 * id. That call sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the mask
 * under the lock, then writes the title into textView when the bean bit or the refresh bit 0x2 is
 * set. The constructor captures eight tagged views, clears their tags and calls invalidateAll, so
 * the text is applied once even before any entry arrives.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemActivityCelebrityBinding.
 */
public class TravelItemActivityCelebrityBindingImpl extends TravelItemActivityCelebrityBinding  {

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

    public TravelItemActivityCelebrityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given, so all eight slots, from index 0 to 7, come from binding tags in
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityCelebrityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.base.library.widget.TintImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.tintImage.setTag(null);
        this.lottieView.setTag(null);
        this.frameContainer.setTag(null);
        this.textView.setTag(null);
        this.dividerView.setTag(null);
        // Index 0, the outer LinearLayout, is not among the views passed to the superclass, so it
        // is kept in a field of its own here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the refresh bit. Any bean bit already pending is
                // covered, because executeBindings tests both bits together.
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
        // Either variable id lands in the same setter. A value that is not a
        // UniversityCopywritingInfo throws ClassCastException. Unknown ids return false.
        if (BR.model == variableId || BR.item == variableId) {
            setCopywritingInfo((com.zalvarex.travel.bean.UniversityCopywritingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCopywritingInfo(@Nullable com.zalvarex.travel.bean.UniversityCopywritingInfo CopywritingInfo) {
        this.mCopywritingInfo = CopywritingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification always uses BR.model, even when setVariable was called with BR.item.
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
            // Taking and zeroing the mask in one locked step means each change is bound by exactly
            // one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.UniversityCopywritingInfo copywritingInfo = this.mCopywritingInfo;

        // Example: a new entry gives flags 0x1, and 0x1 & 0x3 is nonzero, so the title is written.
        // Calling executeBindings again right after sees 0 and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entry clears the text instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, copywritingInfo != null ? copywritingInfo.getTitle() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCopywritingInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
