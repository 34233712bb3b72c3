/*
 * Binds a guide menu entry to a FunctionBean supplied through setVariable or setFunction. Setting
 * the bean records bit 0x1 in mDirtyFlags, and invalidateAll records 0x2. executeBindings takes a
 * snapshot of those flags under the object lock and clears them. If either bit is set, it derives
 * an icon resource, a count label, the label's visibility and a name from the bean, then writes
 * them into the three child views. A null bean yields image 0, count 0 and name null, so the count
 * label is hidden.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentTourGuideMenuBindingImpl extends TravelItemFragmentTourGuideMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TravelItemFragmentTourGuideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0, the image at 1 and the two text views at 2 and 3.
        // The id table is null, so every view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TravelItemFragmentTourGuideMenuBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 is passed as the nameText parameter and slot 2 as countText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate it.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. It also satisfies the 0x3 mask in executeBindings
                // when no bean has been set.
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
        // Only BR.model is handled, and any other id returns false. A value that is not a
        // FunctionBean throws ClassCastException.
        if (BR.model == variableId) {
            setFunction((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunction(@Nullable FunctionBean Function) {
        // The field is written before the flag, so the next executeBindings pass reads the new
        // bean.
        this.function = Function;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that BR.model changed, and requestRebind then schedules
        // executeBindings.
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
        synchronized(this) {
            // Taking the snapshot and clearing in one lock means a setFunction that runs during
            // the pass sets 0x1 again and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FunctionBean Function = this.function;

        int functionImage = 0;
        int functionDotNum = 0;
        String functionName = null;
        int functionDotNumTVisibility = 0;
        boolean functionDotNumGt99 = false;
        java.lang.String functionDotNumTvandroidStringFunctionDotNumIntegertoString = null;
        java.lang.String functionDotNumTvand = null;

        // Derived values are computed only when the bean changed (0x1) or everything was
        // invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean the defaults stay: image 0, dotNum 0 and name null.
        if (Function != null) {
            // read function.image
            functionImage = Function.image;
            // read function.dotNum
            functionDotNum = Function.dotNum;
            // read function.name
            functionName = Function.name;
        }


        // Example: dotNum 150 is above both 0 and 99. dotNum 5 is above 0 only. dotNum 0 and any
        // negative value are above neither.
        boolean functionDotNumGt0 = false;
            if (functionDotNum > 0) {
                functionDotNumGt0 = true;
            } else {
                functionDotNumGt0 = false;
            }
            if (functionDotNum > 99) {
                functionDotNumGt99 = true;
            } else {
                functionDotNumGt99 = false;
            }
            if(functionDotNumGt0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // Only the 0x4 bit set here is read later, to decide whether the plain number string
            // is built.
            if(functionDotNumGt99) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }


        // read (functionDotNum > 0) ? View.VISIBLE : View.GONE
        functionDotNumTVisibility = (functionDotNumGt0) ? View.VISIBLE : View.GONE;

        }
        // Example: dotNum 150 sets 0x8 rather than 0x4, so this string stays null. dotNum 5 sets
        // 0x4 and gives "5".
        functionDotNumTvandroidStringFunctionDotNumIntegertoString = ((dirtyFlags & 0x4L) != 0) ? "" + functionDotNum : null;


        // counts above 99 are shown as "99+"
        functionDotNumTvand = ((dirtyFlags & 0x3L) != 0) ? (functionDotNumGt99) ? "99+" : functionDotNumTvandroidStringFunctionDotNumIntegertoString : null;
        // Views are written only on the same flags that produced the values, so a pass with
        // neither bit set leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // An image value of 0 is passed through as is when the bean is null.
            ImageViewAttrAdapter.setSrc(this.imageView, functionImage);
            TextViewBindingAdapter.setText(this.nameText, functionDotNumTvand);
            // nameText receives the count label and its visibility. Example: dotNum 150 shows
            // "99+", while dotNum 0 yields "0" but the view is GONE.
            this.nameText.setVisibility(functionDotNumTVisibility);
            // countText receives function.name, or null when the bean is null.
            TextViewBindingAdapter.setText(this.countText, functionName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
