/*
 * Resolves the museum hall audio bar into a 14-slot array, passes thirteen views to the parent and
 * keeps the root FrameLayout in its own field. A binding pass changes no view: invalidateAll sets
 * dirty bit 0x1 and requests a rebind, and executeBindings only clears the flags. setVariable and
 * onFieldChange ignore their arguments, as no variables or observable fields are bound.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelLayoutMuseumHallActivityAudioBarBindingImpl extends TravelLayoutMuseumHallActivityAudioBarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot. The root is slot 0 and has no entry here, which is why 14
        // slots are needed for 13 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPlayV2, 1);
        sViewsWithIds.put(R.id.ivPlayV2, 2);
        sViewsWithIds.put(R.id.progressAudioTime2, 3);
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.layoutAudioControl, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.progressAudioTime1, 8);
        sViewsWithIds.put(R.id.tvAudioName, 9);
        sViewsWithIds.put(R.id.tvAudioLyric, 10);
        sViewsWithIds.put(R.id.layoutBtn, 11);
        sViewsWithIds.put(R.id.ivAudioList, 12);
        sViewsWithIds.put(R.id.ivMuseumCamera, 13);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public TravelLayoutMuseumHallActivityAudioBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills slots 0 to 13 from the root's tree. The other constructor indexes this array
        // directly, so a slot number changed here must be changed there too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TravelLayoutMuseumHallActivityAudioBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot, not by declaration order: for example blurView is slot 4 and
        // audioListButton is slot 12 (ivAudioList).
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.base.library.widget.CircleProgressBar) bindings[8]
            , (com.base.library.widget.CircleProgressBar) bindings[3]
            , (com.base.library.widget.TintTexView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The root is kept in this class rather than the parent. Its tag is cleared before
        // setRootTag attaches this binding to the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only bit used.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never request a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock so hasPendingBindings turns false; there are no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
