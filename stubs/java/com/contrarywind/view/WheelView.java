// Stand-in for the Android-PickerView wheel widget (com.contrarywind:wheelview), which no registry
// here serves. Only what ui.wheel.WheelFlingListener calls: a fling that scrolls the wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical wheel reduced to its scroll position: scrollBy(velocity) starts a fling that
 * decelerates to a stop, moving totalScrollY and redrawing on each frame.
 */
public class WheelView extends View {
    private static final float FRICTION = 0.9f;
    private static final float MIN_VELOCITY = 20f;
    private static final long FRAME_MS = 16L;

    private float totalScrollY;
    private float velocity;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /** Starts a fling with the given velocity in pixels per second (positive scrolls up). */
    public void scrollBy(float velocityY) {
        removeCallbacks(flingStep);
        velocity = velocityY;
        post(flingStep);
    }

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(velocity) < MIN_VELOCITY) {
                velocity = 0;
                return;
            }
            totalScrollY -= velocity * FRAME_MS / 1000f;
            velocity *= FRICTION;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };
}
