/*
 * Binds one row of a museum-hall selection list, where a text view shows the hall bean's name and
 * an image shows a selection mark. setSelected and setBean, or setVariable with BR.selected or
 * BR.model, store the value, OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and updates only the views whose inputs changed.
 * Bit 0x1 means the selected flag changed, 0x2 means the bean changed, and 0x4, set by
 * invalidateAll, means everything.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.R;
import com.zalvarex.travel.bean.MuseumHallBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumHallListSelectBindingImpl extends TravelItemActivityMuseumHallListSelectBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout mboundView0;
    public final TextView tvName;
    public final ImageView ivSelected;

    /**
     * Starts at -1, with every bit set, but the constructor's call to invalidateAll replaces it
     * with 0x4 before any binding runs. It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public TravelItemActivityMuseumHallListSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the three views in layout order: the root at index 0, the name text at 1 and
     * the selection image at 2. The constructor ends with invalidateAll, so the first pass binds
     * every view.
     */
    public TravelItemActivityMuseumHallListSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.ivSelected = (ImageView) bindings[2];
        this.ivSelected.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any per-variable bits are replaced by 0x4, which both
            // masks 0x5 and 0x6 in executeBindings match.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 left by invalidateAll, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for any id other than BR.selected or BR.model. A value of the wrong
        // type for those ids fails the cast.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.model == variableId) {
            setBean((MuseumHallBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is accepted, and executeBindings unboxes it to false, which hides the mark.
     */
    public void setSelected(Boolean Selected) {
        this.important = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public void setBean(MuseumHallBean Bean) {
        this.museumHall = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during binding sets
            // a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = important;
        MuseumHallBean Bean = museumHall;

        int textViewMboundView1AndroidColorMainColorInt0ColorTravelMuseumImportantColor = 0;
        int viewVISIBLEViewGONE = 0;
        java.lang.String beanName = null;

        // 0x5 matches a change to the selected flag (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            boolean selectedBindingAdapterSelectedViewVISIBLEViewGONESelected = false;
            boolean safeUnbox = ViewDataBinding.safeUnbox(Selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            selectedBindingAdapterSelectedViewVISIBLEViewGONESelected = safeUnbox;
            // the selection mark is only shown for the selected hall
            viewVISIBLEViewGONE = (safeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: selected true gives the mainColor resource for the name and a VISIBLE mark,
            // while false or null gives travel_museum_important_color and GONE.
            textViewMboundView1AndroidColorMainColorInt0ColorTravelMuseumImportantColor = selectedBindingAdapterSelectedViewVISIBLEViewGONESelected ? getColorFromResource(this.tvName, R.color.mainColor) : getColorFromResource(this.tvName, com.zalvarex.tarvel.R.color.travel_museum_important_color);
        }
        // 0x6 matches a bean change (0x2) or a full invalidation. A null bean leaves beanName
        // null, so the text is then set from null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (Bean != null) {
                beanName = Bean.getName();
            }
        }
        // Views are written only after all values are computed, each group under the same mask as
        // its computation, so a bean-only change leaves the color and the mark untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvName.setTextColor(textViewMboundView1AndroidColorMainColorInt0ColorTravelMuseumImportantColor);
            this.ivSelected.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
}
