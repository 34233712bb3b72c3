/*
 * Generates increasing numeric ids from the current millisecond, a fixed worker id and a
 * per-millisecond counter. The static state is guarded by the synchronized generateId. nextId
 * keeps only the last 16 decimal digits of that value.
 */
package com.base.library.util;

public abstract class SnowflakeIdGenerator {

    public static long workerId = 1;
    public static long sequence = 0L;

    public static long lastTimestamp = -1L;

    public static long nextId() {
        long value = generateId();
        return Math.abs(value % 10000000000000000L);
    }

    public static synchronized long generateId() {
        long timestamp = System.currentTimeMillis();

        // A clock that moved backwards throws rather than reuse an earlier timestamp.
        if (timestamp < lastTimestamp) {
            throw new RuntimeException("时钟回拨，拒绝生成ID");
        }

        if (timestamp == lastTimestamp) {
            // The counter wraps at 128: 127 + 1 masks to 0, so the call spins until the next
            // millisecond.
            sequence = (sequence + 1) & 127;
            if (sequence == 0) {
                timestamp = waitUntilNextMillis(lastTimestamp);
            }
        } else {
            sequence = 0L;
        }

        lastTimestamp = timestamp;
        return (timestamp - 1704067200000L << 12) | (workerId << 7) | sequence;
    }

    public static long waitUntilNextMillis(long lastTimestamp) {
        long timestamp = System.currentTimeMillis();
        while (timestamp <= lastTimestamp) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }
}
