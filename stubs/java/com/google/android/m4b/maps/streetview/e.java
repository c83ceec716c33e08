// Stand-in for the m4b SDK's map environment (MapEnvironment is a kind of it): the context, resources, executors, tile cache and services that the map and Street View are built from.
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class e {
    private final Context context;
    private final p services = new p(new com.google.android.m4b.maps.aw.i());
    private final cn logConfig = new RendererConfig();
    private final ce threadChecker = new RenderModel();
    private final com.google.android.m4b.maps.cf.d cache = new com.google.android.m4b.maps.cache.ImageCache();
    private final UsageRecorder usage = new UsageRecorder();
    private final com.google.android.m4b.maps.au.c bootstrapper = new com.google.android.m4b.maps.au.c();
    private final Executor mainExecutor;
    private ScheduledExecutorService worker;

    public e(Context context) {
        this.context = context;
        final Handler handler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    public p a() {
        return services;
    }

    public cn b() {
        return logConfig;
    }

    public Context c() {
        return context;
    }

    public Resources d() {
        return context.getResources();
    }

    /** The map's background worker, started on first use. */
    public synchronized ScheduledExecutorService e() {
        if (worker == null) {
            worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable task) {
                    Thread thread = new Thread(task, "map-worker");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return worker;
    }

    public ce f() {
        return threadChecker;
    }

    /** Runs callbacks on the main thread. */
    public Executor g() {
        return mainExecutor;
    }

    public UsageRecorder h() {
        return usage;
    }

    public com.google.android.m4b.maps.cf.d i() {
        return cache;
    }

    public com.google.android.m4b.maps.au.c j() {
        return bootstrapper;
    }
}
