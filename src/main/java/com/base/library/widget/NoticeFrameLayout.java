/*
 * Scrolls a ticker of one-line notices from right to left across the layout. Text queued by
 * addNotice is taken from the front one item at a time by createNoticeView, which parses it as
 * HTML and builds a TextView sized to the measured text; once the queue is empty, defaultString is
 * used instead. startAnim arms a NoticeRun that playAnim reposts every 10 ms, and each run places
 * every child by the time since it was created. The run appends the next view once the newest one
 * has left enough gap, and drops views that have scrolled off the left edge. stopAnim clears the
 * flag and removes the pending run.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知布局
 */
public class NoticeFrameLayout extends FrameLayout {

    static final String TAG = "NoticeFrameLayout";
    /**
     * Queue of pending notices, created on the first addNotice; createNoticeView removes item 0,
     * so each queued string is shown once, in the order it was added.
     */
    List<String> listNotice;
    //通知后面跟着的字符串
    String defaultString;
    /**
     * The run that is currently posted; playAnim removes it before posting a fresh one, so
     * repeated calls leave one pending tick rather than several.
     */
    NoticeRun starNoticeRun;
    //消息字体颜色
    int textColor = 0xff000000;
    //消息字体大小
    float textSize = 14.0f;
    //移动的速度
    static final float moveDistance = 1.0f;
    //消息间隔
    int intervalDistance = 50;
    /**
     * Starts true, so NoticeRun returns at once and nothing moves until startAnim clears it.
     */
    boolean isStopAnim = true;
    //更新频率
    static final int refreshTime = 10;


    public NoticeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NoticeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    public NoticeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public NoticeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public void addNotice(String str) {
        if (listNotice == null) {
            listNotice = new ArrayList<>();
        }
        listNotice.add(str);
    }

