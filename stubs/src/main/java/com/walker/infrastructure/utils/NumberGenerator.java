// Stand-in for the host framework's id generator: unique, rising longs from the clock in microseconds.
package com.walker.infrastructure.utils;

public class NumberGenerator {

    private static long last;

    public static synchronized long getLongSequenceNumber() {
        last = Math.max(last + 1, System.currentTimeMillis() * 1000);
        return last;
    }
}
