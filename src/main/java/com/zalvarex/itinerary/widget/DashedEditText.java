/*
 * An EditText that draws a dashed horizontal rule under each text line and keeps the same spacing
 * down to the bottom of the view, so empty space below the text is ruled too. init builds one 1 px
 * stroke paint with 20 px dashes and 8 px gaps in the note line color. onDraw adds the rules after
 * the normal text drawing.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalvarex.itinerary.R;

//自定义输入框 支持上下虚线
public class DashedEditText extends EditText {
    private Paint mPaint;
    private float mDashWidth; // 虚线的线段长度
    private float mDashGap; // 虚线之间的空隙长度

    public DashedEditText(Context context) {
        super(context);
        init();
    }

    public DashedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this three-argument constructor clears the hint; the other two keep any hint set in
        // XML.
        setHint("");
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(getContext().getResources().getColor(R.color.itinerary_note_line));

        // 设置虚线的线段长度和空隙长度
        mDashWidth = 20;
        mDashGap = 8;

        mPaint.setPathEffect(new DashPathEffect(new float[]{mDashWidth, mDashGap}, 0));

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = getLineCount();
        int left = getCompoundPaddingLeft();
        int right = getCompoundPaddingRight();
        int width = getWidth();
        int heigth = getHeight() ;
        int firstLineY = getCompoundPaddingTop();
        int baseline;
        Rect r = new Rect();
        int space = (int) getLineSpacingExtra();
        if (count > 0) {
            getLineBounds(0, r);
            // The first line's bounds give the distance between rules. With more than one line,
            // space is taken off so that baseline is the text height alone, and each step adds
            // space back. For example, bounds 50 tall, space 10 and three lines give baseline 40
            // and rules at 45, 95 and 145 below the top padding.
            if (count == 1) {
                baseline = r.bottom - r.top;
            } else {
                baseline = r.bottom - r.top - space;
            }
            // Adding half the extra spacing puts the first rule in the middle of the gap under the
            // first line.
            int temp = baseline + space / 2;

            canvas.drawLine(left, temp + firstLineY, width - right, temp + firstLineY, mPaint);
            while (true) {//逐行绘制虚线，直到超出控件高度
                temp += baseline + space;
                // The loop stops once the next offset passes the view height, so a view taller
                // than its text still gets rules in its empty lower part.
                if (temp > heigth) {
                    break;
                }
                canvas.drawLine(left, temp + firstLineY, width - right, temp + firstLineY, mPaint);
            }
        }
    }

}
