/*
 * Binds the second title search layout by caching four views and copying the hint variable onto
 * the text field's hint. setHint sets flag 0x1, and invalidateAll sets 0x2; each requests a
 * rebind. executeBindings snapshots and resets the flags inside synchronized(this), then writes
 * the hint if either flag was set. The text field is located through its tag, and the icons by id.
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

public class TravelLayoutSearchTitleV2BindingImpl extends TravelLayoutSearchTitleV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text field has no entry here. It sits in slot 1 and is found through its binding
        // tag, while the icons occupy slots 2 to 4.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public TravelLayoutSearchTitleV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 reserves slot 0 for the root and slots 1 to 4 for the text field and three
        // icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelLayoutSearchTitleV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clearing the tag after mapping leaves the text field with no tag attached to it.
        this.etSearch.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It narrows the
        // flags to 0x2, so the first pass applies the initial hint, which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.hint is accepted. Other ids return false, and a value that is not a String
        // fails the cast.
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
            // The OR keeps any pending 0x2 in place. Example: setHint right after construction
            // leaves 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a concurrent setHint lands in a fresh flag word and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String hint = this.hint;
        // The test passes for 0x1, 0x2 or 0x3. The hint is then read from the local copy taken
        // before the test.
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
