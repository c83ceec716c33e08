// Stand-in for the map engine's key made of two parts (scene.CompositeKey): equal when the parts
// and the flag are.
package com.google.android.m4b.maps.scene;

import java.util.Arrays;

public class CompositeKey<A, B> extends TileKey {
  private final A first;
  private final B second;
  private final boolean flag;

  public CompositeKey(A first, B second, boolean flag) {
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CompositeKey)) {
      return false;
    }
    CompositeKey<?, ?> other = (CompositeKey<?, ?>) o;
    return flag == other.flag && Arrays.equals(new Object[] {first, second},
        new Object[] {other.first, other.second});
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {first, second, flag});
  }
}
