// Stand-in for the map engine's layer type (bm.bg): each one is a mapdata.TileType under its
// obfuscated name.
package com.google.android.m4b.maps.bm;

import com.google.android.m4b.maps.mapdata.TileType;

public class bg {
  public static final bg a_4 = new bg(TileType.NORMAL);
  public static final bg d = new bg(TileType.SATELLITE);
  public static final bg e = new bg(TileType.TERRAIN);
  public static final bg f = new bg(TileType.TRAFFIC);
  public static final bg j = new bg(TileType.PREFETCH_PRIMARY);
  public static final bg m_2 = new bg(TileType.PREFETCH_SECONDARY);
  public static final bg n = new bg(TileType.INDOOR);
  public static final bg o = new bg(TileType.BASE_OVERLAY);

  private final TileType type;

  private bg(TileType type) {
    this.type = type;
  }

  public TileType a() {
    return type;
  }
}
