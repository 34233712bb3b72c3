/*
 * The constructor reads the XML attributes into three paints, falling back to built-in defaults.
 * setProgress stores the values and invalidates, and onDraw does all the geometry: it fits the
 * largest square inside the padding, centres it, insets it by half the wider stroke and draws the
 * circle, the arc and the optional text into it. Progress is not checked when it is set; onDraw
 * clamps it.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.base.library.R;

/**
 * Round progress ring: a full circle in circleColor with an arc in arcColor over it, starting at
 * the top and running clockwise for progress / maxProgress of the turn. A textSize above 0 also
 * draws the percentage in the middle.
 */
public class CircleProgressBar extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int maxProgress = 100;
    private int progress = 0;
    private float textSize;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default widths are in dp, turned into pixels here: 2 dp at density 3 gives 6 px.
        float density = getResources().getDisplayMetrics().density;
        int circleColor = 0x33FFFFFF;
        int arcColor = Color.WHITE;
        float circleWidth = 2 * density;
        float arcWidth = 2 * density;
        int textColor = Color.WHITE;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            circleColor = array.getColor(R.styleable.CircleProgressBar_circleColor, circleColor);
            arcColor = array.getColor(R.styleable.CircleProgressBar_arcColor, arcColor);
            circleWidth = array.getDimension(R.styleable.CircleProgressBar_circleWidth, circleWidth);
            arcWidth = array.getDimension(R.styleable.CircleProgressBar_arcWidth, arcWidth);
            maxProgress = array.getInt(R.styleable.CircleProgressBar_maxProgress, maxProgress);
            progress = array.getInt(R.styleable.CircleProgressBar_progress, progress);
            textColor = array.getColor(R.styleable.CircleProgressBar_textColor, textColor);
            // Defaults to 0, which turns the percentage text off in onDraw.
            textSize = array.getDimension(R.styleable.CircleProgressBar_textSize, 0);
            // The TypedArray is recycled once every attribute has been read.
            array.recycle();
        }
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(circleWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend each end of the arc by half the stroke width beyond its angle.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(arcWidth);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    /**
     * Sets both the maximum and the progress; a maximum of 0 or less shows an empty ring.
     */
    public void setProgress(int maxProgress, int progress) {
        // Not validated here; onDraw treats a maximum of 0 or less as empty.
        this.maxProgress = maxProgress;
        setProgress(progress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wider of the two strokes sets the inset, so neither ring is clipped at the edge.
        float stroke = Math.max(circlePaint.getStrokeWidth(), arcPaint.getStrokeWidth());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Too small for a ring after the stroke inset, so nothing is drawn.
        if (size <= stroke) {
            return;
        }
        // Example: 200x100, no padding, stroke 6 gives size 100, left 53, top 3, and an oval from
        // (53,3) to (147,97).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(oval, circlePaint);
        // Clamped to 0..1: 150 of 100 draws a full ring, a negative progress draws none.
        float fraction = maxProgress <= 0 ? 0f : Math.max(0f, Math.min(1f, progress / (float) maxProgress));
        if (fraction > 0f) {
            // -90 degrees starts at the top and a positive sweep runs clockwise; 25 of 100 sweeps
            // 90 degrees.
            canvas.drawArc(oval, -90f, 360f * fraction, false, arcPaint);
        }
        if (textSize > 0) {
            // The ascent is negative, so this shifts the baseline down to centre the text
            // vertically on the oval.
            float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            // Shows the clamped fraction rounded: 1 of 3 shows 33%, and progress above the maximum
            // shows 100%.
            canvas.drawText(Math.round(fraction * 100) + "%", oval.centerX(), y, textPaint);
        }
    }
}
