/*
 * Binds a ScenicDetailsBean's name into the scenic screen and manages four included layout
 * bindings and two view stubs as children. setScenicDetails sets bit 0x10, and invalidateAll sets
 * 0x20 and cascades to the children. A child's change callback sets that child's own bit, one of
 * 0x1 to 0x8. executeBindings writes the name only when 0x10 or 0x20 is set, then runs each
 * child's pending bindings, including those of inflated stubs. Pending state, invalidation and the
 * lifecycle owner are all passed on to the included bindings.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import com.zalvarex.module.unimp.BR;

public class TravelActivityScenicBindingImpl extends TravelActivityScenicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-two slots, 0 to 31; the includes set up below occupy slots 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Under the root (slot 0), the audio bar goes in slot 3 and the floating view in slot 6,
        // each taken from its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_scenic_activity_audio_bar", "travel_floating_gpt_view"},
            new int[] {3, 6},
            new int[] {R.layout.travel_layout_scenic_activity_audio_bar,
                R.layout.travel_floating_gpt_view});
        // Parent index 2 is the LinearLayout in slot 2, so these two includes are nested inside it
        // at slots 4 and 5.
        sIncludes.setIncludes(2, 
            new String[] {"travel_layout_scenic_details_line_navigation", "travel_layout_location_permission"},
            new int[] {4, 5},
            new int[] {R.layout.travel_layout_scenic_details_line_navigation,
                R.layout.travel_layout_location_permission});
        // Slots 1 and 2, the name TextView and that LinearLayout, are not mapped by id;
        // mapBindings finds them through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.blurTarget, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.stubActivityJoin, 10);
        sViewsWithIds.put(R.id.stubActivityCheckIn, 11);
        sViewsWithIds.put(R.id.layoutTitle, 12);
        sViewsWithIds.put(R.id.layoutScenciName, 13);
        sViewsWithIds.put(R.id.ivBack, 14);
        sViewsWithIds.put(R.id.tvZone, 15);
        sViewsWithIds.put(R.id.viewTitleLine, 16);
        sViewsWithIds.put(R.id.ivActivityEntrance, 17);
        sViewsWithIds.put(R.id.layoutToolbar, 18);
        sViewsWithIds.put(R.id.tvMoreTools, 19);
        sViewsWithIds.put(R.id.layoutTicket, 20);
        sViewsWithIds.put(R.id.tvScenicTicket, 21);
        sViewsWithIds.put(R.id.tvObjScan, 22);
        sViewsWithIds.put(R.id.layoutPoiTab, 23);
        sViewsWithIds.put(R.id.ivPoiUp, 24);
        sViewsWithIds.put(R.id.rvPoi, 25);
        sViewsWithIds.put(R.id.ivPoiDown, 26);
        sViewsWithIds.put(R.id.layoutBottomToolbar, 27);
        sViewsWithIds.put(R.id.tvLocationPlay, 28);
        sViewsWithIds.put(R.id.tvScenicLine, 29);
        sViewsWithIds.put(R.id.viewLocation, 30);
        sViewsWithIds.put(R.id.layoutScenicSubWindow, 31);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TravelActivityScenicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public TravelActivityScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one listener slot per included binding. The stubs in
        // slots 10 and 11 are wrapped in ViewStubProxy so their content can be bound once they
        // inflate.
        super(bindingComponent, root, 4
            , (eightbitlab.com.blurview.BlurTarget) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.zalvarex.tarvel.databinding.TravelFloatingGptViewBinding) bindings[6]
            , (com.zalvarex.tarvel.databinding.TravelLayoutScenicDetailsLineNavigationBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zalvarex.travel.widget.miniMap.ScenicMiniWindow) bindings[31]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zalvarex.travel.widget.map.YXTextureMapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.CheckedTextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (com.base.library.widget.TintTexView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (com.zalvarex.tarvel.databinding.TravelLayoutLocationPermissionBinding) bindings[5]
            , (com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityAudioBarBinding) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags used to find the slot 2 layout and, a few lines below, the name
        // view.
        this.layoutBottom.setTag(null);
        // Links the included binding to this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.floatingGptView);
        setContainedBinding(this.lineNavigation);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each stub's binding to this binding once inflated. Until then getBinding returns
        // null and executeBindings skips the stub.
        this.stubActivityCheckIn.setContainingBinding(this);
        this.stubActivityJoin.setContainingBinding(this);
        this.tvScenicName.setTag(null);
        setContainedBinding(this.locationPermission);
        setContainedBinding(this.audioBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 only covers the name, so each child is invalidated as well; this flag alone
                // would not refresh them.
                mDirtyFlags = 0x20L;
        }
        audioBar.invalidateAll();
        lineNavigation.invalidateAll();
        locationPermission.invalidateAll();
        floatingGptView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child in turn; one pending child is enough to
        // return true.
        if (audioBar.hasPendingBindings()) {
            return true;
        }
        if (lineNavigation.hasPendingBindings()) {
            return true;
        }
        if (locationPermission.hasPendingBindings()) {
            return true;
        }
        if (floatingGptView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.scenicDetails is recognized; other ids return false and change nothing.
        if (BR.scenicDetails == variableId) {
            setScenicDetails((ScenicDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScenicDetails(@Nullable ScenicDetailsBean ScenicDetails) {
        this.scenicDetails = ScenicDetails;
        synchronized(this) {
            // 0x10 marks the bean as changed, and together with 0x20 it forms the 0x30 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.scenicDetails);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding, so they all observe the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        audioBar.setLifecycleOwner(lifecycleOwner);
        lineNavigation.setLifecycleOwner(lifecycleOwner);
        locationPermission.setLifecycleOwner(lifecycleOwner);
        floatingGptView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the child: 0 line navigation, 1 floating view, 2 location
        // permission, 3 audio bar, matching dirty bits 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLineNavigation((TravelLayoutScenicDetailsLineNavigationBinding) object, fieldId);
            case 1 :
                return onChangeFloatingGptView((TravelFloatingGptViewBinding) object, fieldId);
            case 2 :
                return onChangeLocationPermission((TravelLayoutLocationPermissionBinding) object, fieldId);
            case 3 :
                return onChangeAudioBar((TravelLayoutScenicActivityAudioBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFloatingGptView(TravelFloatingGptViewBinding binding, int fieldId) {
        // Only a whole-binding change (BR._all) counts: it sets bit 0x2 and returns true, and any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLineNavigation(TravelLayoutScenicDetailsLineNavigationBinding binding, int fieldId) {
        // Same rule for line navigation, using bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLocationPermission(TravelLayoutLocationPermissionBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAudioBar(TravelLayoutScenicActivityAudioBarBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a bit set while views are being
            // written survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scenicDetailsName = null;
        com.zalvarex.travel.bean.ScenicDetailsBean scenicDetails = this.scenicDetails;

        // Only bits 0x10 and 0x20 gate the name. The child bits 0x1 to 0x8 do not, because the
        // children are brought up to date below regardless.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null bean leaves the name null, so the view shows no name.
                if (scenicDetails != null) {
                    // read scenicDetails.name
                    scenicDetailsName = scenicDetails.getName();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScenicName, scenicDetailsName);
        }
        // Each child runs its own pending bindings after this binding's views are written.
        executeBindingsOn(audioBar);
        executeBindingsOn(lineNavigation);
        executeBindingsOn(locationPermission);
        executeBindingsOn(floatingGptView);
        // A stub's binding exists only after inflation, so stubs that have not been expanded are
        // skipped.
        if (this.stubActivityCheckIn.getBinding() != null) {
            executeBindingsOn(this.stubActivityCheckIn.getBinding());
        }
        if (stubActivityJoin.getBinding() != null) {
            executeBindingsOn(stubActivityJoin.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineNavigation
        flag 1 (0x2L): floatingGptView
        flag 2 (0x4L): locationPermission
        flag 3 (0x8L): audioBar
        flag 4 (0x10L): scenicDetails
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
