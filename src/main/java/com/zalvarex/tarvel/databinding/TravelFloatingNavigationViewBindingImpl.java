/*
 * Maps the floating navigation panel's inflated views into typed fields and keeps one dirty flag,
 * with no binding expressions. The short constructor gathers seven slots. The long one passes six
 * to the base class, keeps the magnet root from slot 0, attaches this binding to the root and
 * requests a first pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelFloatingNavigationViewBindingImpl extends TravelFloatingNavigationViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6; slot 0 is the root, hence the count 7 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAudioControl, 1);
        sViewsWithIds.put(R.id.cardAudio, 2);
        sViewsWithIds.put(R.id.ivScenicHead, 3);
        sViewsWithIds.put(R.id.layoutData, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }
    public final com.base.library.widget.floating.FloatingMagnetView rootMagnetView;

    public TravelFloatingNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TravelFloatingNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers: slot 2, the audio card, comes
        // first and slot 1, the audio-control container, comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.base.library.widget.TintImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootMagnetView = (com.base.library.widget.floating.FloatingMagnetView) bindings[0];
        this.rootMagnetView.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag to 0x1 and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
