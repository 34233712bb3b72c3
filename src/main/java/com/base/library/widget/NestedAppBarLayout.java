package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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

    /**
     * Tells a container that asks before it takes a drag whether the bar can still move: it can
     * collapse (positive direction) until its offset reaches the total scroll range, and open
     * (negative direction) while it is offset.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        CoordinatorLayout.Behavior<?> behavior = getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                ? ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior() : null;
        if (!(behavior instanceof Behavior)) {
            return super.canScrollVertically(direction);
        }
        int offset = ((Behavior) behavior).getTopAndBottomOffset();
        return direction < 0 ? offset < 0 : offset > -getTotalScrollRange();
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
