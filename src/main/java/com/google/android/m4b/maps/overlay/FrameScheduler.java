package com.google.android.m4b.maps.overlay;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.m4b.maps.device.DeviceInfo;
import com.google.android.m4b.maps.platform.PlatformInfo;

/**
 * Drives the rendering thread at an interval that is adjusted dynamically to
 * keep a certain frame rate, and tracks whether a redraw is pending.
 */
public final class FrameScheduler implements RenderScheduler {

  /**
   * 1000 / 30 = 33 ms on low-end devices, 1000 / 60 = 16 ms with high frame rate support, else 20
   * ms. Integer division truncates.
   */
  private final int minInterval;
  private int tokens;
  private long lastFrameTime;

  private int sampleCount;
  private int frameTimeSum;
  private int targetSum;

  private int frameInterval;
  private boolean animating;
  private boolean continuous;

  private boolean pendingRedraw = false;

  /**
   * Timer thread that triggers frames at an adjustable interval.
   */
  final class DriveThread extends Thread {
    /**
     * These fields are written from other threads, so they are volatile.
     */
    private volatile boolean running = true;
    private volatile int interval = minInterval;
    private volatile boolean wakeRequested = false;
    private volatile boolean frameDue = false;
    private long deadline = Long.MAX_VALUE;

    public DriveThread() {
      super("RenderDrive");
    }

    @Override
    public void run() {
      while (running) {
        // setIntervalMs sets wakeRequested before interrupting, so the sleep restarts with the new
        // interval instead of drawing. An interrupt from wake leaves it false and falls through to
        // the frame check.
        do {
          try {
            wakeRequested = false;
            Thread.sleep(interval);
          } catch (InterruptedException ignored) {
          }
        } while (wakeRequested);
        // Reached after a full interval, or early when woken by an interrupt.
        synchronized(this) {
          // Draws only if a frame was scheduled or the deadline has passed. Long.MAX_VALUE means
          // no deadline is set.
          if (frameDue || deadline <= SystemClock.uptimeMillis()) {
            frameDue = false;
            deadline = Long.MAX_VALUE;
            // Drawing under this monitor keeps it from overlapping renderNow and scheduleFrame.
            callback.drawFrame();
          }
        }
      }
    }

    /**
     * Draws on the caller's thread, not the drive thread.
     */
    public synchronized void renderNow() {
      callback.drawFrame();
    }

    public void setIntervalMs(int intervalMs) {
      // Values of 15 ms or less are ignored, as are unchanged values. A deadline closer than 16 ms
      // therefore keeps the old interval.
      if ((interval != intervalMs) && (intervalMs > 15)) {
        interval = intervalMs;
        wakeRequested = true;
        interrupt();
      }
    }

    public int getInterval() {
      return interval;
    }

    public void wake() {
      // Make sure the next frame will be drawn
      scheduleFrame();
      interrupt();
    }

    /**
     * The interrupt ends the current sleep so the loop can exit. A frame that is already due may
     * still be drawn once.
     */
    public void stopThread() {
      running = false;
      interrupt();
    }

    /**
     * prepareFrame runs on the caller's thread before the frame is flagged due.
     */
    public synchronized void scheduleFrame() {
      if (callback != null) {
        callback.prepareFrame();
      }
      frameDue = true;
    }

    public synchronized void setDeadline(long deadline) {
      this.deadline = deadline;
    }

    public synchronized long getDeadline() {
      return deadline;
    }
  };

  /**
   * Receives the frame requests of a {@link FrameScheduler}.
   */
  public interface FrameCallback {
    void prepareFrame();
    void drawFrame();
  }

  final FrameCallback callback;

  private DriveThread driveThread;
  private boolean renderRequested;

  /**
   * Constructs a {@link FrameScheduler} that drives the supplied
   * {@link FrameCallback}.
   * @param context the {@link Context} used to pick the initial frame rate,
   *        may be null.
   * @param callback the {@link FrameCallback} instance to notify when a new
   *        frame is to be prepared or drawn.
   */
  public FrameScheduler(Context context, FrameCallback callback) {
    boolean isMaps2 = context != null && DeviceInfo.isLowEndDevice(context);
    this.minInterval = 1000 / (isMaps2 ? 30 : ((PlatformInfo.supportsHighFrameRate() ? 60 : 50)));
    this.setInterval(minInterval);
    this.callback = callback;
  }

  /**
   * The first request after a reset is always accepted, even above 35000. Later ones are refused
   * if the total would exceed 35000, and tokens are then left unchanged. For example, 30000 + 6000
   * is refused.
   */
  public boolean tryConsume(int tileCount) {
    int total = tokens + tileCount;
    if (tokens != 0 && total > 35000) {
      return false;
    }
    tokens = total;
    return true;
  }

