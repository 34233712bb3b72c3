/*
 * Draws a grid of evenly spaced lines behind a RecyclerView's content, on top of a fixed
 * background drawable. Spacing, colour, stroke width and bottom corner radius come from the
 * GridOverlayTextView styleable, with the field values as fallbacks. When the radius is positive,
 * the grid is clipped to a path with rounded bottom corners. onSizeChanged and
 * setBottomCornerRadius rebuild that path.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;

/**
 * 带网格效果的RecyclerView
 */
public class GridOverlayRecycleView extends RecyclerView {
    private Paint gridPaint;
    /**
     * This is in pixels and must stay positive, because onDraw divides the width and height by it.
     */
    private int gridSize = 20; // 网格间距
    private int gridColor = 0xFFFF6D50; // 默认网格颜色为 #FF6D50
    private float gridStrokeWidth = 2f;
    private float bottomCornerRadius = 0f; // 底部圆角
    private Path clipPath;

    public GridOverlayRecycleView(Context context) {
        super(context);
        init(null);
    }

    public GridOverlayRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GridOverlayRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        clipPath = new Path();
        if (attrs != null) {
            // Uses the GridOverlayTextView attribute set, so the same XML attributes configure
            // both widgets.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GridOverlayTextView);
            gridSize = a.getDimensionPixelSize(R.styleable.GridOverlayTextView_gridSize, gridSize);
            gridColor = a.getColor(R.styleable.GridOverlayTextView_gridColor, gridColor);
            gridStrokeWidth = a.getDimension(R.styleable.GridOverlayTextView_gridStrokeWidth, gridStrokeWidth);
            bottomCornerRadius = a.getDimension(R.styleable.GridOverlayTextView_bottomCornerRadius, bottomCornerRadius);
            a.recycle();
        }
        // Runs after the attributes are read, so the paint takes the configured colour and stroke
        // width.
        setupPaint();
        setupBackground();
    }

    private void setupBackground() {
        // init runs after the superclass constructor, so this replaces any background given in
        // XML.
        setBackgroundResource(R.drawable.bg_plan_result_luggage_content);
    }

    private void setupPaint() {
        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setAntiAlias(true);
    }

    private void updateClipPath() {
        clipPath.reset();
        // Before the first layout the size is zero and the path stays empty. onSizeChanged fills
        // it once the size is known.
        if (getWidth() > 0 && getHeight() > 0) {
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // Holds an x and y radius for each corner in the order top-left, top-right,
            // bottom-right, bottom-left, so only the bottom corners are rounded.
            float[] radii = {
                    0, 0, // 左上角
                    0, 0, // 右上角
                    bottomCornerRadius, bottomCornerRadius, // 右下角
                    bottomCornerRadius, bottomCornerRadius  // 左下角
            };
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制网格背景
        if (bottomCornerRadius > 0) {
            // 使用剪切路径确保网格不会超出圆角边界
            int saveCount = canvas.save();
            // The save and restore limit this clip to the grid, so super.onDraw below is not
            // clipped.
            canvas.clipPath(clipPath);
            
            // 绘制垂直线
            for (int i = 0; i <= getWidth() / gridSize; i++) {
                // With a width of 100 and gridSize 20, i runs from 0 to 5 and draws lines at x =
                // 0, 20 … 100. Integer division drops a partial last cell, so a width of 110 also
                // stops at 100.
                canvas.drawLine(i * gridSize, 0, i * gridSize, getHeight(), gridPaint);
            }
            // 绘制水平线
            for (int i = 0; i <= getHeight() / gridSize; i++) {
                canvas.drawLine(0, i * gridSize, getWidth(), i * gridSize, gridPaint);
            }
            
            canvas.restoreToCount(saveCount);
        } else {
            // 没有圆角时正常绘制
            for (int i = 0; i <= getWidth() / gridSize; i++) {
                canvas.drawLine(i * gridSize, 0, i * gridSize, getHeight(), gridPaint);
            }
            for (int i = 0; i <= getHeight() / gridSize; i++) {
                canvas.drawLine(0, i * gridSize, getWidth(), i * gridSize, gridPaint);
            }
        }

        // The grid is drawn first, so whatever the RecyclerView draws afterwards lands on top of
        // it.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath();
    }

    /**
     * 设置底部圆角半径
     * @param radius 圆角半径（像素）
     */
    public void setBottomCornerRadius(float radius) {
        this.bottomCornerRadius = radius;
        // Rebuilds the path for the new radius at once, then reapplies the same background
        // drawable.
        updateClipPath();
        setupBackground();
    }
}
