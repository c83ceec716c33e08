// Stand-in for the map SDK's comparator builder: natural order, ordering by a derived value, and
// the reverse.
package com.google.android.m4b.maps.collect;

import com.google.android.m4b.maps.base.Function;

import java.util.Comparator;

public abstract class Ordering<T> implements Comparator<T> {
  @SuppressWarnings("unchecked")
  public static <C extends Comparable> Ordering<C> natural() {
    return new Ordering<C>() {
      @Override
      public int compare(C left, C right) {
        return left.compareTo(right);
      }
    };
  }

  public <F> Ordering<F> onResultOf(final Function<F, ? extends T> function) {
    return new Ordering<F>() {
      @Override
      public int compare(F left, F right) {
        return Ordering.this.compare(function.apply(left), function.apply(right));
      }
    };
  }

  public <S extends T> Ordering<S> reverse() {
    return new Ordering<S>() {
      @Override
      public int compare(S left, S right) {
        return Ordering.this.compare(right, left);
      }
    };
  }
}
