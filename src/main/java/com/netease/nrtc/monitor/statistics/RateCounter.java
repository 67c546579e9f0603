/*
 * Keeps a history of the 90 most recent samples, newest first. Callers add byte counts with
 * addSample, call update to recompute frame and bit rates over the last two seconds, and then read
 * the results.
 */
package com.netease.nrtc.monitor.statistics;

import android.os.SystemClock;

import java.util.Arrays;

public final class RateCounter {

    private final Object   lock         = new Object();
    private       int      frameRate    = 0;
    private       long     bitRate      = 0;
    /**
     * Slot 0 is the newest sample. A timestamp of 0 marks an empty slot, and update stops scanning
     * at the first one.
     */
    private       long[]   timestamps   = new long[90];
    private       long[]   values       = new long[90];

    public final void reset() {
        synchronized (lock) {
            Arrays.fill(this.timestamps, 0);
            Arrays.fill(this.values, 0);
        }
    }

    public final void addSample(long sample) {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            // When the history is empty, the first sample fills slot 0 without a shift. Otherwise
            // every slot moves up one place and the entry in slot 89 is dropped.
            if (timestamps[0] != 0L) {
                System.arraycopy(timestamps, 0, timestamps, 1, 89);
                System.arraycopy(values, 0, values, 1, 89);
            }
            timestamps[0] = now;
            // bytes to bits
            values[0] = sample << 3;
        }
    }

    // rates over the samples of the last two seconds
    public final void update() {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            int count = 0;
            long sum = 0L;
            int i;
            for (i = 0; i < 90; ++i) {
                // Timestamps get older toward the end of the array, so the first stale or empty
                // slot ends the window.
                if (timestamps[i] > 0L && now - timestamps[i] <= 2000L) {
                    ++count;
                    sum += values[i];
                } else
                    break;
            }
            frameRate = 0;
            bitRate = 0L;
            if (i > 0) {
                // Example: three 1000-byte samples at now-1000, now-500 and now give a duration of
                // 1000 ms. That yields 3 frames per second and 24000 bits per second. If the only
                // sample has a timestamp equal to now, the duration is 0 and both rates stay 0.
                long duration = now - timestamps[(i - 1)];
                if (duration > 0L) {
                    frameRate = (int) (1000.0F * count / duration);
                    bitRate = (long) (1000.0F * sum / duration);
                }
            }
        }
    }

    public final int getFrameRate() {
        synchronized (lock) {
            return frameRate;
        }
    }

    public final long getBitRate() {
        synchronized (lock) {
            // Returns the rate in thousands of bits per second, so 24000 gives 24. Because reset
            // does not clear it, it keeps its last value until the next update.
            return bitRate / 1000L;
        }
    }
}
