// Stand-in for the map SDK's usage-event logger under a readable name (streetview.SessionListener):
// streetview.cl.
package com.google.android.m4b.maps.streetview;

public class SessionListener extends cl {
}
