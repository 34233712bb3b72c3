package date;

import java.util.Calendar;
import java.util.Date;

/**
 * A calendar day (year, month 1-12, day of month) as shown by the date wheels.
 */
public class WheelDate {
    private final int year;
    private final int month;
    private final int day;

    public WheelDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The day of the given date in the default time zone. */
    public static WheelDate fromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new WheelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** 1 for January ... 12 for December. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
