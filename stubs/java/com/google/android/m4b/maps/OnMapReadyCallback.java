// Stand-in for the m4b maps SDK's OnMapReadyCallback: told when a map can be used.
package com.google.android.m4b.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
