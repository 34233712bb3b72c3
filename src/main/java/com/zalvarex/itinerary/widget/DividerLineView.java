/*
 * A plain View that draws one dashed line through its centre, either horizontal or vertical.
 * initAttrs reads dash length, gap, thickness, color and orientation from XML once, at
 * construction, into one Paint. onDraw only picks the end points from the current size.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.itinerary.R;

public class DividerLineView extends View {

	private Paint mPaint;
	private int orientation;

	public DividerLineView(Context context) {
		this(context, null);
	}

	public DividerLineView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DividerLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(context, attrs);


	}

	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray a;
		int strokeWidth;
		int dashWidth;
		int dashGap;
		int color;

		a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerLineView, 0, 0);
		try {
			// The defaults are in raw pixels, not dp: 5 px dashes, 5 px gaps, a 3 px stroke,
			// black, and orientation 0 when unset.
			dashWidth = a.getDimensionPixelSize(R.styleable.DividerLineView_dashWidth, 5);
			dashGap = a.getDimensionPixelSize(R.styleable.DividerLineView_dashGap, 5);
			strokeWidth = a.getDimensionPixelSize(R.styleable.DividerLineView_dashThickness, 3);
			color = a.getColor(R.styleable.DividerLineView_divider_line_color, Color.BLACK);
			orientation = a.getInt(R.styleable.DividerLineView_divider_orientation, 0);
		} finally {
			// Recycling in finally returns the TypedArray even if reading an attribute throws.
			a.recycle();
		}

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(color);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
		float startX;
		float startY;
		float endX;
		float endY;

		// Orientation 0 draws across the full width at half the height, e.g. y = 6 in a 12 px tall
		// view. Any other value draws down the full height at half the width.
		if (orientation == 0) {
			startX = 0f;
			startY = getHeight() * .5f;
			endX = getWidth();
			endY = getHeight() * .5f;
		} else {
			startX = getWidth() * .5f;
			startY = 0f;
			endX = getWidth() * .5f;
			endY = getHeight();
		}

		canvas.drawLine(startX, startY, endX, endY, mPaint);
	}
}
