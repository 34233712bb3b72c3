/*
 * Makes Markwon's HTML plugin render every center tag as a centered alignment span, whatever its
 * attributes; ObjectScannerResultsVM registers it together with AlignTagHandler.
 */
package com.zalvarex.objscan.view;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;

import java.util.Collection;
import java.util.Collections;

/**
 * <p>
 * 类描述:     居中标签处理类 <br/>
 */
public class CenterTagHandler extends SimpleTagHandler {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
                           @NonNull RenderProps renderProps,
                           @NonNull HtmlTag tag) {
        // A new span is created per tag, because setting one span object on a second range of the
        // same Spannable moves it instead of copying it.
        return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
    }

    @NonNull
    @Override
    public Collection<String> supportedTags() {
        return Collections.singleton("center");
    }
}
