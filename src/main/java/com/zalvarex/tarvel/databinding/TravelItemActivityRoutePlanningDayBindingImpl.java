/*
 * Binds one day row of a route plan from its index. The number text shows the day as two digits,
 * and the title text shows a phrase built from the same number. setDayIndex sets bit 0x1 and
 * requests a rebind, invalidateAll sets 0x4, and executeBindings redraws both texts when either
 * bit is set. setDay only stores the bean in the day field, and no method of this class reads it
 * back.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.util.StringUtils;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.widget.VerticalDottedLine;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityRoutePlanningDayBindingImpl extends TravelItemActivityRoutePlanningDayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 come from the ids for the dotted line, the delete icon and btnAddScenic. Slots
     * 0 to 2 are the bound root and the two texts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalDottedLine, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.btnAddScenic, 5);
    }

    // views
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TravelItemActivityRoutePlanningDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TravelItemActivityRoutePlanningDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 5, found by btnAddScenic, as layoutDay, slot 2 as
        // tvDayTitle and slot 1 as tvDayNumber.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (VerticalDottedLine) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDayTitle.setTag(null);
        this.tvDayNumber.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The index arrives under BR.dayIndex and the day bean under BR.model.
        if (BR.dayIndex == variableId) {
            setDayIndex((Integer) variable);
        } else if (BR.model == variableId) {
            setDay((RoutePlanningDayV2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDayIndex(Integer DayIndex) {
        this.dayIndex = DayIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dayIndex);
        super.requestRebind();
    }

    /**
     * Stores the bean only. It sets no dirty bit and requests no rebind, so calling it alone
     * starts no binding pass.
     */
    public void setDay(RoutePlanningDayV2 Day) {
        this.day = Day;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer DayIndex = dayIndex;

        java.lang.String stringFormatTitle33DayIndexInt1 = null;
        int dayIndexInt1 = 0;
        java.lang.String stringFormatTitle33DayIndexInt11 = null;

        // 0x5 matches an index change (0x1) or a full invalidation (0x4). A null index unboxes to
        // 0 and so shows as day 1.
        if ((dirtyFlags & 0x5L) != 0) {

            // days are shown counting from 1
            dayIndexInt1 = ViewDataBinding.safeUnbox(DayIndex) + (1);

            // Example: index 0 gives dayIndexInt1 1, so the number reads "01" and the title "第1天".
            // Index 11 gives "12" and "第12天".
            stringFormatTitle33DayIndexInt1 = StringUtils.formatText("%02d", dayIndexInt1);

            stringFormatTitle33DayIndexInt11 = StringUtils.formatText("第%d天", dayIndexInt1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDayTitle, stringFormatTitle33DayIndexInt11);
            TextViewBindingAdapter.setText(this.tvDayNumber, stringFormatTitle33DayIndexInt1);
        }
    }
}
