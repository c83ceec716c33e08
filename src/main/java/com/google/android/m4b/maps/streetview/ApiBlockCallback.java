/*
 * Handles the boolean that a(...) receives after the delegate hands this object to bs. On true it
 * passes the blocked-API message to cd.a and runs PanoramaReadyRunnable; otherwise it runs the
 * stored ready runnable. Both run on the delegate's executor.
 */
package com.google.android.m4b.maps.streetview;

final class ApiBlockCallback
implements bs.a {
    final StreetViewPanoramaDelegate delegate;
    private Runnable readyRunnable;

    ApiBlockCallback(StreetViewPanoramaDelegate streetViewPanoramaDelegate, Runnable runnable) {
        this.delegate = streetViewPanoramaDelegate;
        this.readyRunnable = runnable;
    }

    @Override
    public final void a(boolean blocked) {
        if (blocked) {
            cd.a(6, "The Maps API is blocked on this device.");
            this.delegate.executor.execute(new PanoramaReadyRunnable(this));
            return;
        }
        this.delegate.executor.execute(this.readyRunnable);
    }
}
