/*
 * AspectJ around-closure that forwards a captured View click binding to
 * PermissionManagerActivity.onCameraClickAdvice.
 */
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
    public Object run(Object[] args)
    {
        // Expects state as activity, View, listener, join point; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        PermissionManagerActivity.onCameraClickAdvice((PermissionManagerActivity)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
