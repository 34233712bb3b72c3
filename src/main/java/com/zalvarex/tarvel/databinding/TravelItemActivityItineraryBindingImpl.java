/*
 * Fills an itinerary card from a `RoutePlanningBean`: city photo, show name, days text, type
 * description and two status-dependent layouts. The setter stores the bean, sets dirty bit 0x1 and
 * requests a rebind. `invalidateAll` sets 0x2. `executeBindings` snapshots and clears the flags
 * under lock. Whenever either bit is set, it derives every value from the bean, or from defaults
 * when the bean or its `route` is null, and writes all seven bound views together.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityItineraryBindingImpl extends TravelItemActivityItineraryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 hold views found only by id. Slots 1 to 6 hold the expression-bound views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.ivCardScenicImage, 7);
        sViewsWithIds.put(R.id.layoutLable, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
        sViewsWithIds.put(R.id.layoutBtn, 10);
        sViewsWithIds.put(R.id.btnShare, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelItemActivityItineraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus eleven views, cast by index in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityItineraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutStatusOne.setTag(null);
        this.layoutStatusZero.setTag(null);
        this.ivScenicImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDays.setTag(null);
        this.tvShowName.setTag(null);
        this.tvTypeDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. That still passes the 0x3 test, so a full rebind
                // follows even when no bean was ever set.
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
        // Only BR.item is accepted; every other id returns false.
        if (BR.item == variableId) {
            setRoutePlanningBean((com.zalvarex.travel.bean.RoutePlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutePlanningBean(@Nullable com.zalvarex.travel.bean.RoutePlanningBean RoutePlanningBean) {
        this.routePlanningBean = RoutePlanningBean;
        synchronized(this) {
            // ORed so that a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // A setter called during the bind sets new bits after this clear, so its change is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String daysText = null;
        int statusOneVisibility = 0;
        java.lang.String routePlanningBeanTypeDesc = null;
        com.zalvarex.travel.bean.RoutePlanningBean routePlanningBean = this.routePlanningBean;
        java.lang.String routePlanningBeanCityPhoto = null;
        com.zalvarex.travel.bean.RoutePlanningItemV1 routePlanningBeanRoute = null;
        int routePlanningBeanStatus = 0;
        int statusZeroVisibility = 0;
        boolean routePlanningBeanStatus0 = false;
        java.lang.String routePlanningBeanShowName = null;
        boolean typeDescEmpty = false;
        int typeDescVisibility = 0;
        int routePlanningBeanRouteDays = 0;
        // These locals keep their defaults when the bean or route is null. That yields status 0,
        // days 0 and null text.
        boolean routePlanningBeanStatus10 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves status at 0. The status-zero layout is then shown and the
                // status-one layout hidden.
                if (routePlanningBean != null) {
                    // read routePlanningBean.cityPhoto
                    routePlanningBeanCityPhoto = routePlanningBean.cityPhoto;
                    // read routePlanningBean.route
                    routePlanningBeanRoute = routePlanningBean.route;
                    // read routePlanningBean.status
                    routePlanningBeanStatus = routePlanningBean.status;
                    // read routePlanningBean.getShowName()
                    routePlanningBeanShowName = routePlanningBean.getShowName();
                }


                // read routePlanningBean.status == 0
                routePlanningBeanStatus0 = (routePlanningBeanStatus) == (0);
                // read routePlanningBean.status == 1
                routePlanningBeanStatus10 = (routePlanningBeanStatus) == (1);
            // Bits 0x80/0x40 and 0x20/0x10 record which status branch was taken, following the
            // flag mapping below. They go on the local copy only, and the view writes test just
            // 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(routePlanningBeanStatus0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(routePlanningBeanStatus10) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The route is read separately because it can be null even when the bean is not.
                // Days then stays 0 and the type description stays null.
                if (routePlanningBeanRoute != null) {
                    // read routePlanningBean.route.days
                    routePlanningBeanRouteDays = routePlanningBeanRoute.days;
                    // read routePlanningBean.route.typeDesc
                    routePlanningBeanTypeDesc = routePlanningBeanRoute.typeDesc;
                }


                // read routePlanningBean.status == 0 ? View.VISIBLE : View.GONE
                statusZeroVisibility = ((routePlanningBeanStatus0) ? (View.VISIBLE) : (View.GONE));
                // read routePlanningBean.status == 1 ? View.VISIBLE : View.GONE
                statusOneVisibility = ((routePlanningBeanStatus10) ? (View.VISIBLE) : (View.GONE));


                // read routePlanningBean.route.days + "天"
                daysText = (routePlanningBeanRouteDays + "天");


                // read StringUtils.isEmpty(routePlanningBean.route.typeDesc)
                typeDescEmpty = com.base.library.util.StringUtils.isEmpty(routePlanningBeanTypeDesc);
            // Bit 0x8 or 0x4 records whether the type description is empty, again only on the
            // local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeDescEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read StringUtils.isEmpty(routePlanningBean.route.typeDesc) ? View.GONE : View.VISIBLE
                typeDescVisibility = ((typeDescEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Every bound view is rewritten together, because a single bean change can affect all of
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status 1 shows `layoutStatusOne` and hides `layoutStatusZero`. Status 2
            // hides both, since each layout needs an exact match.
            this.layoutStatusOne.setVisibility(statusOneVisibility);
            this.layoutStatusZero.setVisibility(statusZeroVisibility);
            // The city photo URL is passed with the fixed argument 10.
            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.ivScenicImage, routePlanningBeanCityPhoto, 10);
            // Example: `route.days` 3 gives "3天". A null route gives "0天".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, daysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowName, routePlanningBeanShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeDesc, routePlanningBeanTypeDesc);
            // `tvTypeDesc` is hidden when `StringUtils.isEmpty` reports the description empty.
            // Otherwise the same text is shown.
            this.tvTypeDesc.setVisibility(typeDescVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routePlanningBean
        flag 1 (0x2L): null
        flag 2 (0x4L): !StringUtils.isEmpty(routePlanningBean.route.typeDesc)
        flag 3 (0x8L): StringUtils.isEmpty(routePlanningBean.route.typeDesc)
        flag 4 (0x10L): routePlanningBean.status != 1
        flag 5 (0x20L): routePlanningBean.status == 1
        flag 6 (0x40L): routePlanningBean.status != 0
        flag 7 (0x80L): routePlanningBean.status == 0
    flag mapping end*/
}
