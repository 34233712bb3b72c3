/*
 * Static facade that redeclares every RangeUtils helper and forwards the arguments unchanged.
 * Static methods hide rather than override, so results match RangeUtils exactly.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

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

    public static IntProgression downToImpl(int start, int endInclusive) {
        return RangeUtils.downToImpl(start, endInclusive);
    }

    /**
     * Keeps the Integer.MIN_VALUE guard, so untilImpl(x, Integer.MIN_VALUE) is empty.
     */
    public static IntRange untilImpl(int start, int until) {
        return RangeUtils.untilImpl(start, until);
    }


}
