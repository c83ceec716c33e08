// Stand-in for the m4b SDK's map environment (MapEnvironment is a kind of it): the context, resources, executor and services that the map and Street View are built from.
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e {
    private final Context context;
    private final p services = new p(new com.google.android.m4b.maps.aw.i());
    private final cn logConfig = new cn();
    private final ce threadChecker = new ce();
    private final UsageRecorder usage = new UsageRecorder();
    private final com.google.android.m4b.maps.au.c bootstrapper = new com.google.android.m4b.maps.au.c();
    private final Executor mainExecutor;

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

    public com.google.android.m4b.maps.au.c j() {
        return bootstrapper;
    }
}
