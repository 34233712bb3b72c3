/*
 * Clips a view to a rounded path with a separate radius per corner, to a uniform rounded rectangle
 * or to a circle. Each method installs a ViewOutlineProvider that computes the shape from the
 * view's current size whenever the outline is requested, then turns on clipToOutline.
 */
package com.base.library.util;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ui.DensityUtil;

public abstract class OutlineUtils {
    public static void clipCorners(View view, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // 圆角半径以 dp 传入，转换为像素
        float density = view.getResources().getDisplayMetrics().density;
        float topLeftPx = topLeft * density;
        float topRightPx = topRight * density;
        float bottomLeftPx = bottomLeft * density;
        float bottomRightPx = bottomRight * density;
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View outlinedView, Outline outline) {
                int width = outlinedView.getWidth();
                int height = outlinedView.getHeight();
                // A view not yet laid out leaves the outline unset.
                if (width <= 0 || height <= 0) return;
                Path p = new Path();
                // The path runs clockwise from the top edge, with each corner a quadratic curve
                // whose control point is the corner itself; e.g. a 100x50 view with 8dp corners at
                // density 2 starts at (16,0) and bends at (84,0).
                p.moveTo(topLeftPx, 0);
                p.lineTo(width - topRightPx, 0);
                p.quadTo(width, 0, width, topRightPx);
                p.lineTo(width, height - bottomRightPx);
                p.quadTo(width, height, width - bottomRightPx, height);
                p.lineTo(bottomLeftPx, height);
                p.quadTo(0, height, 0, height - bottomLeftPx);
                p.lineTo(0, topLeftPx);
                p.quadTo(0, 0, topLeftPx, 0);
                p.close();
                outline.setConvexPath(p);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setRoundedCorners(View view, final int radius) {
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View v, Outline outline) {
                // The conversion happens inside getOutline, so radius stays in dp and uses the
                // view's context each time.
                int radiusPx = DensityUtil.dpToPx(v.getContext(), radius);
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radiusPx);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setCircleOutline(View view, boolean circle) {
        // Passing false leaves any existing outline and clipping untouched.
        if (!circle) return;
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int width = v.getWidth();
                int height = v.getHeight();

                if (width <= 0 || height <= 0) {
                    return;
                }
                // A radius of half the shorter side gives a circle for square views and a pill
                // shape otherwise; e.g. 120x80 uses radius 40.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 2);
            }
        });
        view.setClipToOutline(true);
    }
}
