/*
 * Checks when a PeriodicConnection calls its b() hook after tasks stop arriving. The executor
 * records each scheduled runnable and its delay instead of running it. The test then runs each
 * check by hand while moving Robolectric's clock forward. b() is overridden to count calls.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.IInterface;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeriodicConnectionTest {
  /** Keeps scheduled runnables, with their delays, for the test to run. */
  private final List<Runnable> scheduled = new ArrayList<Runnable>();
  private final List<Long> delays = new ArrayList<Long>();
  /**
   * Only schedule is overridden, and it returns null in place of a future.
   */
  private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1) {
    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
      scheduled.add(command);
      delays.add(unit.toMillis(delay));
      return null;
    }
  };
  private int polls;

  @After
  public void shutDown() {
    // shutdownNow stops the pool's single thread after each test.
    executor.shutdownNow();
  }

  private void queue(PeriodicConnection<IInterface> connection) throws Exception {
    // Passes a task through connection.a and blocks on get() of what it returns.
    connection.a(connection.new b<String>() {
      @Override
      public String call() {
        return "done";
      }
    }).get();
  }

  private void runScheduled() {
    // Runs the oldest recorded check and removes it, so size() counts only those still pending.
    Runnable next = scheduled.remove(0);
    next.run();
  }

  @Test
  public void pollsOnceUseHasStoppedForFiveSeconds() throws Exception {
    PeriodicConnection<IInterface> connection = new PeriodicConnection<IInterface>(
        RuntimeEnvironment.getApplication(), "action", "package", 5000L, executor,
        new com.google.android.m4b.maps.aw.b()) {
      @Override
      protected void b() {
        polls++;
      }
    };
    queue(connection);
    ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
    queue(connection);
    // Two tasks 3000 ms apart leave only one check scheduled.
    assertEquals(1, scheduled.size());

    // Five seconds after the first task the poll is pushed back to five after the second.
    ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
    // At 5000 ms the last task is only 2000 ms old, so there is no poll, and the check is
    // rescheduled for the remaining 5000 - 2000 = 3000 ms.
    runScheduled();
    assertEquals(0, polls);
    assertEquals(Long.valueOf(3000), delays.get(1));

    ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
    // At 8000 ms, 5000 after the second task, it polls once and schedules nothing more.
    runScheduled();
    assertEquals(1, polls);
    assertEquals(0, scheduled.size());

    queue(connection);
    // A task after the poll starts a new check with the full 5000 ms delay passed to the
    // constructor.
    assertEquals(Long.valueOf(5000), delays.get(2));
  }
}
