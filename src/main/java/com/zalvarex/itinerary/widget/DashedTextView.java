/*
 * An AppCompatTextView that draws a dashed horizontal rule under each text line and keeps the same
 * spacing until it passes the view height, so empty space below the text is ruled as well. init
 * sets up one 1 px stroke paint with 20 px dashes and 8 px gaps in the note line color. onDraw
 * draws the rules after the normal text drawing.
 */
package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalvarex.itinerary.R;

//自定义 支持上下虚线的 TextView
public class DashedTextView extends AppCompatTextView {
    private Paint mPaint;
    private float mDashWidth; // 虚线的线段长度
    private float mDashGap; // 虚线之间的空隙长度

    public DashedTextView(Context context) {
        super(context);
        init();
    }

    public DashedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the three-argument constructor clears the hint; the other two keep any hint given
        // in XML.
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
            // The rule spacing comes from the first line's bounds, minus space when there are
            // several lines. For example, bounds 50, space 10 and two or more lines give baseline
            // 40, a first rule at 45, and then one every 50 px.
            if (count == 1) {
                baseline = r.bottom - r.top;
            } else {
                baseline = r.bottom - r.top - space;
            }
            // Half the extra spacing centres the first rule in the gap under the first line.
            int temp = baseline + space / 2;

            canvas.drawLine(left, temp + firstLineY, width - right, temp + firstLineY, mPaint);
            while (true) {//逐行绘制虚线，直到超出控件高度
                temp += baseline + space;
                // The loop ends when the next offset is past the view height, so a single short
                // line still rules the whole view.
                if (temp > heigth) {
                    break;
                }
                canvas.drawLine(left, temp + firstLineY, width - right, temp + firstLineY, mPaint);
            }
        }
    }

}
