/*
 * untilCalled turns a one-shot event into a flag for until to poll. until alternates draining the
 * main looper with 10 ms sleeps, and fails the test once ten seconds have passed without the
 * condition holding.
 */
package com.ralnovo.lspazya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridarix.utils.bus.event.SingleLiveEvent;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds: replies come on OkHttp's threads and then reach
 * the main looper.
 */
public final class Idle {

    public static void untilCalled(SingleLiveEvent<?> event) {
        // A one-element array, because the lambda cannot assign a captured local variable.
        boolean[] called = {false};
        event.observe(value -> called[0] = true);
        until(() -> called[0]);
    }

    public static void until(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // The looper is drained before the check so that replies already posted to it are
            // delivered first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
