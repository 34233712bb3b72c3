/*
 * Shows a day-count option whose text and style come from two values. setDays marks bit 0x1 and
 * setSelected bit 0x2, each then requesting a rebind. executeBindings snapshots and clears the
 * bits, rebuilds the text when the count or a full refresh (0x4) is dirty, and swaps text color
 * and background when the flag or a full refresh is dirty. Colors and drawables come from the
 * library's R class, not from this module's.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogSelectDaysBindingImpl extends TravelItemDialogSelectDaysBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    public long mDirtyFlags = -1L;

    public TravelItemDialogSelectDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single view, the TextView at slot 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogSelectDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The count arrives under the data id and the flag under the checked id; other ids return
        // false, and a value of the wrong type fails the cast.
        if (BR.data == variableId) {
            setDays((Integer) variable);
        }
        else if (BR.checked == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setDays(@Nullable Integer Days) {
        this.days = Days;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the days id, although setVariable receives the count as data.
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock ensures a setter racing with this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer days = this.days;
        java.lang.String stringValueOfDays1 = null;
        java.lang.Boolean selected = this.selected;
        int selectedTextColor = 0;
        android.graphics.drawable.Drawable selectedBackground = null;
        boolean selectedSafeUnboxed = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read days + "\u5929"
                stringValueOfDays1 = ("" + days) + ("\u5929");
        }
        // safeUnbox maps a null flag to false, so an unset flag renders as unselected.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(selected)
                selectedSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // These bits only note which branch was chosen; they are set on the local copy and do
            // not affect which views are updated.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedSafeUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // Selected draws white text on shape_rect_color_accent_r5, and unselected draws
                // text_color on shape_rect_gray_r5. Both resources are resolved again on every
                // pass through this branch.
                if (selectedSafeUnboxed) {
                    // read getColor(tvDays, R.color.white)
                    selectedTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvDays, R.color.white);
                }
                else {
                    // read getColor(tvDays, R.color.text_color)
                    selectedTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvDays, R.color.text_color);
                }

                if (selectedSafeUnboxed) {
                    // read AppCompatResources.getDrawable(tvDays.getContext(), R.drawable.shape_rect_color_accent_r5)
                    selectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDays.getContext(), R.drawable.shape_rect_color_accent_r5);
                }
                else {
                    // read AppCompatResources.getDrawable(tvDays.getContext(), R.drawable.shape_rect_gray_r5)
                    selectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDays.getContext(), R.drawable.shape_rect_gray_r5);
                }
        }
        // Background and color are applied together under the same mask, so the text color always
        // matches the chosen shape.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDays, selectedBackground);
            this.tvDays.setTextColor(selectedTextColor);
        }
        // The text is only rewritten when the count or a full refresh is dirty, so toggling the
        // flag leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, stringValueOfDays1);
        }
    }
}
