/*
 * Binds one title-bar icon. mapBindings collects the root FrameLayout and the ImageView tagged
 * binding_1, so no id map is needed. setImage or setVariable stores the drawable resource id,
 * marks it dirty and asks for a rebind. The base class later runs executeBindings, which passes
 * the id to ImageViewAttrAdapter.setSrc whenever the image bit or the full-invalidate bit is set.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

public class ItemBaseTitleRightImageBindingImpl extends ItemBaseTitleRightImageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the icon is found by its binding tag, not by an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public ItemBaseTitleRightImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBaseTitleRightImageBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The icon is the bound view tagged binding_1; the root is slot 0.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[1]
            );
        this.ivItem.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the image variable, bit 0x2 a full invalidate.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.image == variableId) {
            // The cast throws ClassCastException for a non-Integer value but lets null through.
            // Any other variable id returns false.
            setImage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImage(@Nullable java.lang.Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the new image. requestRebind
        // schedules the pass that ends in executeBindings.
        notifyPropertyChanged(BR.image);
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
            // Flags are copied and reset under the lock. A setImage that arrives during the pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer image = mImage;
        int androidxDatabindingViewDataBindingSafeUnboxImage = 0;

        // Example: a new binding holds 0x2 after invalidateAll, and setImage before the first pass
        // makes it 0x3. One pass then applies the image once, and the flags are back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null image unboxes to 0, which setSrc turns into no image.
            androidxDatabindingViewDataBindingSafeUnboxImage = androidx.databinding.ViewDataBinding.safeUnbox(image);
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivItem, androidxDatabindingViewDataBindingSafeUnboxImage);
        }
    }
}
