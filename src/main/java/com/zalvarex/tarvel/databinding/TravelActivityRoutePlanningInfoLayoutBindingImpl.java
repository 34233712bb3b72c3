/*
 * Binds a RoutePlanningBean to the route info header and keeps the other header views as plain
 * references. setRoutePlanning or setVariable stores the bean and sets bit 0x1, invalidateAll sets
 * bit 0x2, and each of them requests a rebind. executeBindings then reads and clears mDirtyFlags
 * under a lock. It derives the title, day text, type text and two visibilities from the bean, and
 * writes them to the views only when one of those two bits was set. The constructor looks up all
 * views once through mapBindings.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.RoutePlanningBean;

import com.zalvarex.module.unimp.BR;

/**
 * Binds a RoutePlanningBean into the route info header. tvTitle shows the bean's show name,
 * tvSubtitle shows the day count and tvAddress shows the route type text. The last two are hidden
 * when their data is empty.
 */
public class TravelActivityRoutePlanningInfoLayoutBindingImpl extends TravelActivityRoutePlanningInfoLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 3 are
        // absent because mapBindings finds those views by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivShare, 4);
        sViewsWithIds.put(R.id.viewTitle, 5);
        sViewsWithIds.put(R.id.layoutLable, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvSetUpDate, 8);
        sViewsWithIds.put(R.id.viewDiving1, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TravelActivityRoutePlanningInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, matching the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelActivityRoutePlanningInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.base.library.widget.TintTexView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAddress.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every bound view, even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, overwriting the all-ones starting value. 0x2 alone is
                // enough because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.model id is handled; any other id leaves the stored bean unchanged and
        // returns false.
        if (BR.model == variableId) {
            setRoutePlanning((RoutePlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutePlanning(@Nullable RoutePlanningBean RoutePlanning) {
        this.routePlanning = RoutePlanning;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The lock keeps this from racing with
            // executeBindings reading and clearing the flags.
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
        // Reads and clears the flags in one locked step. A setter call made while the views are
        // being written therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDailyRouteResMeasureString1 = null;
        boolean stringUtilsIsEmptyListModelDailyRouteRes = false;
        int modelDailyRouteResMeasureInt0 = 0;
        int stringUtilsIsEmptyListModelDailyRouteResViewVISIBLEViewGONE = 0;
        java.lang.String modelGetShowName = null;
        java.lang.String routeTypeDesc = null;
        com.zalvarex.travel.bean.RoutePlanningBean model = this.routePlanning;
        java.util.List<com.zalvarex.travel.bean.RoutePlanningDayV2> modelDailyRouteRes = null;
        int stringUtilsIsEmptyStringUtilsIsEmptyStringUtilsIsEmptyRouteTypeDescViewGONEViewVISIBLE = 0;
        boolean stringUtilsIsEmptyString = false;
        com.zalvarex.travel.bean.RoutePlanningItemV1 modelRoute = null;


        // 0x3 covers both a new bean and invalidateAll; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title, day list and route all stay null, so the day count
                // falls back to 0.
                if (model != null) {
                    // read model.showName
                    modelGetShowName = model.getShowName();
                    // read model.dailyRouteRes
                    modelDailyRouteRes = model.getDailyRouteRes();
                    // read model.route
                    modelRoute = model.route;
                }


                    // read model.dailyRouteRes.size()
                    modelDailyRouteResMeasureInt0 = modelDailyRouteRes != null ? modelDailyRouteRes.size() : 0;
                // read StringUtils.isEmptyList(model.dailyRouteRes)
                stringUtilsIsEmptyListModelDailyRouteRes = com.base.library.util.StringUtils.isEmptyList(modelDailyRouteRes);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stringUtilsIsEmptyListModelDailyRouteRes) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // A null route leaves routeTypeDesc null, and that null reaches
                    // StringUtils.isEmpty and the address text.
                    if (modelRoute != null) {
                        // read model.route.typeDesc
                        routeTypeDesc = modelRoute.typeDesc;
                    }


                        // read model.dailyRouteRes.size() + "天"
                        modelDailyRouteResMeasureString1 = modelDailyRouteResMeasureInt0 + "天";


                        // read StringUtils.isEmptyList(model.dailyRouteRes) ? View.GONE : View.VISIBLE
                        stringUtilsIsEmptyListModelDailyRouteResViewVISIBLEViewGONE = ((stringUtilsIsEmptyListModelDailyRouteRes) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read StringUtils.isEmpty(model.route.typeDesc)
                    stringUtilsIsEmptyString = com.base.library.util.StringUtils.isEmpty(routeTypeDesc);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stringUtilsIsEmptyString) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read StringUtils.isEmpty(model.route.typeDesc) ? View.GONE : View.VISIBLE
                        stringUtilsIsEmptyStringUtilsIsEmptyStringUtilsIsEmptyRouteTypeDescViewGONEViewVISIBLE = ((stringUtilsIsEmptyString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // Example: a bean whose dailyRouteRes holds 3 days gives tvSubtitle the text 3 followed by
        // 天. It is shown when isEmptyList reports the list non-empty, while an empty typeDesc
        // hides tvAddress.
        if ((dirtyFlags & 0x3L) != 0) {

                this.tvSubtitle.setVisibility(stringUtilsIsEmptyListModelDailyRouteResViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, whereas
            // tvTitle below is set directly on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelDailyRouteResMeasureString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, routeTypeDesc);
            this.tvAddress.setVisibility(stringUtilsIsEmptyStringUtilsIsEmptyStringUtilsIsEmptyRouteTypeDescViewGONEViewVISIBLE);
            this.tvTitle.setText(modelGetShowName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): model.route.typeDesc is not empty
        flag 3 (0x8L): model.route.typeDesc is empty
        flag 4 (0x10L): model.dailyRouteRes is not empty
        flag 5 (0x20L): model.dailyRouteRes is empty
    flag mapping end*/
}
