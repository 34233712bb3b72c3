/*
 * Binds the bank-card management layout to a BankCardManageActivity and wires a click on the card
 * view to activity.openBankTypes(). The click listener is attached during a full bind. That
 * setOnClickListener call is routed through the OnClickInterceptor aspect, using an AspectJ join
 * point whose static part is built in initJoinPoints. onViewClicked reads mActivity at click time,
 * so a new activity takes effect without any rebind.
 */
package com.zalvarex.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.payment.R;
import com.zalvarex.payment.activity.BankCardManageActivity;

import com.zalvarex.module.unimp.BR;


public class BankcardActivityBankCardManageBindingImpl extends BankcardActivityBankCardManageBinding implements com.zalvarex.payment.generated.callback.OnClickListener.ClickHandler {

    /**
     * Static description of the setOnClickListener call on the card view. initJoinPoints fills it
     * from the static block, and every join point made in executeBindings reuses it.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    static {initJoinPoints();}
    

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only rvData is located by id, at slot 2. Slots 0 and 1 are the scroll view and the card
        // view, which are found by layout tag.
        sViewsWithIds.put(R.id.rvData, 2);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public BankcardActivityBankCardManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BankcardActivityBankCardManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalvarex.payment.generated.callback.OnClickListener(this, 1);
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
        if (BR.activity == variableId) {
            setActivity((BankCardManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This sets bit 0x1, but executeBindings acts only on bit 0x2, so a new activity does not run
     * the click wiring again. The listener that is already attached reads the new mActivity on the
     * next click.
     */
    public void setActivity(@Nullable BankCardManageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    
    
    @Override
    public void executeBindings() {
    	// Any Throwable raised by the aspect call is rethrown unchanged through sneakyThrow,
    	// because executeBindings declares no checked exceptions.
    	try {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 leads here. invalidateAll sets that bit, including the call
        // in the constructor, so the listener is attached on the first bind and again after each
        // later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // The join point records this binding as the caller, the card view as the target and
            // mCallback2 as the argument, matching the static part prepared in initJoinPoints.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, cardView, mCallback2);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The interceptor gets the card view and the listener, together with a closure over
            // this binding, those same two objects and the join point.
            interceptor.aroundViewSetOnClickListener(new BankCardManageCardClickClosure(new Object[]{this, cardView, mCallback2, joinPoint}).linkClosureAndJoinPoint(4113), cardView, mCallback2);
        }
        }
     	catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // With one listener, sourceId is not consulted. A null activity makes the click a
        // no-op.
        com.zalvarex.payment.activity.BankCardManageActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.openBankTypes();
        }
    }

    private static void initJoinPoints() {
// Built once, when the class loads. The factory is tied to this class, so the static part names it
// as the source of the call.
org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BankcardActivityBankCardManageBindingImpl.java", com.zalvarex.payment.databinding.BankcardActivityBankCardManageBindingImpl.class);
clickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "androidx.cardview.widget.CardView", "android.view.View$OnClickListener", "l", "", "void"), 106);
}

// Original setOnClickListener call, run by the around closure
public static final void setViewOnClickListener(BankcardActivityBankCardManageBindingImpl _this, androidx.cardview.widget.CardView viewParm, android.view.View.OnClickListener clickListener, org.aspectj.lang.JoinPoint joinPoint) {
  viewParm.setOnClickListener(clickListener);
}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this always returns false.
        return false;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
