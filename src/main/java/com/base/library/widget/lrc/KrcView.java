/*
 * Draws timed lyric lines stacked vertically and scrolls them so the playing line sits at a fixed
 * offset from the top. setProgress picks the current line by start time and animates scrollY to
 * that line's offset; offsets are recomputed on demand from the wrapped heights of earlier lines,
 * which change with currentIndex because the current line uses the larger paint. onDraw walks the
 * lines from the scroll position, giving the current line a clipped second pass in the highlight
 * paint for the sung part. A drag replaces the playback scroll until release, then the view
 * scrolls back to the playing line.
 */
package com.base.library.widget.lrc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.base.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling lyrics. The line being sung sits current_line_top_offset px from the top, drawn larger
 * (max_text_size) and filled word by word in the highlight colour as playback passes through it;
 * the other lines use normal_text_color and min_text_size. A line is wrapped at maxWordsPerLine
 * characters or at the view's width. When user input is enabled the lyrics can be dragged; the
 * dragging listener is told which line is at the current-line position and when it starts.
 */
public class KrcView extends View {

    /** Dragging callbacks; all optional. */
    public interface onDraggingListener {
        /**
         * time is the reported line's start in ms, narrowed to int.
         */
        default void onStartDragging(KrcView krcView, KrcLineInfo lineInfo, int time) {
        }

        default void onDragging(KrcView krcView, boolean onTouch, KrcLineInfo lineInfo, int time) {
        }

        default void onStopDragging(KrcView krcView, KrcLineInfo lineInfo, int time) {
        }
    }

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<KrcLineInfo> lines = new ArrayList<>();
    private int currentTopOffset;
    private float lineSpace;
    /**
     * Character cap per wrapped row; 0 or less means rows are wrapped by width only.
     */
    private int maxWordsPerLine;
    private boolean userInputEnabled;
    private boolean singleLine;

    private long progress;
    /**
     * Index of the line being sung; -1 while there are no lines or playback is before the first
     * line's start.
     */
    private int currentIndex = -1;
    /** Scroll of the lyrics in px; 0 puts the first line at the current-line position. */
    private float scrollY;
    /**
     * Kept so a new scroll, a touch or detachment can cancel the one in flight.
     */
    private ValueAnimator scrollAnimator;

    private boolean dragging;
    private float lastTouchY;
    private float downTouchY;
    private final int touchSlop;
    private onDraggingListener draggingListener;

    public KrcView(Context context) {
        this(context, null);
    }

