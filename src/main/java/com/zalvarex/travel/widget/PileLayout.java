/*
 * Lays out child views in one horizontal row, each overlapping the previous one by overlapWidth
 * pixels; addImageHead fills it with circular images. onMeasure subtracts one overlap per child
 * after the first, and onLayout steps each child's left edge by the same amount, so the two stay
 * consistent. Later children are drawn over earlier ones, because drawing follows child index
 * order.
 */
package com.zalvarex.travel.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.base.library.util.ImageViewAttrAdapter;

public class PileLayout extends ViewGroup {
    /**
     * Pixel values; field initializers run after the ViewGroup constructor, so getResources
     * already works inside dpToPx.
     */
    public int overlapWidth = dpToPx(8);
    public int imageSize = dpToPx(20);

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends one image at the right end, sized from the current imageSize, so size changes only
     * affect images added later.
     */
    public void addImageHead(String url) {
        ImageView imageView = createImageView();
        ImageViewAttrAdapter.loadImageHead(imageView, url, 1, -1);
        addView(imageView);
    }

    public final ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Looks the drawable up by name at runtime; a result of 0 means it was not found, and the
        // image gets no background.
        int id = getResources().getIdentifier("bg_circle_white_border", "drawable", getContext().getPackageName());
        if (id != 0) {
            imageView.setBackgroundResource(id);
        }
        // The oval outline plus clipping makes the square image a circle that fits the view's
        // bounds.
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        imageView.setClipToOutline(true);
        return imageView;
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Centers each child in the padded height; a child taller than that area gets a
            // negative offset and extends above the top padding.
            int childTop = top + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - childHeight) / 2;
            child.layout(left, childTop, left + childWidth, childTop + childHeight);
            // With 20 px children and an 8 px overlap, the left edges are 0, 12, 24 plus the left
            // padding.
            left += childWidth - overlapWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
            // Three 20 px children with an 8 px overlap measure 20 + 12 + 12 = 44 px before
            // padding; GONE children count toward neither size.
            if (count != 0) {
                childWidth -= overlapWidth;
            }
            width += childWidth;
            count++;
        }

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec)
        );
    }

    public void setOverlapWidth(int overlapWidth) {
        this.overlapWidth = overlapWidth;
        requestLayout();
    }

    public void setImageSizeDp(float imageSizeDp) {
        // Requests no layout, because it only changes the size given to images created later.
        imageSize = dpToPx(imageSizeDp);
    }

    public void setOverlapWidthDp(float overlapWidthDp) {
        this.overlapWidth = dpToPx(overlapWidthDp);
        requestLayout();
    }
}
