package span;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

/**
 * Helpers that put spans on a Spannable (SpannableString or SpannableStringBuilder), either
 * over a range [start, end) or over every occurrence of a keyword. An empty or missing keyword,
 * or a range outside the text, changes nothing. Several names do the same thing because callers
 * use them under different names.
 */
public class SpanUtil {

    // ---- generic ----

    /** Puts span over [start, end). */
    public static void setSpan(Spannable spannable, int start, int end, Object span) {
        if (spannable == null || span == null || start < 0 || end > spannable.length() || start > end) {
            return;
        }
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Puts span over the first occurrence of keyword (one span object can cover one range only). */
    public static void setSpan(Spannable spannable, String keyword, Object span) {
        int start = indexOf(spannable, keyword, 0);
        if (start >= 0) {
            setSpan(spannable, start, start + keyword.length(), span);
        }
    }

    public static void applySpan(Spannable spannable, String keyword, Object span) {
        setSpan(spannable, keyword, span);
    }

    public static void setTextSpan(Spannable spannable, String keyword, Object span) {
        setSpan(spannable, keyword, span);
    }

    public static void setRangeSpan(Spannable spannable, int start, int end, Object span) {
        setSpan(spannable, start, end, span);
    }

    // ---- colour ----

    public static void setForegroundColor(Spannable spannable, int color, int start, int end) {
        setSpan(spannable, start, end, new ForegroundColorSpan(color));
    }

    /** Colours every occurrence of keyword. */
    public static void setForegroundColor(Spannable spannable, int color, String keyword) {
        if (spannable == null || keyword == null || keyword.isEmpty()) {
            return;
        }
        int start = indexOf(spannable, keyword, 0);
        while (start >= 0) {
            setForegroundColor(spannable, color, start, start + keyword.length());
            start = indexOf(spannable, keyword, start + keyword.length());
        }
    }

    public static void setColorSpan(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void setColorSpan(Spannable spannable, int color, int start, int end) {
        setForegroundColor(spannable, color, start, end);
    }

    public static void setColor(Spannable spannable, int color, int start, int end) {
        setForegroundColor(spannable, color, start, end);
    }

    public static void applyColor(Spannable spannable, int color, int start, int end) {
        setForegroundColor(spannable, color, start, end);
    }

    public static void applyColor(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void setKeywordColor(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void setSpanColor(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void setTextColor(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void highlight(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    public static void highlightText(Spannable spannable, int color, String keyword) {
        setForegroundColor(spannable, color, keyword);
    }

    // ---- size and style ----

    /** Sets the text size in pixels over [start, end). */
    public static void setTextSize(Spannable spannable, int sizePx, int start, int end) {
        setSpan(spannable, start, end, new AbsoluteSizeSpan(sizePx));
    }

    /** Sets the text size in pixels over every occurrence of keyword. */
    public static void setTextSize(Spannable spannable, int sizePx, String keyword) {
        if (spannable == null || keyword == null || keyword.isEmpty()) {
            return;
        }
        int start = indexOf(spannable, keyword, 0);
        while (start >= 0) {
            setTextSize(spannable, sizePx, start, start + keyword.length());
            start = indexOf(spannable, keyword, start + keyword.length());
        }
    }

    public static void setKeywordSize(Spannable spannable, int sizePx, String keyword) {
        setTextSize(spannable, sizePx, keyword);
    }

    public static void setBold(Spannable spannable, int start, int end) {
        setSpan(spannable, start, end, new StyleSpan(Typeface.BOLD));
    }

    // ---- click and image ----

    /** Makes [start, end) clickable; the TextView needs a LinkMovementMethod. */
    public static void setClickable(Spannable spannable, int start, int end, android.text.style.ClickableSpan clickableSpan) {
        setSpan(spannable, start, end, clickableSpan);
    }

    /** Makes the first occurrence of keyword clickable; the TextView needs a LinkMovementMethod. */
    public static void setClickSpan(Spannable spannable, String keyword, SpanClickListener listener) {
        setSpan(spannable, keyword, listener);
    }

    public static void setImage(Spannable spannable, Drawable drawable, int start, int end) {
        if (drawable == null) {
            return;
        }
        setSpan(spannable, start, end, new ImageSpan(drawable));
    }

    private static int indexOf(Spannable spannable, String keyword, int from) {
        if (spannable == null || keyword == null || keyword.isEmpty()) {
            return -1;
        }
        return spannable.toString().indexOf(keyword, from);
    }
}
