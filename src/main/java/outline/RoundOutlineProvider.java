/*
 * The constructors convert the dp radii to pixels once, using the display metrics of the given
 * context. getOutline then builds the outline from the view's current width and height. When all
 * four radii are equal it takes the simple round-rect path; otherwise it builds a path with a
 * separate radius per corner.
 */
package outline;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Path;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners by its outline (the view needs setClipToOutline(true)). Radii are in
 * dp: one radius for all corners, or top-left, top-right, bottom-right, bottom-left.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public RoundOutlineProvider(Context context, float radiusDp) {
        this(context, radiusDp, radiusDp, radiusDp, radiusDp);
    }

    public RoundOutlineProvider(Context context, float topLeftDp, float topRightDp, float bottomRightDp, float bottomLeftDp) {
        this.topLeft = px(context, topLeftDp);
        this.topRight = px(context, topRightDp);
        this.bottomRight = px(context, bottomRightDp);
        this.bottomLeft = px(context, bottomLeftDp);
    }

    /**
     * The conversion follows the context's density, for example 8 dp becomes 24 px at density 3.
     */
    private static float px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        // One radius for every corner fits Outline.setRoundRect, which needs no Path.
        if (topLeft == topRight && topRight == bottomRight && bottomRight == bottomLeft) {
            outline.setRoundRect(0, 0, width, height, topLeft);
            return;
        }
        Path path = new Path();
        // The array holds an x and y radius for each corner, clockwise from top-left, so every
        // corner is a circular arc.
        path.addRoundRect(0, 0, width, height,
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        // From API 30 setPath accepts any path; older versions only take setConvexPath, and a
        // rounded rectangle is convex.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path);
        } else {
            outline.setConvexPath(path);
        }
    }
}
