/*
 * Shows one route planning entry as three texts: the route's start, its end, and its day count
 * followed by a fixed one-character suffix. setRoutePlanning stores the bean, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings reads the nested route once per pass
 * and writes all three texts when either bit is set. The four views live in fields of this class,
 * not the base class.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentRoutePlanningHistoryBindingImpl extends TravelItemFragmentRoutePlanningHistoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout llRoot;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public TravelItemFragmentRoutePlanningHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four tagged slots and no id map: 0 is the root LinearLayout, and 1 to 3 are the start,
        // end and days text views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentRoutePlanningHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first pass writes the texts
        // even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.routePlanning == variableId) {
            setRoutePlanning((com.zalvarex.travel.bean.RoutePlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoutePlanning(com.zalvarex.travel.bean.RoutePlanningBean RoutePlanning) {
        this.mRoutePlanning = RoutePlanning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routePlanning);
        // Several calls before executeBindings runs leave the same single bit set, and the pass
        // uses the latest bean stored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.RoutePlanningBean routePlanning = this.mRoutePlanning;
        java.lang.String routePlanningRouteEnd = null;
        int routePlanningRouteDays = 0;
        java.lang.String routePlanningRouteDaysJavaLangStringJavaLangObjectRoutePlanningRouteInt2131755102 = null;
        com.zalvarex.travel.bean.RoutePlanningItemV1 routePlanningRoute = null;
        java.lang.String routePlanningRouteStart = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null checks come at both levels: a null bean or a null route leaves start and end
            // null and days 0.
            if (routePlanning != null) {
                // read routePlanning.route
                routePlanningRoute = routePlanning.route;
            }

            if (routePlanningRoute != null) {
                // read routePlanning.route.end
                routePlanningRouteEnd = routePlanningRoute.end;
                // read routePlanning.route.days
                routePlanningRouteDays = routePlanningRoute.days;
                // read routePlanning.route.start
                routePlanningRouteStart = routePlanningRoute.start;
            }

                // Built even when the route is missing, so a null bean still shows 0 with the
                // suffix. With days 3 the text is 3 followed by the suffix.
                routePlanningRouteDaysJavaLangStringJavaLangObjectRoutePlanningRouteInt2131755102 = routePlanningRouteDays + "\u5929";
        }
        // The same 0x3 test guards the writes, so setting a new bean (bit 0x1 only) refreshes all
        // three views together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, routePlanningRouteStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, routePlanningRouteEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, routePlanningRouteDaysJavaLangStringJavaLangObjectRoutePlanningRouteInt2131755102);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routePlanning
        flag 1 (0x2L): null
    flag mapping end*/
}
