/*
 * Binds the footprint screen: a map view, shadow and title views, three copies of one included
 * map-data layout and an included title layout. mapBindings fills a 21-slot array, and the
 * constructor casts the slots into superclass fields and registers the four nested bindings as
 * children. Every call to invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * is passed on to those children. The dirty flag has one bit per observed map-data child plus an
 * invalidate-all bit. The only expressions evaluated here set rounded corners on two views.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.itinerary.R;

import com.zalvarex.module.unimp.BR;

public class ActivityFootprintBindingImpl extends ActivityFootprintBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root in slot 0, tagged views in slots 1 to 4, included bindings in slots 5
        // to 8, and views with ids in slots 9 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Three copies of the same map-data layout are included inside the slot-2 LinearLayout,
        // and their bindings land in slots 5, 6 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"layout_item_map_data", "layout_item_map_data", "layout_item_map_data"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_item_map_data, R.layout.layout_item_map_data, R.layout.layout_item_map_data});
        // The footprint title layout is included inside the slot-3 LinearLayout
        // (llFootprintTitle), and its binding lands in slot 8.
        sIncludes.setIncludes(3, 
            new String[] {"layout_itinerary_footprint_title"},
            new int[] {8},
            new int[] {R.layout.layout_itinerary_footprint_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 9);
        sViewsWithIds.put(R.id.ivTopShadow, 10);
        sViewsWithIds.put(R.id.layoutTitle, 11);
        sViewsWithIds.put(R.id.statusBar, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.ivShare, 14);
        sViewsWithIds.put(R.id.ivFootprintText, 15);
        sViewsWithIds.put(R.id.ivBottomShadow, 16);
        sViewsWithIds.put(R.id.flData, 17);
        sViewsWithIds.put(R.id.tvPhone, 18);
        sViewsWithIds.put(R.id.tvCheckInCount, 19);
        sViewsWithIds.put(R.id.rvData, 20);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @Nullable
    public final com.zalvarex.itinerary.databinding.LayoutItineraryFootprintTitleBinding mboundView3;
    @NonNull
    public final android.view.View mboundView4;

    public ActivityFootprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityFootprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, ids 0 to 2, match the onFieldChange cases for mapDataOne,
        // mapDataTwo and mapDataThree. Slot 7 is passed before slots 6 and 5, so each map-data
        // parameter depends on the superclass's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[17]
            , (com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) bindings[7]
            , (com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) bindings[6]
            , (com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Registering each include as a contained binding makes the child send its rebind requests
        // through this binding.
        setContainedBinding(this.mapDataOne);
        setContainedBinding(this.mapDataTwo);
        setContainedBinding(this.mapDataThree);
        this.ivRounded.setTag(null);
        this.llFootprintTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The title include has no superclass field, so it is kept here and registered like the
        // map-data children. Slot 8 is its binding, while slot 3 is its container view.
        this.mboundView3 = (com.zalvarex.itinerary.databinding.LayoutItineraryFootprintTitleBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        // Slot 4 is a plain View held here only so that executeBindings can round its corners.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x8 invalidate-all bit, which overwrites any pending child
                // bits; this is enough because the invalidate-all bit alone triggers the full
                // pass.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too; otherwise they would keep stale bindings after a
        // parent-wide invalidate.
        this.mapDataThree.invalidateAll();
        this.mapDataTwo.invalidateAll();
        this.mapDataOne.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole tree pending, even when this binding's own
        // flag is 0.
        if (this.mapDataThree.hasPendingBindings()) {
            return true;
        }
        if (this.mapDataTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mapDataOne.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to every child lets the included layouts observe lifecycle-aware data
        // with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mapDataThree.setLifecycleOwner(lifecycleOwner);
        this.mapDataTwo.setLifecycleOwner(lifecycleOwner);
        this.mapDataOne.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field index from the constructor's count of 3; any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMapDataOne((com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) object, fieldId);
            case 1 :
                return onChangeMapDataTwo((com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) object, fieldId);
            case 2 :
                return onChangeMapDataThree((com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMapDataOne(com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding MapDataOne, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. For any other fieldId the
        // method returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 stands for mapDataOne; mapDataTwo and mapDataThree use 0x2 and 0x4
                    // in the two methods below.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMapDataTwo(com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding MapDataTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMapDataThree(com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding MapDataThree, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Corner rounding runs only when the invalidate-all bit is set, so on the first bind and
        // after invalidateAll. A flags value of 0x1 (only mapDataOne changed) skips it.
        if ((dirtyFlags & 0x8L) != 0) {
            com.base.library.util.OutlineUtils.setRoundedCorners(this.ivRounded, 50);
            com.base.library.util.OutlineUtils.setRoundedCorners(this.mboundView4, 50);
        }
        // Children run after this binding's own expressions, and they run whether or not their
        // bits were set.
        executeBindingsOn(this.mapDataThree);
        executeBindingsOn(this.mapDataTwo);
        executeBindingsOn(this.mapDataOne);
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapDataOne
        flag 1 (0x2L): mapDataTwo
        flag 2 (0x4L): mapDataThree
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
