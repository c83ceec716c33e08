/*
 * Checks EventBus delivery through a Subscriber that records each ApiFailure's content. An event
 * fired on the test's main thread reaches the subscriber at once. Events fired from a worker
 * thread wait on the main looper until it idles, then arrive in firing order. After unregister,
 * nothing more arrives.
 */
package com.jalvator.laca.networking.events;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    public static class Subscriber {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void on(NetworkingEvents.ApiFailure message) {
            received.add(message.content);
        }
    }

    @Test
    public void firedEventsReachRegisteredSubscribersOnTheMainThread() throws Exception {
        Subscriber s = new Subscriber();
        EventBus.register(s);
        try {
            NetworkingEvents.apiFailure.fire("now");
            // The test runs on the main thread, so this delivery happens during fire.
            assertEquals(1, s.received.size());

            // Fired twice from a worker thread: each delivery keeps its own payload.
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    NetworkingEvents.apiFailure.fire("first");
                    NetworkingEvents.apiFailure.fire("second");
                }
            });
            worker.start();
            worker.join();
            // After join the worker's two events are queued on the main looper, not yet delivered.
            assertEquals(1, s.received.size());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[now, first, second]", s.received.toString());
        } finally {
            // In finally, so a failed check does not leave the subscriber registered.
            EventBus.unregister(s);
        }
        NetworkingEvents.apiFailure.fire("after");
        // Still three: the unregistered subscriber gets nothing.
        assertEquals(3, s.received.size());
    }
}
