package listener;

/**
 * Result of the itinerary date dialog: a date range or a day count. The dialog reports a range as
 * onDateSelected(start, end) and a count as onDaysSelected("3天"); a listener may instead take the
 * range in onDateRangeSelected and a single value (a date or a day count) in onDateSelected.
 */
public interface DateSelectListener {

    default void onDateSelected(String date) {
    }

    default void onDateRangeSelected(String start, String end) {
    }

    default void onDateSelected(String start, String end) {
        onDateRangeSelected(start, end);
    }

    default void onDaysSelected(String days) {
        onDateSelected(days);
    }
}
