// Stand-in for the map engine's tile image cache under its readable name (cache.ImageCache): cf.d.
package com.google.android.m4b.maps.cache;

public class ImageCache extends com.google.android.m4b.maps.cf.d {
}
