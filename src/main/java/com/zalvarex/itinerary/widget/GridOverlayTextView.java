/*
 * Paints the same evenly spaced grid as GridOverlayRecycleView beneath a TextView's text. Spacing,
 * colour, stroke width and bottom radius are read from the GridOverlayTextView attributes, with
 * the field values as fallbacks. A positive bottom radius clips the grid to a path with rounded
 * bottom corners, which onSizeChanged and setBottomCornerRadius rebuild. Unlike the list version,
 * it keeps whatever background the layout gives it.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalvarex.itinerary.R;

public class GridOverlayTextView extends AppCompatTextView {
    private Paint gridPaint;
    /**
     * This is in pixels when set from XML through getDimensionPixelSize. It must stay positive
     * because onDraw divides by it.
     */
    private int gridSize = 20; // 网格间距
    private int gridColor = 0xFFFF6D50; // 默认网格颜色为 #FF6D50
    private float gridStrokeWidth = 2f;
    private float bottomCornerRadius = 0f; // 底部圆角
    private Path clipPath;

    public GridOverlayTextView(Context context) {
        super(context);
        init(null);
    }

    public GridOverlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GridOverlayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        clipPath = new Path();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GridOverlayTextView);
            gridSize = a.getDimensionPixelSize(R.styleable.GridOverlayTextView_gridSize, gridSize);
            gridColor = a.getColor(R.styleable.GridOverlayTextView_gridColor, gridColor);
            gridStrokeWidth = a.getDimension(R.styleable.GridOverlayTextView_gridStrokeWidth, gridStrokeWidth);
            bottomCornerRadius = a.getDimension(R.styleable.GridOverlayTextView_bottomCornerRadius, bottomCornerRadius);
            a.recycle();
        }
        // The paint is built after the attributes are read, so it carries the configured colour
        // and stroke width.
        setupPaint();
    }

    private void setupPaint() {
        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setAntiAlias(true);
    }

    private void updateClipPath() {
        clipPath.reset();
        // A view with zero width or height leaves the path empty until onSizeChanged supplies a
        // real size.
        if (getWidth() > 0 && getHeight() > 0) {
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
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
            // The clip covers only the grid. restoreToCount removes it before the text is drawn,
            // so the text is never trimmed at the corners.
            canvas.clipPath(clipPath);
            
            // 绘制垂直线
            for (int i = 0; i <= getWidth() / gridSize; i++) {
                canvas.drawLine(i * gridSize, 0, i * gridSize, getHeight(), gridPaint);
            }
            // 绘制水平线
            for (int i = 0; i <= getHeight() / gridSize; i++) {
                // With a height of 45 and gridSize 20, i runs from 0 to 2 and draws lines at y =
                // 0, 20 and 40. The last 5px get no line.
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

        // The text is drawn after the grid, so it sits on top of the lines.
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
        // Only the path is rebuilt. Changing the radius from zero to a positive value also moves
        // onDraw into the clipped branch the next time it runs.
        updateClipPath();
    }
}
