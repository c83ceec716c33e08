// Stand-in for the m4b SDK's idle poller: each a() pushes the poll back to delay ms from now, so the task runs once use has stopped for that long.
package com.google.android.m4b.maps.streetview;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class cj implements Runnable {
    private final ScheduledExecutorService executor;
    private final Runnable task;
    private final com.google.android.m4b.maps.aw.b clock;
    private final long delay;
    private long deadline;
    private boolean scheduled;

    public cj(ScheduledExecutorService executor, Runnable task, com.google.android.m4b.maps.aw.b clock, long delay) {
        this.executor = executor;
        this.task = task;
        this.clock = clock;
        this.delay = delay;
    }

    public synchronized void a() {
        deadline = clock.c() + delay;
        if (!scheduled) {
            scheduled = true;
            executor.schedule(this, delay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            long left = deadline - clock.c();
            if (left > 0) {
                executor.schedule(this, left, TimeUnit.MILLISECONDS);
                return;
            }
            scheduled = false;
        }
        task.run();
    }
}
