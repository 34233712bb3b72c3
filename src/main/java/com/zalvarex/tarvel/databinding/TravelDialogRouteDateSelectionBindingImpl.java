/*
 * Binds a route date selection dialog layout of thirteen views located by id, with a LinearLayout
 * root kept here. The constructor passes the views to the superclass in its parameter order, which
 * differs from the slot order, then requests a first bind; as the layout has no variables,
 * executeBindings only clears the dirty flag.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

public class TravelDialogRouteDateSelectionBindingImpl extends TravelDialogRouteDateSelectionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 13 in the order listed; slot 0 is the root.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.layoutDays, 2);
        sViewsWithIds.put(R.id.viewSeekIndicate, 3);
        sViewsWithIds.put(R.id.tvSeekIndicateText, 4);
        sViewsWithIds.put(R.id.sbTime, 5);
        sViewsWithIds.put(R.id.tvStartText, 6);
        sViewsWithIds.put(R.id.selectedDateView, 7);
        sViewsWithIds.put(R.id.tvRouteDateText, 8);
        sViewsWithIds.put(R.id.tvRouteDate, 9);
        sViewsWithIds.put(R.id.lineCentent, 10);
        sViewsWithIds.put(R.id.tvTotleDayText, 11);
        sViewsWithIds.put(R.id.tvTotleDay, 12);
        sViewsWithIds.put(R.id.btnOK, 13);
    }

    public  final android.widget.LinearLayout rootLayout;

    public TravelDialogRouteDateSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TravelDialogRouteDateSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button from slot 13
        // comes first and the LinearLayout from slot 3 last, so reordering either list means
        // changing both together; slot 10 is cast to a ConstraintLayout Guideline, so the view
        // with that id must be one.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.SeekBar) bindings[5]
            , (com.base.library.widget.SelectionDateView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit; the all-ones start value of the field is replaced here
                // during construction.
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written during a pass.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
