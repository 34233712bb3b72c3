/*
 * Connects the plan details layout to an ItineraryPlaneDetailsViewModel. It fills the base class's
 * view fields from the mapped view array, observes the model's planDetails LiveData, and writes
 * the plan title into titleText. Three dirty bits drive it: 0x1 when the LiveData fires, 0x2 when
 * setViewModel is called, and 0x4 from invalidateAll. executeBindings takes and clears these bits
 * under the lock, re-reads the model chain whenever any bit is set, and applies the corner
 * clipping only on a full invalidation.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import com.zalvarex.module.unimp.BR;

public class ItineraryActivityPlaneDetailsBindingImpl extends ItineraryActivityPlaneDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry tells mapBindings which slot of the 18-element array receives the view with
        // that id. Indices 0, 1 and 2 are absent here and hold the root, contentLayout and
        // titleText.
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.layoutTitle, 4);
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.ivMapExpand, 8);
        sViewsWithIds.put(R.id.layoutDrag, 9);
        sViewsWithIds.put(R.id.clTilte, 10);
        sViewsWithIds.put(R.id.ivEditTitle, 11);
        sViewsWithIds.put(R.id.layoutTab, 12);
        sViewsWithIds.put(R.id.tabMode, 13);
        sViewsWithIds.put(R.id.fragmentContainer, 14);
        sViewsWithIds.put(R.id.layoutEditBtn, 15);
        sViewsWithIds.put(R.id.ivEditIcon, 16);
        sViewsWithIds.put(R.id.tvEdit, 17);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ItineraryActivityPlaneDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItineraryActivityPlaneDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the planDetails LiveData. The casts
        // must follow the parent constructor's parameter order: for example, bindings[10], the
        // clTilte view, becomes titleLayout, and bindings[2] becomes titleText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.amap.api.maps.TextureMapView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the three views that have no id entry once they are stored.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it is the only bit that triggers the
                // corner clipping in executeBindings.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false with nothing stored.
        if (BR.viewModel == variableId) {
            setViewModel((ItineraryPlaneDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItineraryPlaneDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Setting a new model only marks bit 0x2. The old LiveData registration is swapped on the
        // next executeBindings, not here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateLiveDataRegistration in executeBindings,
                // so a change to planDetails arrives here.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<com.zalvarex.itinerary.https.bean.PlanningDetailsBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<com.zalvarex.itinerary.https.bean.PlanningDetailsBean> LiveDataObj, int fieldId) {
        // A LiveData change arrives as BR._all, and any other field id is ignored and reported
        // unhandled.
        if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;

        }

        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlanDetailsTitle = null;
        androidx.lifecycle.MutableLiveData<com.zalvarex.itinerary.https.bean.PlanningDetailsBean> viewModelPlanDetails = null;
        com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel viewModel = mViewModel;
        com.zalvarex.itinerary.https.bean.PlanningDetailsBean viewModelPlanDetailsGetValue = null;

        // 0x7 covers all three bits, so any change, including a new view model, re-reads the whole
        // chain from viewModel to title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.planDetails
                    viewModelPlanDetails = viewModel.planDetails;
                }
                // Runs even when viewModelPlanDetails is null, which drops any earlier observation
                // of a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelPlanDetails);


                if (viewModelPlanDetails != null) {
                    // read viewModel.planDetails.getValue()
                    viewModelPlanDetailsGetValue = viewModelPlanDetails.getValue();
                }


                // A null at viewModel, planDetails or its value leaves the title null, so
                // titleText is cleared rather than left stale.
                if (viewModelPlanDetailsGetValue != null) {
                    // read viewModel.planDetails.getValue().title
                    viewModelPlanDetailsTitle = viewModelPlanDetailsGetValue.getTitle();
                }
        }
        // Example: after construction the flags are 0x4, so this runs once. A later setViewModel
        // leaves only 0x2 set, and 0x2 & 0x4 is 0, so the clipping is not repeated.
        if ((dirtyFlags & 0x4L) != 0) {
            com.base.library.util.OutlineUtils.clipCorners(this.contentLayout, 20F, 20F, 0F, 0F);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setText(viewModelPlanDetailsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.planDetails
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
