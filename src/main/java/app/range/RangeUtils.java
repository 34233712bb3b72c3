package app.range;

import app.range.g_2;
import app.range.i_2;
import app.range.n_2;

//Range工具类
public abstract class RangeUtils extends n_2 {

    public static int maxOfInt(int a, int b) {
        return a < b ? b : a;
    }

    public static long maxOfLong(long a, long b) {
        return a < b ? b : a;
    }

    public static int minOfInt(int a, int b) {
        return a > b ? b : a;
    }

    public static long minOfLong(long a, long b) {
        return a > b ? b : a;
    }

    public static g_2 downToImpl(int start, int endInclusive) {
        return g_2.d.a(start, endInclusive, -1);
    }

    // Returns the empty range when nothing lies below the exclusive end.
    public static i_2 untilImpl(int start, int until) {
        if (until <= Integer.MIN_VALUE) {
            return i_2.e.a();
        }
        return new i_2(start, until - 1);
    }
}
