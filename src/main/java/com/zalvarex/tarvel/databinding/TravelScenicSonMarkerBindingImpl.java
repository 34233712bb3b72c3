/*
 * Caches the eight views of a marker layout with no variables, so its binding pass only clears
 * flags. The constructor maps seven views by id into slots 1 to 7. It passes them to the
 * superclass in that class's parameter order, keeps the root, and then calls invalidateAll. Flag
 * access is serialized on this object.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelScenicSonMarkerBindingImpl extends TravelScenicSonMarkerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContext, 1);
        sViewsWithIds.put(R.id.cardImage, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvGoing, 5);
        sViewsWithIds.put(R.id.ivTriangle, 6);
        sViewsWithIds.put(R.id.ivMustVisit, 7);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public TravelScenicSonMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 holds the root and the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelScenicSonMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 2, 3, 7, 6, 1, 5, 4. These are the views with ids
        // cardImage, ivImage, ivMustVisit, ivTriangle, layoutContext, tvGoing and tvName. Each
        // cast must match that view's type in the layout, or construction throws.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones flags from the initializer become 0x1, which schedules one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No view takes data, so the pass only clears the flags, and hasPendingBindings
            // becomes false.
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
