/*
 * Concrete binding for the audio player bar, which has no variables or expressions. It resolves
 * the tagged views once, and its dirty-flag methods only track whether a rebind is pending.
 * executeBindings clears that flag without touching any view.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

/**
 * CAUTION:
 * DON't CHANGE this Class.
 * This is Automatically GENERATED Class with DataBinding Library
 */
public class TraveLayoutAudioPlayerBarBindingImpl
extends TraveLayoutAudioPlayerBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so seven slots are
     * allocated.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivAudioImage, 1);
        sViewsWithIds.put(R.id.tvAudioName, 2);
        sViewsWithIds.put(R.id.llBtn, 3);
        sViewsWithIds.put(R.id.ivPrevious, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.ivNext, 6);
    }

    public TraveLayoutAudioPlayerBarBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, TraveLayoutAudioPlayerBarBindingImpl.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    public TraveLayoutAudioPlayerBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots go in the order the superclass expects, not slot order: 1, 6, 5, 4, 3 and 2 become
        // ivAudioImage, ivNext, ivPlay, ivPrevious, llBtn and tvAudioName.
        super(component, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; it marks everything dirty until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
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
        // Reports any variable id as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
