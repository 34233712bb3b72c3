/*
 * Binds a MuseumHallBean's name to the name view, while the route view is only held as a field.
 * setHall, reached through BR.model, stores the hall, sets bit 0x1 and schedules a pass.
 * invalidateAll sets bit 0x2, and executeBindings rebinds the name when either bit is present in
 * its snapshot of the flags.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.MuseumHallBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogMuseumFloorHallListBindingImpl extends TravelItemDialogMuseumFloorHallListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view has an id entry (slot 2); the name view in slot 1 has none and is located
        // by tag.
        sViewsWithIds.put(R.id.tvRouteNavigation, 2);
    }
    // views
    public final android.widget.RelativeLayout root;

    public TravelItemDialogMuseumFloorHallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 gives slot 0 for the root and slots 1 and 2 for the name and route views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogMuseumFloorHallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not the hall bit but sits inside mask 0x3, so an invalidation
                // refreshes the name.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.model is accepted; any other id returns false so the caller can try elsewhere.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setHall((MuseumHallBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registered under BR.model. setVariable with that id casts to MuseumHallBean, so passing any
     * other type throws ClassCastException.
     */
    public void setHall(MuseumHallBean Hall) {
        this.mHall = Hall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is observable, so listeners on BR.model are told of the new hall before the
        // pass is scheduled.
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
        // Taking a snapshot and clearing under the lock keeps a concurrent setHall from being
        // lost; its bit triggers the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.MuseumHallBean hall = mHall;
        java.lang.String hallName = null;

        // For example, after setHall the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null hall leaves hallName null, and the name view is then given null text.
                if (hall != null) {
                    // read hall.name
                    hallName = hall.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hallName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hall
        flag 1 (0x2L): null
    flag mapping end*/
}
