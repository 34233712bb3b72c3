/*
 * Binds five boolean LiveData values from CustomizedItineraryViewModel to the selected state of
 * five views, through ViewSelectionUtil.setViewSelected. There are no included layouts. Value
 * changes, a new view model and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings then rereads only the values whose bits are set, and updates only their views.
 */
package com.zalvarex.itinerary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.utils.ViewSelectionUtil;
import com.zalvarex.itinerary.viewModel.CustomizedItineraryViewModel;

import com.zalvarex.module.unimp.BR;

public class ActivityCustomizeditineraryBindingImpl extends ActivityCustomizeditineraryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only iv_back and fl_content are found by id, in slots 6 and 7.
        // Slots 0 to 5 are the root and the five bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
    }

    /**
     * Bits 0x1 to 0x10 stand for LiveData local ids 0 to 4, one bit each as set in onFlag0Changed
     * to onFlag4Changed. 0x20 is a new view model and 0x40 a full invalidate. The value stays all
     * ones until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityCustomizeditineraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots because 7 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCustomizeditineraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five LiveData local ids handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivHislor.setTag(null);
        this.ivSchedule.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.tvHislor.setTag(null);
        this.tvSchedule.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every field is assigned, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every per-view mask, so the first pass reads all five values and
                // sets every view.
                mDirtyFlags = 0x40L;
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
        // This accepts only BR.viewModel. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CustomizedItineraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setViewModel(@Nullable CustomizedItineraryViewModel viewModel) {
            this.mViewModel = viewModel;
            synchronized(this) {
                // 0x20 is also part of every per-view mask, so a new model re-registers and
                // rereads all five LiveData values.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n is handled by onFlagnChanged, which sets bit 1 << n. For example, id 3 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onFlag1Changed((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onFlag2Changed((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onFlag3Changed((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onFlag4Changed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFlag0Changed(MutableLiveData<Boolean> flag0, int fieldId) {
        // Only whole-object changes count. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag1Changed(MutableLiveData<Boolean> flag1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag2Changed(MutableLiveData<Boolean> flag2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag3Changed(MutableLiveData<Boolean> flag3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag4Changed(MutableLiveData<Boolean> flag4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes arriving during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomizedItineraryViewModel viewModel = mViewModel;
        boolean flag0GetValue = false;
        boolean flag1GetValue = false;
        boolean flag2GetValue = false;
        boolean flag3GetValue = false;
        boolean flag4GetValue = false;

        // 0x7f covers all seven bits. Each inner mask is one value's own bit plus 0x60. For
        // example, a new value in hislorIconSelected sets 0x2 through onFlag1Changed. Then only
        // the 0x62 checks match, so only flag1 is reread and only ivHislor is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> flag0 = null;
                if (viewModel != null) {
                    flag0 = viewModel.hislorTextSelected;
                }
                // Local id 0 is pointed at the current LiveData, or unregistered when there is no
                // view model. Later changes reach onFlag0Changed through this registration.
                updateLiveDataRegistration(0, flag0);
                // safeUnbox turns a missing view model or an unset value into false.
                flag0GetValue = ViewDataBinding.safeUnbox(flag0 != null ? flag0.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> flag1 = null;
                if (viewModel != null) {
                    flag1 = viewModel.hislorIconSelected;
                }
                updateLiveDataRegistration(1, flag1);
                flag1GetValue = ViewDataBinding.safeUnbox(flag1 != null ? flag1.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> flag2 = null;
                if (viewModel != null) {
                    flag2 = viewModel.scheduleIconSelected;
                }
                updateLiveDataRegistration(2, flag2);
                flag2GetValue = ViewDataBinding.safeUnbox(flag2 != null ? flag2.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> flag3 = null;
                if (viewModel != null) {
                    flag3 = viewModel.subtitleSelected;
                }
                updateLiveDataRegistration(3, flag3);
                flag3GetValue = ViewDataBinding.safeUnbox(flag3 != null ? flag3.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> flag4 = null;
                if (viewModel != null) {
                    flag4 = viewModel.ready;
                }
                updateLiveDataRegistration(4, flag4);
                flag4GetValue = ViewDataBinding.safeUnbox(flag4 != null ? flag4.getValue() : null);
            }
        }
        // The same masks guard the updates. A view whose value was not reread in this pass would
        // otherwise be set to the default false.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewSelectionUtil.setViewSelected(this.ivHislor, flag1GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewSelectionUtil.setViewSelected(this.ivSchedule, flag2GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewSelectionUtil.setViewSelected(this.subtitleView, flag3GetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewSelectionUtil.setViewSelected(this.tvHislor, flag0GetValue);
        }
        // tvSchedule follows the ready LiveData, while ivSchedule follows scheduleIconSelected.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewSelectionUtil.setViewSelected(this.tvSchedule, flag4GetValue);
        }
    }
}
