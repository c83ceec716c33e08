// Stand-in for the map SDK's executor of callbacks (streetview.cg; ExecutorProvider is its readable
// name): runs them on the main thread.
package com.google.android.m4b.maps.streetview;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class cg {
    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    };

    private cg() {
    }

    public static Executor a() {
        return MAIN;
    }
}
