/*
 * Binds the museum header card. A title text is fed from a details object, and the card also has
 * four edge views, guide views and an included data block with its own binding. Setting the
 * details sets a flag and requests a rebind; executeBindings then copies museumName into the title
 * and runs the included binding after it. Invalidation, pending checks and the lifecycle owner are
 * all passed down to the include, so parent and child refresh together.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds the layout of TravelItemActivityMuseumHeaderBinding.
 */
public class TravelItemActivityMuseumHeaderBindingImpl extends TravelItemActivityMuseumHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds a single include, the museum data layout, and its binding lands in
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_museum_data"},
            new int[] {5},
            new int[] {R.layout.travel_layout_museum_data});
        // These six views are found by id at slots 6 to 11, not by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.layoutInfo, 7);
        sViewsWithIds.put(R.id.layoutTitle, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.ivIcon, 10);
        sViewsWithIds.put(R.id.ivArrow, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityMuseumHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14. Slots 12 to 14 are read only after the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityMuseumHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for watching the include. onFieldChange
        // routes that field to onChangeIncludeData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.zalvarex.tarvel.databinding.TravelLayoutMuseumDataBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.viewTop.setTag(null);
        this.viewBottom.setTag(null);
        this.viewLeft.setTag(null);
        this.viewRight.setTag(null);
        // Registers the include as a child, so its changes reach this binding through local field
        // 0.
        setContainedBinding(this.includeData);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 12 to 14 are assigned here rather than through the super constructor, and their
        // tags are cleared like those of the other tag-found views.
        this.layoutGuide = (android.widget.LinearLayout) bindings[12];
        this.layoutGuide.setTag(null);
        this.tvGuideTitle = (android.widget.TextView) bindings[13];
        this.tvGuideTitle.setTag(null);
        this.viewGuideLine = (android.view.View) bindings[14];
        this.viewGuideLine.setTag(null);
        setRootTag(root);
        // Must come after includeData is set, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag. Since 0x4 & 0x6 is nonzero, the first pass sets
                // the title even when no details exist yet.
                mDirtyFlags = 0x4L;
        }
        includeData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the include has unbound changes.
        if (includeData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The details and model ids reach the same setter, so a caller may bind with either name.
        if (BR.details == variableId || BR.model == variableId) {
            setDetails((com.zalvarex.travel.bean.MuseumDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.zalvarex.travel.bean.MuseumDetailsBean Details) {
        this.details = Details;
        synchronized(this) {
            // For example, 0x2 & 0x6 = 0x2, so the next pass rewrites the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes under the same owner as this binding.
        includeData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeData((com.zalvarex.tarvel.databinding.TravelLayoutMuseumDataBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeData(com.zalvarex.tarvel.databinding.TravelLayoutMuseumDataBinding IncludeData, int fieldId) {
        // Only a whole-object change counts. A single field id from the include returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 fails the 0x6 mask, so a change in the include reruns only the child,
                    // not the title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change made during the pass sets
            // them again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.MuseumDetailsBean details = this.details;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null details object gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, details != null ? details.museumName : null);
        }
        // Runs the include's pending bindings on every pass, after the parent's, whatever the
        // flags held.
        executeBindingsOn(includeData);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeData
        flag 1 (0x2L): details
        flag 2 (0x4L): null
    flag mapping end*/
}
