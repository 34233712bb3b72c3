/*
 * Binds the scenic line list dialog: a line name string and a ScenicLineData model are set through
 * setLineName and setLineData, or through setVariable, and each setter sets its own dirty bit and
 * requests a rebind. executeBindings then writes a header, a line title and three description
 * sections whose layouts are hidden when their text is empty. Bits 0x1 (name), 0x2 (model) and 0x4
 * (invalidateAll) decide which views are rewritten, and the header prefers the model's line name
 * over the separate name.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelDialogScenicLineListBindingImpl extends TravelDialogScenicLineListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids start at slot 9: slots 1 to 8 hold the header, the section layouts and their texts,
        // which have no id entry and are picked up by mapBindings from their tags.
        sViewsWithIds.put(R.id.viewLayout, 9);
        sViewsWithIds.put(R.id.viewBg, 10);
        sViewsWithIds.put(R.id.llContext, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
        sViewsWithIds.put(R.id.layoutLineData, 13);
        sViewsWithIds.put(R.id.layoutBtn, 14);
        sViewsWithIds.put(R.id.tvUpdate, 15);
        sViewsWithIds.put(R.id.tvRouteNavigation, 16);
        sViewsWithIds.put(R.id.layoutDuratione, 17);
        sViewsWithIds.put(R.id.tvDurationText, 18);
        sViewsWithIds.put(R.id.tvDuration, 19);
    }

    public  final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvHeader;
    @NonNull
    public final android.widget.LinearLayout layoutSuitablePopulation;
    @NonNull
    public final android.widget.TextView tvSuitablePopulation;
    @NonNull
    public final android.widget.LinearLayout layoutScenicSpot;
    @NonNull
    public final android.widget.TextView tvScenicSpot;
    @NonNull
    public final android.widget.LinearLayout layoutRemark;
    @NonNull
    public final android.widget.TextView tvRemark;

    public TravelDialogScenicLineListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root, eight tagged views and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public TravelDialogScenicLineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; of slots 1 to 8 only slot 2 goes to the
        // superclass, and the rest are kept in this class's fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeader = (android.widget.TextView) bindings[1];
        this.tvHeader.setTag(null);
        this.layoutSuitablePopulation = (android.widget.LinearLayout) bindings[3];
        this.layoutSuitablePopulation.setTag(null);
        this.tvSuitablePopulation = (android.widget.TextView) bindings[4];
        this.tvSuitablePopulation.setTag(null);
        this.layoutScenicSpot = (android.widget.LinearLayout) bindings[5];
        this.layoutScenicSpot.setTag(null);
        this.tvScenicSpot = (android.widget.TextView) bindings[6];
        this.tvScenicSpot.setTag(null);
        this.layoutRemark = (android.widget.LinearLayout) bindings[7];
        this.layoutRemark.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[8];
        this.tvRemark.setTag(null);
        // tvLineTitle is a superclass field; its tag is cleared like those of the tagged views set
        // here.
        this.tvLineTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x6 and 0x7 masks, so a full invalidate rewrites
                // the header and every section.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched against BR constants; the model id routes to setLineData, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.lineName == variableId) {
            setLineName((java.lang.String) variable);
        }
        else if (BR.model == variableId) {
            setLineData((com.zalvarex.travel.bean.ScenicLineData) variable);
        }
        else {
            // Unknown ids are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineData(@Nullable com.zalvarex.travel.bean.ScenicLineData LineData) {
        // The value is stored before its bit is set, so the pass that sees bit 0x2 reads the new
        // model.
        this.mLineData = LineData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setLineName(@Nullable java.lang.String LineName) {
        // Bit 0x1 marks only the header for a rewrite; the sections and line title wait for bit
        // 0x2 or 0x4.
        this.mLineName = LineName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock; setters called during the pass set
            // new bits and request another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once into locals, and the rest of the pass uses only these copies.
        java.lang.String headerText = mLineName;
        int remarkVisibility = 0;
        int scenicSpotVisibility = 0;
        boolean modelIsNull = false;
        com.zalvarex.travel.bean.ScenicLineData model = mLineData;
        int suitablePopulationVisibility = 0;
        java.lang.String modelLineDescriptionScenicSpot = null;
        java.lang.String modelLineDescriptionSuitablePopulation = null;
        com.zalvarex.travel.bean.ScenicLineDescription modelLineDescription = null;
        java.lang.String modelLineName = null;
        java.lang.String modelLineDescriptionRemark = null;

        // Any of the three bits means the header must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            // Description fields are read only when the model changed or everything was
            // invalidated; when only the name changed they stay null and the sections are not
            // touched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.lineName
                    modelLineName = model.lineName;
                    // read model.lineDescription
                    modelLineDescription = model.lineDescription;
                }
                // A null model or a null lineDescription leaves all three strings null, which
                // isEmpty treats as empty, so every section is hidden.
                if (modelLineDescription != null) {
                    // read model.lineDescription.remark
                    modelLineDescriptionRemark = modelLineDescription.remark;
                    // read model.lineDescription.scenicSpot
                    modelLineDescriptionScenicSpot = modelLineDescription.scenicSpot;
                    // read model.lineDescription.suitablePopulation
                    modelLineDescriptionSuitablePopulation = modelLineDescription.suitablePopulation;
                }

                // read TextUtils.isEmpty(model.lineDescription.remark)
                boolean remarkEmpty = android.text.TextUtils.isEmpty(modelLineDescriptionRemark);
                // read TextUtils.isEmpty(model.lineDescription.scenicSpot)
                boolean scenicSpotEmpty = android.text.TextUtils.isEmpty(modelLineDescriptionScenicSpot);
                // read TextUtils.isEmpty(model.lineDescription.suitablePopulation)
                boolean suitablePopulationEmpty = android.text.TextUtils.isEmpty(modelLineDescriptionSuitablePopulation);
                // These branch bits are set only in the local copy; the field was already cleared,
                // so they do not survive the pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(remarkEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(scenicSpotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(suitablePopulationEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read TextUtils.isEmpty(model.lineDescription.remark) ? View.GONE : View.VISIBLE
                remarkVisibility = ((remarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.lineDescription.scenicSpot) ? View.GONE : View.VISIBLE
                scenicSpotVisibility = ((scenicSpotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.lineDescription.suitablePopulation) ? View.GONE : View.VISIBLE
                suitablePopulationVisibility = ((suitablePopulationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // read model == null
            modelIsNull = (model) == (null);
            // Bit 0x20 records a non-null model so its line name can be read below even when the
            // description block was skipped.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: after setLineName alone (bit 0x1) the 0x6 block is skipped and modelLineName is
        // still null; with a non-null model, bit 0x20 makes this read fill it, so the header shows
        // the model's name rather than null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (model != null) {
                // read model.lineName
                modelLineName = model.lineName;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the header falls back to mLineName while no line data is set
            headerText = ((modelIsNull) ? (headerText) : (modelLineName));
        }
        else {
            headerText = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the name "A" with no model gives the header "A"; after a model whose
            // lineName is "B" is set, the header becomes "B" and stays so while the model is
            // non-null, even if the name changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, headerText);
        }
        // Each section's visibility and text are written together: an empty or null text hides its
        // layout with GONE, otherwise it is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSuitablePopulation.setVisibility(suitablePopulationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuitablePopulation, modelLineDescriptionSuitablePopulation);
            this.layoutScenicSpot.setVisibility(scenicSpotVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScenicSpot, modelLineDescriptionScenicSpot);
            this.layoutRemark.setVisibility(remarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, modelLineDescriptionRemark);
            // The line title gets the model's line name, or null when the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineTitle, modelLineName);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
