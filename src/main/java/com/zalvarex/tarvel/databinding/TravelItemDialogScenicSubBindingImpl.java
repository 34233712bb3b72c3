/*
 * Binds a ScenicExhibitBean to a scenic exhibit row and embeds an included audio progress layout
 * as a child binding. Static tables tell mapBindings where each view goes in a 13-slot array, and
 * the constructor casts those slots into fields and registers the child as observed field 0.
 * setScenicExhibit and a progress change in the child each set a dirty bit; executeBindings then
 * reads the bean, derives photo, subtitle and visibility values, applies them, and finally runs
 * the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to the child so both stay in step.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicExhibitBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogScenicSubBindingImpl extends TravelItemDialogScenicSubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // In the thirteen slots, 0 is the root, 1 to 6 are tagged views, 7 is the included layout
        // and 8 to 12 are views found only by id. The include sits inside the view at slot 6 and
        // its binding is stored at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6
            , new String[] {"travel_layout_audio_progress_list"}
            , new int[] {7}
            , new int[] {R.layout.travel_layout_audio_progress_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no expressions, so they are located by id and given the slots after
        // the include.
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.layoutPlayerIcon, 9);
        sViewsWithIds.put(R.id.ivPlayer, 10);
        sViewsWithIds.put(R.id.ivAudioPlay, 11);
        sViewsWithIds.put(R.id.tvTimer, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView6;
    // dirty flags
    public long mDirtyFlags = -1L;

    public TravelItemDialogScenicSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogScenicSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for layoutAudioProgress; onFieldChange
        // receives its events with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.base.library.widget.TintTexView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.ivPhoto.setTag(null);
        this.ivMustVisit.setTag(null);
        // Makes this binding the child's container, so a rebind requested by the child is routed
        // here and carried out by executeBindingsOn.
        setContainedBinding(this.layoutAudioProgress);
        this.layoutVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the full-refresh branch, including the one-time rounded-corner setup;
                // the child is invalidated too, otherwise its views would keep stale values after
                // a full refresh.
                mDirtyFlags = 0x4L;
        }
        layoutAudioProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, since this binding's executeBindings is what runs
        // it.
        if (layoutAudioProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is recognised; any other id returns false, and a value that is not a
        // ScenicExhibitBean fails the cast.
        if (BR.model == variableId) {
            setScenicExhibit((ScenicExhibitBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScenicExhibit(@Nullable ScenicExhibitBean ScenicExhibit) {
        this.scenicExhibit = ScenicExhibit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows this row's lifecycle.
        layoutAudioProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioProgress((com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioProgress(TravelLayoutAudioProgressListBinding AudioProgress, int fieldId) {
        // Only a change to the child's progress property marks bit 0x1; other property ids return
        // false. Bit 0x1 enters none of the bean branches in executeBindings, so the only work it
        // leads to is the executeBindingsOn call at the end.
        if (fieldId == BR.progress) {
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
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.ScenicExhibitBean scenicExhibit = this.scenicExhibit;
        java.lang.String scenicExhibitPhotosFirst = null;
        java.lang.String scenicExhibitSubTitle = null;
        java.lang.String scenicExhibitVoiceObjectKey = null;
        boolean scenicExhibitMustVisitInt1 = false;
        boolean stringUtilsIsEmptyScenicExhibitSubTitle = false;
        boolean stringUtilsIsEmptyScenicExhibitVoiceObjectKey = false;
        int stringUtilsIsEmptyScenicExhibitSubTitleViewGONEViewVISIBLE = 0;
        int stringUtilsIsEmptyScenicExhibitVoiceObjectKeyViewGONEViewVISIBLE = 0;
        int scenicExhibitMustVisitInt1ViewVISIBLEViewGONE = 0;

        // Mask 0x6 means the bean changed (0x2) or a full refresh is due (0x4); a progress-only
        // update (0x1) skips all of this.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean the strings stay null and the must-visit test stays false, so
                // the marker is hidden. Only the exact value 1 shows it: mustVisit 1 gives
                // VISIBLE, while 0 or 2 give GONE.
                if (scenicExhibit != null) {
                    // read scenicExhibit.photosFirst
                    scenicExhibitPhotosFirst = scenicExhibit.getPhotosFirst();
                    // read scenicExhibit.subTitle
                    scenicExhibitSubTitle = scenicExhibit.subTitle;
                    // read scenicExhibit.voiceObjectKey
                    scenicExhibitVoiceObjectKey = scenicExhibit.voiceObjectKey;
                    // read scenicExhibit.mustVisit == 1
                    scenicExhibitMustVisitInt1 = scenicExhibit.mustVisit == 1;
                }


                // read StringUtils.isEmpty(scenicExhibit.subTitle)
                stringUtilsIsEmptyScenicExhibitSubTitle = com.base.library.util.StringUtils.isEmpty(scenicExhibitSubTitle);
                // read StringUtils.isEmpty(scenicExhibit.voiceObjectKey)
                stringUtilsIsEmptyScenicExhibitVoiceObjectKey = com.base.library.util.StringUtils.isEmpty(scenicExhibitVoiceObjectKey);
            // These bits only record which branch of each condition was taken; they are set on the
            // local copy and do not change which views are updated below.
            if((dirtyFlags & 0x6L) != 0) {
                if(stringUtilsIsEmptyScenicExhibitSubTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stringUtilsIsEmptyScenicExhibitVoiceObjectKey) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(scenicExhibitMustVisitInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read StringUtils.isEmpty(scenicExhibit.subTitle) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyScenicExhibitSubTitleViewGONEViewVISIBLE = ((stringUtilsIsEmptyScenicExhibitSubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(scenicExhibit.voiceObjectKey) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyScenicExhibitVoiceObjectKeyViewGONEViewVISIBLE = ((stringUtilsIsEmptyScenicExhibitVoiceObjectKey) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read scenicExhibit.mustVisit == 1 ? View.VISIBLE : View.GONE
                scenicExhibitMustVisitInt1ViewVISIBLEViewGONE = ((scenicExhibitMustVisitInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Photo, marker, voice area and subtitle are refreshed together whenever the bean or a
        // full refresh is dirty, using the values worked out above.
        if ((dirtyFlags & 0x6L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivPhoto, scenicExhibitPhotosFirst);
            this.ivMustVisit.setVisibility(scenicExhibitMustVisitInt1ViewVISIBLEViewGONE);
            // The voice area is hidden when StringUtils.isEmpty judges voiceObjectKey empty, and
            // the subtitle view likewise for subTitle.
            this.layoutVoice.setVisibility(stringUtilsIsEmptyScenicExhibitVoiceObjectKeyViewGONEViewVISIBLE);
            this.tvSubTitle.setVisibility(stringUtilsIsEmptyScenicExhibitSubTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, scenicExhibitSubTitle);
        }
        // Only the full-refresh bit reaches this, so the corner radius of 5 is applied on the
        // first pass and after invalidateAll, not on every bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.base.library.util.OutlineUtils.setRoundedCorners(this.mboundView1, 5);
        }
        // Runs the included progress layout's bindings after this row's, whether or not anything
        // above changed.
        executeBindingsOn(layoutAudioProgress);
    }
}
