package span;

import android.graphics.drawable.Drawable;

/** An icon followed by a label; see TagImageSpan, which does the drawing. */
public class LabelImageSpan extends TagImageSpan {

    public LabelImageSpan(Drawable drawable, int textSize, int spacing) {
        super(drawable, textSize, spacing);
    }
}
