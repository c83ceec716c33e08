package com.jalvator.laca.networking;

import android.os.Looper;

import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.networking.base.BaseRequest;
import com.jalvator.laca.networking.events.Event;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.HashMap;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's requests against the server stand-in (stubs/server) and waits for their events.
 */
final class StandIn {
    private StandIn() {
    }

    static void start() {
        StandInServer.start();
    }

    /**
     * Idles the main looper, where requests answer, until the event is fired (ten seconds at most).
     */
    static <T> T await(Event<T> event) {
        // Answers are posted to the main looper, which only runs when idled. 1000 rounds of 10 ms
        // give ten seconds at most.
        for (int i = 0; i < 1000 && event.content == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The wait is skipped as soon as the event has arrived.
            if (event.content == null) pause(10);
        }
        // An event is counted as fired only when its payload is non-null, so an event fired with
        // null would still fail here.
        assertNotNull("no " + event.getClass().getSimpleName() + " was fired", event.content);
        return event.content;
    }

    /**
     * Executes the request and waits for the given event, clearing it first.
     */
    static <T> T run(BaseRequest request, Event<T> event) {
        // Clearing first stops a payload left from an earlier run being taken as this answer.
        // Other events keep their old content.
        event.content = null;
        request.execute();
        return await(event);
    }

    static AuthData signInAnonymously() {
        return run(new AuthAnonymous(), NetworkingEvents.authSuccess);
    }

    /**
     * Signs in a customer with the password grant, as a login screen would through Auth.
     */
    static AuthData signIn(final String email, final String password) {
        return run(new Auth() {
            @Override
            protected HashMap<String, Object> params() {
                // These parameters replace all of the ones Auth would send, so the request uses
                // the password grant for this customer.
                HashMap<String, Object> params = new HashMap<>();
                params.put("client_id", "YOUR_CLIENT_ID");
                params.put("client_secret", "YOUR_CLIENT_SECRET");
                params.put("grant_type", "password");
                params.put("username", email);
                params.put("password", password);
                return params;
            }
        }, NetworkingEvents.authSuccess);
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
    }
}
