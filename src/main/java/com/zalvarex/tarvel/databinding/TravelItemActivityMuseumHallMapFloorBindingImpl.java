/*
 * Binds one floor tab of a museum hall map. An inner frame gets either a filled or a transparent
 * shape background, and a checked text view shows the floor name and the checked state.
 * setSelected and setFloor store their input, set bit 0x1 or 0x2 in mDirtyFlags and request a
 * rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits, derives the
 * background, checked state and label only for the inputs that changed, then writes them to the
 * views.
 */
package com.zalvarex.tarvel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.base.library.R;
import com.base.library.util.StringUtils;
import com.zalvarex.travel.bean.MuseumHallFloorBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumHallMapFloorBindingImpl extends TravelItemActivityMuseumHallMapFloorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout mboundView0;
    public final FrameLayout mboundView1;
    public final CheckedTextView mboundView2;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x4. It is guarded by this
     * object's lock.
     */
    public long mDirtyFlags = -1L;

    public TravelItemActivityMuseumHallMapFloorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Index 0 is the outer root frame, 1 the inner frame that receives the background, and 2 the
     * checked text view that shows the floor.
     */
    public TravelItemActivityMuseumHallMapFloorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);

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
        // The floor bean is registered under BR.model, not under a floor-specific id.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.model == variableId) {
            setFloor((MuseumHallFloorBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is accepted and unboxes to false during binding, giving an unchecked tab with a
     * transparent background.
     */
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * A null bean is accepted, and binding then treats the floor name as null.
     */
    public void setFloor(MuseumHallFloorBean Floor) {
        this.floor = Floor;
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
            // Copying and zeroing the flags together under the lock keeps a concurrent setter's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = selected;
        MuseumHallFloorBean Floor = floor;

        java.lang.String javaLangStringMboundView2TextFloorBoolean1FlorTextFloorBeanFloor = null;
        boolean selectedBoolean0 = false;
        boolean textUtilsIsEmptyFloorFloor = false;
        java.lang.String flor = null;
        Drawable flBackgroundAndroidDrawableShapeRectMainColorR5 = null;
        int selectedInt0FlBackgroundGetContextGetDrawableFlBackgroundContextR5ColoTravelTransparent = 0;

        // 0x5 matches a selected-flag change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            selectedBoolean0 = ViewDataBinding.safeUnbox(Selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: selected true picks shape_rect_main_color_r5, while false or null picks
            // shape_transparent. The drawable is loaded through AppCompatResources with the inner
            // frame's context.
            selectedInt0FlBackgroundGetContextGetDrawableFlBackgroundContextR5ColoTravelTransparent = (selectedBoolean0) ? R.drawable.shape_rect_main_color_r5 : R.drawable.shape_transparent;
            flBackgroundAndroidDrawableShapeRectMainColorR5 = AppCompatResources.getDrawable(mboundView1.getContext(), selectedInt0FlBackgroundGetContextGetDrawableFlBackgroundContextR5ColoTravelTransparent);
        }
        // flor is null when the bean is null. The result of StringUtils.isEmpty on it then decides
        // whether the fallback label replaces it.
        if ((dirtyFlags & 0x6L) != 0) {
            flor = (Floor != null) ? Floor.floor : null;
            textUtilsIsEmptyFloorFloor = StringUtils.isEmpty(flor);
            if ((dirtyFlags & 0x6L) != 0) {
                if (textUtilsIsEmptyFloorFloor) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: a floor value of "3F" is shown unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // a floor without a name is shown as "其他"
            javaLangStringMboundView2TextFloorBoolean1FlorTextFloorBeanFloor = (textUtilsIsEmptyFloorFloor) ? "其他" : flor;
        }
        // Background and checked state are written in the same step, so the frame fill and the
        // text's checked state match after every pass.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, flBackgroundAndroidDrawableShapeRectMainColorR5);
            this.mboundView2.setChecked(selectedBoolean0);
        }
        // The text is rewritten only on a floor change or a full invalidation, so toggling
        // selection leaves the label alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringMboundView2TextFloorBoolean1FlorTextFloorBeanFloor);
        }
    }
}
