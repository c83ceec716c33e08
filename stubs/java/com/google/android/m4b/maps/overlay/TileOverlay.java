// Stand-in for the map engine's tiled overlay (overlay.TileOverlay), the tile layer that
// overlay.TileLayer and overlay.al make: holds the renderables of its loaded tiles, its source and
// credentials, and makes its tile loader on the first prepare; fetching and drawing tiles is the
// engine's work and is not rebuilt.
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.cell.ViewcellProvider;
import com.google.android.m4b.maps.config.MapConfig;
import com.google.android.m4b.maps.fetch.ImageFetcher;
import com.google.android.m4b.maps.index.TileProcessor;
import com.google.android.m4b.maps.layer.Renderable;
import com.google.android.m4b.maps.mapdata.TileCoords;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.model.LabelEffects;
import com.google.android.m4b.maps.model.TileCoordinate;
import com.google.android.m4b.maps.request.RequestDispatcher;
import com.google.android.m4b.maps.scene.TileKey;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.tile.LoaderFactory;
import com.google.android.m4b.maps.tile.TileLoader;
import com.google.android.m4b.maps.tile.TileSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TileOverlay extends Overlay implements LabeledTileLayer {
  private final List<Renderable> renderables = new ArrayList<Renderable>();
  private final Overlay.Type type;
  private final Overlay.Layer layer;
  private final TileType tileType;
  private final LoaderFactory loaderFactory;
  private final int zoomLevel;
  private final MapConfig config;
  private TileLoader tileLoader;
  private LabelEffects labelEffects;
  private TileSource source;
  private com.google.android.m4b.maps.bm.c credentials;
  protected final TileKey overlayKey = new TileKey();
  protected final TileRequester tileRequester = new TileRequester();
  protected boolean drawSkipped;

  public TileOverlay(TileCoordinate coordinate, ImageFetcher fetcher, ViewcellProvider viewcells,
      int shaderIndex, int depthType, int renderDelay, Overlay.Type type, int texturePoolSize,
      int labelPoolSize, boolean is2dActive, boolean hasPolygonOffset, boolean isEmbedded,
      boolean isComposited, boolean cutoutsEnabled, boolean antialiasingEnabled,
      TileProcessor processor) {
    this(type, Overlay.Layer.UNUSED, null, null, 0, null);
  }

  public TileOverlay(TileType tileType, RequestDispatcher dispatcher, LoaderFactory loaderFactory,
      int zoomLevel, int tileSize, int renderDelay, Overlay.Layer layer, int texturePoolSize,
      int labelPoolSize, boolean is2dActive, boolean hasPolygonOffset, boolean isEmbedded,
      boolean isComposited, boolean cutoutsEnabled, boolean antialiasingEnabled,
      MapConfig config) {
    this(null, layer, tileType, loaderFactory, zoomLevel, config);
  }

  /** A map layer of the tile type, over the source of another layer or a new one (null). */
  TileOverlay(TileType tileType, TileSource source) {
    this(null, Overlay.Layer.UNUSED, tileType, null, 0, null);
    this.source = source != null ? source : new TileSource(tileType, null, null);
  }

  /** The indoor layer over the indoor engine. */
  static UndergroundLayer indoor(com.google.android.m4b.maps.bk.i engine) {
    return new UndergroundLayer(new RequestDispatcher(), null, 21, 256, 4, Overlay.Layer.UNUSED, 0,
        engine, new MapConfig());
  }

  private TileOverlay(Overlay.Type type, Overlay.Layer layer, TileType tileType,
      LoaderFactory loaderFactory, int zoomLevel, MapConfig config) {
    this.type = type;
    this.layer = layer;
    this.tileType = tileType;
    this.loaderFactory = loaderFactory;
    this.zoomLevel = zoomLevel;
    this.config = config;
  }

  @Override
  public Overlay.Type getType() {
    return type;
  }

  @Override
  public Overlay.Layer getLayerType() {
    return layer;
  }

  @Override
  public TileType getTileType() {
    return tileType;
  }

  @Override
  public TileSource p() {
    return source;
  }

  @Override
  public void a(com.google.android.m4b.maps.bm.c credentials) {
    this.credentials = credentials;
  }

  public void setLabelEffects(LabelEffects labelEffects) {
    this.labelEffects = labelEffects;
  }

  /** The renderables of the tiles loaded so far, in load order. */
  public List<Renderable> getRenderables() {
    return renderables;
  }

  protected void setTileLoader(TileLoader loader) {
    tileLoader = loader;
  }

  protected Set<TileCoords> selectTiles(Camera camera) {
    return Collections.emptySet();
  }

  @Override
  public boolean prepare(Camera camera, RenderContext rc) {
    if (tileLoader == null && loaderFactory != null) {
      setTileLoader(loaderFactory.createLoader(tileType, zoomLevel, true, null, config));
    }
    return true;
  }

  @Override
  public void draw(RenderContext rc, Camera camera, RenderPass pass) {
  }
}
