// Stand-in for the map engine's tile key (bm.ba): zoom, column (from the west) and row (from the
// north), with its parent and its world bounds; tiles of this stand-in carry no attributes.
package com.google.android.m4b.maps.bm;

public class ba {
  private final int zoom;
  private final int x;
  private final int y;

  public ba(int zoom, int x, int y) {
    this.zoom = zoom;
    this.x = x;
    this.y = y;
  }

  /** The parent tile; the root tile is its own. */
  public ba a() {
    return zoom == 0 ? this : new ba(zoom - 1, x >> 1, y >> 1);
  }

  public int b() {
    return zoom;
  }

  public bd a(bd.a attribute) {
    return null;
  }

  /** World bounds of the tile. */
  public al i() {
    int size = 1 << (30 - zoom);
    int minX = -(1 << 29) + x * size;
    int maxY = (1 << 29) - y * size;
    return new al(new af(minX, maxY - size), new af(minX + size, maxY));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ba)) {
      return false;
    }
    ba other = (ba) o;
    return zoom == other.zoom && x == other.x && y == other.y;
  }

  @Override
  public int hashCode() {
    return (zoom * 31 + x) * 31 + y;
  }

  @Override
  public String toString() {
    return "tile " + zoom + "/" + x + "/" + y;
  }
}
