/*
 * Displays one hot recommendation: its picture goes to ivPicture through the library's
 * ImageViewAttrAdapter.loadImage, and its name goes to tvName. setHotRecommend sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings clears the bits under the lock
 * and, if either bit was set, reads both fields from the record and writes them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.HotRecommendBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemSearchHotBindingImpl extends TravelItemSearchHotBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardImage, layoutSelect and tvSelect have no binding expressions and are found by id
        // into slots 3 to 5.
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.layoutSelect, 4);
        sViewsWithIds.put(R.id.tvSelect, 5);
    }

    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvName;

    public TravelItemSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root RelativeLayout, 1 ivPicture, 2 tvName, and 3 to 5 the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TravelItemSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.ivPicture.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass loads the picture and name even before a record is set.
        invalidateAll();
    }


    /**
     * Registered under BR.model, so setVariable with that id casts its argument to
     * HotRecommendBean.
     */
    public void setHotRecommend(HotRecommendBean HotRecommend) {
        this.mHotRecommend = HotRecommend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both start null, so a null record passes null to loadImage and to setText.
        java.lang.String model = null;
        java.lang.String name = null;
        com.zalvarex.travel.bean.HotRecommendBean hotRecommend = mHotRecommend;

        // The mask 0x3 covers the record bit and the refresh bit. With only 0x1 set after
        // setHotRecommend, 0x1 & 0x3 is nonzero and both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                        if (hotRecommend != null) {
                            // read hotRecommend.name
                            name = hotRecommend.name;
                            // read hotRecommend.picture
                            model = hotRecommend.picture;
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // The record is not observed, so changes to its fields after binding are not
                    // seen until setHotRecommend or invalidateAll runs again.
                    com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivPicture, model);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any id other than BR.model returns false without touching the record.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setHotRecommend((com.zalvarex.travel.bean.HotRecommendBean) variable);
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
