package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the TabListener, Tab and Describable. It has three entries,
 * and run always returns null.
 */
public class JoinTabSelectClosure extends AroundClosure {
    public JoinTabSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityJoinHelper.TabListener.applyTabSelection((ScenicActivityJoinHelper.TabListener) state[0],
                (TabLayout.Tab) state[1], (Describable) state[2]);
        return null;
    }
}
