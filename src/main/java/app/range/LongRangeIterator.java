/*
 * The long counterpart of the int range iterator. The constructor sets hasMore from the sign of
 * step and whether start lies on the correct side of end. nextLong returns next and adds step
 * until the value equals end, then clears hasMore. For example, start 10, end 4, step -3 yields
 * 10, 7, 4.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            this.hasMore = start <= end;
        }else {
            this.hasMore = start >= end;
        }
        // With no elements, next is set to end, so the first nextLong reaches the end branch and
        // throws NoSuchElementException.
        this.next = this.hasMore ? start : end;
    }

    public boolean hasMore;
    public long next;
    public final long end;
    public final long step;

    @Override
    public boolean hasNext() {
        return hasMore;
    }


    @Override
    public long nextLong() {
        long value = next;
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
