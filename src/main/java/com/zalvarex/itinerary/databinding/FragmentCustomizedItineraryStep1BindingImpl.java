/*
 * Connects an inflated layout to the superclass's eight view fields and keeps the root
 * LinearLayout in this class. sViewsWithIds maps each layout id to a slot in the array filled by
 * mapBindings. The second constructor casts those slots into place, tags the root and requests a
 * first bind. Nothing is bound to data, so executeBindings only resets the dirty flag that
 * invalidateAll raised.
 */
package com.zalvarex.itinerary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class FragmentCustomizedItineraryStep1BindingImpl extends FragmentCustomizedItineraryStep1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the eight ids take slots 1 through 8 and the array built
        // below needs nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_location, 1);
        sViewsWithIds.put(R.id.iv_start_location, 2);
        sViewsWithIds.put(R.id.iv_end_location, 3);
        sViewsWithIds.put(R.id.tv_target_city, 4);
        sViewsWithIds.put(R.id.cl_data, 5);
        sViewsWithIds.put(R.id.iv_start_data, 6);
        sViewsWithIds.put(R.id.iv_end_data, 7);
        sViewsWithIds.put(R.id.tv_days, 8);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentCustomizedItineraryStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
public FragmentCustomizedItineraryStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 5 (cl_data)
        // comes before slot 1 (cl_location). A local field count of zero means no observables are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[7]
            , (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[8]
            , (TextView) bindings[4]);
        // The root is stored here because it is not among the superclass's view parameters, and
        // the cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
 
setRootTag(root);
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the whole binding pending; executeBindings has
                // nothing finer to tell apart.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
