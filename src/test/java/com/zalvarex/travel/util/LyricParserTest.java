package com.zalvarex.travel.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/** The lyric rules that the guide's lyric view rests on; plain JUnit, so the audio tests keep their own order. */
public class LyricParserTest {

    @Test
    public void aLyricLineWithTwoTimesShowsOnlyItsTextAtBoth() {
        List<LyricParser.LyricLine> lines = new LyricParser().parse("[00:01.00][00:05.50]西湖十景");
        assertEquals(2, lines.size());
        assertEquals(5500, lines.get(1).getTimeMs());
        assertEquals("西湖十景", lines.get(0).getText());
        assertEquals("西湖十景", lines.get(1).getText());
    }
}
