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

    public final void initPaint(AttributeSet attrs) {
        // Without attributes the line is black. With attributes but no lineColor set, the color is
        // 0, which is fully transparent.
        int lineColor = Color.BLACK;
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalDottedLine);
            lineColor = array.getColor(R.styleable.VerticalDottedLine_lineColor, 0);

        }
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(),1));
        // The dashes are 10px on and 10px off, in raw pixels rather than dp.
        paint.setPathEffect(new DashPathEffect(new float[]{10,10},0));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws from the top-left to the bottom-right corner. With zero width this is a vertical
        // line along the left edge.
        canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
    }
}
