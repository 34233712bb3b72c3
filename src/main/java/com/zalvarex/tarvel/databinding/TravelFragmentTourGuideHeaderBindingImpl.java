/*
 * Binds the header layout. The slot table places the root at 0, a header container at 1, the
 * nested city binding at 2 and four plain views at 3 to 6, and the constructor unpacks these into
 * fields. The city binding is the only child, so invalidation, pending checks, lifecycle owner and
 * execution pass to it. A dirty-flag long tracks the city change bit and a full-invalidate bit,
 * and executeBindings clears both before running the city binding.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelFragmentTourGuideHeaderBindingImpl extends TravelFragmentTourGuideHeaderBinding  {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // 7 slots: root, container, city include and four id-only views.
        includedLayouts = new IncludedLayouts(7);
        // The city layout is included under slot 1, the header container, and fills slot 2.
        includedLayouts.setIncludes(1, new String[] {"travel_layout_tour_guide_city"},
            new int[] {2}, new int[] {R.layout.travel_layout_tour_guide_city});
        // Slots 3 to 6 must match the indexes cast in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banSliding, 3);
        viewIds.put(R.id.layoutBanner, 4);
        viewIds.put(R.id.rvMenu, 5);
        viewIds.put(R.id.layoutNoticeComponent, 6);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The container is kept as a field here because it holds the include; its binding tag is
     * cleared in the constructor.
     */
    public final android.widget.LinearLayout headerContainer;

    public TravelFragmentTourGuideHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    public TravelFragmentTourGuideHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, the city binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zalvarex.tarvel.databinding.TravelLayoutTourGuideCityBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Links the city binding to this parent so its rebinds go through this binding.
        setContainedBinding(this.includedCity);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 (flag 2) replaces the flags instead of being OR-ed in, clearing any
                // pending city bit.
                mDirtyFlags = 0x4L;
        }
        includedCity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the city binding is asked outside it.
        if (includedCity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is left unhandled and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.travel.viewModel.TourGuideFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvarex.travel.viewModel.TourGuideFragmentVM ViewModel) {
        // No dirty bit is set, so storing a new model schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed to the city binding after the parent is updated.
        includedCity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the city binding; other ids return false.
                return onChangeCity((com.zalvarex.tarvel.databinding.TravelLayoutTourGuideCityBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCity(com.zalvarex.tarvel.databinding.TravelLayoutTourGuideCityBinding CityBinding, int fieldId) {
        // A whole-object change ORs in 0x1; from 0x4 the flags become 0x5.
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
        synchronized(this) {
            // Reset under the lock, then the city binding is run; nothing else in this layout is
            // bound.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedCity);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 2 (0x4L): null
    flag mapping end*/
}
