/*
 * Builds the binding for a listen-freely page. This layout embeds a disc card layout as a nested
 * binding. mapBindings fills 19 slots: the root, ten tagged views, the disc binding and seven
 * views found by id. The constructor passes these to the parent and registers the disc as a
 * contained binding. Bit 0x2 of mDirtyFlags marks a full rebind and bit 0x1 marks a disc change.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to layoutCard, so the card and the page stay in step.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_fragment_listen_freely_list.
 */
public class TravelFragmentListenFreelyListBindingImpl extends TravelFragmentListenFreelyListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The length of 19 breaks down as slot 0 for the root, slots 1 to 10 for tagged views,
        // slot 11 for the included disc and slots 12 to 18 for views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The disc layout is included inside the view at slot 1, and its binding is stored at slot
        // 11.
        sIncludes.setIncludes(1, 
            new String[] {"travel_layout_listen_freely_disc"},
            new int[] {11},
            new int[] {R.layout.travel_layout_listen_freely_disc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.ivPrevious, 15);
        sViewsWithIds.put(R.id.ivPlay, 16);
        sViewsWithIds.put(R.id.ivNext, 17);
        sViewsWithIds.put(R.id.layoutVip, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelFragmentListenFreelyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TravelFragmentListenFreelyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single onFieldChange case, which is layoutCard.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.base.library.widget.GradientTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.zalvarex.tarvel.databinding.TravelLayoutListenFreelyDiscBinding) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.base.library.widget.lrc.KrcView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Tags are cleared on the views found by tag, slots 1 to 10 and the root. The id-found
        // views and the included binding are left alone.
        this.contentLayout.setTag(null);
        this.tvForegroundTip.setTag(null);
        // Makes this binding the container of the disc binding, so the disc's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutCard);
        this.ivAlbumBg.setTag(null);
        this.lyricView.setTag(null);
        this.tvDescribe.setTag(null);
        this.seekBar.setTag(null);
        this.tvCurrentTime.setTag(null);
        this.tvTotalTime.setTag(null);
        this.btnVip.setTag(null);
        this.layoutPermission.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the full-rebind bit. Bit 0, 0x1, belongs to layoutCard.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full invalidation also reaches the disc
        // views.
        layoutCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the disc counts as pending here, even when this binding's own flags are
        // 0.
        if (layoutCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is turned down with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the disc binding follows the same lifecycle as this
        // one.
        layoutCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutCard. Any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCard((com.zalvarex.tarvel.databinding.TravelLayoutListenFreelyDiscBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLayoutCard(com.zalvarex.tarvel.databinding.TravelLayoutListenFreelyDiscBinding LayoutCard, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. For example, flags at 0x2 after
        // invalidateAll become 0x3 after this call. Any other fieldId is ignored and returns
        // false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock before the nested binding runs, so a
            // change that arrives during the disc pass sets fresh bits.
            mDirtyFlags = 0;
        }
        // The disc's pending bindings run as part of this binding's pass.
        executeBindingsOn(layoutCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCard
        flag 1 (0x2L): null
    flag mapping end*/
}
