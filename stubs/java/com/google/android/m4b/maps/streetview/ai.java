// Stand-in for the map engine's indoor listener (streetview.ai): a() a level was shown, a(building)
// a building came into focus.
package com.google.android.m4b.maps.streetview;

public interface ai {
    void a();

    void a(ae building);
}
