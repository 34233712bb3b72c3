/*
 * Fills a route stop row from a RoutePlanningItemV2. setRoutePlanningItem stores the model and
 * marks bit 0x1, and invalidateAll marks 0x2. On either bit, executeBindings snapshots and clears
 * the flags under the lock, reads the model, and writes the icon, photo, name, open time, address
 * and rating. An empty open time or rating hides that text, and an empty play time shows the
 * address instead. Extra bits from 0x4 to 0x200 record which branch each check took and exist only
 * in the local copy of the flags.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.RoutePlanningItemV2;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityRoutePlanningScenicBindingImpl extends TravelItemActivityRoutePlanningScenicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 16 come from these ids and slot 0 is the root; slots 1 to 6 are the views
        // whose tags the constructor clears and that executeBindings writes, so the constructor's
        // casts rely on both sets of positions.
        sViewsWithIds.put(R.id.verticalDottedLine, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
        sViewsWithIds.put(R.id.layoutDistance, 9);
        sViewsWithIds.put(R.id.ivDistance, 10);
        sViewsWithIds.put(R.id.tvDistance, 11);
        sViewsWithIds.put(R.id.layoutScenic, 12);
        sViewsWithIds.put(R.id.cardScenicImage, 13);
        sViewsWithIds.put(R.id.layoutInfo, 14);
        sViewsWithIds.put(R.id.btnNavigation, 15);
        sViewsWithIds.put(R.id.ivRemove, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelItemActivityRoutePlanningScenicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the highest index, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityRoutePlanningScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15], (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8], (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4], (com.zalvarex.travel.widget.VerticalDottedLine) bindings[7]
            );
        this.ivCategory.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenTime.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvRating.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the row is filled once even if no model is
        // ever set; with a null model every text receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, which loses nothing because 0x2 alone
                // passes every 0x3 test below.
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

    /**
     * Accepts only BR.model. Any other id returns false so the caller knows the variable is not
     * used here. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setRoutePlanningItem((RoutePlanningItemV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x1, so a pass that picks up the bit sees the new value; a
     * null model is allowed and leaves every read value at its default.
     */
    public void setRoutePlanningItem(@Nullable RoutePlanningItemV2 Model) {
        this.mModel = Model;
        synchronized(this) {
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
        int modelCategoryIcon = 0;
        boolean modelOpenTimeEmpty = false;
        java.lang.String modelOpenTime = null;
        boolean modelRatingEmpty = false;
        java.lang.String modelRating = null;
        boolean modelPlayTimeEmpty = false;
        java.lang.String modelPlayTimeStr = null;
        java.lang.String modelPhoto = null;
        java.lang.String modelShowName = null;
        java.lang.String modelAddress = null;
        int modelRatingEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelAddressEmptyModelAddressModelPlayTimeStr = null;
        int modelOpenTimeEmptyViewGONEViewVISIBLE = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter running
            // during the pass sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoutePlanningItemV2 model = mModel;
        java.lang.String modelOpenTimeText = null;
        java.lang.String modelOpenTimeEmptyModelOpenTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every read stays at its default: 0 for the icon and null for
                // each string.
                if (model != null) {
                    // read model.openTime
                    modelOpenTime = model.openTime;
                    // read model.categoryIcon
                    modelCategoryIcon = model.getCategoryIcon();
                    // read model.rating
                    modelRating = model.rating;
                    // read model.showName
                    modelShowName = model.getShowName();
                    // read model.playTimeStr
                    modelPlayTimeStr = model.getPlayTimeStr();
                    // read model.photo
                    modelPhoto = model.getPhoto();
                }

            // read isEmpty(model.openTime)
            modelOpenTimeEmpty = com.base.library.util.StringUtils.isEmpty(modelOpenTime);
            // read isEmpty(model.rating)
            modelRatingEmpty = com.base.library.util.StringUtils.isEmpty(modelRating);
            // read isEmpty(model.playTimeStr)
            modelPlayTimeEmpty = com.base.library.util.StringUtils.isEmpty(modelPlayTimeStr);
            // An empty open time sets 0x8 and 0x20, and a non-empty one sets 0x4 and 0x10; of
            // these, only 0x10 is tested later, to build the prefixed text.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOpenTimeEmpty) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRatingEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // An empty play time sets 0x80, which alone makes the address get read below; a
                // non-empty one sets 0x40.
                if(modelPlayTimeEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read isEmpty(model.openTime) ? View.GONE : View.VISIBLE
                modelOpenTimeEmptyViewGONEViewVISIBLE = modelOpenTimeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read isEmpty(model.rating) ? View.GONE : View.VISIBLE
                modelRatingEmptyViewGONEViewVISIBLE = modelRatingEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Built only when open time is non-empty, so the fixed prefix is never joined with
                // an empty value.
                modelOpenTimeText = "\u5f00\u653e:" + modelOpenTime;
        }

        if ((dirtyFlags & 0x80L) != 0) {
                // The address is read only in the empty play time case, because only then does the
                // address text use it.
                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // An empty open time yields "" instead of the null left in modelOpenTimeText, and
                // the view is also hidden by the visibility set below.
                modelOpenTimeEmptyModelOpenTime = modelOpenTimeEmpty ? "" : modelOpenTimeText;
                // read isEmpty(model.playTimeStr) ? model.address : model.playTimeStr
                modelAddressEmptyModelAddressModelPlayTimeStr = modelPlayTimeEmpty ? modelAddress : modelPlayTimeStr;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivCategory, modelCategoryIcon);
                // The default drawable is resolved from the photo view's own context on every pass
                // that reaches this block.
                com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivPhoto, modelPhoto, AppCompatResources.getDrawable(this.ivPhoto.getContext(), com.base.library.R.drawable.default_image_r10), AppCompatResources.getDrawable(this.ivPhoto.getContext(), com.base.library.R.drawable.default_image_r10));
                // Visibility and text are both written on each pass, so a row bound again with a
                // non-empty value becomes visible again.
                this.tvOpenTime.setVisibility(modelOpenTimeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, modelOpenTimeEmptyModelOpenTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddressEmptyModelAddressModelPlayTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelShowName);
            this.tvRating.setVisibility(modelRatingEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRating, modelRating);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
