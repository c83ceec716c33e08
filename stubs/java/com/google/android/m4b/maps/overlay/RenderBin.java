// Stand-in for the map engine's render bin (overlay.RenderBin): a group renderables are drawn in.
package com.google.android.m4b.maps.overlay;

public class RenderBin {
}
