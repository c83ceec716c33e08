/*
 * Checks that a blocking get with a timeout still returns the future's value when the calling
 * thread is already interrupted, and that the interrupt flag is set again once it returns.
 */
package com.google.android.m4b.maps.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class BlockingFuturesTest {
  @Test
  public void retriesWhenInterruptedAndKeepsTheInterrupt() throws Exception {
    final FutureTask<String> future = new FutureTask<String>(() -> "done");
    new Thread(() -> {
      try {
        // The delay lets the get start waiting before the future completes.
        Thread.sleep(200);
      } catch (InterruptedException ignored) {
      }
      future.run();
    }).start();
    // The interrupt is set before the call; Thread.interrupted then both checks and clears it, so
    // it does not carry into later tests.
    Thread.currentThread().interrupt();
    assertEquals("done", BlockingFutures.getUninterruptiblyWithTimeout(future, 10, TimeUnit.SECONDS));
    assertTrue(Thread.interrupted());
  }
}
