/*
 * Binds one museum hall item. A MuseumHallBean supplies the cover photo, name and floor label, and
 * decides whether the icon, photo frame, exhibits list and nav text are shown. A Boolean flag
 * picks the highlighted or plain background and indicator colours. Each setter stores its value,
 * sets a dirty bit and requests a rebind; executeBindings later takes and clears the bits under
 * the lock and recomputes only the groups those bits select. Views come from the array filled by
 * mapBindings, so the slot numbers in sViewsWithIds and in the constructor casts must stay in step
 * with the layout.
 */
package com.zalvarex.tarvel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.widget.Drawables;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;

import com.zalvarex.module.unimp.BR;

import java.util.List;

public class TravelItemActivityMuseumHallBindingImpl extends TravelItemActivityMuseumHallBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expressions to slots 11 to 19 of the bindings array;
     * each slot must match a cast in the constructor, e.g. R.id.btnTour lands in bindings[11],
     * which becomes the first view passed to super.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnTour, 11);
        sViewsWithIds.put(R.id.viewStartTag, 12);
        sViewsWithIds.put(R.id.viewEndTag, 13);
        sViewsWithIds.put(R.id.viewDeclineAnim, 14);
        sViewsWithIds.put(R.id.layoutMoreHall, 15);
        sViewsWithIds.put(R.id.layoutDecoration, 16);
        sViewsWithIds.put(R.id.guideLineCentent, 17);
        sViewsWithIds.put(R.id.ivCententTop, 18);
        sViewsWithIds.put(R.id.ivCententBottom, 19);
    }
    // 0x1: hall bean changed, 0x2: flag changed, 0x4: full rebind; higher bits record the chosen branches
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View indicatorStartView;
    public final android.view.View indicatorEndView;

    /**
     * Builds the 20-slot view array from the inflated root and hands it to the main constructor;
     * slots 0 to 10 are views found through their binding tags, 11 to 19 come from sViewsWithIds.
     */
    public TravelItemActivityMuseumHallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityMuseumHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields: neither the bean nor the flag is observed, so changes
        // only arrive through the two setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.base.library.widget.TintImageView) bindings[19]
            , (com.base.library.widget.TintImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.base.library.widget.TintTexView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.base.library.widget.TintImageView) bindings[13]
            , (com.base.library.widget.TintImageView) bindings[12]
            );
        // Clearing the tags that mapBindings used to locate bound views frees them for other uses.
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutBottom.setTag(null);
        this.flContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorStartView = (android.view.View) bindings[10];
        this.indicatorStartView.setTag(null);
        this.indicatorEndView = (android.view.View) bindings[9];
        this.indicatorEndView.setTag(null);
        this.rvExhibits.setTag(null);
        this.tvExhibits.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvNav.setTag(null);
        // Ties this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Makes the first pass fill every view, including the fixed tvExhibits background that is
        // drawn only when bit 0x4 is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, but 0x4 alone passes each of the masks 0x5, 0x6 and 0x4 in
     * executeBindings, so every group is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the read takes the same lock the setters and
     * executeBindings use to change the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes BR.model to the hall bean and BR.flag to the flag; any other id returns false so the
     * caller knows it is not a variable of this layout. An object of the wrong type for a known id
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setMuseumHallBean((MuseumHallBean) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuseumHallBean(MuseumHallBean MuseumHallBean) {
        // The bean is stored before the dirty bit is set, so a rebind triggered by that bit reads
        // this bean.
        this.mMuseumHallBean = MuseumHallBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.model, then schedules executeBindings instead of binding at
        // once, so several setter calls can share one pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        // Same pattern as the bean setter, with bit 0x2; a null Flag is accepted and later unboxes
        // to false.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    /**
     * With no observable local fields registered, no field change ever reaches this method.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during binding sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MuseumHallBean museumHallBean = mMuseumHallBean;
        Boolean flag = mFlag;
        int colorIndicatorStart = 0;
        String modelPhoto = null;
        String modelGetName = null;
        String museumHallFloorex = null;
        int visibilityShowpiece = 0;
        int visibilityIcon = 0;
        int visibilityPhoto = 0;
        int visibilityFloor = 0;
        Drawable backgroundLayoutBottom = null;
        int colorIndicatorEnd = 0;

        // Mask 0x5 is a bean change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                String modelFloor = null;
                int mustVisit = 0;
                List<MuseumShowpieceBean> listShowpiece = null;

                // With a null bean every read keeps its default: floor, photo, list and name null,
                // mustVisit 0.
                if (museumHallBean != null) {
                    // read museumHall.floor
                    modelFloor = museumHallBean.floor;
                    // read museumHall.getFirstPhoto()
                    modelPhoto = museumHallBean.getFirstPhoto();
                    // read museumHall.mustVisit
                    mustVisit = museumHallBean.mustVisit;
                    // read museumHall.listShowpiece
                    listShowpiece = museumHallBean.listShowpiece;
                    // read museumHall.getName()
                    modelGetName = museumHallBean.getName();
                }


                boolean floorEmpty = StringUtils.isEmpty(modelFloor);
                // String concatenation turns a null floor into the text "null" followed by the
                // fixed suffix; whether the label is shown is decided separately by floorEmpty.
                museumHallFloorex = (modelFloor) + ("\u5c55\u5385");
                // The photo frame is hidden only when getFirstPhoto returns null, not for an empty
                // string.
                boolean photoMissing = (modelPhoto) == (null);
                // Only a mustVisit of exactly 1 shows the icon; 0, 2 or a negative value hides it.
                boolean mustVisitHall = (mustVisit) == (1);
                boolean showpieceEmpty = StringUtils.isEmptyList(listShowpiece);
            // The branch bits, e.g. 0x40 for an empty floor or 0x20 otherwise, go into the local
            // copy only, so they last for this pass alone.
            if((dirtyFlags & 0x5L) != 0) {
                if(floorEmpty) {
                        dirtyFlags |= 0x40L;
                }
                    else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(photoMissing) {
                        dirtyFlags |= 0x10L;
                }
                    else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mustVisitHall) {
                        dirtyFlags |= 0x100L;
                }
                    else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showpieceEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                    else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read StringUtils.isEmpty(museumHall.floor) ? View.GONE : View.VISIBLE
                visibilityFloor = floorEmpty ? View.GONE : View.VISIBLE;
                // read museumHall.getFirstPhoto() == null ? View.GONE : View.VISIBLE
                visibilityPhoto = photoMissing ? View.GONE : View.VISIBLE;
                // read museumHall.mustVisit == 1 ? View.VISIBLE : View.GONE
                visibilityIcon = mustVisitHall ? View.VISIBLE : View.GONE;
                // read StringUtils.isEmptyList(museumHall.listShowpiece) ? View.GONE : View.VISIBLE
                visibilityShowpiece = showpieceEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is a flag change (0x2) or a full rebind (0x4); safeUnbox turns a null flag into
        // false, so null gets the plain look.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(flag)
                boolean booleanIcon = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0x6L) != 0) {
                if(booleanIcon) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // Example: flag true gives both indicator views the important colour and
                // layoutBottom the select background; false or null gives the secondary colour and
                // the plain background.
                colorIndicatorStart = booleanIcon
                        ? ViewDataBinding.getColorFromResource(indicatorStartView, R.color.travel_museum_important_color)
                        : ViewDataBinding.getColorFromResource(indicatorStartView, R.color.travel_museum_secondary_color);
                // The drawable is resolved through layoutBottom's own context.
                backgroundLayoutBottom = AppCompatResources.getDrawable(layoutBottom.getContext(),
                        booleanIcon ? R.drawable.travel_shape_museum_item_bg_select : R.drawable.travel_shape_museum_item_bg);
                colorIndicatorEnd = ViewDataBinding.getColorFromResource(indicatorEndView,
                        booleanIcon ? R.color.travel_museum_important_color : R.color.travel_museum_secondary_color);
        }
        // Bean-driven views are written only for bits 0x1 or 0x4, so a flag-only change leaves the
        // image load and texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // The photo is passed to the image adapter even when it is null and flContainer is
            // being hidden.
            ImageViewAttrAdapter.loadImageRect(this.ivCover, modelPhoto, 10);
            this.ivIcon.setVisibility(visibilityIcon);
            this.flContainer.setVisibility(visibilityPhoto);
            // rvExhibits and tvNav share one visibility, so an empty or null showpiece list hides
            // both.
            this.rvExhibits.setVisibility(visibilityShowpiece);
            TextViewBindingAdapter.setText(this.tvExhibits, museumHallFloorex);
            this.tvExhibits.setVisibility(visibilityFloor);
            TextViewBindingAdapter.setText(this.tvSubtitle, modelGetName);
            this.tvNav.setVisibility(visibilityShowpiece);
        }
        // The colours become ColorDrawables through Converters because setBackground takes a
        // Drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutBottom, backgroundLayoutBottom);
            ViewBindingAdapter.setBackground(this.indicatorStartView, Converters.convertColorToDrawable(colorIndicatorStart));
            ViewBindingAdapter.setBackground(this.indicatorEndView, Converters.convertColorToDrawable(colorIndicatorEnd));
        }
        // Runs only on a full rebind: the tvExhibits background depends on resources alone, never
        // on a variable, so drawing it once after invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            Integer backgroundColor = ViewDataBinding.getColorFromResource(this.tvExhibits, com.base.library.R.color.black_t80);
            // Apart from the black_t80 colour and the two 10.0F values, every argument is zero or
            // null; slots are matched only by position, so keep the count and order intact when
            // editing.
            Drawables.setViewBackground(this.tvExhibits, 0, backgroundColor, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 10.0F, 10.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, null, null, null, null);
        }
    }
}
