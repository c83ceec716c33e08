// Stand-in for the map engine's prefetch limit of an overlay (camera.PrefetchLimit).
package com.google.android.m4b.maps.camera;

public class PrefetchLimit {
}
