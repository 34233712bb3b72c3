package app.range;

import app.range.g_2;
import app.range.i_2;

//Range工具类
public abstract class Ranges extends RangeUtils {

    public static int maxOfInt(int a, int b) {
        return RangeUtils.maxOfInt(a, b);
    }

    public static long maxOfLong(long a, long b) {
        return RangeUtils.maxOfLong(a, b);
    }

    public static int minOfInt(int a, int b) {
        return RangeUtils.minOfInt(a, b);
    }

    public static long minOfLong(long a, long b) {
        return RangeUtils.minOfLong(a, b);
    }

    public static g_2 downToImpl(int start, int endInclusive) {
        return RangeUtils.downToImpl(start, endInclusive);
    }

    public static i_2 untilImpl(int start, int until) {
        return RangeUtils.untilImpl(start, until);
    }


}
