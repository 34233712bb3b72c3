package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout used inside a NestedCoordinatorLayout. Its behaviour lets the bar be dragged
 * directly, so it collapses also when the touch starts on the bar itself.
 */
public class NestedAppBarLayout extends AppBarLayout {

    public NestedAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public NestedAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public Behavior getBehavior() {
        Behavior behavior = new Behavior();
        behavior.setDragCallback(new Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        return behavior;
    }
}
