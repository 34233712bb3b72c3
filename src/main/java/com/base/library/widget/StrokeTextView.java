/*
 * Draws text with an outline by keeping a second, unattached TextView built from the same
 * attributes, painting it as fill-and-stroke in strokeColor, and drawing it beneath the normal
 * text. onMeasure copies the current text into it, while onLayout and setLayoutParams give it the
 * same bounds and params. The stroke settings are reapplied on every draw.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.library.R;

public class StrokeTextView extends AppCompatTextView {
	private TextView backGroundText = null;
	int strokeColor;
	public StrokeTextView(Context context) {
		this(context, null);
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Built from the same attrs and style, so the outline copy gets the same text size and
		// font as the visible text.
		backGroundText = new TextView(context, attrs, defStyle);
		TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
		// The stroke color comes from the strokeColor attribute and defaults to black.
		strokeColor = styledAttributes.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK);
	}

	public void init() {
		TextPaint tp = backGroundText.getPaint();
		// The outline is 4px wide and drawn on top of the fill, so the glyphs widen and the
		// visible text drawn later leaves a rim.
		tp.setStrokeWidth(4); // 设置描边宽度

		tp.setStyle(Paint.Style.FILL_AND_STROKE); // 对文字填充并描边

		backGroundText.setTextColor(strokeColor); // 设置边框颜色

		backGroundText.setGravity(getGravity()); // 设置对齐方式
	}

	@Override
	public void onDraw(Canvas canvas) {
		init();
		// The outline copy is drawn first, so the normal text paints over its centre.
		backGroundText.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		backGroundText.layout(left, top, right, bottom);
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence backgroundTextValue = backGroundText.getText();
		// The text is copied only when it differs, and a redraw is requested so the outline
		// follows the new text.
		if (backgroundTextValue == null || !backgroundTextValue.equals(getText())) {
			backGroundText.setText(getText());
			this.postInvalidate();
		}

		backGroundText.measure(widthMeasureSpec, heightMeasureSpec);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		backGroundText.setLayoutParams(params);
		super.setLayoutParams(params);
	}

	public void setStrokeColor(@ColorInt int color) {
		strokeColor = color;
		// The new color is applied by init on the next onDraw.
		invalidate();
	}
}
