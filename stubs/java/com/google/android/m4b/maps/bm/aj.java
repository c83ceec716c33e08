// Stand-in for the map engine's path of world points (bm.aj), built with aj.a. A closed ring runs
// counter-clockwise when it turns left at its lowest point (the leftmost of the lowest).
package com.google.android.m4b.maps.bm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class aj {
  public static final class a {
    private final List<af> points = new ArrayList<af>();

    public a a(af point) {
      points.add(point);
      return this;
    }

    public aj c() {
      return new aj(points);
    }
  }

  /** The turn a path makes at one of its points. */
  public static final class b {
    private final long cross;

    b(long cross) {
      this.cross = cross;
    }

    /** Whether the path turns left (counter-clockwise) there. */
    public boolean f() {
      return cross > 0;
    }
  }

  private final List<af> points;

  private aj(List<af> points) {
    this.points = new ArrayList<af>(points);
  }

  /** The number of points. */
  public int b() {
    return points.size();
  }

  public af a(int index) {
    return points.get(index);
  }

  /** The turn at the point, from the one before it to the one after it, ring-wise. */
  public b c(int index) {
    int n = points.size();
    af before = a((index + n - 1) % n);
    af at = a(index);
    af after = a((index + 1) % n);
    return new b((long) (at.f() - before.f()) * (after.g() - at.g())
        - (long) (at.g() - before.g()) * (after.f() - at.f()));
  }

  /** The index of the lowest point, the leftmost of them if several. */
  public int g() {
    int lowest = 0;
    for (int i = 1; i < points.size(); i++) {
      af p = a(i);
      af q = a(lowest);
      if (p.g() < q.g() || p.g() == q.g() && p.f() < q.f()) {
        lowest = i;
      }
    }
    return lowest;
  }

  /** The same points in reverse order. */
  public aj h() {
    List<af> reversed = new ArrayList<af>(points);
    Collections.reverse(reversed);
    return new aj(reversed);
  }
}
