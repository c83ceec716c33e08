// Stand-in for the map engine's position in microdegrees (av.b): a() the latitude, b() the
// longitude.
package com.google.android.m4b.maps.av;

public final class b {
  private final int latitude;
  private final int longitude;

  public b(int latitude, int longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public int a() {
    return latitude;
  }

  public int b() {
    return longitude;
  }
}
