// Stand-in for the map SDK's immutable set helper: the empty set, and unchangeable copies.
package com.google.android.m4b.maps.collect;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ImmutableSets {
  public static <E> Set<E> empty() {
    return Collections.emptySet();
  }

  public static <E> Set<E> copyOf(Collection<? extends E> items) {
    return Collections.unmodifiableSet(new LinkedHashSet<E>(items));
  }
}
