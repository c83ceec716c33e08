// Stand-in for the map engine's fade animation (animation.FadeAnimation): a fade between two
// levels, restarted from now.
package com.google.android.m4b.maps.animation;

import android.os.SystemClock;

public class FadeAnimation {
  public enum Mode {
    FADE_BETWEEN
  }

  private final long delayMs;
  private final long durationMs;
  private final Mode mode;
  private final int from;
  private final int to;
  private long startTime = SystemClock.uptimeMillis();

  public FadeAnimation(long delayMs, long durationMs, Mode mode, int from, int to) {
    this.delayMs = delayMs;
    this.durationMs = durationMs;
    this.mode = mode;
    this.from = from;
    this.to = to;
  }

  public synchronized void restart() {
    startTime = SystemClock.uptimeMillis();
  }
}
