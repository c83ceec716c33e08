// Stand-in for the m4b SDK's connection to a bound Google service: no such service runs here, so queued tasks run on the executor as given, and the idle poll b() has no connection to close.
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.os.IInterface;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public abstract class a<S extends IInterface> {
    private final ScheduledExecutorService executor;

    public a(Context context, String action, String packageName, ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public <T> Future<T> a(b<T> task) {
        return executor.submit(task);
    }

    /** Polled while the connection is in use: releases it once idle. */
    protected void b() {
    }

    public abstract class b<T> implements Callable<T> {
    }
}
