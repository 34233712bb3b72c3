/*
 * A FrameLayout subclass that adds only the three standard view constructors, so it lays out and
 * behaves like FrameLayout while serving as its own type in layouts.
 */
package com.zalvarex.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OverCardFrameLayout extends FrameLayout {
    public OverCardFrameLayout(@NonNull Context context) {
        super(context);
    }

    public OverCardFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OverCardFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
