// Stand-in for the map engine's tile attribute (bm.bd), of a kind.
package com.google.android.m4b.maps.bm;

public class bd {
  public enum a {
    INDOOR
  }
}
