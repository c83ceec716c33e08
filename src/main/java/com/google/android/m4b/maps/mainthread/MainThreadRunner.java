/*
 * Runs work on a given executor and blocks the caller until it finishes or a timeout in
 * milliseconds passes, turning both failure kinds into RuntimeException. runOnMainThread adapts a
 * Runnable to runWithTimeout.
 */
package com.google.android.m4b.maps.mainthread;

import android.os.Looper;

import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.concurrent.BlockingFutures;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MainThreadRunner {
  public static final MainThreadRunner instance = new MainThreadRunner();

  private MainThreadRunner() {}

  /**
   * Looper.myLooper() is null on a thread without a Looper, so such a thread also fails this
   * check.
   */
  public static void assertOnMainThread() {
    Preconditions.checkState(Looper.getMainLooper() == Looper.myLooper(), "Not running on main thread.");
  }

  public static <T> T runWithTimeout(Callable<T> callable, Executor executor, long timeout) {
    Preconditions.checkNotNull(callable, "Callable should not be null");
    Preconditions.checkNotNull(executor, "Executor should not be null");
    Preconditions.checkArgument(timeout > (long) 0, "timeout must be strictly positive");

    // On timeout nothing cancels this task, so the callable may still run later. If the executor
    // can only run it on the calling thread, the wait ends in the timeout.
    FutureTask<T> futureTask = new FutureTask<T>(callable);

    executor.execute(futureTask);
    try {
      return BlockingFutures.getUninterruptiblyWithTimeout(futureTask, timeout, TimeUnit.MILLISECONDS);
    } catch (ExecutionException e) {
      throw new RuntimeException("An error occurred while executing"
          + " the operation on the main thread.", e.getCause());
    } catch (TimeoutException e) {
      throw new RuntimeException("The operation could not be"
          + " executed on the main thread [timeout].", e);
    }
  }

  public final void runOnMainThread(final Runnable runnable, Executor mainThreadExecutor, long timeout) {
    Preconditions.checkNotNull(runnable, "Runnable should not be null");
    runWithTimeout(new Callable<Object>() {

      @Override
      public Object call() {
        runnable.run();
        return null;
      }

    }, mainThreadExecutor, timeout);
  }
}
