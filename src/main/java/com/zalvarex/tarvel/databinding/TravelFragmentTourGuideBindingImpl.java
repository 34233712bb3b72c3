/*
 * Binds the tour guide fragment layout. A static table maps each view id and included layout to a
 * slot in a 15-entry array, which mapBindings fills from the inflated tree, and the constructor
 * hands those slots to the parent class. The header, title bar and message bindings are registered
 * as contained bindings, so invalidation, pending checks, lifecycle owner and execution all pass
 * down to them. A dirty-flag long records what needs rebinding, and executeBindings clears it and
 * then runs each nested binding. The view model is stored, but no view in this class reads it.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelFragmentTourGuideBindingImpl extends TravelFragmentTourGuideBinding  {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // 15 slots: slot 0 is the root, slot 1 the collapsing toolbar, slots 2 to 4 the nested
        // bindings, and slots 5 to 14 the plain views listed below.
        includedLayouts = new IncludedLayouts(15);
        // Includes found under slot 0: the title bar layout fills slot 3 and the popup message
        // layout fills slot 4, each paired with its layout resource.
        includedLayouts.setIncludes(0, new String[] {"travel_fragment_tour_guide_title_bar", "travel_layout_dialog_popu_message"},
            new int[] {3, 4}, new int[] {R.layout.travel_fragment_tour_guide_title_bar, R.layout.travel_layout_dialog_popu_message});
        // The header include sits under slot 1, the collapsing toolbar, and fills slot 2.
        includedLayouts.setIncludes(1, new String[] {"travel_fragment_tour_guide_header"},
            new int[] {2}, new int[] {R.layout.travel_fragment_tour_guide_header});
        // Views with an id but no expressions get fixed slots, and each number must agree with the
        // index cast in the constructor below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.drawerLayout, 5);
        viewIds.put(R.id.coordinator, 6);
        viewIds.put(R.id.appBar, 7);
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.layouTab, 9);
        viewIds.put(R.id.tabLayout, 10);
        viewIds.put(R.id.viewScroll, 11);
        viewIds.put(R.id.viewPager, 12);
        viewIds.put(R.id.layoutNearbyRemindComponent, 13);
        viewIds.put(R.id.layoutMessageComponent, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TravelFragmentTourGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root once and returns the filled slot array that the second
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }
    public TravelFragmentTourGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of local fields, one per nested binding, matching ids 0 to 2 in
        // onFieldChange; each argument's index and cast must match the slot tables, or the cast
        // fails at runtime.
        super(bindingComponent, root, 3
            , (com.base.library.widget.NestedAppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.base.library.widget.NestedCoordinatorLayout) bindings[6]
            , (com.zalvarex.travel.widget.MultiLevelDrawerLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalvarex.tarvel.databinding.TravelFragmentTourGuideHeaderBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zalvarex.tarvel.databinding.TravelFragmentTourGuideTitleBarBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
        this.collapsingToolbar.setTag(null);
        // Registers each nested binding with this one, so rebinds of the child go through this
        // binding.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedTitleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedMessage);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x10 (flag 4) instead of OR-ing it in, which replaces any header,
                // title bar or message bits already set.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding keeps its own dirty flags, so each is invalidated separately before
        // the rebind is scheduled.
        includedHeader.invalidateAll();
        includedTitleBar.invalidateAll();
        includedMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own-flag check runs under the lock; the child checks run outside it, and
            // the first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includedMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.travel.viewModel.TourGuideFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvarex.travel.viewModel.TourGuideFragmentVM ViewModel) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent is set first, then the same owner is handed to each nested binding in turn.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
        includedMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the header, title bar and message bindings in the order
        // counted in the constructor; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalvarex.tarvel.databinding.TravelFragmentTourGuideHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.zalvarex.tarvel.databinding.TravelFragmentTourGuideTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeMessage((com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(com.zalvarex.tarvel.databinding.TravelFragmentTourGuideHeaderBinding HeaderBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts; it ORs in bit 0x1, so flags of 0x4 become
        // 0x5, and it returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.zalvarex.tarvel.databinding.TravelFragmentTourGuideTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding MessageBinding, int fieldId) {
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
        synchronized(this) {
            // Flags are reset before the children run; this layout has no expressions of its own,
            // so the work is only running the three nested bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedTitleBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedMessage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
