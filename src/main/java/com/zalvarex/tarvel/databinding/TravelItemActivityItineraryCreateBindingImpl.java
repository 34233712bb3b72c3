/*
 * Concrete binding for the itinerary-create layout: a `LinearLayout` root holding one image view
 * that has no binding expression. `setVariable` routes `BR.item` to `setRoute`, which only stores
 * the bean, and `executeBindings` only clears the dirty flags, so setting a route never changes a
 * view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityItineraryCreateBindingImpl extends TravelItemActivityItineraryCreateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // `ivScenicImage` has no binding expression, so it is found only by id, into slot 1.
        sViewsWithIds.put(R.id.ivScenicImage, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityItineraryCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityItineraryCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Even after this, `executeBindings` writes no views. It only resets the flags.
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
        // BR.item is routed to setRoute and returns true; any other id returns false.
        if (BR.item == variableId) {
            setRoute((com.zalvarex.travel.bean.RoutePlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit is set and no rebind is requested here, unlike the setters in the other
     * bindings.
     */
    public void setRoute(@Nullable com.zalvarex.travel.bean.RoutePlanningBean route) {
        this.route = route;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing in this layout is bound to an expression, so only the flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
