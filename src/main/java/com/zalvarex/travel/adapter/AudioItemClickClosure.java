package com.zalvarex.travel.adapter;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to AudioAdapter.setOnClickListener with the state (AudioAdapter, View, listener, join point).
 */
public class AudioItemClickClosure extends AroundClosure {
    public AudioItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AudioAdapter.setOnClickListener((AudioAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
