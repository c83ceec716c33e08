// Stand-in for the map SDK's map-loaded state under a readable name (streetview.HeadingListener):
// streetview.as.
package com.google.android.m4b.maps.streetview;

public class HeadingListener extends as {
}
