/*
 * Binds one showpiece card from a MuseumShowpieceBean. It loads the bean's first photo into the
 * image, shows a must-visit mark when mustVisit equals 1 and sets the name. setShowpiece, or
 * setVariable with BR.model, stores the bean, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either is set, reads the bean
 * once and writes all three views.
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

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.travel.bean.MuseumShowpieceBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumShowpieceBindingImpl extends TravelItemActivityMuseumShowpieceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TravelItemActivityMuseumShowpieceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 go to the base class as the photo, the mark and the name, and slot 0 is the
     * root layout.
     */
    public TravelItemActivityMuseumShowpieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivPhoto.setTag(null);
        this.ivMustVisit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and the mask 0x3 in executeBindings matches it or a
            // bean change.
            mDirtyFlags = 0x2L;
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
        // The showpiece is registered under BR.model, and any other id returns false.
        if (BR.model == variableId) {
            setShowpiece((MuseumShowpieceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean is accepted, and binding then falls back to mustVisit 0, a null photo and a null
     * name.
     */
    public void setShowpiece(MuseumShowpieceBean Showpiece) {
        this.showpiece = Showpiece;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Reading and zeroing the flags in one locked step keeps a concurrent setShowpiece from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MuseumShowpieceBean Showpiece = showpiece;

        int viewVISIBLEViewGONE = 0;
        int showpieceMustVisit1 = 0;
        java.lang.String showpieceFirstPhoto = null;
        java.lang.String showpieceName = null;
        boolean showpieceMustVisitBoolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the defaults stay at 0, null and null, so the mark ends up GONE.
            if (Showpiece != null) {
                showpieceMustVisit1 = Showpiece.mustVisit;
                showpieceFirstPhoto = Showpiece.getFirstPhoto();
                showpieceName = Showpiece.name;
            }


            // the must-visit mark is shown when mustVisit is 1
            showpieceMustVisitBoolean0 = (showpieceMustVisit1) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (showpieceMustVisitBoolean0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: mustVisit 1 gives VISIBLE, while 0, 2 or any other value gives GONE.
            viewVISIBLEViewGONE = (showpieceMustVisitBoolean0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first-photo string, null included, is handed to ImageViewAttrAdapter.loadImage,
            // which decides how to load it.
            ImageViewAttrAdapter.loadImage(this.ivPhoto, showpieceFirstPhoto);
            this.ivMustVisit.setVisibility(viewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvName, showpieceName);
        }
    }
}
