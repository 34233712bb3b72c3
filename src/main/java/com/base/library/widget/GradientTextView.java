/*
 * Text view that paints its glyphs with a linear gradient. setGradien and setOrientation only
 * store the colors, stops and direction, and onLayout builds a LinearGradient over the view's
 * current size and installs it as the shader of the text paint. Because the shader is created only
 * during layout, new settings show up at the next layout pass.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    int[] gradienColor;
    float[] positions;
    int orientation;
    public static final int horizontal = 0;
    public static final int vertical = 1;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without colors no shader is set, so the text keeps its plain color.
        if (gradienColor != null) {
            // Any orientation other than horizontal takes the vertical branch. For a 200x50 view
            // the horizontal gradient runs from (0,25) to (200,25), and the vertical one runs from
            // (100,0) to (100,50).
            if (orientation == horizontal) {
                LinearGradient linearGradient = new LinearGradient(0, getHeight() / 2, getWidth(), getHeight() / 2, this.gradienColor, positions, Shader.TileMode.CLAMP);
                TextPaint textPaint = getPaint();
                textPaint.setShader(linearGradient);
            } else {
                LinearGradient linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), this.gradienColor, positions, Shader.TileMode.CLAMP);
                TextPaint textPaint = getPaint();
                textPaint.setShader(linearGradient);
            }
        }
    }

    /**
     * positions may be null, in which case LinearGradient spreads the colors evenly; when given,
     * it needs one entry per color.
     */
    public void setGradien(@ColorInt int[] colors, float[] positions) {
        this.gradienColor = colors;
        this.positions = positions;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
