/*
 * Stand-in for the host receipt framework: request serial numbers, 16 digits, unique within a run.
 */
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() * 1000);

    public static String gen16Sequence() {
        return String.valueOf(NEXT.incrementAndGet());
    }
}
