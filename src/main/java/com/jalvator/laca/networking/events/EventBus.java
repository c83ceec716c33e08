package com.jalvator.laca.networking.events;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app's one event bus. otto's Bus works on the main thread only: posts from other threads are
 * handed to the main looper.
 */
public class EventBus {
    /**
     * otto's default Bus accepts calls only on the main thread, which is why post hands its work
     * over.
     */
    private static final Bus bus = new Bus();

    /**
     * Must be called on the main thread: unlike post, registration is not handed over.
     */
    public static void register(Object subscriber) {
        bus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /**
     * On the main thread, subscribers run before this returns; from other threads, only once the
     * main looper gets to it.
     */
    public static void post(final Object event) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    /**
     * Runs at once on the main thread, else queues on the main looper.
     */
    static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
