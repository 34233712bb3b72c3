/*
 * Static int and long min/max helpers and builders for Kotlin progressions.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

//Range工具类
public abstract class RangeUtils {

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

    /**
     * A step of -1 counts down, so downToImpl(5, 2) covers 5, 4, 3, 2; a start below the end gives
     * an empty progression.
     */
    public static IntProgression downToImpl(int start, int endInclusive) {
        return IntProgression.Companion.fromClosedRange(start, endInclusive, -1);
    }

    // Returns the empty range when nothing lies below the exclusive end.
    public static IntRange untilImpl(int start, int until) {
        // Without this guard, Integer.MIN_VALUE - 1 would wrap to Integer.MAX_VALUE and give a
        // range covering almost every int.
        if (until <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        // For example, untilImpl(0, 3) gives IntRange(0, 2).
        return new IntRange(start, until - 1);
    }
}
