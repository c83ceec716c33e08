// Stand-in for the map SDK's immutable list helper: a one-item list that can't be changed.
package com.google.android.m4b.maps.collect;

import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
  public static <E> List<E> of(E item) {
    return Collections.singletonList(item);
  }
}
