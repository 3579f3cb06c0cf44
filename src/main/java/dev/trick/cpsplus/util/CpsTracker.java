/*
 * Counts each mouse button's presses over a sliding one-second window. The record methods append
 * the current time in ms to that button's deque. The get methods first drop the times at least
 * 1000 ms old from the front, then return what is left.
 */
package dev.trick.cpsplus.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the press times of each mouse button and counts those of the last second.
 */
public final class CpsTracker {
    private static final Deque<Long> LEFT = new ArrayDeque<>();
    private static final Deque<Long> RIGHT = new ArrayDeque<>();

    public static void recordLeft() {
        record(LEFT);
    }

    public static void recordRight() {
        record(RIGHT);
    }

    public static int getLeftCps() {
        return count(LEFT);
    }

    public static int getRightCps() {
        return count(RIGHT);
    }

    /**
     * Both helpers are static synchronized, so they lock the class and no two calls touch a deque
     * at once.
     */
    private static synchronized void record(Deque<Long> presses) {
        presses.addLast(System.currentTimeMillis());
    }

    private static synchronized int count(Deque<Long> presses) {
        long cutoff = System.currentTimeMillis() - 1000;
        // A press at 1000 read at 2000 meets the cutoff of 1000 and is dropped; the loop stops at
        // the first newer time.
        while (!presses.isEmpty() && presses.peekFirst() <= cutoff) {
            presses.removeFirst();
        }
        return presses.size();
    }
}
