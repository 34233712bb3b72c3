/*
 * Static date helpers on SimpleDateFormat and Calendar, using the default time zone and locale:
 * they validate, parse and format dates, count days between instants and check whether two
 * instants share a calendar day. Each call builds its own formatter or Calendar, so no state is
 * shared between calls, and most parse failures come back as false or null.
 */
package com.base.library.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {
    /**
     * Parsing is lenient by default, so month 13 rolls over and still counts as valid, and any
     * text after the matched prefix is ignored.
     */
    public static boolean isValidDate(String dateStr, String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        try {
            sdf.parse(dateStr);
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Floors the absolute gap to whole 24-hour spans and adds one; e.g. 10:00 one day to 09:00 the
     * next is 23 hours, giving 0 + 1 = 1.
     */
    public static long countDaysInclusive(Date start, Date end) {
        long diffInMillies = Math.abs(start.getTime() - end.getTime());
        long diffDays = diffInMillies / (1000 * 60 * 60 * 24);
        return diffDays + 1;
    }

    /**
     * 计算两个时间戳之间相差的自然日天数
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @return 相差天数
     */
    public static long daysBetween(long startTime, long endTime) {
        // Both instants are cut to local midnight so only the dates count; e.g. 23:00 one day to
        // 01:00 the next gives 1, and an earlier endTime gives a negative count.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        // 将结束时间的时分秒毫秒清零
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        // 计算日期差
        long diffInMillis = end.getTimeInMillis() - start.getTimeInMillis();
        // Rounding rather than flooring absorbs 23- or 25-hour days at daylight-saving changes, so
        // a two-day span that measures 47 hours still returns 2.
        return Math.round(diffInMillis / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * Covers only 1 to 12; zero, negatives and anything above 12 return an empty string.
     */
    public static String toChineseNumeral(int num) {
        switch (num) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "十一";
            case 12:
                return "十二";
            default:
                return "";

        }
    }

    /**
     * 获取当前时间，默认返回 yyyy.MM.dd 8888.88.88
     *
     * @param format 时间格式
     * @return 格式化后的时间
     */
    public static String getCurrentDate(String format) {
        String dateTime = "";
        try {
            // A null or empty format falls back to the dotted year.month.day pattern, and an
            // invalid pattern is caught and yields an empty string.
            String dateFormat = TextUtils.isEmpty(format) ? "yyyy.MM.dd" : format;
            SimpleDateFormat dtFormat = new SimpleDateFormat(dateFormat);
            dateTime = dtFormat.format(System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
        return dateTime;
    }

    /**
     * 毫秒转换时间字符串
     * @param time 时间 毫秒数
     * @param pattern 时间格式
     * @return
     */
    public static String formatMillis(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String formatMillisString(String time, String pattern) {
        try {
            // A non-numeric string or a bad pattern is swallowed and reported as null; e.g. "0"
            // formats the epoch in local time.
            Date date = new Date(Long.parseLong(time));
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 修改日期格式
     */
    public static String convertDateFormat(String oldDate, String patternOld, String patternNews) {
        // Both formatters are built before the try, so an invalid pattern throws, while a string
        // that fails to parse returns null.
        SimpleDateFormat oldFormat = new SimpleDateFormat(patternOld);
        SimpleDateFormat newFormat = new SimpleDateFormat(patternNews);
        try {
            Date options = oldFormat.parse(oldDate);
            return newFormat.format(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取当前时间到今天结束剩余的毫秒
     *
     * @return 倒计时毫秒
     */
    public static long getMillisUntilEndOfDay() {
        Calendar calendar = Calendar.getInstance();
        // The millisecond field keeps its current value; e.g. at 23:00:00.250 the target is
        // 23:59:59.250, giving 3,599,000.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long target = calendar.getTimeInMillis();
        return target - System.currentTimeMillis();
    }

    public static String formatMinutesSeconds(int totalSeconds) {
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 比较两个时间戳是否跨天
     * @param lastTime
     * @param currentTime
     * @return
     */
    public static int compareDay(long lastTime, long currentTime) {
        // Returns 0 for the same local calendar day; otherwise it returns -1 if lastTime is later
        // and 1 if it is earlier.
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastTime);
        // 获取当前时间的Calendar实例
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTime);

        // 比较年月日
        boolean isSameYear = lastCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
        boolean isSameMonth = lastCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH);
        boolean isSameDay = lastCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH);

        if (isSameYear && isSameMonth && isSameDay) {
            return 0;
        } else if (lastTime > currentTime) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 比较两个时间戳是否是同一天
     *
     * @param timestamp1 时间戳1
     * @param timestamp2 时间戳2
     * @return 如果两个时间戳代表同一天则返回true，否则返回false
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        // 创建Calendar实例用于解析时间戳
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        // 比较年、月、日是否一致
        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        // 如果年、月、日都相同，则说明是同一天
        return sameYear && sameMonth && sameDay;
    }

    public static Date parseDate(String dateStr, String pattern) {
        // The formatter is built outside the try, so a bad pattern throws; any exception from
        // parsing is caught and null is returned.
        DateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDateStrict(String dateStr, String pattern) {
        // Null input returns early because only ParseException is caught below, so other runtime
        // exceptions still propagate.
        if(dateStr == null) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date date = null;

        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
