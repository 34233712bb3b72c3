package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Replaces the covered text with an icon followed by a label (setText) in its own colour
 * (setTextColor). The icon keeps the bounds set on the drawable and is centred on the line.
 * textSize 0 keeps the paint's size; spacing is the gap in pixels between icon and label.
 */
public class TagImageSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int textSize;
    private final int spacing;
    private String text;
    private Integer textColor;

    public TagImageSpan(Drawable drawable, int textSize, int spacing) {
        this.drawable = drawable;
        this.textSize = textSize;
        this.spacing = spacing;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private Paint labelPaint(Paint paint) {
        Paint p = new Paint(paint);
        if (textSize > 0) {
            p.setTextSize(textSize);
        }
        if (textColor != null) {
            p.setColor(textColor);
        }
        return p;
    }

    private CharSequence label(CharSequence source, int start, int end) {
        return text != null ? text : source.subSequence(start, end);
    }

    private int iconWidth() {
        return drawable == null ? 0 : drawable.getBounds().width();
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence label = label(source, start, end);
        int width = (int) Math.ceil(labelPaint(paint).measureText(label, 0, label.length()));
        return iconWidth() + (iconWidth() > 0 ? spacing : 0) + width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float left = x;
        if (drawable != null) {
            int iconHeight = drawable.getBounds().height();
            canvas.save();
            canvas.translate(left, (top + bottom - iconHeight) / 2f);
            drawable.draw(canvas);
            canvas.restore();
            left += iconWidth() + spacing;
        }
        CharSequence label = label(source, start, end);
        canvas.drawText(label, 0, label.length(), left, y, labelPaint(paint));
    }
}
