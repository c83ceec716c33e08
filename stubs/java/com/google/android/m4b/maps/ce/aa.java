// Stand-in for the map SDK's main-thread task (ce.aa; streetview.MainThreadTask is its readable
// name): a() has the task run once on the main thread; calls made before it runs add no second run.
package com.google.android.m4b.maps.ce;

import android.os.Handler;
import android.os.Looper;

public class aa {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable task;
  private boolean pending;

  public aa(final Runnable task) {
    this.task = new Runnable() {
      @Override
      public void run() {
        synchronized (aa.this) {
          pending = false;
        }
        task.run();
      }
    };
  }

  public synchronized void a() {
    if (!pending) {
      pending = true;
      handler.post(task);
    }
  }
}
