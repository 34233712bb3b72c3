/*
 * Draws a dashed vertical line through the view's horizontal center, in the color given by the
 * lineColor attribute.
 */
package com.zalvarex.travel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import app.ui.DensityUtil;

public class VerticalDottedLine extends View {

    public Paint paint;

    public VerticalDottedLine(Context context) {
        super(context);
        initPaint(null);
    }

    public VerticalDottedLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public VerticalDottedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    /**
     * Called from every constructor, so paint is set before onDraw can run.
     */
    public final void initPaint(AttributeSet attrs) {
        // Without attributes, or with attributes but no lineColor set, the line is black.
        int lineColor = Color.BLACK;
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalDottedLine);
            lineColor = array.getColor(R.styleable.VerticalDottedLine_lineColor, lineColor);

        }
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(),1));
        // Dashes are 10 px on and 10 px off in raw pixels, so their length does not scale with
        // screen density, while the stroke width, converted from 1 dp, does.
        paint.setPathEffect(new DashPathEffect(new float[]{10,10},0));
        // Renders this view through a software layer, so the software canvas applies the dash path
        // effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws a vertical line from top to bottom through the horizontal center of the view.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }
}
