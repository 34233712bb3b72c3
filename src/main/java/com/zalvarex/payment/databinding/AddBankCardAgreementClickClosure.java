package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeds the intercepted setOnClickListener call on the agreement text of the add bank card screen.
 */
public class AddBankCardAgreementClickClosure extends AroundClosure {
    public AddBankCardAgreementClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        // State order: binding, text view, listener, join point (see executeBindings).
        BankcardActivityAddBankCardBindingImpl.setActionTextClickListener((BankcardActivityAddBankCardBindingImpl) state[0],
                (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
