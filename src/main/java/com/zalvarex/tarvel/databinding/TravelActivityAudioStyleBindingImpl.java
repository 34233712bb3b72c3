/*
 * Binding for the audio style screen, which binds nothing itself and wraps an included
 * background-music item layout. It observes that child binding as local field 0 and mirrors it.
 * Invalidation, pending checks, the lifecycle owner and execution all pass through to bgMusic. Its
 * own dirty flags record only that a rebind is due.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

/**
 * CAUTION:
 * DON't CHANGE this Class.
 * This is Automatically GENERATED Class with DataBinding Library
 */
public class TravelActivityAudioStyleBindingImpl
extends TravelActivityAudioStyleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The included layout sits inside the view at slot 1, layoutHeader, and its binding is
        // stored at slot 2. With the root at slot 0 and six tagged views at slots 3 to 8, nine
        // slots are mapped.
        sIncludes.setIncludes(1, new String[]{"travel_item_activity_audio_style_bgmusic"}, new int[]{2}, new int[]{R.layout.travel_item_activity_audio_style_bgmusic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBottom, 3);
        sViewsWithIds.put(R.id.layoutApplyAll, 4);
        sViewsWithIds.put(R.id.switchApplyAll, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.viewRefreshLayout, 7);
        sViewsWithIds.put(R.id.rvData, 8);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout layoutHeader;

    public TravelActivityAudioStyleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, TravelActivityAudioStyleBindingImpl.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    public TravelActivityAudioStyleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (Button) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TravelItemActivityAudioStyleBgmusicBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (Switch) bindings[5]
            , (SmartRefreshLayout) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the header are held here rather than being passed to the superclass
        // constructor.
        this.layoutHeader = (LinearLayout) bindings[1];
        this.layoutHeader.setTag(null);
        // Registers bgMusic as observed field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.bgMusic);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a change in bgMusic; either one makes
                // hasPendingBindings true until executeBindings clears both.
                mDirtyFlags = 0x2L;
        }
        bgMusic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the own flags, so pending work in bgMusic alone still reports
        // true.
        if (bgMusic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bgMusic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBgmusic((TravelItemActivityAudioStyleBgmusicBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBgmusic(TravelItemActivityAudioStyleBgmusicBinding Bgmusic, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Brings the included bgMusic binding up to date each time this binding executes.
        ViewDataBinding.executeBindingsOn(bgMusic);
    }
}
