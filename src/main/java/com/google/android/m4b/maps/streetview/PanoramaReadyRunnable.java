package com.google.android.m4b.maps.streetview;

/**
 * Runs when the Maps API is reported as blocked on this device.
 */
final class PanoramaReadyRunnable
implements Runnable {
    /**
     * Held only to reach the delegate's map and bootstrapper once the block check has answered.
     */
    private ApiBlockCallback callback;

    PanoramaReadyRunnable(ApiBlockCallback apiBlockCallback) {
        this.callback = apiBlockCallback;
    }

    @Override
    public final void run() {
        // Runs on the delegate's executor, so this never happens on the thread that asked for the
        // check.
        this.callback.delegate.map.f();
        this.callback.delegate.bootstrapper.d();
    }
}
