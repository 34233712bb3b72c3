/*
 * Binds the museum hall map screen and shows the name of a MuseumHallBean in tvMuseumName. It
 * resolves the screen's views and two included sub-layouts from one inflated root. setMuseumHall,
 * or setVariable with BR.model, stores the bean, sets a dirty bit and requests a rebind. The later
 * executeBindings call snapshots and clears the bits under the object's lock, and writes the text
 * only when the model or invalidate-all bit is set. The two includes keep their own bindings: this
 * class forwards invalidation, the lifecycle owner and pending checks to them, and runs their
 * bindings after its own.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityMuseumHallMapBindingImpl extends TravelActivityMuseumHallMapBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, one for each index 0 to 15 used below. Index 0, the root, hosts both
        // includes, whose bindings land in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_museum_hall_map_mask_layer", "travel_layout_museum_hall_activity_audio_bar"},
            new int[] {2, 3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_museum_hall_map_mask_layer,
                com.zalvarex.tarvel.R.layout.travel_layout_museum_hall_activity_audio_bar});
        // Maps view ids to slots 4 to 15. Slots 0 to 3 are not listed here: 0 is the root, 1 is
        // tvMuseumName, and 2 and 3 come from sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.blurTarget, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.layoutTitle, 7);
        sViewsWithIds.put(R.id.layoutScenciName, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.tvMoreTools, 10);
        sViewsWithIds.put(R.id.layoutToolbar, 11);
        sViewsWithIds.put(R.id.tvSountSetting, 12);
        sViewsWithIds.put(R.id.layoutFloor, 13);
        sViewsWithIds.put(R.id.tvExhibitionHall, 14);
        sViewsWithIds.put(R.id.rvFloor, 15);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public TravelActivityMuseumHallMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once into a 16-slot array and hands it to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TravelActivityMuseumHallMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two includes handled by onFieldChange
        // ids 0 and 1. The casts must follow the superclass constructor's parameter order;
        // reordering either side puts views in the wrong fields or fails a cast.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurTarget) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallMapMaskLayerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalvarex.travel.widget.map.YXTextureMapView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallActivityAudioBarBinding) bindings[3]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvMuseumName.setTag(null);
        // Registering the includes is what lets their changes come back through onFieldChange.
        setContainedBinding(this.mapMaskLayer);
        setContainedBinding(this.audioBarLayout);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings writes the name even before
        // setMuseumHall is called, and then writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8. That is enough, because 0x8 is
                // inside the 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own flags, so each one is invalidated separately.
        mapMaskLayer.invalidateAll();
        audioBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock, then each include outside it; any pending
        // work in any of the three returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapMaskLayer.hasPendingBindings()) {
            return true;
        }
        if (audioBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setMuseumHall((com.zalvarex.travel.bean.MuseumHallBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuseumHall(com.zalvarex.travel.bean.MuseumHallBean MuseumHall) {
        // There is no equality check, so setting the same bean again still marks it dirty and
        // schedules a rebind.
        this.mMuseumHall = MuseumHall;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of BR.model are told before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layouts get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mapMaskLayer.setLifecycleOwner(lifecycleOwner);
        audioBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to dirty bit 0x1 and id 1 to bit 0x2. Any other id returns false, which means
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMapMaskLayer((com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallMapMaskLayerBinding) object, fieldId);
            case 1 :
                return onChangeAudioBarLayout((com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallActivityAudioBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMapMaskLayer(com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallMapMaskLayerBinding MapMaskLayer, int fieldId) {
        // Only a BR._all change from the mask layer marks it dirty. Other field ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAudioBarLayout(com.zalvarex.tarvel.databinding.TravelLayoutMuseumHallActivityAudioBarBinding AudioBarLayout, int fieldId) {
        // Same rule as onChangeMapMaskLayer, but it sets bit 0x2.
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
        // Reading and clearing happen in one locked step, so a change that arrives during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.zalvarex.travel.bean.MuseumHallBean museumHall = mMuseumHall;

        // 0xc is the model bit 0x4 plus the invalidate-all bit 0x8. For example, flags 0x1 from a
        // mask-layer change give 0x1 & 0xc = 0, so the name is not re-read. Flags 0x4 after
        // setMuseumHall give 0x4, so it is re-read.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null bean leaves modelName null, so the text view is given null.
                if (museumHall != null) {
                    // read model.name
                    modelName = museumHall.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMuseumName, modelName);
        }
        // The included bindings run after this one's own view, whatever bits were set here.
        executeBindingsOn(mapMaskLayer);
        executeBindingsOn(audioBarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapMaskLayer
        flag 1 (0x2L): audioBarLayout
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
