/*
 * Waits on a Future without letting thread interruption end the wait. Each InterruptedException is
 * caught and the get is retried. The finally block then sets the thread's interrupt flag again,
 * whether the wait ended in a result, an ExecutionException or a TimeoutException.
 */
package com.google.android.m4b.maps.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BlockingFutures
{
    /**
     * Waits for the future, retrying when interrupted and restoring the
     * interrupt flag afterwards.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException
    {
        boolean interrupted = false;
        try {
            while (true)
                try {
                    return future.get();
                }
                catch (InterruptedException e) {
                    interrupted = true;
                }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <V> V getUninterruptiblyWithTimeout(Future<V> future, long timeout, TimeUnit unit)
        throws ExecutionException, TimeoutException
    {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeout);
            // A fixed deadline makes each retry after an interrupt wait only for the time still
            // left. For example, with 100 ms asked and an interrupt at 30 ms, the retry waits
            // about 70 ms.
            long endNanos = System.nanoTime() + remainingNanos;
            while (true)
                try {
                    return future.get(remainingNanos, TimeUnit.NANOSECONDS);
                }
                catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = endNanos - System.nanoTime();
                }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
