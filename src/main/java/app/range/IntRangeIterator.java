/*
 * Yields an inclusive arithmetic sequence of ints from start toward end by step, for Kotlin-style
 * iteration. The constructor decides emptiness from the sign of step. nextInt then returns next
 * and adds step until it returns end itself, which clears hasMore. For example, start 1, end 7,
 * step 3 yields 1, 4, 7.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            this.hasMore = start <= end;
        }else {
            this.hasMore = start >= end;
        }
        // For an empty range next is set to end, so the first nextInt takes the end branch and
        // throws because hasMore is already false.
        this.next = this.hasMore ? start : end;
    }

    public boolean hasMore;
    public int next;
    public final int end;
    public final int step;

    @Override
    public boolean hasNext() {
        return hasMore;
    }


    @Override
    public int nextInt() {
        int value = next;
        // Termination needs next to equal end exactly, so end minus start is expected to be a
        // multiple of step.
        if (value == end) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        }
        else {
            next += step;
        }
        return value;
    }
}
