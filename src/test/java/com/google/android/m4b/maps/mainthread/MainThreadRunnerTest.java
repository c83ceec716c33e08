/*
 * Checks that assertOnMainThread passes on the test thread, which Robolectric runs as the main
 * looper thread, and throws IllegalStateException on a worker thread, and that runOnMainThread
 * with an executor that drops the command gives up after its 100 ms timeout with a
 * RuntimeException instead of blocking.
 */
package com.google.android.m4b.maps.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadRunnerTest {
  @Test
  public void assertsThatTheCallerIsOnTheMainThread() throws Exception {
    MainThreadRunner.assertOnMainThread();
    final AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
    Thread worker = new Thread(() -> {
      try {
        MainThreadRunner.assertOnMainThread();
      } catch (Throwable t) {
        // Caught and kept on the worker, because an exception there would not fail the test; join
        // makes it visible below.
        thrown.set(t);
      }
    });
    worker.start();
    worker.join();
    assertEquals(IllegalStateException.class, thrown.get().getClass());
  }

  @Test
  public void runOnMainThreadWaitsOnlyForTheGivenTimeout() {
    long start = System.nanoTime();
    try {
      // The executor drops the command, so the wait can only end by timeout.
      MainThreadRunner.instance.runOnMainThread(() -> { }, command -> { }, 100L);
      fail();
    } catch (RuntimeException expected) {
    }
    // 2,000,000,000 ns is 2 s, far above the 100 ms timeout, allowing for a slow machine while
    // still catching an unbounded wait.
    assertTrue(System.nanoTime() - start < 2000000000L);
  }
}
