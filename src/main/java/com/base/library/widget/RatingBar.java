/*
 * Shows a rating as a horizontal row of star images and lets the user set it by tapping or by
 * dragging sideways. The constructor reads sizes, count, step mode and drawables from XML
 * attributes, adds one ImageView per star, then draws the initial rating. Touches are intercepted
 * from the children and run through a direction lock in onTouchEvent. handleTouchEvent turns an x
 * position into a whole or half rating. setStar notifies the listener and then paints each star
 * full, half or empty, with starStep holding the current value between calls.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.library.R;

import java.math.BigDecimal;

/**
 * 星星评分控件
 */
public class RatingBar extends LinearLayout {

    private OnRatingChangeListener onRatingChangeListener;
    /**
     * When false, onTouchEvent passes every event to the default LinearLayout handling, so the
     * rating cannot be changed by touch.
     */
    private boolean mClickable;
    /**
     * 星星控件的大小
     */
    private float starImageSize;
    /**
     * 星星之间的距离
     */
    private float starPadding;
    /**
     * 当前评分
     */
    private float starStep;
    private StepSize stepSize;
    /**
     * 星星总个数
     */
    private int starCount;
    /**
     * 空星
     */
    private Drawable starEmptyDrawable;
    /**
     * 星星图片 满星
     */
    private Drawable starFillDrawable;
    /**
     * 半星
     */
    private Drawable starHalfDrawable;
    private float lastX = 0;
    private float lastY = 0;
    /**
     * True only while ACTION_UP is being handled, so the listener sees touchUp true for the rating
     * set on release.
     */
    private boolean isTouchUp = false;

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * Called from setStar before the new value is stored, so getStar() inside the callback
         * still returns the previous rating; nativeTouched is true only for changes made by touch.
         */
        void onRatingChange(float star, boolean nativeTouched, boolean touchUp);
    }

    //滑动判定阈值
    private static final int SCROLL_THRESHOLD = 20;
    /**
     * Set once a drag locks to horizontal; while it is set, tapping the current rating no longer
     * clears it.
     */
    private boolean isHandlingHorizontalScroll = false;

    public RatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RatingBar);
        // getDimension returns pixels, and the fallback values 20 and 10 are used as raw pixels,
        // not dp.
        starImageSize = typedArray.getDimension(R.styleable.RatingBar_starImageSize, 20);
        starPadding = typedArray.getDimension(R.styleable.RatingBar_starPadding, 10);
        starStep = typedArray.getFloat(R.styleable.RatingBar_starStep, 1.0f);
        // fromStep accepts only 0 (Half) or 1 (Full) and throws IllegalArgumentException for any
        // other value; the default of 1 gives Full.
        stepSize = StepSize.fromStep(typedArray.getInt(R.styleable.RatingBar_stepSize, 1));
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = typedArray.getDrawable(R.styleable.RatingBar_starHalf);
        mClickable = typedArray.getBoolean(R.styleable.RatingBar_clickable, true);
        typedArray.recycle();
        // Only the last star gets no right margin, so the row is starCount * size + (starCount -
        // 1) * padding wide.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView(i == (starCount - 1));
            imageView.setImageDrawable(starEmptyDrawable);
            addView(imageView);
        }
        // No listener can be set yet inside the constructor, so this first setStar draws the stars
        // without a callback.
        setStar(starStep);
    }

    private ImageView getStarImageView(boolean isLastStar) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams imageViewParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        imageViewParams.setMargins(0, 0, isLastStar ? 0 : Math.round(starPadding), 0);
        imageView.setLayoutParams(imageViewParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * 图片等分
     */
    private void handleTouchEvent(float x) {
        if (x < 0) {
            x = 0;
        }
        if (x > getWidth()) {
            x = getWidth();
        }
        // Each star owns a slot of size plus padding, and x counts from 1. With size 20 and
        // padding 10, x 45 gives 45 / 30 + 1 = 2.5, truncated to 2, and x 0 gives 1.
        int result = (int) (x / (starImageSize + starPadding) + 1);
        if (result < 0) {
            result = 0;
        }
        if (result > starCount) {
            result = starCount;
        }
        //result是鼠标移动的坐标 除于图片的长度+间隔长度
        float xXX = (x / (starImageSize + starPadding));
        if (isHandlingHorizontalScroll == false) {
            //点击不滑动时，再次点击当前评分的星星则清零
            if (Math.abs(result - starStep) < 0.1f) {
                setStar(0, true);
                return;
            }
            if (result == Math.ceil(starStep) && starStep == Math.floor(starStep)) {
                setStar(0, true);
                return;
            }
        }
        // In Half mode, a touch in the first half of a slot gives half a star: x 45 gives a
        // fraction of 0.5, so 2 - 0.5 = 1.5, while x 50 gives about 0.67 and so 2. The half point
        // includes the padding, at 15 px into a 30 px slot.
        if (stepSize == StepSize.Half && xXX - (int) xXX <= 0.5 && result > 0) {
            setStar(result - 0.5f, true);
        } else {
            setStar(result, true);
        }
    }

    /**
     * 拦截所有触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always returning true means the star ImageViews never receive touches; every event comes
        // to onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                isHandlingHorizontalScroll = false;
                isTouchUp = false;
                // 禁止父容器拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // lastX and lastY are set only on ACTION_DOWN, so these distances are measured
                // from the down point, not from the previous move.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Level 0: 方向锁定
                if (!isHandlingHorizontalScroll) {
                    // Locks to horizontal after more than 20 px sideways that also beat the
                    // vertical movement, e.g. dx 25, dy 10. A dominant vertical move of the same
                    // size, e.g. dy 30, dx 5, gives the gesture back to the parent.
                    if (dx > SCROLL_THRESHOLD && dx > dy) {
                        // 锁定为水平滑动
                        isHandlingHorizontalScroll = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        handleTouchEvent(x);
                    } else if (dy > SCROLL_THRESHOLD && dy > dx) {
                        // 锁定为垂直滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
                // Level 1: 处理锁定的手势
                if (isHandlingHorizontalScroll) {
                    handleTouchEvent(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                isTouchUp = true;
                // After a horizontal drag the flag is still set, so release only updates the
                // rating; without a drag, the release is handled as a tap and may clear the
                // rating.
                if (isHandlingHorizontalScroll) {
                    // 更新并恢复父容器事件分发
                    handleTouchEvent(event.getX());
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // 如果没有进入过水平滑动，当作一次点击处理
                    handleTouchEvent(event.getX());
                }
                isTouchUp = false;
                resetTouchState();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the rating unchanged and only releases the parent and
                // clears the tracking state.
                getParent().requestDisallowInterceptTouchEvent(false);
                resetTouchState();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setStar(float star) {
        setStar(star, false);
    }

    /**
     * @param star 当前的评分
     */
    public void setStar(float star, boolean nativeTouched) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star, nativeTouched, isTouchUp);
        }
        starStep = star;
        int fillStarImages = (int) star;
        // Subtracting through BigDecimal built from the float's string form avoids float residue:
        // 3.5 gives exactly 0.5. Any non-zero fraction, e.g. 2.3, shows a half star. The value is
        // expected to lie between 0 and starCount.
        float halfStarImages = new BigDecimal(Float.toString(star)).subtract(new BigDecimal(Integer.toString(fillStarImages))).floatValue();
        int index = 0;
        //给满星设置背景图片
        for (index = 0; index < fillStarImages; index++) {
            ImageView imageView = (ImageView) getChildAt(index);
            imageView.setImageDrawable(starFillDrawable);
        }
        for (index = fillStarImages; index < starCount; index++) {
            ImageView imageView = (ImageView) getChildAt(index);
            imageView.setImageDrawable(starEmptyDrawable);
        }
        //如果有半星则加一个半星
        if (halfStarImages > 0) {
            ImageView imageView = (ImageView) getChildAt(fillStarImages);
            imageView.setImageDrawable(starHalfDrawable);
        }
    }

    /**
     * The drawable setters do not repaint; a new image appears only on the next setStar.
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * 设置星星图片的大小
     */
    public void setStarImageSize(float starImageSize) {
        // Used only by handleTouchEvent to map touches; the star views already created keep their
        // original size.
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * 获取当前的评分
     */
    public float getStar() {
        return starStep;
    }

    /**
     * Maps the XML stepSize integer to a mode: 0 is Half, 1 is Full.
     */
    public enum StepSize {
        Half(0), Full(1);
        int step = 0;

        StepSize(int step) {
            this.step = step;

        }

        public static StepSize fromStep(int step) {
            for (StepSize stepSize : values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }


    /**
     * 是否可以点击
     *
     * @param clickable 是否可以点击 是否可以滑动
     */
    @Override
    public void setClickable(boolean clickable) {
        // Does not call super; it only switches the custom touch handling on or off.
        this.mClickable = clickable;
    }

    private void resetTouchState() {
        isHandlingHorizontalScroll = false;
        lastX = 0;
        lastY = 0;
    }
}
