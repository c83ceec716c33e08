package com.jalvator.laca.networking.events;

/**
 * An event with a payload. Each event type has one shared instance (see NetworkingEvents), and
 * subscribers read the payload from content when it is delivered.
 */
public class Event<T> {
    /**
     * One payload per event type: it holds the last fired value and is replaced by each fire.
     */
    public T content;

    /**
     * Stores the payload and posts this event on the main thread. From another thread both happen
     * there together, so a later fire cannot overwrite the payload before it is delivered.
     */
    public void fire(final T content) {
        EventBus.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Set inside the posted runnable, not before it, so the value and its post always
                // travel together.
                Event.this.content = content;
                EventBus.post(Event.this);
            }
        });
    }
}
