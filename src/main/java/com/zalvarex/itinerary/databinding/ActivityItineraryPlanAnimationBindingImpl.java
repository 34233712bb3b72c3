/*
 * Binds the plan-animation screen layout to its views and keeps five nested step bindings in line
 * with it. The static tables tell mapBindings where the five included step layouts and the Lottie
 * animation view sit in the slot array, and the constructor hands those slots to the superclass.
 * The binding has no variables of its own. Its work is to forward invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings to all five step bindings. mDirtyFlags
 * holds one bit per step binding plus one for a full invalidate. onFieldChange sets a step's bit
 * when that step reports a whole-binding change, and executeBindings clears every bit before
 * running the steps.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.module.unimp.BR;

public class ActivityItineraryPlanAnimationBindingImpl extends ActivityItineraryPlanAnimationBinding {

    /**
     * Sized for 8 slots (indexes 0 to 7). setIncludes(1, ...) says the view in slot 1 contains the
     * five step includes, which are placed into slots 2 to 6 in the same order as the layout names
     * and ids.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"layout_request_plan_step", "layout_request_plan_step", "layout_request_plan_step", "layout_request_plan_step", "layout_request_plan_step"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalvarex.itinerary.R.layout.layout_request_plan_step,
                com.zalvarex.itinerary.R.layout.layout_request_plan_step,
                com.zalvarex.itinerary.R.layout.layout_request_plan_step,
                com.zalvarex.itinerary.R.layout.layout_request_plan_step,
                com.zalvarex.itinerary.R.layout.layout_request_plan_step});
        // Views that carry no binding expression are located by resource id; the animation view
        // goes to slot 7, the highest index the 8-slot array allows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.animation_plan, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public ActivityItineraryPlanAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 must agree with every slot index used in the static tables and in the
        // three-argument constructor, which reads bindings[0] through bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityItineraryPlanAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 gives one observed field per step binding, matching the cases 0
        // to 4 in onFieldChange. Slot 7 is the animation view, and slots 2 to 6 are the step
        // bindings in order.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) bindings[2]
            , (com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) bindings[3]
            , (com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) bindings[4]
            , (com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) bindings[5]
            , (com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) bindings[6]
            );
        // Attaches each step binding to this one as its container, so a rebind a step requests is
        // handled through this binding.
        setContainedBinding(this.planStep1);
        setContainedBinding(this.planStep2);
        setContainedBinding(this.planStep3);
        setContainedBinding(this.planStep4);
        setContainedBinding(this.planStep5);
        // Clears the tag that identified these views to mapBindings, now that they have been
        // resolved into slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty at construction so the first binding pass runs.
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 5 (0x20) rather than OR-ing, then invalidates each step binding
     * before scheduling one rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        planStep1.invalidateAll();
        planStep2.invalidateAll();
        planStep3.invalidateAll();
        planStep4.invalidateAll();
        planStep5.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any one of the five steps does.
     * The own flags are read under the lock; the step checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planStep1.hasPendingBindings()) {
            return true;
        }
        if (planStep2.hasPendingBindings()) {
            return true;
        }
        if (planStep3.hasPendingBindings()) {
            return true;
        }
        if (planStep4.hasPendingBindings()) {
            return true;
        }
        if (planStep5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing anything, because this layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner down so that LiveData observed inside each step binding follows this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        planStep1.setLifecycleOwner(lifecycleOwner);
        planStep2.setLifecycleOwner(lifecycleOwner);
        planStep3.setLifecycleOwner(lifecycleOwner);
        planStep4.setLifecycleOwner(lifecycleOwner);
        planStep5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 4 correspond to planStep1 through planStep5; any other id returns
     * false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanStep1((com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) object, fieldId);
            case 1 :
                return onChangePlanStep2((com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) object, fieldId);
            case 2 :
                return onChangePlanStep3((com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) object, fieldId);
            case 3 :
                return onChangePlanStep4((com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) object, fieldId);
            case 4 :
                return onChangePlanStep5((com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) marks the step's bit and returns true to schedule a
     * rebind. Example: step 1 reports BR._all, mDirtyFlags gains 0x1, and hasPendingBindings turns
     * true. Any other field id is ignored. The four methods that follow differ only in the bit
     * they set (0x2, 0x4, 0x8, 0x10).
     */
    public final boolean onChangePlanStep1(com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlanStep2(com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlanStep3(com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlanStep4(com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlanStep5(com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no own expressions to evaluate, so after clearing the flags each step's pending
     * bindings run in order 1 to 5, whichever bits were set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(planStep1);
        executeBindingsOn(planStep2);
        executeBindingsOn(planStep3);
        executeBindingsOn(planStep4);
        executeBindingsOn(planStep5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planStep1
        flag 1 (0x2L): planStep2
        flag 2 (0x4L): planStep3
        flag 3 (0x8L): planStep4
        flag 4 (0x10L): planStep5
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
