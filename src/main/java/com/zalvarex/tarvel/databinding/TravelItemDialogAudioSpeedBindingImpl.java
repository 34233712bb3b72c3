/*
 * Binds the single TextView that forms the whole layout to one speed option. The text comes from a
 * SpeedTextBean, and the background and text color come from a Boolean selected state. Each setter
 * sets its own dirty bit (0x1 for selected, 0x2 for text) and schedules a pass. executeBindings
 * updates only the parts whose mask matches, and invalidateAll's bit 0x4 forces both. Drawable and
 * color ids come from the com.base.library R class.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.zalvarex.travel.audio.tools.AudioSpeedUtil;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogAudioSpeedBindingImpl extends TravelItemDialogAudioSpeedBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the root TextView is the only view, so no id mapping is needed.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView speedView;

    public TravelItemDialogAudioSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 gives the array just the root slot, which the next constructor casts to
        // speedView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogAudioSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.speedView = (android.widget.TextView) bindings[0];
        this.speedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the text mask 0x6 and the style mask 0x5, so an
                // invalidation redoes the text, background and color.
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
    public boolean setVariable(int variableId, Object variable)  {
        // BR.selected and BR.model are accepted. Each casts without a check, so a wrong type
        // throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.model == variableId) {
            setSpeedText((AudioSpeedUtil.SpeedTextBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2 so that only the text is rebound. It is registered under BR.model.
     */
    public void setSpeedText(AudioSpeedUtil.SpeedTextBean SpeedText) {
        this.mSpeedText = SpeedText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x1 falls only inside mask 0x5, so a change of selection rebinds the background and text
     * color but leaves the text untouched.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter running during the
        // pass sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int speedViewViewDataBindingSafeUnboxSelectedSpeedViewAndroidColorTextColorSpeedViewAndroidColorWhite = 0;
        android.graphics.drawable.Drawable speedViewViewDataBindingSafeUnboxSelectedAndroidDrawableShapeRectMainColorR50AndroidDrawableShapeRectWhiteR50 = null;
        AudioSpeedUtil.SpeedTextBean speedText = mSpeedText;
        java.lang.String speedTextText = null;
        boolean viewDataBindingSafeUnboxSelected = false;

        // The text is read only when bit 0x2 or 0x4 is set; a null bean leaves it null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (speedText != null) {
                    // read speedText.text
                    speedTextText = speedText.text;
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset selection gets the unselected
        // style.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ViewDataBinding.safeUnbox(selected)
                viewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            // The extra bits 0x50 or 0x28 only mark the branch in the local copy. Neither shares a
            // bit with 0x5 or 0x6, so the tests below are unchanged, and they are never written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read selected ? shape_rect_main_color_r50 : shape_rect_white_r50
                speedViewViewDataBindingSafeUnboxSelectedAndroidDrawableShapeRectMainColorR50AndroidDrawableShapeRectWhiteR50 = viewDataBindingSafeUnboxSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(speedView.getContext(), R.drawable.shape_rect_main_color_r50) : androidx.appcompat.content.res.AppCompatResources.getDrawable(speedView.getContext(), R.drawable.shape_rect_white_r50);
                // read selected ? white : text_color
                speedViewViewDataBindingSafeUnboxSelectedSpeedViewAndroidColorTextColorSpeedViewAndroidColorWhite = ((viewDataBindingSafeUnboxSelected) ? (getColorFromResource(speedView, R.color.white)) : (getColorFromResource(speedView, R.color.text_color)));
        }
        // After setSelected alone the flags are 0x1, and 0x1 & 0x6 = 0, so the text view keeps its
        // current text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, speedTextText);
        }
        // The background and the text color are applied together, so the two always reflect the
        // same selection state.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.speedView, speedViewViewDataBindingSafeUnboxSelectedAndroidDrawableShapeRectMainColorR50AndroidDrawableShapeRectWhiteR50);
            this.speedView.setTextColor(speedViewViewDataBindingSafeUnboxSelectedSpeedViewAndroidColorTextColorSpeedViewAndroidColorWhite);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
