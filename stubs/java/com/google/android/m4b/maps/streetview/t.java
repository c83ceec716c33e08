// Stand-in for the m4b SDK's client description sent with logged events (the app's package); nothing is sent here.
package com.google.android.m4b.maps.streetview;

import android.content.Context;

public final class t {
    public t(Context context, String packageName) {
    }
}
