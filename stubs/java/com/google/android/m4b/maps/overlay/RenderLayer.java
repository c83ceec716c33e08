// Stand-in for the map engine's render layer under its readable name (overlay.RenderLayer): bv.r.
package com.google.android.m4b.maps.overlay;

public interface RenderLayer extends com.google.android.m4b.maps.bv.r {
}
