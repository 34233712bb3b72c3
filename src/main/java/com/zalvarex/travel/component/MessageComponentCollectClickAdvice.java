/*
 * Closure given to OnClickInterceptor for collect cards; run installs the listener using
 * component, view, listener and join point from state indexes 0 to 3, ignoring args.
 */
package com.zalvarex.travel.component;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class MessageComponentCollectClickAdvice extends AroundClosure {


    public MessageComponentCollectClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MessageComponent.applyCollectClickListener((com.zalvarex.travel.component.MessageComponent) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
