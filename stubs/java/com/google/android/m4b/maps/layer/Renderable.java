// Stand-in for the map engine's drawable tile (layer.Renderable): a loaded tile, tagged with the
// key and bin it is drawn under.
package com.google.android.m4b.maps.layer;

import com.google.android.m4b.maps.mapdata.MapTile;
import com.google.android.m4b.maps.overlay.RenderBin;
import com.google.android.m4b.maps.scene.TileKey;

public class Renderable {
  private final MapTile tile;
  private TileKey key;
  private RenderBin bin;

  public Renderable(MapTile tile) {
    this.tile = tile;
  }

  public MapTile getTile() {
    return tile;
  }

  public void setKey(TileKey key) {
    this.key = key;
  }

  public void setBin(RenderBin bin) {
    this.bin = bin;
  }
}
