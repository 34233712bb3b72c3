/*
 * Binds the user page, which besides its own views owns a child binding for an included
 * activity-data layout. invalidateAll, hasPendingBindings and setLifecycleOwner each act on both
 * bindings, and executeBindings always ends by executing the child. The child is also observed as
 * local field 0, so a whole-object change in it sets bit 0x1 here and schedules a pass. Bit 0x2 is
 * set only by invalidateAll, and it drives the corner setup of rlVip and the nested-scrolling
 * setup of three lists.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.OutlineUtils;
import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

public class UserFragmentUserBindingImpl extends UserFragmentUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 22 slots: 0 is the root, 2 is the content LinearLayout, 6 is the included
        // binding, and 7 to 21 are the id views. Slots 1, 3, 4 and 5 have no id entry, so
        // mapBindings locates them from the views' tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares that the view in slot 2 contains one included layout whose binding is stored in
        // slot 6. The constructor casts slot 6 to UserLayoutFragmentActivityDataBinding.
        sIncludes.setIncludes(2, 
            new String[] {"user_layout_fragment_activity_data"},
            new int[] {6},
            new int[] { R.layout.user_layout_fragment_activity_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 7);
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.rlTitle, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.layoutScrollView, 11);
        sViewsWithIds.put(R.id.rlUser, 12);
        sViewsWithIds.put(R.id.ivHead, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvVipTips, 15);
        sViewsWithIds.put(R.id.tvGuideText, 16);
        sViewsWithIds.put(R.id.tvImproveUserInfo, 17);
        sViewsWithIds.put(R.id.btnQueryVip, 18);
        sViewsWithIds.put(R.id.tvVipName, 19);
        sViewsWithIds.put(R.id.rvVipService, 20);
        sViewsWithIds.put(R.id.layoutBanner, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout layoutContent;

    public UserFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public UserFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves one observed local field, which the included binding
        // registered below uses.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.zalvarex.user.databinding.UserLayoutFragmentActivityDataBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (com.base.library.widget.TintTexView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.base.library.widget.GradientTextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        this.rlVip.setTag(null);
        // Registers the child as this binding's contained field, which is how its changes reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutActivity);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.rvService.setTag(null);
        this.rvMessage.setTag(null);
        this.rvOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so executeBindings redoes the panel setup. The child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutActivity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending when the child has work, even if this binding's own flags are
        // zero.
        if (layoutActivity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable exists here, so any id is accepted and nothing is stored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child binding observes under the same lifecycle owner as this
        // one.
        layoutActivity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityDataBinding((com.zalvarex.user.databinding.UserLayoutFragmentActivityDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActivityDataBinding(com.zalvarex.user.databinding.UserLayoutFragmentActivityDataBinding ActivityDataBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1, and any other field id is ignored.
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
            mDirtyFlags = 0;
        }
        // This setup runs only on a full invalidation. A change in the included binding alone
        // (0x1) skips it. The three function lists scroll with the page, not on their own.
        if ((dirtyFlags & 0x2L) != 0) {
                    OutlineUtils.clipCorners(this.rlVip, 10f, 10f, 0f, 0f);
                    this.rvService.setNestedScrollingEnabled(false);
            this.rvMessage.setNestedScrollingEnabled(false);
            this.rvOrder.setNestedScrollingEnabled(false);
        }
        // Runs outside the flag check, so the child gets a chance to execute on every pass,
        // including a pass started only by bit 0x1.
        executeBindingsOn(layoutActivity);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityData
        flag 1 (0x2L): null
        flag mapping end*/
}
