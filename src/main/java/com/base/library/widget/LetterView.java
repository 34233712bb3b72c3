/*
 * Vertical index bar that draws a list of labels one row apiece and reports which row the finger
 * is over. By default the list is a leading entry followed by A to Z. The constructor fills the
 * default list and reads the styleable sizes and colors, then init measures the row height and
 * builds the bounds of the two rounded ends. onMeasure, onDraw and onTouchEvent share one row
 * layout: the first baseline sits at dWidth/2 + textHeight, and each later row is textHeight +
 * textSpace lower. A touch switches to TOUCH, which adds the background and highlights the
 * selected row; release returns to DEFAULT.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.base.library.R;
import com.base.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends View {
    private STATE state;

    public enum STATE {
        TOUCH, DEFAULT
    }

    ;
    private RectF topOval, bottomOval;
    private Paint mPaint;
    private List<String> letters;
    private int currentPos;
    /**
     * Default colors. The constructor copies them into the text and touch fields before any styled
     * attribute overrides them.
     */
    private int white = Color.parseColor("#FFFFFF");
    private int grey = Color.parseColor("#B3393A3F");
    private int green = Color.parseColor("#ff99cc00");

    /**
     * Pixel sizes used when no attribute is given. dWidth is both the bar width and the diameter
     * of the rounded ends, and textSpace is the gap between rows.
     */
    private int dWidth = 60;
    private int textSize = 40;
    private int textSpace = 10;
    private int selectColor = green;
    private int defaultTextColor;
    private int touchTextColor;
    private int touchBgColor;
    /**
     * Height of the first character of the first label at textSize. It is measured once in init
     * and used as the row height for every label.
     */
    private int textHeight;
    private Rect bound;


    public void initLetters() {
        letters = new ArrayList<>();
        letters.add("热门");
        for (char a = 'A'; a <= 'Z'; a++) {
            letters.add(a + "");
        }
    }


    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextColor = grey;
        touchTextColor = white;
        // The touch background starts as the default text color; only the touchBgColor attribute
        // changes it.
        touchBgColor = defaultTextColor;
        state = STATE.DEFAULT;
        // Letters must exist before init runs, because init measures letters.get(0).
        initLetters();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LetterView);
        int indexCount = typedArray.getIndexCount();
        // getIndexCount covers only the attributes actually set, so every other size and color
        // keeps its field default.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.LetterView_textSize) {
                textSize = typedArray.getDimensionPixelSize(attr, 40);
            } else if (attr == R.styleable.LetterView_textSpace) {
                textSpace = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.LetterView_dWidth) {
                dWidth = typedArray.getDimensionPixelSize(attr, 60);
            } else if (attr == R.styleable.LetterView_selectColor) {
                selectColor = typedArray.getColor(attr, green);//默认为绿色
            } else if (attr == R.styleable.LetterView_touchBgColor) {
                touchBgColor = typedArray.getColor(attr, grey);
            } else if (attr == R.styleable.LetterView_touchTextColor) {
                touchTextColor = typedArray.getColor(attr, white);
            } else if (attr == R.styleable.LetterView_defaultTextColor) {
                defaultTextColor = typedArray.getColor(attr, grey);
            }
        }
        typedArray.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        bound = new Rect();
        mPaint.setTextSize(textSize);
        // Only the first character is measured, and the result is kept even if setLetters later
        // replaces the list.
        mPaint.getTextBounds(letters.get(0), 0, 1, bound);
        textHeight = bound.height();

        topOval = new RectF(0, 0, dWidth, dWidth);
        // The bottom oval starts a fixed 26 rows plus 25 gaps below the top one. The middle
        // rectangle in onDraw uses the same span, so the background size is fixed here once.
        bottomOval = new RectF(0, textHeight * 26 + textSpace * (26 - 1),
                dWidth, dWidth + textHeight * 26 + textSpace * (26 - 1));

    }

    /**
     * Replaces the contents of the existing list in place. When StringUtils.isEmptyList reports
     * the input empty, the old letters stay. requestLayout lets onMeasure recompute the wrapped
     * height for the new count, while textHeight and the ovals keep their earlier values.
     */
    public void setLetters(List<String> letters) {
        if (StringUtils.isEmptyList(letters)) {
            return;
        }
        this.letters.clear();
        this.letters.addAll(letters);

        requestLayout();


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null) {
            return;
        }
        // Both states place rows the same way; TOUCH also paints the rounded background and colors
        // the currentPos row with selectColor.
        switch (state) {
            case TOUCH:
                mPaint.setColor(touchBgColor);
                //上方圆弧
                canvas.drawArc(topOval, 180, 180, true, mPaint);
                //中间矩形
                canvas.drawRect(0, dWidth / 2, dWidth, dWidth / 2 + textHeight * 26 + textSpace * (26 - 1), mPaint);
                //下方圆弧
                canvas.drawArc(bottomOval, 0, 180, true, mPaint);
                mPaint.setColor(touchTextColor);
                mPaint.setTextSize(textSize);
                int starty = dWidth / 2 + textHeight;
                for (int i = 0; i < letters.size(); i++) {
                    String mLetter = letters.get(i);
                    mPaint.getTextBounds(letters.get(i), 0, mLetter.length(), bound);
                    // Centers each label horizontally: with a measured width of 60 and a label 20
                    // px wide, x is 20.
                    int w = (getMeasuredWidth() - bound.width()) / 2;
                    if (i == currentPos) {
                        mPaint.setColor(selectColor);
                    } else {
                        mPaint.setColor(defaultTextColor);
                    }
                    canvas.drawText(letters.get(i), w, starty, mPaint);
                    starty += textHeight + textSpace;
                }
                break;
            case DEFAULT:
                mPaint.setColor(defaultTextColor);
                mPaint.setTextSize(textSize);
                int defaultStartY = dWidth / 2 + textHeight;
                for (int i = 0; i < letters.size(); i++) {
                    String mLetter = letters.get(i);
                    mPaint.getTextBounds(letters.get(i), 0, mLetter.length(), bound);
                    int w = (getMeasuredWidth() - bound.width()) / 2;
                    canvas.drawText(letters.get(i), w, defaultStartY, mPaint);
                    defaultStartY += textHeight + textSpace;
                }
                break;
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Unless the parent fixes a size, the width falls back to dWidth and the height to dWidth
        // plus one row and one gap per label. For 27 labels with textHeight 30, textSpace 10 and
        // dWidth 60, the height is 60 + 27 × 40 = 1140.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = dWidth;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = letters == null ? 0 : dWidth + textHeight * letters.size()
                    + textSpace * letters.size();
        }
        setMeasuredDimension(width, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                //  保护，控制currentPos的范围在index之间
                if (y <= dWidth / 2 + textHeight) {
                    currentPos = 0;
                } else if (y >= getMeasuredHeight() - dWidth / 2) {
                    currentPos = letters.size() - 1;
                } else {
                    currentPos = (int) ((y - textHeight - dWidth / 2) / (textHeight + textSpace)) + 1;
                }
                // Clamps to the last index when a point below the last row, but above the bottom
                // band, yields a larger index.
                currentPos = currentPos >= letters.size() ? letters.size() - 1 : currentPos;
                state = STATE.TOUCH;
                invalidate();
                // onSelect fires on every down and move event, including repeats of the same row.
                if (mListener != null) {
                    mListener.onSelect(currentPos, letters.get(currentPos));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state = STATE.DEFAULT;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchUp();
                }
                break;
        }
        // Always consuming the event keeps the move, up and cancel events coming to this view.
        return true;
    }

    public interface OnLetterListener {
        //回调选中的位置和letter
        void onSelect(int pos, String letter);

        void onTouchUp();
    }

    private OnLetterListener mListener;

    public void setListener(OnLetterListener mListener) {
        this.mListener = mListener;
    }

}
