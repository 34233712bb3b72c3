package com.base.library.widget.lrc;

import java.util.List;

/**
 * One lyric line: when it starts, how long it lasts, its text and its timed words. Lines compare
 * against a time in ms by their start, so a sorted list can be binary-searched for a time.
 */
public class KrcLineInfo implements Comparable<Object> {

    /** Line start in ms. */
    public long startTimeMs;
    /** Line length in ms. */
    public long durationMs;
    public String text;
    public List<Word> words;
    /** Where this line's first character sits in the whole lyric text. */
    public int textStartPositon;
    /** The line after this one, or null for the last line. */
    public KrcLineInfo nextKrcLineInfo;

    public long endTimeMs() {
        return startTimeMs + durationMs;
    }

    /**
     * Against a Number (a time in ms) or another line: by start time.
     */
    @Override
    public int compareTo(Object other) {
        long time = other instanceof KrcLineInfo ? ((KrcLineInfo) other).startTimeMs : ((Number) other).longValue();
        return Long.compare(startTimeMs, time);
    }

    /** One timed piece of a line. */
    public static class Word {
        /** Word start in ms. */
        public long startTimeMs;
        /** Word length in ms. */
        public long duration;
        public String text;
        /** The word after this one in the same line, or null. */
        public Word next;
    }
}
