/*
 * Turns lyric text with [mm:ss.xx] time tags into a flat list of timed lines. parse splits the
 * input on newlines, parseLine finds every tag in a line, and parseTimestamp converts each tag to
 * milliseconds, which is stored with the line's text in a LyricLine.
 */
package com.zalvarex.travel.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词解析器
 * <p>解析歌词字符串，提取每行歌词对应的时间戳和文本
 */
public class LyricParser {

    /**
     * Entries keep input order and are not sorted by time; lines without a tag add nothing.
     */
    public List<LyricLine> parse(String lyricStr) {
        List<LyricLine> lyricList = new ArrayList<>();
        String[] lines = lyricStr.split("\n");
        for (String line : lines) {
            lyricList.addAll(parseLine(line));
        }
        return lyricList;
    }

    public final List<LyricLine> parseLine(String line) {
        List<LyricLine> lineList = new ArrayList<>();
        // Only tags with exactly two digits in each field match. [00:10.00][00:20.00]Hi yields two
        // entries, at 10000 and 20000 ms, both with text Hi, because the text is the whole line
        // with every tag removed.
        Pattern pattern = Pattern.compile("\\[(\\d{2}:\\d{2}\\.\\d{2})\\]");
        Matcher matcher = pattern.matcher(line);
        while (matcher.find()) {
            String timeStr = matcher.group();
            LyricLine lineObj = new LyricLine();
            lineObj.setTimeMs(parseTimestamp(timeStr));
            lineObj.setText(pattern.matcher(line).replaceAll(""));
            lineList.add(lineObj);
        }
        return lineList;
    }

    public final Integer parseTimestamp(String time) {
        // Example: [01:23.45] gives 1·60000 + 23·1000 + 45·10 = 83450 ms.
        String timeWithoutBrackets = time.substring(1, time.length() - 1);
        String[] parts = timeWithoutBrackets.split(":");
        int minutes = Integer.parseInt(parts[0]);
        String[] secondsParts = parts[1].split("\\.");
        int seconds = Integer.parseInt(secondsParts[0]);
        int centiseconds = Integer.parseInt(secondsParts[1]);
        return minutes * 60 * 1000 + seconds * 1000 + centiseconds * 10;
    }

    public class LyricLine {

        public int timeMs;
        public String text;

        public String getText() {
            return text;
        }

        public int getTimeMs() {
            return timeMs;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTimeMs(int timeMs) {
            this.timeMs = timeMs;
        }
    }
}
