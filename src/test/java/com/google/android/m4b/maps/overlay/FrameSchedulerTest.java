/*
 * Exercises FrameScheduler with a callback that records the thread of each drawFrame. It covers
 * the tile budget that tryConsume spends after reset, and drawing on the caller when no drive
 * thread runs but on the drive thread after start. It also checks that a deadline on the uptime
 * clock fires only once Robolectric's shadow clock is advanced to it.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameSchedulerTest {
  /** The threads that drew frames, in order. */
  private final BlockingQueue<Thread> drawnOn = new LinkedBlockingQueue<Thread>();
  /**
   * prepareFrame does nothing. drawFrame adds the current thread to drawnOn, a blocking queue, so
   * the test can wait with poll timeouts for frames drawn by the drive thread.
   */
  private final FrameScheduler scheduler = new FrameScheduler(RuntimeEnvironment.getApplication(),
      new FrameScheduler.FrameCallback() {
        @Override
        public void prepareFrame() {
        }

        @Override
        public void drawFrame() {
          drawnOn.add(Thread.currentThread());
        }
      });

  @After
  public void stopDriveThread() {
    // Stopping after each test keeps a drive thread started by one test from drawing into the
    // next.
    scheduler.stop();
  }

  @Test
  public void firstTileRequestAfterAResetIsAlwaysTakenThenTheTotalIsCapped() {
    // Trace: 40000 is taken as the first request, and then even 1 more is refused. After another
    // reset, 30000 plus 6000 is refused but 30000 plus 5000 is taken, so the cap is at least 35000
    // and below 36000.
    scheduler.reset();
    assertTrue(scheduler.tryConsume(40000));
    assertFalse(scheduler.tryConsume(1));

    scheduler.reset();
    assertTrue(scheduler.tryConsume(30000));
    assertFalse(scheduler.tryConsume(6000));
    assertTrue(scheduler.tryConsume(5000));
  }

  @Test
  public void framesAreDrawnOnTheCallerWithoutADriveThreadAndByItOtherwise() throws Exception {
    // Before start, requestFrame draws at once on the calling thread and leaves the scheduler
    // idle.
    scheduler.requestFrame();
    assertSame(Thread.currentThread(), drawnOn.poll());
    assertTrue(scheduler.isIdle());

    scheduler.start();
    scheduler.requestRedraw(true, true);

    Thread driver = drawnOn.poll(5, TimeUnit.SECONDS);
    assertNotNull(driver);
    assertNotSame(Thread.currentThread(), driver);
    // The first consumePending reports true and the second false, so the pending flag is cleared
    // when read.
    assertTrue(scheduler.consumePending());
    assertFalse(scheduler.consumePending());
  }

  @Test
  public void aDeadlineDrawsAFrameOnceTheUptimeClockReachesIt() throws Exception {
    scheduler.start();
    scheduler.setDeadline(SystemClock.uptimeMillis() + 1000);

    // No frame comes within 200 ms because the uptime clock has not moved. Advancing it by the
    // full second reaches the deadline, and the drive thread then draws.
    assertNull(drawnOn.poll(200, TimeUnit.MILLISECONDS));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    assertNotNull(drawnOn.poll(5, TimeUnit.SECONDS));
  }
}
