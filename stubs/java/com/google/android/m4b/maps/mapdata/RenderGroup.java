// Stand-in for the map engine's group of things drawn together (mapdata.RenderGroup).
package com.google.android.m4b.maps.mapdata;

public class RenderGroup {
}
