// Stand-in for the m4b SDK's event-log sink (the client that logs, and the server service its events would go to); nothing is sent here.
package com.google.android.m4b.maps.aw;

import com.google.android.m4b.maps.streetview.t;

public final class q {
    public q(t client, i service) {
    }
}