  public void addTokens(int tileCount) {
    tokens += tileCount;
  }

  public void reset() {
    tokens = 0;
    lastFrameTime = SystemClock.elapsedRealtime();
  }

  public void adjustInterval() {
    // Elapsed time since reset, plus 5 ms.
    int delta = (int) (SystemClock.elapsedRealtime() - lastFrameTime) + 5;
    int optimalFrameTime = animating ? minInterval : frameInterval;
    if (continuous) {
      optimalFrameTime += 500;
    }
    int effectiveFrameTime = Math.max(optimalFrameTime, 15);
    synchronized (this) {
      if (null != driveThread) {
        driveThread.getInterval();
        // A pending render request takes precedence. In that case the interval is left unchanged
        // for this frame.
        if (renderRequested) {
          // A render was requested since the last frame.
          driveThread.wake();
          renderRequested = false;
        } else {
          if (animating) {
            driveThread.scheduleFrame();
          } else {
            // Wait until the deadline if one is set.
            if (driveThread.getDeadline() != Long.MAX_VALUE) {
              // The deadline is on the uptime clock. The remaining time becomes the interval,
              // subject to the 15 ms floor in setIntervalMs.
              effectiveFrameTime = (int) (driveThread.getDeadline()
                  - SystemClock.uptimeMillis());
            }
          }
          driveThread.setIntervalMs(effectiveFrameTime);
        }
      }
    }
    // Only idle pacing is tuned. Animation and continuous mode use fixed targets.
    if (!continuous && !animating) {
      this.frameTimeSum += delta;
      this.targetSum += effectiveFrameTime;
      // Every 20 frames the spare share of target time is measured. With target 1000 ms and used
      // 800 ms the share is 0.2, which is below 0.23, so the interval grows by 10%. Above 0.37 it
      // shrinks by 10%.
      if (++sampleCount == 20) {
        // Share of the target time left over after rendering.
        float adjustment =
            (float) (targetSum - frameTimeSum) / targetSum;
        if (adjustment < 0.23000002f) {
          setInterval((int) (frameInterval * 1.1f));
        } else if (adjustment > 0.37f) {
          setInterval((int) (frameInterval * 0.9f));
        }
        sampleCount = 0;
        frameTimeSum = 0;
        targetSum = 0;
      }
    }
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
  }

  public void setContinuous(boolean continuous) {
    this.continuous = continuous;
  }

  public synchronized void requestRender() {
    // Consumed by the next adjustInterval, which wakes the drive thread.
    renderRequested = true;
    if (null != driveThread) {
      // Make sure the next frame will be drawn
      driveThread.wake();
    }
  }

  private void setInterval(int intervalMs) {
    // The interval never drops below minInterval, however often the 0.9 factor is applied.
    this.frameInterval = Math.max(minInterval, intervalMs);
  }

  @Override
  public void requestRedraw(boolean redrawNow, boolean forceImmediateRepaint) {
    synchronized (this) {
      if (redrawNow) {
        markDirty(redrawNow);
      }
      if (null != driveThread) {
        if (forceImmediateRepaint) {
          driveThread.wake();
        }
        driveThread.scheduleFrame();
      }
    }
  }

  public void requestFrame() {
    synchronized (this) {
      if (null != driveThread) {
        // Takes this lock, then the drive thread's lock. The drive thread only takes its own, so
        // the order never inverts.
        driveThread.renderNow();
      } else {
        callback.drawFrame();
      }
    }
  }

  public void start() {
    synchronized (this) {
      driveThread = new DriveThread();
      driveThread.start();
    }
  }

  public void stop() {
    synchronized(this) {
      if (null != driveThread) {
        driveThread.stopThread();
        driveThread = null;
      }
    }
  }

  /**
   * Marks that a redraw is pending.
   */
  public synchronized void markDirty(boolean refreshAllRequired) {
    pendingRedraw = true;
  }

  /**
   * Tells the calling thread if a new frame needs to be drawn, and resets the pending state.
   * @return true if a new frame needs to be drawn, false otherwise.
   */
  public synchronized boolean consumePending() {
    boolean pending = pendingRedraw;
    pendingRedraw = false;
    return pending;
  }

  /**
   * Sets the uptime at which the drive thread draws the next frame.
   *
   * @param deadline the uptime in milliseconds
   */
  public void setDeadline(long deadline) {
    synchronized (this) {
      if (driveThread != null) {
        driveThread.setDeadline(deadline);
      }
    }
  }

  /**
   * @return true if there is no drive thread or a frame is already due.
   */
  public boolean isIdle() {
    DriveThread thread;
    synchronized(this) {
      // The reference is read under the lock so a concurrent stop cannot null it between the check
      // and the read.
      thread = driveThread;
    }
    return null == thread || thread.frameDue;
  }

}
