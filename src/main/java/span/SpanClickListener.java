package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A click span for SpanUtil.setClickSpan / setClickable. It keeps the text's own colour and adds
 * no underline, so a colour span on the same range decides how it looks.
 */
public abstract class SpanClickListener extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
