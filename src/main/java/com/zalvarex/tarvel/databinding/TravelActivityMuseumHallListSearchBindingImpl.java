/*
 * Concrete binding for the exhibit search layout: it locates the five views once through
 * mapBindings and wires the two included layouts in as child bindings. With no variables of its
 * own, each rebind only forwards pending work to those children. Dirty state lives in mDirtyFlags
 * under synchronized(this); invalidateAll and the child change callbacks set its bits and
 * executeBindings clears them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_activity_museum_hall_list_search.
 */
public class TravelActivityMuseumHallListSearchBindingImpl extends TravelActivityMuseumHallListSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; slot 0, the root, carries both includes, placed at slots 3 and 4 with the
        // layouts they inflate, so those slots hold bindings rather than views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_search_scenic_level_2", "travel_layout_audio_control_v2"},
            new int[] {3, 4},
            new int[] {R.layout.travel_layout_search_scenic_level_2,
                R.layout.travel_layout_audio_control_v2});
        sViewsWithIds = null;
    }

    public TravelActivityMuseumHallListSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelActivityMuseumHallListSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields, one per include, matching cases 0 and 1 of
        // onFieldChange; the array puts the list at index 2, before the includes, unlike the
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.viewStatusBar.setTag(null);
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.layoutSearch);
        this.recyclerView.setTag(null);
        setContainedBinding(this.layoutPlayer);
        setRootTag(root);
        // Marks everything dirty so the first frame after construction binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the general invalidate bit; the children are invalidated directly rather
                // than through bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        layoutSearch.invalidateAll();
        layoutPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        if (layoutPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id yields false, since the layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
        layoutPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding) object, fieldId);
            case 1 :
                return onChangeLayoutPlayer((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLayoutSearch(com.zalvarex.tarvel.databinding.TravelLayoutSearchScenicLevel2Binding LayoutSearch, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit; any single-field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutPlayer(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding LayoutPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a change that arrives mid-rebind marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds each child's pending work now, search bar before player.
        executeBindingsOn(layoutSearch);
        executeBindingsOn(layoutPlayer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): layoutPlayer
        flag 2 (0x4L): null
    flag mapping end*/
}
