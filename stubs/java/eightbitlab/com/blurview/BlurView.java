// Stand-in for the BlurView library (eightbitlab.com.blurview, served only by JitPack): a FrameLayout
// that is set up with the view behind it and draws its overlay colour instead of a real blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup target;
    private int overlayColor;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean blurEnabled = true;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Remembers the view whose content lies behind this one and returns the settings chain. */
    public BlurViewFacade setupWith(ViewGroup target) {
        this.target = target;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    /** Turns the drawing of the frame and overlay on or off. */
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No blur is rendered: the frame background and the overlay colour cover the area, so content
        // on top stays readable.
        if (target != null && blurEnabled) {
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
                frameClearDrawable.draw(canvas);
            }
            if (overlayColor != 0) {
                canvas.drawColor(overlayColor);
            }
        }
        super.onDraw(canvas);
    }
}
