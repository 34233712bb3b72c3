/*
 * Binds the title search layout, whose single variable, hint, is copied into the text field's
 * hint. setHint, or setVariable with BR.hint, stores the value, sets flag 0x1 and requests a
 * rebind. invalidateAll sets flag 0x2 instead. executeBindings takes both flags and clears them
 * under the lock, and when either is set it writes the stored hint. Three views are found by id;
 * the text field is found through its tag.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelLayoutSearchTitleBindingImpl extends TravelLayoutSearchTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text field is missing from this map. It carries a binding, so mapBindings fills slot
        // 1 from its tag, and the ids take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public TravelLayoutSearchTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelLayoutSearchTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // The tag was needed only to find the view during mapping, so it is cleared once the
        // reference is held.
        this.etSearch.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full refresh. It makes the next pass write the hint even
                // when setHint was never called, so a null hint gets applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value that is not a String throws at the cast.
        if (BR.hint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told about the change first. The view itself updates later,
        // in the scheduled pass.
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared under the lock. A setHint that arrives during
            // the pass sets 0x1 again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String hint = this.hint;
        // The mask 0x3 covers both flags. After only setHint the copy is 0x1, and after
        // construction it is 0x2. Each gives a nonzero result with 0x3, so the hint is written in
        // both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etSearch.setHint(hint);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): null
    flag mapping end*/
}
