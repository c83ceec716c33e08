// Stand-in for the map SDK's function type: turns one value into another.
package com.google.android.m4b.maps.base;

public interface Function<F, T> {
  T apply(F input);
}
