package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's plain text view; layouts use it where a TextView with the default text style is meant.
 */
public class TextViewBase extends AppCompatTextView {

    public TextViewBase(Context context) {
        super(context);
    }

    public TextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