    public KrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().scaledDensity;
        int normalColor = 0x99FFFFFF;
        int currentColor = Color.WHITE;
        int highlightColor = 0xFF2E7DFF;
        float maxTextSize = 18 * density;
        float minTextSize = 15 * density;
        lineSpace = 14 * density;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KrcView);
            normalColor = array.getColor(R.styleable.KrcView_normal_text_color, normalColor);
            currentColor = array.getColor(R.styleable.KrcView_current_line_text_color, currentColor);
            highlightColor = array.getColor(R.styleable.KrcView_current_line_highLight_text_color, highlightColor);
            maxTextSize = array.getDimension(R.styleable.KrcView_max_text_size, maxTextSize);
            minTextSize = array.getDimension(R.styleable.KrcView_min_text_size, minTextSize);
            lineSpace = array.getDimension(R.styleable.KrcView_lineSpace, lineSpace);
            currentTopOffset = array.getDimensionPixelOffset(R.styleable.KrcView_current_line_top_offset, 0);
            maxWordsPerLine = array.getInt(R.styleable.KrcView_maxWordsPerLine, 0);
            userInputEnabled = array.getBoolean(R.styleable.KrcView_isUserInputEnabled, false);
            array.recycle();
        }
        normalPaint.setColor(normalColor);
        normalPaint.setTextSize(minTextSize);
        currentPaint.setColor(currentColor);
        currentPaint.setTextSize(maxTextSize);
        highlightPaint.setColor(highlightColor);
        // Same size as currentPaint so the highlight pass lands exactly on the glyphs it covers.
        highlightPaint.setTextSize(maxTextSize);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setKrcData(List<KrcLineInfo> data) {
        lines.clear();
        if (data != null) {
            // The entries go into the view's own list, which must be sorted by start time for
            // findLine.
            lines.addAll(data);
        }
        currentIndex = -1;
        scrollY = 0;
        // Re-applies the last known position so new lyrics open at the right line without a new
        // progress call.
        setProgress(progress);
        invalidate();
    }

    /** Playback position in ms. */
    public void setProgress(long timeMs) {
        progress = timeMs;
        int index = findLine(timeMs);
        // Scrolls only when the line changes, so progress calls within one line just redraw the
        // highlight. While dragging, the user's scroll is kept; before layout (width 0) the scroll
        // jumps without animation.
        if (index != currentIndex) {
            currentIndex = index;
            if (!dragging) {
                scrollToLine(Math.max(index, 0), getWidth() > 0);
            }
        }
        invalidate();
    }

    public void setCurrentLineTopOffset(int offset) {
        this.currentTopOffset = offset;
        invalidate();
    }

    /** True: only the current line is drawn. */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        invalidate();
    }

    public void setUserInputEnabled(boolean enabled) {
        this.userInputEnabled = enabled;
    }

    public void setOnDraggingListener(onDraggingListener listener) {
        this.draggingListener = listener;
    }

    private int findLine(long timeMs) {
        // Keeps the last line starting at or before timeMs and stops at the first later one.
        // Example: starts 0, 5000 and 9000 with time 6000 give 1; a time before the first start
        // gives -1.
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startTimeMs <= timeMs) {
                found = i;
            } else {
                break;
            }
        }
        return found;
    }

    /** Text rows of a line after wrapping. */
    private List<String> rowsOf(KrcLineInfo line, Paint paint) {
        List<String> rows = new ArrayList<>();
        String text = line.text == null ? "" : line.text;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int start = 0;
        while (start < text.length()) {
            // breakText returns how many characters from start fit in the content width; before
            // layout the rest of the text becomes one row.
            int count = width > 0 ? paint.breakText(text, start, text.length(), true, width, null) : text.length() - start;
            if (maxWordsPerLine > 0) {
                count = Math.min(count, maxWordsPerLine);
            }
            // At least one character per row, so a glyph wider than the view still advances start
            // and the loop ends. Example: 10 characters with maxWordsPerLine 4 give rows of 4, 4
            // and 2.
            count = Math.max(1, count);
            rows.add(text.substring(start, start + count));
            start += count;
        }
        // Empty text still yields one blank row, so the line keeps a height and a place in the
        // scroll.
        if (rows.isEmpty()) {
            rows.add("");
        }
        return rows;
    }

    private float rowHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float lineHeight(int index) {
        // The current line is measured with the larger paint, so every offset after it shifts when
        // currentIndex changes.
        Paint paint = index == currentIndex ? currentPaint : normalPaint;
        return rowsOf(lines.get(index), paint).size() * rowHeight(paint) + lineSpace;
    }

    /** Distance from the first line's top to this line's top. */
    private float offsetOf(int index) {
        float offset = 0;
        // Re-wraps and sums each earlier line; an index past the end stops at the list size.
        for (int i = 0; i < index && i < lines.size(); i++) {
            offset += lineHeight(i);
        }
        return offset;
    }

    private void scrollToLine(int index, boolean animate) {
        float target = lines.isEmpty() ? 0 : offsetOf(index);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (!animate) {
            scrollY = target;
            return;
        }
        scrollAnimator = ValueAnimator.ofFloat(scrollY, target);
        scrollAnimator.setDuration(300);
        scrollAnimator.addUpdateListener(animation -> {
            scrollY = (float) animation.getAnimatedValue();
            invalidate();
        });
        scrollAnimator.start();
    }

    /** Fraction of the line already sung, from its words (or its whole span without words). */
    private float sungFraction(KrcLineInfo line) {
        if (line.text == null || line.text.isEmpty()) {
            return 0f;
        }
        if (line.words == null || line.words.isEmpty()) {
            // Without word timing the fraction is linear over the line's span, clamped to 0..1; a
            // duration of 0 or less counts as fully sung.
            return line.durationMs <= 0 ? 1f : Math.max(0f, Math.min(1f, (progress - line.startTimeMs) / (float) line.durationMs));
        }
        int total = line.text.length();
        int sungChars = 0;
        float partial = 0f;
        // Fully passed words add their length, the word in progress adds the elapsed share of its
        // length, and the first word not yet reached ends the count. Example: text abcdef, words
        // ab 0-1000 ms and cd 1000-2000 ms; at 1500 ms that is 2 + 1 = 3 of 6, so 0.5.
        for (KrcLineInfo.Word word : line.words) {
            int length = word.text == null ? 0 : word.text.length();
            if (progress >= word.startTimeMs + word.duration) {
                sungChars += length;
            } else if (progress >= word.startTimeMs && word.duration > 0) {
                partial = length * (progress - word.startTimeMs) / (float) word.duration;
                break;
            } else {
                break;
            }
        }
        // Word lengths may not add up to the text length, so the result is capped at 1.
        return Math.min(1f, (sungChars + partial) / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.isEmpty()) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        if (singleLine) {
            int index = Math.max(currentIndex, 0);
            drawLine(canvas, lines.get(index), index == currentIndex ? currentPaint : normalPaint,
                    index == currentIndex, centerX, getPaddingTop() + currentTopOffset);
            return;
        }
        float top = getPaddingTop() + currentTopOffset - scrollY;
        for (int i = 0; i < lines.size(); i++) {
            boolean current = i == currentIndex;
            float height = lineHeight(i);
            // Lines entirely outside the view are skipped, but their heights are still added so
            // later lines keep their place.
            if (top + height >= 0 && top <= getHeight()) {
                drawLine(canvas, lines.get(i), current ? currentPaint : normalPaint, current, centerX, top);
            }
            top += height;
        }
    }

    private void drawLine(Canvas canvas, KrcLineInfo line, Paint paint, boolean current, float centerX, float top) {
        List<String> rows = rowsOf(line, paint);
        float rowHeight = rowHeight(paint);
        float ascent = -paint.getFontMetrics().ascent;
        // Count of characters to highlight across all rows of the line; 0 for every other line.
        int sung = current ? Math.round(sungFraction(line) * (line.text == null ? 0 : line.text.length())) : 0;
        float y = top;
        for (String row : rows) {
            float width = paint.measureText(row);
            float left = centerX - width / 2f;
            // Text is drawn by baseline, so adding the ascent puts the row's top at y.
            canvas.drawText(row, left, y + ascent, paint);
            if (current && sung > 0) {
                int count = Math.min(sung, row.length());
                if (count > 0) {
                    canvas.save();
                    // The clip spans the width of the row's first count characters, so the
                    // highlight paint redraws only that part over the plain text.
                    canvas.clipRect(left, y, left + paint.measureText(row, 0, count), y + rowHeight);
                    canvas.drawText(row, left, y + ascent, highlightPaint);
                    canvas.restore();
                }
                // Carries the rest of the sung count to the next row. Example: rows abcd and ef
                // with 5 sung mark all of the first row and one character of the second.
                sung -= row.length();
            }
            y += rowHeight;
        }
    }

    /** The line whose top is nearest the current-line position at the present scroll. */
    private int lineAtCurrentPosition() {
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < lines.size(); i++) {
            // Each line's top offset is compared with scrollY, the offset now at the current-line
            // position.
            float distance = Math.abs(offsetOf(i) - scrollY);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userInputEnabled || lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTouchY = event.getY();
                lastTouchY = downTouchY;
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                // Asks the parent not to take over the vertical gesture while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downTouchY) > touchSlop) {
                    dragging = true;
                    notifyDrag(0, true);
                }
                if (dragging) {
                    float max = offsetOf(lines.size() - 1);
                    // Moving the finger up increases scrollY; it stays between 0 and the last
                    // line's offset, so at most the last line reaches the current-line position.
                    scrollY = Math.max(0, Math.min(max, scrollY + lastTouchY - event.getY()));
                    lastTouchY = event.getY();
                    notifyDrag(1, true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    dragging = false;
                    // On release the listener gets a final onDragging with onTouch false, then
                    // onStopDragging, before the view scrolls back to the playing line.
                    notifyDrag(1, false);
                    notifyDrag(2, false);
                    scrollToLine(Math.max(currentIndex, 0), true);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A touch that never passed the slop counts as a click; a cancel does not.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifyDrag(int phase, boolean onTouch) {
        if (draggingListener == null) {
            return;
        }
        // phase 0 is start, 1 dragging and 2 stop; each reports the line nearest the current-line
        // position.
        KrcLineInfo line = lines.get(lineAtCurrentPosition());
        int time = (int) line.startTimeMs;
        if (phase == 0) {
            draggingListener.onStartDragging(this, line, time);
        } else if (phase == 1) {
            draggingListener.onDragging(this, onTouch, line, time);
        } else {
            draggingListener.onStopDragging(this, line, time);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes wrapping and so every offset; the scroll jumps to the playing line's
        // new offset unless a drag owns it.
        if (!dragging) {
            scrollToLine(Math.max(currentIndex, 0), false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer writes scrollY or invalidates the
        // detached view.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
