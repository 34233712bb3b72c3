/*
 * A frame layout that follows the finger and, on release, animates its horizontal translation so
 * it rests at the left or right edge of its parent, unless the mode is NONE. Touch handling splits
 * a gesture at the touch slop: shorter gestures reach children or count as a tap, longer ones are
 * taken over as a drag. The showing flag records the requested visibility so a fade-out's end
 * action can tell whether a show came after it.
 */
package com.base.library.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Floating view that can be dragged with a finger and, on release, slides to a side of its parent
 * (the nearer side, or the side fixed by MagnetMode). A tap is reported to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {

    public enum MagnetMode {
        /** Slides to the nearer side. */
        NORMAL,
        /** Always slides back to the left side. */
        FIXED_LEFT,
        /** Always slides back to the right side. */
        FIXED_RIGHT,
        /** Stays where it is dropped. */
        NONE
    }

    public static final long ANIMATION_DURATION = 300L;

    private MagnetMode magnetMode = MagnetMode.NORMAL;
    private MagnetViewListener magnetViewListener;
    private boolean showing = true;

    /**
     * Raw screen coordinates of the down event and the view's x/y at that moment; a drag places
     * the view at origin plus raw finger delta, which stays correct while the view itself moves
     * under the finger.
     */
    private float downRawX;
    private float downRawY;
    private float originX;
    private float originY;
    private boolean dragging;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetMode(MagnetMode magnetMode) {
        this.magnetMode = magnetMode == null ? MagnetMode.NORMAL : magnetMode;
    }

    public MagnetMode getMagnetMode() {
        return magnetMode;
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        animate().cancel();
        showing = true;
        setAlpha(1f);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        animate().cancel();
        showing = false;
        setVisibility(View.GONE);
    }

    /** Fades in. */
    public void showForAnimate() {
        animate().cancel();
        showing = true;
        // Fading starts from 0 only when the view was hidden; a view still visible, say halfway
        // through a fade-out, fades up from its current alpha.
        if (getVisibility() != View.VISIBLE) {
            setAlpha(0f);
            setVisibility(View.VISIBLE);
        }
        animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null).start();
    }

    /** Fades out, then hides (GONE). */
    public void hideForAnimate() {
        animate().cancel();
        showing = false;
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Re-checks showing so the view is hidden only if no show was requested meanwhile;
                // alpha returns to 1 so the view is opaque when next made visible.
                if (!showing) {
                    setVisibility(View.GONE);
                    setAlpha(1f);
                }
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is recorded here because a child may consume it, and this view's
                // onTouchEvent would then never see it.
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once past the slop takes the rest of the gesture from the
                // children and routes it to onTouchEvent, where the drag happens.
                return dragging || Math.abs(ev.getRawX() - downRawX) > touchSlop
                        || Math.abs(ev.getRawY() - downRawY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    setX(originX + dx);
                    // Only y is kept inside the parent during the drag; x is left free.
                    setY(clampY(originY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    moveToEdge();
                } else {
                    if (magnetViewListener != null) {
                        magnetViewListener.onClick(this);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles at an edge, but a cancelled tap reports no click.
                if (dragging) {
                    dragging = false;
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startTouch(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        originX = getX();
        originY = getY();
        dragging = false;
    }

    private float clampY(float y) {
        if (!(getParent() instanceof ViewGroup)) {
            return y;
        }
        // maxY is negative when the view is taller than its parent, and the inner max then pins y
        // to 0. Example: parent 1000, view 200 gives maxY 800, so 900 becomes 800 and -50 becomes
        // 0.
        int maxY = ((ViewGroup) getParent()).getHeight() - getHeight();
        return Math.max(0, Math.min(y, Math.max(0, maxY)));
    }

    /** Slides to the side chosen by the magnet mode. */
    public void moveToEdge() {
        if (magnetMode == MagnetMode.NONE || !(getParent() instanceof ViewGroup)) {
            return;
        }
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        boolean toLeft;
        if (magnetMode == MagnetMode.FIXED_LEFT) {
            toLeft = true;
        } else if (magnetMode == MagnetMode.FIXED_RIGHT) {
            toLeft = false;
        } else {
            // NORMAL compares the view's centre with the parent's centre. Example: parent 1080,
            // view 100 wide at x 600: centre 650 is past 540, so it goes right to x 980.
            toLeft = getX() + getWidth() / 2f < parentWidth / 2f;
        }
        float targetX = toLeft ? 0 : parentWidth - getWidth();
        // Margins and gravity set the resting place; translation brings the view back to it.
        float offset = targetX - (getX() - getTranslationX());
        animate().translationX(offset).setDuration(ANIMATION_DURATION).start();
    }

    /** Removes this view from its parent and tells the listener. */
    public void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
