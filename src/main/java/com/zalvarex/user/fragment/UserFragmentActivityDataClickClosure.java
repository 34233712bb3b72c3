/*
 * Lets around advice proceed into UserFragment.bindActivityDataClick with the fragment, layout,
 * listener and join point captured in state.
 */
package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentActivityDataClickClosure extends AroundClosure {
    public UserFragmentActivityDataClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state slots 0 to 3 must be fragment, layout, listener and join point. args are ignored,
        // and null is returned.
        UserFragment.bindActivityDataClick((UserFragment) state[0], (RelativeLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
