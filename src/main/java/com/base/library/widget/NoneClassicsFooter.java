package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer that shows nothing: loading still works, but no text or spinner appears.
 */
public class NoneClassicsFooter extends SimpleComponent implements RefreshFooter {

    public NoneClassicsFooter(Context context) {
        this(context, null);
    }

    public NoneClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
