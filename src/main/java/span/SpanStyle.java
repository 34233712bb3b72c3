/*
 * Both getSize and draw work on a copy of the line's paint, sized by textPaint. getSize reserves
 * the text width plus padding on each side. draw paints a rounded background and then the text,
 * both centred between the line's top and bottom.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A tag-like span: the covered text is drawn in its own colour and size on a rounded
 * background, with horizontal padding, vertically centred on the line.
 */
public class SpanStyle extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int radius;
    private final int padding;
    private final int textSize;

    public SpanStyle(int backgroundColor, int textColor, int radius, int padding, int textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
        this.textSize = textSize;
    }

    /**
     * The copy keeps the line's paint unchanged; a textSize of 0 or less keeps the line's own
     * size.
     */
    private Paint textPaint(Paint paint) {
        Paint p = new Paint(paint);
        if (textSize > 0) {
            p.setTextSize(textSize);
        }
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text 41.3 px wide with padding 8 reserves 42 + 16 = 58 px; fm is left
        // untouched, so the line height does not change.
        return (int) Math.ceil(textPaint(paint).measureText(text, start, end)) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = textPaint(paint);
        float width = p.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics metrics = p.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The background is as tall as the span font's ascent-to-descent height and centred on the
        // line box, not on the baseline y.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2f, x + width, centerY + textHeight / 2f);
        int oldColor = p.getColor();
        p.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // Subtracting the mean of ascent and descent centres the glyphs on centerY; with ascent
        // -30 and descent 8 the baseline is centerY + 11.
        float baseline = centerY - (metrics.descent + metrics.ascent) / 2f;
        canvas.drawText(text, start, end, x + padding, baseline, p);
        p.setColor(oldColor);
    }
}
