/*
 * Binds one activity line step from a position and an ActLinePointBean. setPosition marks bit 0x1,
 * setLinePoint marks 0x2 and invalidateAll marks 0x4. executeBindings takes a snapshot of those
 * bits, clears them, and then refreshes only the views fed by what changed. The position becomes
 * the 1-based label of checkedText. The bean's name fills textView. A checkin equal to 1 shows
 * imageView and checks checkedText in red; any other checkin hides the image and uses text_color.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ActLinePointBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemScenicActivityLineStepBindingImpl extends TravelItemScenicActivityLineStepBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutLineData is found by id at slot 4. Slots 1 to 3 come from binding tags, and slot 0
        // is the root, so 5 slots are mapped.
        sViewsWithIds.put(R.id.layoutLineData, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelItemScenicActivityLineStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelItemScenicActivityLineStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image, slot 1 the checked text, slot 4 the container and slot 3 the text
        // view, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.checkedText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used later, 0x5 and 0x6, so a full invalidation
                // writes every view.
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
        if (BR.position == variableId) {
            // This is an unboxing cast, so a null or non-Integer value for BR.position throws.
            setPosition((int) variable);
        }
        else if (BR.data == variableId) {
            setLinePoint((ActLinePointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLinePoint(@Nullable ActLinePointBean LinePoint) {
        this.linePoint = LinePoint;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the name, the check-in image, the colour and the
            // checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the position label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under one lock means a setter that runs during the
            // pass marks its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        ActLinePointBean linePoint = this.linePoint;

        java.lang.String activityLinePositionAndroidStringActivityLinePositionIntegertoString = null;
        com.zalvarex.travel.bean.ActLinePointBean gtLinePoint = null;
        java.lang.String gtLinePointName = null;
        java.lang.Integer gtLinePointCheckin = null;
        boolean gtLinePointCheckinIntegerandenJavaLangIntegerOne = false;

        // Runs when the position changed or everything was invalidated. Example: position 0 gives
        // "1" and position 4 gives "5".
        if ((dirtyFlags & 0x5L) != 0) {

        // positions are shown starting at 1
        activityLinePositionAndroidStringActivityLinePositionIntegertoString = ((dirtyFlags & 0x5L) != 0) ? "" + (position+1) : null;

        }
        // Runs when the bean changed or everything was invalidated. A null bean leaves both the
        // name and the checkin null.
        if ((dirtyFlags & 0x6L) != 0) {

        gtLinePoint = linePoint;


        // Both values come through getters. checkin is an Integer, and the comparison below treats
        // null as 0, so only exactly 1 counts as checked in. Example: checkin 1 gives true, while
        // 0, 2 or null give false.
        if (gtLinePoint != null) {
            // read gtLinePoint.name
            gtLinePointName = gtLinePoint.getName();
            // read gtLinePoint.checkin
            gtLinePointCheckin = gtLinePoint.getCheckin();
        }


        // read gtLinePoint.checkin == 1
        gtLinePointCheckinIntegerandenJavaLangIntegerOne = (((gtLinePointCheckin!=null?(gtLinePointCheckin):0) == (1))) ;
        if((dirtyFlags & 0x6L) != 0) {
            if(gtLinePointCheckinIntegerandenJavaLangIntegerOne) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        }
        int mViewDataBindingGetColorFromResourceGtLinePointCheckinIntegerandenJavaLangIntegerOneBaseLibraryRColorRedBaseLibraryRColorTextColor1 = 0;
        int gtLinePointCheckinIntegerandenJavaLangIntegerOneViewVISIBLEViewGONE = 0;

        // The colour is resolved through the checkedText view on each pass: red when checked in,
        // text_color otherwise.
        if ((dirtyFlags & 0x6L) != 0) {



                // read gtLinePoint.checkin == 1 ? @color/red : @color/text_color
                mViewDataBindingGetColorFromResourceGtLinePointCheckinIntegerandenJavaLangIntegerOneBaseLibraryRColorRedBaseLibraryRColorTextColor1 =
                        (gtLinePointCheckinIntegerandenJavaLangIntegerOne) ?
                        (ViewDataBinding.getColorFromResource(this.checkedText,com.base.library.R.color.red)) :
                        (ViewDataBinding.getColorFromResource(this.checkedText,com.base.library.R.color.text_color));


            // read gtLinePoint.checkin == 1 ? View.VISIBLE : View.GONE
            gtLinePointCheckinIntegerandenJavaLangIntegerOneViewVISIBLEViewGONE = (gtLinePointCheckinIntegerandenJavaLangIntegerOne) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With checkin 1 the image is visible and checkedText is red and checked. With null or
            // any other value the image is GONE, the colour is text_color and the box is
            // unchecked. The name is written either way, possibly as null.
            this.imageView.setVisibility(gtLinePointCheckinIntegerandenJavaLangIntegerOneViewVISIBLEViewGONE);
            this.checkedText.setTextColor(mViewDataBindingGetColorFromResourceGtLinePointCheckinIntegerandenJavaLangIntegerOneBaseLibraryRColorRedBaseLibraryRColorTextColor1);
            this.checkedText.setChecked(gtLinePointCheckinIntegerandenJavaLangIntegerOne);
            TextViewBindingAdapter.setText(this.textView, gtLinePointName);
        }
        // checkedText's text is the position label, set separately from the colour and checked
        // state written above.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.checkedText, activityLinePositionAndroidStringActivityLinePositionIntegertoString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
