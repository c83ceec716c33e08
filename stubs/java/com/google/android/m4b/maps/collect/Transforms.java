// Stand-in for the map SDK's collection helper: applies a function to each item of a collection.
package com.google.android.m4b.maps.collect;

import com.google.android.m4b.maps.base.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Transforms {
  public static <F, T> List<T> transform(Collection<F> items, Function<? super F, ? extends T> function) {
    List<T> result = new ArrayList<T>(items.size());
    for (F item : items) {
      result.add(function.apply(item));
    }
    return result;
  }
}
