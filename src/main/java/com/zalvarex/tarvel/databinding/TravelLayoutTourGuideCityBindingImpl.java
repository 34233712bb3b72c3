/*
 * Caches the twelve views of the city guide layout. Its binding pass makes one visual change: it
 * rounds the corners of the base view. There are no variables, so setVariable stores nothing and
 * onFieldChange never reports a change. The only thing that sets a flag is invalidateAll, which
 * the constructor calls, so the rounding runs in the first pass and again only after a later
 * invalidateAll.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintImageView;
import com.zalvarex.tarvel.R;

public class TravelLayoutTourGuideCityBindingImpl extends TravelLayoutTourGuideCityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 11. Slot 1 is left for the base view, which is found through its
        // tag, and slot 0 holds the root.
        sViewsWithIds.put(R.id.layoutCityName, 2);
        sViewsWithIds.put(R.id.ivCityMarker, 3);
        sViewsWithIds.put(R.id.tvOpenCitydescribe, 4);
        sViewsWithIds.put(R.id.tvCityName, 5);
        // Slot 6 is later cast to LinearLayout and passed as layoutCityBasicInfo.
        sViewsWithIds.put(R.id.viewCityBasicInfo, 6);
        sViewsWithIds.put(R.id.ibtnAudioExplanation, 7);
        sViewsWithIds.put(R.id.ivAudioExplanation, 8);
        sViewsWithIds.put(R.id.tvAudioExplanation, 9);
        sViewsWithIds.put(R.id.ibtnVideoExplanation, 10);
        sViewsWithIds.put(R.id.tvLyricText, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public TravelLayoutTourGuideCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 fits the root, the tagged base view and the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelLayoutTourGuideCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot matches the superclass parameter order. For example, slot 7 from
        // ibtnAudioExplanation comes second and slot 10 from ibtnVideoExplanation comes third. A
        // cast that disagrees with the layout's view type throws during construction.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LottieAnimationView) bindings[8]
            , (TintImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // The base view's tag only served to find it during mapping, so it is cleared here.
        this.viewBase.setTag(null);
        // The root is cast to ConstraintLayout and kept in this class, outside the superclass
        // fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer's all-ones flags are narrowed to 0x1. That makes the first pass apply
        // the rounding exactly once.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x1, set by invalidateAll, enables this step. Repeated passes without a new
        // invalidation skip the corner rounding.
        if ((dirtyFlags & 0x1L) != 0) {
            // The radius argument 10 is fixed in the pass, and no variable can change it.
            com.base.library.util.OutlineUtils.setRoundedCorners(this.viewBase, 10);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
