// Stand-in for the map engine's node kinds (cd.y).
package com.google.android.m4b.maps.cd;

public enum y {
  b
}
