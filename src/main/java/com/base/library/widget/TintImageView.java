/*
 * Reads an optional tint colour from layout attributes, keeps it in one field and mirrors it onto
 * the image as a colour filter. The constructor and setTintColor both end in applyTint, so the
 * filter matches the stored colour.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.library.R;

/**
 * ImageView whose image is drawn in one colour, set by the tintColor attribute or setTintColor.
 * A colour of 0 (the default) leaves the image as it is.
 */
public class TintImageView extends AppCompatImageView {

    private int tintColor;

    public TintImageView(Context context) {
        this(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as for a view built in code, tintColor stays 0 and the image is left
        // untinted.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintImageView);
            tintColor = array.getColor(R.styleable.TintImageView_tintColor, 0);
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

    private void applyTint() {
        if (tintColor != 0) {
            // SRC_IN keeps the image's alpha and replaces its colours, so the shape shows as a
            // flat silhouette in tintColor.
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }
    }
}
