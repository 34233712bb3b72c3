package com.zalvarex.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionManagerCameraClickClosure extends AroundClosure
{
    public PermissionManagerCameraClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // Reads the constructor array, not the parameter. Slot order is activity, view, listener,
        // join point.
        PermissionManagerActivity.onCameraClickAdvice((PermissionManagerActivity)state2[0], (View)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
