// Stand-in for the map SDK's thread check under a readable name (streetview.RenderModel):
// streetview.ce.
package com.google.android.m4b.maps.streetview;

public class RenderModel extends ce {
}
