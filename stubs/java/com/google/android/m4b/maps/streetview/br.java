// Stand-in for the m4b SDK's reverse-geocoding request: the address entries found near a point, handed to its callback once answered.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class br {
    private final LatLng position;
    private final float zoom;
    private final List<b> entries = new ArrayList<b>();
    private a callback;

    public br(LatLng position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    public void a(a callback) {
        this.callback = callback;
    }

    public int i() {
        return entries.size();
    }

    public b a(int index) {
        return entries.get(index);
    }

    public interface a {
        void a(br result);
    }

    public static final class b {
        private final String address;

        b(String address) {
            this.address = address;
        }

        public String a() {
            return address;
        }
    }
}
