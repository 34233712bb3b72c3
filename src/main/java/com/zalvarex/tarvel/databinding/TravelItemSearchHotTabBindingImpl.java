/*
 * Renders one hot-recommendation tab. The selected flag drives both the root FrameLayout's
 * background and tvTab's checked state, and the category's name becomes the tab text. setSelected
 * sets bit 0x1, setHotType sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings clears the
 * bits under the lock, then updates background and checked state for mask 0x5 and the text for
 * mask 0x6.
 */
package com.zalvarex.tarvel.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.HotRecommendType;

import com.zalvarex.module.unimp.BR;

public class TravelItemSearchHotTabBindingImpl extends TravelItemSearchHotTabBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.FrameLayout mboundView0;

    public TravelItemSearchHotTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TravelItemSearchHotTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTab.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies background, checked state and text.
        invalidateAll();
    }


    /**
     * Null counts as not selected, because executeBindings unboxes it with safeUnbox.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * A null category gives the tab a null text.
     */
    public void setHotType(HotRecommendType HotType) {
        this.mHotType = HotType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotType);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.String name = null;
        com.zalvarex.travel.bean.HotRecommendType hotType = mHotType;
        // For example, setHotType alone leaves 0x2, and 0x2 & 0x5 is 0, so background and checked
        // state stay as they were and only the text is updated.
        long selectedFlags = dirtyFlags & 0x5L;
        boolean selectedValue;
        Drawable background;
        if (selectedFlags != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                dirtyFlags |= selectedValue ? 0x10L : 0x8L;
            }
            // Selected tabs get the search-hot tab shape; unselected ones get the transparent
            // shape from the library resources.
            background = AppCompatResources.getDrawable(mboundView0.getContext(),
                    selectedValue ? R.drawable.travel_shape_bg_search_hot_tab
                    : com.base.library.R.drawable.shape_transparent);
        } else {
            // These are placeholders only: the write below runs under the same 0x5 test, so they
            // never reach the views.
            selectedValue = false;
            background = null;
        }
        // name stays null unless the category or refresh bit is set and the category is non-null.
        if ((dirtyFlags & 0x6L) != 0) {
                        if (hotType != null) {
                            // read hotType.name
                            name = hotType.name;
                        }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(mboundView0, background);
            // setChecked follows the same flag as the background, so the two agree after every
            // pass.
            tvTab.setChecked(selectedValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTab, name);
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
     * Two ids feed each setter: selected or checked go to setSelected, and hotType or
     * hotRecommendType go to setHotType. Any other id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId || BR.checked == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.hotType == variableId || BR.hotRecommendType == variableId) {
            setHotType((com.zalvarex.travel.bean.HotRecommendType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
