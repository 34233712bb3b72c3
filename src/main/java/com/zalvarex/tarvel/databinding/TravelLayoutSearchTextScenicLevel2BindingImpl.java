/*
 * Caches the six views of the text-only search layout for a layout with no variables. Its binding
 * passes touch no view and only reset the dirty flags. The constructor resolves views by id,
 * passes five to the superclass, and keeps the root. It then calls invalidateAll, which sets flag
 * 0x1 and asks for one pass. Access to mDirtyFlags is serialized on this object.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;
import com.zalvarex.tarvel.R;

public class TravelLayoutSearchTextScenicLevel2BindingImpl extends TravelLayoutSearchTextScenicLevel2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root. The ids fill slots 1 to 5, which the constructor then casts to
        // their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.layoutSearch, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public TravelLayoutSearchTextScenicLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With 6 slots there is room for the root and the five mapped views. Fewer slots would
        // leave no index for etSearch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TravelLayoutSearchTextScenicLevel2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to TextView here. This cast must agree with the view type in the layout,
        // or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TintImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TintImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag is cleared and then replaced with this binding, so the binding can be found
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending. Before this line mDirtyFlags is all
                // ones, from its initializer.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the flags. The next
            // hasPendingBindings call then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
