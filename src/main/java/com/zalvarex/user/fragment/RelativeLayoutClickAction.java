package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RelativeLayoutClickAction extends AroundClosure {
    public RelativeLayoutClickAction(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserFragment.bindHeaderLayoutClick((UserFragment) state[0], (RelativeLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
