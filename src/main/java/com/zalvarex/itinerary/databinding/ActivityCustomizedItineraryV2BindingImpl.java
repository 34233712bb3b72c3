/*
 * Binds the second itinerary-customizing screen. Its layout holds two included sub-layouts inside
 * includeContainer and a refreshingText whose visibility follows the view model's refreshing
 * LiveData. setViewModel, invalidateAll and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates
 * refreshingText. It then runs the bindings of both includes. A lifecycle owner passed to
 * setLifecycleOwner reaches the includes as well.
 */
package com.zalvarex.itinerary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.viewModel.CustomizedItineraryV2ViewModel;

import com.zalvarex.module.unimp.BR;

public class ActivityCustomizedItineraryV2BindingImpl extends ActivityCustomizedItineraryV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 27 matches the binding-array size used by mapBindings. setIncludes says that the
        // view in slot 1, includeContainer, holds the date and vehicle layouts, whose bindings are
        // placed in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_select_date_or_days", "layout_customized_itinearay_vehicle"},
            new int[] {3, 4},
            new int[] {R.layout.layout_select_date_or_days,
                R.layout.layout_customized_itinearay_vehicle});
        // Views found by id fill slots 5 to 26. Slots 0 to 4 are the root, includeContainer, a
        // text view and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.cl_create_itinerary, 7);
        sViewsWithIds.put(R.id.tv_create_itinerary, 8);
        sViewsWithIds.put(R.id.ns, 9);
        sViewsWithIds.put(R.id.layoutStart, 10);
        sViewsWithIds.put(R.id.clStart, 11);
        sViewsWithIds.put(R.id.iv_start_location, 12);
        sViewsWithIds.put(R.id.iv_start_location_input, 13);
        sViewsWithIds.put(R.id.tv_start_location, 14);
        sViewsWithIds.put(R.id.ll_select, 15);
        sViewsWithIds.put(R.id.layoutLocation, 16);
        sViewsWithIds.put(R.id.iv_location, 17);
        sViewsWithIds.put(R.id.iv_location_input, 18);
        sViewsWithIds.put(R.id.tv_location_hint, 19);
        sViewsWithIds.put(R.id.rv_selected, 20);
        sViewsWithIds.put(R.id.cl_recommend, 21);
        sViewsWithIds.put(R.id.tv_clear, 22);
        sViewsWithIds.put(R.id.tv_refresh, 23);
        sViewsWithIds.put(R.id.rv_recommoned, 24);
        sViewsWithIds.put(R.id.ll_hot, 25);
        sViewsWithIds.put(R.id.rv_hot_list, 26);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout includeContainer;

    /**
     * Bits: 0x1 includeTravelType, 0x2 viewModel.refreshing, 0x4 includeDate, 0x8 new view model,
     * 0x10 full invalidate. The value stays all ones until the constructor's invalidateAll
     * replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivityCustomizedItineraryV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 27-slot array, which the other
        // constructor unpacks by index. Slot 26 is the highest index used, so 26 + 1 = 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityCustomizedItineraryV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field ids used in onFieldChange (0 to 2). Each cast must
        // match the view type at its slot, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBinding) bindings[3]
            , (com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.base.library.widget.NoScrollRecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            );
        // The two included bindings are registered as contained in this one before any field is
        // used.
        setContainedBinding(this.includeDate);
        setContainedBinding(this.includeTravelType);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags that mapBindings relied on are cleared from the bound views once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.includeContainer = (LinearLayout) bindings[1];
        this.includeContainer.setTag(null);
        this.refreshingText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, because it touches both includes and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with the full-invalidate bit 0x10, which lies inside the
                // 0x1a mask. The first pass therefore reads refreshing even with no view model,
                // gets false and hides refreshingText.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately.
        includeDate.invalidateAll();
        includeTravelType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (includeDate.hasPendingBindings()) {
            return true;
        }
        if (includeTravelType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id changes nothing and returns false, and a
        // value of the wrong type throws a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CustomizedItineraryV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomizedItineraryV2ViewModel viewModel) {
        // The field is set before the 0x8 bit, so the pass that follows reads the new model. A
        // null model is allowed, and it hides refreshingText on the next pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes need the owner as well, for their own LiveData to be observed.
        includeDate.setLifecycleOwner(lifecycleOwner);
        includeTravelType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 includeTravelType, 1 viewModel.refreshing, 2 includeDate. Only
        // whole-object changes (BR._all) mark a bit dirty.
        switch (localFieldId) {
            case 0 :
                return onVehicleLayoutChanged((com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBinding) object, fieldId);
            case 1 :
                return onViewModelDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onLayoutSelectDateChanged((com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onVehicleLayoutChanged(com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBinding object, int fieldId) {
        // Only a whole-object change marks the bit. Returning true tells the base class to
        // schedule a rebind, and false drops the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelDataChanged(MutableLiveData<Boolean> viewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutSelectDateChanged(com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A change that arrives during binding
            // then sets fresh bits and a new pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDataGetValue = false;
        CustomizedItineraryV2ViewModel viewModel = mViewModel;
        int refreshingVisibility = 0;
        LiveData<Boolean> viewModelData = null;

        // 0x1a is 0x10 | 0x8 | 0x2, meaning full invalidate, a new view model or a change in
        // refreshing. Changes that only mark an include (0x1 or 0x4) do not touch refreshingText.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelData = viewModel.refreshing;
                }
                // This moves the local id 1 observer onto the current LiveData, or drops it when
                // viewModelData is null. Later value changes reach onViewModelDataChanged through
                // this observer.
                updateLiveDataRegistration(1, viewModelData);

                // safeUnbox turns null into false. With no view model or no value yet, the text is
                // GONE. With true, the visibility stays 0, which is View.VISIBLE.
                viewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelDataGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // 为 true 时显示，否则隐藏
            if (!viewModelDataGetValue) {
                refreshingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.refreshingText.setVisibility(refreshingVisibility);
        }
        // The includes are executed on every pass, whatever bits this binding had set. Each
        // include works from its own dirty flags.
        executeBindingsOn(includeDate);
        executeBindingsOn(includeTravelType);
    }
}
