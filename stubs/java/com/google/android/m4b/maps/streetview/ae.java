// Stand-in for the map engine's indoor building (streetview.ae): its id, its levels and the level
// it shows while none was chosen.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.av.a;
import com.google.android.m4b.maps.av.c;

import java.util.ArrayList;
import java.util.List;

public class ae {
    private final a.c id;
    private final List<c> levels;
    private final int defaultLevel;

    public ae(a.c id, List<c> levels, int defaultLevel) {
        this.id = id;
        this.levels = new ArrayList<c>(levels);
        this.defaultLevel = defaultLevel;
    }

    public a.c a() {
        return id;
    }

    /** The index of the level in this building, or -1. */
    public int b(c level) {
        return levels.indexOf(level);
    }

    /** The index of the level shown while none was chosen. */
    public int c() {
        return defaultLevel;
    }

    /** Whether there is more than one level to pick from. */
    public boolean d() {
        return levels.size() > 1;
    }
}
