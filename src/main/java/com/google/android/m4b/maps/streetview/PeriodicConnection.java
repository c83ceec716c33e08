/*
 * Extends the base connection so that each task submitted through a(...) first calls poller.a().
 * The poller is built from the same scheduled executor, the clock, the interval, and a runnable
 * that calls this object's b().
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.os.IInterface;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public abstract class PeriodicConnection<S extends IInterface>
extends a<S> {
    private final cj poller;
    private final Runnable pollRunnable = new Runnable(){

        @Override
        public final void run() {
            PeriodicConnection.this.b();
        }
    };

    public PeriodicConnection(Context context, String action, String packageName, long interval, ScheduledExecutorService scheduledExecutorService, com.google.android.m4b.maps.aw.b clock) {
        super(context, action, packageName, scheduledExecutorService);
        this.poller = new cj(scheduledExecutorService, this.pollRunnable, clock, interval);
    }

    @Override
    public final <T> Future<T> a(a<S>.b<T> task) {
        // poller.a() runs before the task reaches the superclass, on every submission.
        this.poller.a();
        return super.a(task);
    }

}
