package com.zalvarex.payment.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeds the intercepted setOnClickListener call on the card view of the bank card manage screen.
 */
public class BankCardManageCardClickClosure extends AroundClosure {
    public BankCardManageCardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        // State order: binding, card view, listener, join point (see executeBindings).
        BankcardActivityBankCardManageBindingImpl.setViewOnClickListener((BankcardActivityBankCardManageBindingImpl) state[0],
                (CardView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
