/*
 * Tints a text view's compound drawables with one colour read from attributes or set in code. The
 * constructor, setTintColor and both compound-drawable setters end in applyTint, which puts one
 * shared SRC_IN filter on each drawable present.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.library.R;

/**
 * TextView whose compound drawables are drawn in one colour, set by the tintColor attribute or
 * setTintColor. A colour of 0 (the default) leaves the drawables as they are.
 */
public class TintTexView extends AppCompatTextView {

    private int tintColor;

    public TintTexView(Context context) {
        this(context, null);
    }

    public TintTexView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as default style so the view is styled like a regular
        // TextView when inflated.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TintTexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintTexView);
            tintColor = array.getColor(R.styleable.TintTexView_tintColor, 0);
            array.recycle();
        }
        applyTint();
    }

    public void setTintColor(int color) {
        this.tintColor = color;
        applyTint();
    }

    public int getTintColor() {
        return tintColor;
    }

    /**
     * New drawables carry no filter, so each replacement is tinted right after the superclass
     * stores it.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        applyTint();
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        applyTint();
    }

    private void applyTint() {
        // Returning for 0 leaves any filter already on the drawables in place.
        if (tintColor == 0) {
            return;
        }
        PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                // mutate() gives this drawable its own state so the filter does not spread to
                // other views sharing the same resource drawable.
                drawable.mutate().setColorFilter(filter);
            }
        }
        // Relative (start/end) drawables are tinted too; a drawable found in both lists just gets
        // the same filter again.
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(filter);
            }
        }
    }
}
