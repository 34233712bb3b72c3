package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the TabListener, Tab and Describable. It forwards to
 * noopTabSelectedAdvice.
 */
public class JoinTabUnselectClosure extends AroundClosure {
    public JoinTabUnselectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityJoinHelper.TabListener.noopTabSelectedAdvice((ScenicActivityJoinHelper.TabListener) state[0],
                (TabLayout.Tab) state[1], (Describable) state[2]);
        return null;
    }
}
