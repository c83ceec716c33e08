// Stand-in for the map SDK's list helper (aa.au): copies a collection into a new list.
package com.google.android.m4b.maps.aa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class au {
  public static <E> List<E> a(Collection<? extends E> items) {
    return new ArrayList<E>(items);
  }
}
