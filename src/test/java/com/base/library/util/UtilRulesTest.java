/*
 * Checks the base library's date and string helpers. The date side covers signed day differences
 * by calendar day, inclusive itinerary length, and pattern conversion that gives null when the
 * input does not match. The string side covers mobile-number checks and masking, and joining
 * through a per-item formatter.
 */
package com.base.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * Returns local-time epoch millis for a 1-based month. clear() zeroes minutes, seconds and
     * millis, so equal arguments give equal values.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void daysCountByCalendarDayAndDatesConvertOnlyWhenTheyMatch() {
        // Natural days: late evening to early next morning is one day, signed by direction.
        assertEquals(1, DateUtils.daysBetween(at(2026, 5, 1, 23), at(2026, 5, 2, 1)));
        // Swapping the arguments flips the sign, so the count follows the order of the two times.
        assertEquals(-1, DateUtils.daysBetween(at(2026, 5, 2, 1), at(2026, 5, 1, 23)));
        assertEquals(0, DateUtils.compareDay(at(2026, 5, 1, 8), at(2026, 5, 1, 22)));
        assertEquals(1, DateUtils.compareDay(at(2026, 5, 1, 8), at(2026, 5, 3, 8)));
        assertEquals(-1, DateUtils.compareDay(at(2026, 5, 3, 8), at(2026, 5, 1, 8)));
        // An itinerary from the 1st to the 3rd lasts three days, either way round.
        assertEquals(3, DateUtils.countDaysInclusive(DateUtils.parseDate("2026.05.03", "yyyy.MM.dd"), DateUtils.parseDate("2026.05.01", "yyyy.MM.dd")));

        // The input must match the source pattern exactly; the next line's dashes against a dotted
        // pattern yield null.
        assertEquals("05月01日", DateUtils.convertDateFormat("2026.05.01", "yyyy.MM.dd", "MM月dd日"));
        assertNull(DateUtils.convertDateFormat("2026-05-01", "yyyy.MM.dd", "MM月dd日"));
        assertNull(DateUtils.formatMillisString("not a time", "yyyy.MM.dd"));
        // 3725 seconds is 62 minutes and 5 seconds; the minutes are not folded into hours.
        assertEquals("62:05", DateUtils.formatMinutesSeconds(3725));
    }

    @Test
    public void phonesAreCheckedAndMaskedAndListsJoinedWithoutATrailingDelimiter() {
        assertTrue(StringUtils.isMobileNumber("13812345678"));
        assertFalse(StringUtils.isMobileNumber("23812345678"));
        assertFalse(StringUtils.isMobileNumber("1381234567"));
        assertEquals("138****5678", StringUtils.maskPhone("13812345678"));
        // A value that is not an eleven-digit mobile number is returned as given, and null becomes
        // an empty string.
        assertEquals("0571-8888", StringUtils.maskPhone("0571-8888"));
        assertEquals("", StringUtils.maskPhone(null));

        // The formatter receives each item's position and value; here it prefixes every id with
        // "s".
        StringUtils.ItemFormatter ids = (position, item) -> "s" + item;
        assertEquals("s1001,s1002", StringUtils.join(Arrays.asList(1001, 1002), ",", ids));
        // An empty list joins to an empty string, not null.
        assertEquals("", StringUtils.join(Collections.emptyList(), ",", ids));
        assertTrue(StringUtils.isEqual(null, null));
        assertFalse(StringUtils.isEqual(null, "s1001"));
        assertFalse(StringUtils.isEqual("s1001", null));
    }
}
