/*
 * Renders one selectable hour option: the label becomes titleText's text, and a Boolean highlight
 * flag picks both the text colour and the root LinearLayout's background. The setters store a
 * value, set a dirty bit (0x1 highlight, 0x2 label) and request a rebind. executeBindings takes
 * and clears the bits under the object lock and updates only the views whose inputs changed.
 * invalidateAll sets 0x4, which makes a pass update everything.
 */
package com.zalvarex.tarvel.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.base.library.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemScenicLineV3CustomHourBindingImpl extends TravelItemScenicLineV3CustomHourBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.LinearLayout mboundView0;

    public TravelItemScenicLineV3CustomHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and titleText at 1. Nothing is looked up by id,
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TravelItemScenicLineV3CustomHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                        View root,
                                                        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass fills in colour, background and text even if no
        // setter runs.
        invalidateAll();
    }

    public void setLabel(String Label) {
        this.hourText = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    /**
     * Null counts as not highlighted, because executeBindings unboxes it with safeUnbox.
     */
    public void setHighlighted(Boolean Highlighted) {
        this.hourEnabled = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are read and zeroed in one synchronized block, so a bit set by a concurrent
        // setter is either taken now or left for the next pass, never lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = hourEnabled;
        java.lang.String label = hourText;
        // 0x5 is the highlight bit plus the refresh bit. After setLabel alone, dirtyFlags is 0x2
        // and 0x2 & 0x5 is 0, so colour and background stay as they are.
        long selectedFlags = dirtyFlags & 0x5L;
        int textColor;
        Drawable background;
        if (selectedFlags != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                dirtyFlags |= selectedValue ? 0x50L : 0x28L;
            }
            textColor = ViewDataBinding.getColorFromResource(titleText,
                    selectedValue ? R.color.mainColor : R.color.text_color);
            Context context;
            int backgroundRes;
            if (selectedValue) {
                context = mboundView0.getContext();
                backgroundRes = com.zalvarex.tarvel.R.drawable.travel_shape_rect_main_color_r10_h;
            } else {
                context = mboundView0.getContext();
                backgroundRes = R.drawable.shape_rect_gray_r10;
            }
            background = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            // These placeholders never reach a view, because the block that applies them checks
            // the same 0x5 bits.
            textColor = 0;
            background = null;
        }
        // 0x6 is the label bit plus the refresh bit, so setHighlighted alone (0x1) does not
        // rewrite the text.
        long labelFlags = 0x6L & dirtyFlags;
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(mboundView0, background);
            titleText.setTextColor(textColor);
        }
        if (labelFlags != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * BR.checked feeds setHighlighted and BR.data feeds setLabel. Any other id returns false, and
     * a wrongly typed value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (BR.data == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The superclass was given zero observable fields, so no field change is ever reported here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
