/*
 * Shows an audio style's icon by keeping one bean and a bit mask of what changed since the last
 * bind. setAudioStyle, reached directly or through setVariable, stores the bean, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the mask under the object lock. It
 * loads the icon when either the bean bit or the full-refresh bit is set. The constructor maps six
 * views from the root, clears their tags and ends with invalidateAll, so the first pass always
 * runs.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemActivityAudioStyleBinding.
 */
public class TravelItemActivityAudioStyleBindingImpl extends TravelItemActivityAudioStyleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TravelItemActivityAudioStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With both lookup tables null, mapBindings finds views only by their binding tags and
        // returns an array of six slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityAudioStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.checkedTextName.setTag(null);
        this.lottieView.setTag(null);
        this.imageIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the icon load runs on the first pass even if no bean has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending bean bit is therefore folded into the refresh
                // bit, and executeBindings treats that bit the same way.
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
        // The model and item ids both reach the same setter. A value of another class throws
        // ClassCastException, and any other id returns false.
        if (BR.model == variableId || BR.item == variableId) {
            setAudioStyle((com.zalvarex.travel.bean.AudioStyleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioStyle(@Nullable com.zalvarex.travel.bean.AudioStyleBean AudioStyle) {
        this.mAudioStyle = AudioStyle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.model even when the value came in as item.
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
        // The snapshot and the reset happen together under the lock. A setter running at the same
        // time either lands before the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.AudioStyleBean audioStyle = this.mAudioStyle;

        // Mask 0x3 covers the bean bit and the refresh bit. After only setAudioStyle, 0x1 & 0x3 is
        // 1 and the icon reloads. After a pass has already cleared the mask, 0 skips the load.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean sends a null icon to the loader rather than throwing.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.imageIcon, audioStyle != null ? audioStyle.icon : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAudioStyle
        flag 1 (0x2L): null
    flag mapping end*/
}
