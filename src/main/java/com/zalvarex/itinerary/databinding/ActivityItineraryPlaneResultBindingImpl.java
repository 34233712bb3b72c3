/*
 * Binds the plan-result screen: three included tab layouts inside the tab row, a map view, many
 * views found by id, and one view-model variable. setViewModel stores the model, marks bit 0x80
 * and requests a rebind. executeBindings then reads the model's tabOneSelected, tabTwoSelected,
 * tabThreeSelected and initialTabSelected LiveData. It registers each under a local field id, so a
 * later value change reaches onFieldChange and sets that field's bit. It pushes the values into
 * the three tabs' selected state and the edit label's text and icon. The bit masks tested in
 * executeBindings decide which reads and view updates a given pass performs.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalvarex.itinerary.R;

import com.zalvarex.module.unimp.BR;

public class ActivityItineraryPlaneResultBindingImpl extends ActivityItineraryPlaneResultBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 23 slots (0 to 22). The LinearLayout in slot 1 holds the three includes,
        // placed into slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
            new String[] {"layout_itinerary_plane_result_top", "layout_itinerary_plane_result_top", "layout_itinerary_plane_result_top"},
            new int[] {3, 4, 5},
            new int[] {com.zalvarex.itinerary.R.layout.layout_itinerary_plane_result_top,
                com.zalvarex.itinerary.R.layout.layout_itinerary_plane_result_top,
                com.zalvarex.itinerary.R.layout.layout_itinerary_plane_result_top});
        // Views without binding expressions are found by id in slots 6 to 22. Slot 2, the edit
        // TextView, is absent here because it is reached through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.mapView, 6);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.bg_header, 7);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.guideline, 8);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.cv_back, 9);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.cv_share, 10);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.ivShare, 11);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.cv_map_state, 12);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.iv_map_state, 13);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.cl_content, 14);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rl_slide, 15);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rl, 16);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.clTilte, 17);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tv_title, 18);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.ivEdit, 19);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.vpContent, 20);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rlEdit, 21);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tvSyn, 22);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityItineraryPlaneResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 23 must cover every index read in the three-argument constructor, the
        // highest being bindings[22].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityItineraryPlaneResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 7 matches the cases 0 to 6 in onFieldChange: four LiveData fields
        // and three included bindings.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) bindings[4]
            , (com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) bindings[5]
            , (com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            );
        setContainedBinding(this.tabAlbum);
        setContainedBinding(this.tabDiary);
        setContainedBinding(this.tabPlan);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tab row and the edit label both carry expressions, so their binding tags are cleared
        // once they are resolved into fields.
        this.llTabs.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so the next pass re-reads all four
     * LiveData values and updates every bound view. It also invalidates each tab binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        tabPlan.invalidateAll();
        tabAlbum.invalidateAll();
        tabDiary.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the three tab bindings has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabPlan.hasPendingBindings()) {
            return true;
        }
        if (tabAlbum.hasPendingBindings()) {
            return true;
        }
        if (tabDiary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; any other id leaves state untouched and returns false. A value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.itinerary.viewModel.ItineraryPlaneResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every mask, so a new model causes all four LiveData fields to be read from it
     * and their registrations moved to the new objects on the next pass. notifyPropertyChanged
     * informs anyone observing this binding's viewModel property.
     */
    @Override
    public void setViewModel(com.zalvarex.itinerary.viewModel.ItineraryPlaneResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabPlan.setLifecycleOwner(lifecycleOwner);
        tabAlbum.setLifecycleOwner(lifecycleOwner);
        tabDiary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps local field ids to sources: 0, 3, 4 and 5 are the tabOne, tabTwo, initialTab and
     * tabThree LiveData, and 1, 2 and 6 are the top bindings. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabOneSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTop1((com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) object, fieldId);
            case 2 :
                return onChangeTop2((com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTabTwoSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInitialTabSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTabThreeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTop3((com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all. Example: tabOneSelected gets a new value,
     * onFieldChange(0, ..., BR._all) sets 0x1, and the next pass matches mask 0x181, re-reads the
     * value and calls tabPlan.setSelected with it.
     */
    public final boolean onChangeViewModelTabOneSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> tabOneSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, like 0x4 and 0x40 for the other top handlers, is in none of the masks in
     * executeBindings. A change there leads only to the nested executeBindingsOn calls at the end
     * of the pass.
     */
    public final boolean onChangeTop1(com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding top1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTop2(com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding top2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTabTwoSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> tabTwoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInitialTabSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> initialTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTabThreeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> tabThreeSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTop3(com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding top3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelTabOneSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInitialTabSelected = null;
        java.lang.String viewModelInitialTabSelectedTextEditTravelTextComplete = null;
        java.lang.Boolean viewModelTabThreeSelectedGetValue = null;
        java.lang.Boolean viewModelTabTwoSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTabTwoSelected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTabThreeSelected = null;
        android.graphics.drawable.Drawable viewModelInitialTabSelectedIconEditNull = null;
        java.lang.Boolean viewModelInitialTabSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTabOneSelected = null;

        // 0x1b9 combines the four LiveData bits with the viewModel and invalidateAll bits; when
        // none are set, every LiveData read is skipped.
        if ((dirtyFlags & 0x1b9L) != 0) {
            // 0x181 is invalidateAll, viewModel or tabOneSelected, so the field is re-read when
            // the model is replaced as well as when its own value changes.
            if ((dirtyFlags & 0x181L) != 0) {
                // With no model the LiveData stays null, registration slot 0 is cleared, and the
                // value passed to tabPlan stays null.
                if (viewModel != null) {
                    viewModelTabOneSelected = viewModel.tabOneSelected;
                }
                // Registers the LiveData under local field 0, replacing any earlier object in that
                // slot, so later value changes call onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelTabOneSelected);

                if (viewModelTabOneSelected != null) {
                    viewModelTabOneSelectedGetValue = viewModelTabOneSelected.getValue();
                }
            }

            // 0x188 selects the tabTwoSelected reads (bit 0x8) together with the viewModel and
            // invalidateAll bits.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelTabTwoSelected = viewModel.tabTwoSelected;
                }
                updateLiveDataRegistration(3, viewModelTabTwoSelected);

                if (viewModelTabTwoSelected != null) {
                    viewModelTabTwoSelectedGetValue = viewModelTabTwoSelected.getValue();
                }
            }
            // 0x190 selects the initialTabSelected reads (bit 0x10); the result drives both the
            // edit label text and its left icon.
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelInitialTabSelected = viewModel.initialTabSelected;
                }
                updateLiveDataRegistration(4, viewModelInitialTabSelected);

                if (viewModelInitialTabSelected != null) {
                    viewModelInitialTabSelectedGetValue = viewModelInitialTabSelected.getValue();
                }

                // a null value counts as false
                boolean safeUnboxViewModelInitialTabSelectedGetValue = safeUnbox(viewModelInitialTabSelectedGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(safeUnboxViewModelInitialTabSelectedGetValue) {
                        dirtyFlags |= 0x1400L;
                    }
                    else {
                        dirtyFlags |= 0xa00L;
                    }
                }

                // Example: a true value gives the text_edit_travel string with the icon_edit
                // drawable; false or null gives text_complete with no icon.
                viewModelInitialTabSelectedTextEditTravelTextComplete = tvEdit.getResources().getString(safeUnboxViewModelInitialTabSelectedGetValue ? R.string.text_edit_travel : R.string.text_complete);
                viewModelInitialTabSelectedIconEditNull = safeUnboxViewModelInitialTabSelectedGetValue ? AppCompatResources.getDrawable(tvEdit.getContext(), R.drawable.icon_edit) : null;
            }

            // 0x1a0 selects the tabThreeSelected reads (bit 0x20) together with the viewModel and
            // invalidateAll bits.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelTabThreeSelected = viewModel.tabThreeSelected;
                }
                updateLiveDataRegistration(5, viewModelTabThreeSelected);

                if (viewModelTabThreeSelected != null) {
                    viewModelTabThreeSelectedGetValue = viewModelTabThreeSelected.getValue();
                }
            }
        }
        // The tabs are fed crosswise by name: tabAlbum takes tabTwoSelected, tabDiary takes
        // tabThreeSelected, and tabPlan takes tabOneSelected. Each is guarded by the same mask
        // that produced its value.
        if ((dirtyFlags & 0x188L) != 0) {
            this.tabAlbum.setSelected(viewModelTabTwoSelectedGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.tabDiary.setSelected(viewModelTabThreeSelectedGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.tabPlan.setSelected(viewModelTabOneSelectedGetValue);
        }
        // Text and icon are set together under one mask, so they always come from the same
        // boolean.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdit, viewModelInitialTabSelectedTextEditTravelTextComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvEdit, viewModelInitialTabSelectedIconEditNull);
        }
        // The tab bindings run after their selected values were set above, so that work is applied
        // within this same pass.
        executeBindingsOn(tabPlan);
        executeBindingsOn(tabAlbum);
        executeBindingsOn(tabDiary);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabOneSelected
        flag 1 (0x2L): top1
        flag 2 (0x4L): top2
        flag 3 (0x8L): viewModel.tabTwoSelected
        flag 4 (0x10L): viewModel.initialTabSelected
        flag 5 (0x20L): viewModel.tabThreeSelected
        flag 6 (0x40L): top3
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flags 9 and 11 (0xa00L): viewModel.initialTabSelected.getValue() is false
        flags 10 and 12 (0x1400L): viewModel.initialTabSelected.getValue() is true
    flag mapping end*/
}
