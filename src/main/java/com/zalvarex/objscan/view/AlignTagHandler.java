/*
 * Lets Markwon's HTML plugin render an align tag as a paragraph alignment span. Only whether an
 * attribute is present matters and its value is ignored: center wins over end, and a tag with
 * neither keeps normal alignment.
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
 * 类描述:     自定义标签[align]处理类 <br/>
 */
public class AlignTagHandler extends SimpleTagHandler {

    @Override
    @Nullable
    public Object getSpans(@NonNull MarkwonConfiguration configuration,
                           @NonNull RenderProps renderProps,
                           @NonNull HtmlTag tag) {
        Layout.Alignment alignment;
        // Checked before end, so an align tag carrying both center and end is centered;
        // ALIGN_OPPOSITE means right-aligned for left-to-right text.
        if (tag.attributes().containsKey("center")) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (tag.attributes().containsKey("end")) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        return new AlignmentSpan.Standard(alignment);
    }

    @NonNull
    @Override
    public Collection<String> supportedTags() {
        return Collections.singleton("align");
    }
}
