/*
 * Finds the nine views of one layout and rounds the corners of its top container. Eight views are
 * looked up by id through a static table, and the root and the top container are found by tag. The
 * constructor casts each array slot into the matching field. There are no variables or observed
 * fields, so a bind pass only does work after invalidateAll, which sets bit 0x1 and applies the
 * rounding.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.OutlineUtils;
import com.zalvarex.user.R;

public class UserLayoutFragmentActivityDataBindingImpl extends UserLayoutFragmentActivityDataBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    
    static {
        // No layouts are included. The id table below maps each view id to its slot in the array
        // that mapBindings returns. Slots 0 and 1, the root and the top container, are not listed
        // there and are found by tag instead.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.layoutActivityData, 2);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.tvMileage, 3);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.layoutActivityRocerdNoData, 4);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.btnJoinAct, 5);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.layoutActivityRecordData, 6);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.tvLastActivityDisance, 7);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.tvLastActivityTime, 8);
        UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds.put(R.id.ivLastActivityLine, 9);
    }
    
    public UserLayoutFragmentActivityDataBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // The size 10 covers slots 0 to 9.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, UserLayoutFragmentActivityDataBindingImpl.sIncludes, UserLayoutFragmentActivityDataBindingImpl.sViewsWithIds));
    }
    
    public UserLayoutFragmentActivityDataBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 1 goes to layoutActivityTop and slot 4 to layoutActivityNoData; every slot must
        // line up with the id table above.
        super(dataBindingComponent, view, 0, (TextView)array[5], (ImageView)array[9], (RelativeLayout)array[2], (RelativeLayout)array[1], (RelativeLayout)array[6], (RelativeLayout)array[4], (TextView)array[7], (TextView)array[8], (TextView)array[3]);
        super.layoutActivityTop.setTag((Object)null);
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the force bit triggers work, so the corners are set once per invalidateAll, with 10
        // passed to OutlineUtils.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            OutlineUtils.setRoundedCorners(super.layoutActivityTop, 10);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, since the local field count passed to super is 0.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
