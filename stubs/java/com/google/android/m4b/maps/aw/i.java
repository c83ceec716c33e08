// Stand-in for the m4b SDK's service that sends requests to Google's map servers: none can be reached here, so requests are neither sent nor answered.
package com.google.android.m4b.maps.aw;

import com.google.android.m4b.maps.streetview.br;

public class i {
    /** Sends a reverse-geocoding request; here it goes unanswered. */
    public void c(br request) {
    }

    /** Stops the service; the stand-in runs nothing that needs stopping. */
    public void f() {
    }
}
