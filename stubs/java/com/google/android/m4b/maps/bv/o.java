// Stand-in for the map engine's projection of a camera (bv.o), which takes overlay listeners as an
// overlay.o.
package com.google.android.m4b.maps.bv;

public class o extends com.google.android.m4b.maps.overlay.o {
}