    /**
     * Returns null only when the queue is empty and defaultString is null; callers treat null as
     * nothing to show on this tick.
     */
    public TextView createNoticeView() {
        boolean isDefaultString = false;
        String str = null;
        //如果说listnotice有内容则先显示listNotice内容
        if (listNotice != null && listNotice.size() > 0) {
            str = listNotice.get(0);
            listNotice.remove(0);
        } else {
            //如果listNotice不足以支撑滚动时，则显示默认字符串
            str = defaultString;
            // Recorded in the view's tag so that a later tick can tell a repeated default string
            // apart from a queued notice.
            isDefaultString = true;
            if (str == null) {
                return null;
            }
        }
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine();
        //测量字符串所占的矩形区域
        Rect rect = new Rect();
        TextPaint paint = textView.getPaint();
        CharSequence text = null;
        // From API 24 the flags make block elements end with a single line break rather than a
        // blank line; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(str, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
        } else {
            text = Html.fromHtml(str);
        }
        //获取字符串位置
        getTextBounds(paint, text, 0, text.length(), rect);
        // Width is the bound's left offset plus its width plus one text size in pixels as trailing
        // room, e.g. left 2, width 300, text size 42 px gives 344.
        int width = rect.left + rect.width() + (int) textView.getTextSize();
        textView.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
        textView.setText(text);
        // The creation time drives the view's position on every tick, so the scroll speed follows
        // elapsed wall-clock time rather than the number of ticks run.
        TextTags t = new TextTags(isDefaultString, System.currentTimeMillis());
        textView.setTag(t);
        return textView;
    }

    public void getTextBounds(TextPaint mPaint, CharSequence text, int start, int end, Rect bounds) {
        // ORing start, end, the span length and the characters left after end gives a negative
        // result if any of them is negative, e.g. an end past the text length makes text.length()
        // - end negative.
        if ((start | end | (end - start) | (text.length() - end)) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (bounds == null) {
            throw new NullPointerException("need bounds Rect");
        }
        // Only the raw characters are copied, so any spans from the HTML parse do not affect the
        // measurement.
        char[] textRaw = new char[end - start];
        TextUtils.getChars(text, start, end, textRaw, 0);
        mPaint.getTextBounds(textRaw, 0, end - start, bounds);
    }

    public String getDefaultString() {
        return defaultString;
    }

    public void setDefaultString(String defaultString) {
        this.defaultString = defaultString;
    }

    public void playAnim() {

        if (starNoticeRun != null) {
            removeCallbacks(starNoticeRun);
        }

        postDelayed(starNoticeRun = new NoticeRun(), refreshTime);
    }

    /**
     * 删除所有消息
     */
    public void removeAllNotice () {
        if (listNotice != null) {
            listNotice.clear();
        }
    }
    /**
     * 开始动画
     */
    public void startAnim() {
        // Skips a second start while the animation is already running, so one chain of ticks stays
        // alive.
        if (isStopAnim == false) {
            return;
        }
        isStopAnim = false;
        playAnim();
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        // Views stay where they are; startAnim resumes from their creation times, so they jump
        // forward by the time spent stopped.
        isStopAnim = true;
        if (starNoticeRun != null) {
            removeCallbacks(starNoticeRun);
        }
    }

    public void setIntervalDistance(int distance) {
        this.intervalDistance = distance;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public class NoticeRun implements Runnable {

        @Override
        public void run() {

            if (isStopAnim) {
                return;
            }
            //初始化时第一次执行
            if (NoticeFrameLayout.this.getChildCount() == 0) {
                TextView view = createNoticeView();
                if (view != null) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    NoticeFrameLayout.this.addView(view);
                    view.setX(NoticeFrameLayout.this.getWidth());
                }
                playAnim();
                return;
            }
            if (NoticeFrameLayout.this.getChildCount() == 0) {
                playAnim();
                return;
            }
            //更新字符串的位置
            for (int i = 0; i < NoticeFrameLayout.this.getChildCount(); i++) {
                View view = NoticeFrameLayout.this.getChildAt(i);
                Object tag = view.getTag();
                TextTags tags = (TextTags) tag;

                // Moves moveDistance px per refreshTime ms, i.e. 1 px per 10 ms: a view 500 ms old
                // in a 1080 px layout sits at 1080 - 50 = 1030.
                float createTime = System.currentTimeMillis() - tags.createTime;
                view.setX(NoticeFrameLayout.this.getWidth() - (createTime / refreshTime * moveDistance));
            }
            // The last child is the most recently added notice, so it is the one the next notice
            // must follow.
            TextView textView = (TextView) NoticeFrameLayout.this.getChildAt(NoticeFrameLayout.this.getChildCount() - 1);
            if (textView == null) {
                playAnim();
                return;
            }
            //计算右侧的是否可以添加一个view了
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            float x = textView.getX();
            //这里加上消息间隔
            if (params.width + NoticeFrameLayout.this.intervalDistance < NoticeFrameLayout.this.getWidth() + (-x)) {
                //最后一个item的右边还有地方
                boolean isDefaultString = false;
                Object tag = textView.getTag();
                TextTags txtags = (TextTags) tag;
                isDefaultString = txtags.isDefault;
                TextView view = createNoticeView();
                if (view == null) {
                    playAnim();
                    return;
                }
                //如果说 默认字符串小于 屏幕的宽度，并且默认不为空，则不移除上一次缩减太多的
                if (isDefaultString && ((TextTags) view.getTag()).isDefault && params.width < NoticeFrameLayout.this.getWidth() && textView.getText().toString().equals(defaultString)) {
                    textView.setX(textView.getX() < 0 ? 0 : textView.getX());
                } else {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    NoticeFrameLayout.this.addView(view);
                    view.setX(NoticeFrameLayout.this.getWidth());
                }
            }

            //如果文本视图的右边界小于-20时，则移除视图
            for (int i = 0; i < NoticeFrameLayout.this.getChildCount(); i++) {
                View childView = NoticeFrameLayout.this.getChildAt(i);
                float right = childView.getX() + childView.getWidth();
                // A view is removed once its right edge passes 20 px beyond the left edge.
                if ((right) < -20) {
                    NoticeFrameLayout.this.removeView(childView);
                    // Removing a child shifts the later ones down by one, so the index is stepped
                    // back to avoid skipping the next one.
                    i--;
                }
            }
            // Every tick that is not stopped ends by reposting itself.
            playAnim();
        }


    }

    /**
     * Tag stored on each notice view; NoticeRun casts every child's tag to it, so every child must
     * be created through createNoticeView.
     */
    public class TextTags {
        public TextTags(boolean isDefault, long createTime) {
            this.isDefault = isDefault;
            this.createTime = createTime;
        }

        boolean isDefault;
        //创建的时间
        long createTime;

        @Override
        public String toString() {
            return "TextTags{" +
                    "isDefault=" + isDefault +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
