/*
 * Adapts the host lifecycle to a StreetViewPanoramaDelegate: a(Bundle) creates the delegate and
 * restores its camera, and the resume, pause, destroy, save and view calls forward to it. Only
 * a(Bundle) assigns the delegate, so it must run first, because the other forwarding methods
 * dereference it without a check.
 */
package com.google.android.m4b.maps.streetview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.m4b.maps.StreetViewPanoramaOptions;

public final class StreetViewPanoramaLifecycle
extends com.google.android.m4b.maps.x.aj.a {
    private final Context context;
    private final StreetViewPanoramaOptions options;
    private final e host;
    private StreetViewPanoramaDelegate panorama;

    public StreetViewPanoramaLifecycle(Context context, StreetViewPanoramaOptions streetViewPanoramaOptions, e host) {
        this.context = context;
        // Null options become defaults, so options is never null afterwards.
        if (streetViewPanoramaOptions == null) {
            streetViewPanoramaOptions = new StreetViewPanoramaOptions();
        }
        this.options = streetViewPanoramaOptions;
        this.host = host;
    }

    @Override
    @Deprecated
    public final com.google.android.m4b.maps.x.ah a() {
        // Under the same g.f.d check that sends async callbacks through ApiBlockCallback, this
        // synchronous getter returns null.
        if (com.google.android.m4b.maps.g.f.d(this.context)) {
            cd.a(6, "This device does not support the use of StreetViewPanoramaView.getStreetViewPanorama(). Please use StreetViewPanoramaView.getStreetViewPanoramaAsync() instead.");
            return null;
        }
        return this.panorama;
    }

    @Override
    public final void a(Bundle bundle) {
        boolean activityCheck = this.context instanceof Activity ? cd.a((Activity)this.context) : false;
        this.panorama = StreetViewPanoramaDelegate.create(this.options, activityCheck, this.host);
        // Without a saved camera, restoreState uses the camera from the options, and failing that
        // the default camera.
        this.panorama.restoreState(bundle);
    }

    @Override
    public final void d() {
        this.panorama.onDestroy();
    }

    @Override
    public final void b() {
        this.panorama.onResume();
    }

    @Override
    public final void c() {
        this.panorama.onPause();
    }

    @Override
    public final void e() {
    }

    @Override
    public final void b(Bundle bundle) {
        this.panorama.onSaveInstanceState(bundle);
    }

    @Override
    public final com.google.android.m4b.maps.lifecycle.ObjectWrapper f() {
        return com.google.android.m4b.maps.n.d.a(this.panorama.getView());
    }

    @Override
    public final void a(com.google.android.m4b.maps.x.ae callback) {
        // Before a(Bundle) has run, the callback is dropped silently rather than queued.
        if (this.panorama != null) {
            this.panorama.getStreetViewPanoramaAsync(callback);
        }
    }
}
