// Stand-in for the map SDK's cache invalidation (streetview.j): keeps the stored format version of
// the tile cache in the preferences, and when a different version is given, stores it and, if one
// was stored before, has the callback drop the cached layers.
package com.google.android.m4b.maps.streetview;

import android.content.SharedPreferences;

public class j {
    /** Drops the cached layers. */
    public interface a {
        void a();
    }

    private static final String VERSION = "cache_format_version";

    private final p services;
    private final SharedPreferences preferences;
    private final a callback;

    public j(p services, SharedPreferences preferences, a callback) {
        this.services = services;
        this.preferences = preferences;
        this.callback = callback;
    }

    public void a(int version) {
        int stored = preferences.getInt(VERSION, -1);
        if (stored != version) {
            preferences.edit().putInt(VERSION, version).apply();
            if (stored != -1) {
                callback.a();
            }
        }
    }
}
