// Stand-in for the m4b SDK's service that sends requests to Google's map servers (config.ClientParameters is its readable name): none can be reached here, so requests are neither sent nor answered, and no new server settings come to its listeners.
package com.google.android.m4b.maps.aw;

import com.google.android.m4b.maps.streetview.br;

public class i extends com.google.android.m4b.maps.config.ClientParameters {
    /** Registers a listener of new server settings. */
    public void a(com.google.android.m4b.maps.streetview.j listener) {
    }

    /** Sends a reverse-geocoding request; here it goes unanswered. */
    public void c(br request) {
    }

    /** Stops the service; the stand-in runs nothing that needs stopping. */
    public void f() {
    }
}
