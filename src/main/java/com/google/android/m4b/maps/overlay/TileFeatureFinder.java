/*
 * Finds ids of features near a projected cursor position in this overlay's loaded feature tiles.
 * Tiles whose bounds meet the search box are sorted, then rings one pixel wider at a time are
 * searched outward. Each ring collects line features whose bounds meet it, then queries each
 * tile's feature index at the ring's border points. A shared id set keeps only the first hit for
 * each id, so earlier rings and tiles sorted first win.
 */
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.m4b.maps.base.Function;
import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.cell.ViewcellProvider;
import com.google.android.m4b.maps.collect.Ordering;
import com.google.android.m4b.maps.mapview.Conversions;
import com.google.android.m4b.maps.coords.TileCover;
import com.google.android.m4b.maps.fetch.ImageFetcher;
import com.google.android.m4b.maps.index.FeatureIndex;
import com.google.android.m4b.maps.index.TileProcessor;
import com.google.android.m4b.maps.model.FeatureLayer;
import com.google.android.m4b.maps.model.FeatureLine;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.LabelEffects;
import com.google.android.m4b.maps.model.Rect;
import com.google.android.m4b.maps.model.Tile;
import com.google.android.m4b.maps.model.TileCoordinate;
import com.google.android.m4b.maps.picking.PickedFeature;
import com.google.android.m4b.maps.render.FeatureTile;
import com.google.android.m4b.maps.layer.Renderable;
import com.google.android.m4b.maps.config2.StyleSchema;
import com.google.android.m4b.maps.style.StyleReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Searches the feature tiles of this overlay for the ids of features near a
 * given position.
 */
public final class TileFeatureFinder extends TileOverlay {

  /**
   * Orders renderables by their tile in reverse natural order. Sorting by it puts the highest tile
   * first, and ids found there shadow the same ids in later tiles.
   */
  private static final Comparator<Renderable> PRIORITY_ORDER = Ordering.natural()
      .onResultOf(new Function<Renderable, Tile>() {
        @Override
        public Tile apply(Renderable arg) {
          return arg.getTile();
        }
      }).reverse();
  /**
   * Equals 8, because 256 has 23 leading zeros and 31 - 23 = 8.
   */
  private final int zoomShift;
  /**
   * Measured in pixels. It sets both the size of the search box and the number of rings.
   */
  private final int searchRadius;
  TileFeatureFinder(TileCoordinate tileCoord, ImageFetcher imageFetcher,
      ViewcellProvider ownerViewcellProvider,
      int myShaderIndex, int myDepthType, int myInitialRenderDelay, Overlay.Type myType,
      int i2dTexPoolSize, int iLabelPoolSize, boolean myIs2DActive,
      boolean myHasPolygonOffset, boolean myIsEmbedded,
      boolean myIsComposited, boolean myIsCutoutsEnabled,
      boolean myIsAntialiasingEnabled, Resources myResources, TileProcessor mg3DArcGenerator) {
    super(tileCoord, imageFetcher, ownerViewcellProvider, myShaderIndex,
        myDepthType, 4, myType, 256, 384,
        false, true, false, false,
        false, false, mg3DArcGenerator);
    // Initialize labelEffects
    setLabelEffects(new LabelEffects(new StyleReader(
        StyleSchema.styleColorDef)));
    // log2 of the index resolution
    zoomShift = 31 - Integer.numberOfLeadingZeros(256);
    // 10 density-independent pixels converted to pixels. At density 2 this gives 20 rings.
    searchRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
        myResources.getDisplayMetrics());
  }

  /**
   * Finds features near the given (projected) position on this tile,
   * searching outward one pixel ring at a time.
   */
  public List<PickedFeature> findFeatures(GeoPoint cursorPosition,
      Camera camera,
      TileCover tileCover) {
    final List<PickedFeature> pickedFeatures =
        new ArrayList<PickedFeature>();
    final Set<String> uniqueIds = new HashSet<String>();
    // The search radius is converted to world units, and only tiles meeting this box are searched.
    final Rect searchRect = Rect.around(cursorPosition,
        (int) (searchRadius * camera.getWorldUnitsPerPixel()));

    List<Renderable> layeredRenderables = getRenderables();

    final List<FeatureTile> featureLayers =
        new ArrayList<FeatureTile>();
    for (Renderable candidate : layeredRenderables) {
      if (candidate instanceof FeatureTile &&
          candidate.getTile().getBounds().intersects(searchRect)) {
        featureLayers.add((FeatureTile) candidate);
      }
    }
    Collections.sort(featureLayers, PRIORITY_ORDER);

    // Ring 0 is the cursor point itself. The step is one pixel in world units, truncated to int.
    for (int i = 0; i < searchRadius; ++i) {
      // find line features within the current ring
      final int step = (int) camera.getWorldUnitsPerPixel();
      final int cursorVariance = i * step;
      final Rect snapRect = Rect.around(cursorPosition,
          cursorVariance);
      for (FeatureTile tileRenderable : featureLayers) {
        for (FeatureLayer renderTile : tileRenderable.getFeatureLayers()) {
          if (renderTile.getLines().isEmpty()) {
            continue;
          }
          for (FeatureLine line : renderTile.getLines()) {
            // A line with null bounds is skipped. The pick records the line's own position, not
            // the cursor's.
            if (line.getBounds() == null ||
                !line.getBounds().intersects(snapRect) ||
                uniqueIds.contains(line.getId())) {
              continue;
            }
            pickedFeatures.add(
                new PickedFeature(tileCover.getLayerId(),
                    line.getId(),
                    Conversions.toLatLng(line.getPosition())
                    ));
            uniqueIds.add(line.getId());
          }
        }
      }
      // query the feature index at each point on the border of the ring
      for (FeatureTile areaRenderable : featureLayers) {
        // Only border cells are visited, where |dx| or |dy| equals i, so ring i has 8i points. For
        // ring 2, that is 25 - 9 = 16.
        for (int dx = -i; dx <= i; dx++) {
          for (int dy = -i; dy <= i; dy++) {
            if ((Math.abs(dx) == i) || (Math.abs(dy) == i)) {
              GeoPoint displacement =
                  new GeoPoint(
                      cursorPosition.getX() +
                      step * dx,
                      cursorPosition.getY() +
                      step * dy
                      );
              for (FeatureLayer areaTile : areaRenderable.getFeatureLayers()) {
                FeatureIndex tileIndex = areaTile.getIndex();
                Tile tileEffect =
                    areaRenderable.getTile();
                // Only the tile that contains the probe point is queried, so its tile-relative
                // coordinates are non-negative.
                if (tileIndex != null &&
                    tileEffect.getBounds().contains(displacement)) {
                  try {
                    // Convert to tile-relative coordinates at the
                    // resolution of the index.
                    for (String id :
                        tileIndex.getFeatureIds(
                        (displacement.getX() - tileEffect.getMinX())
                        >> (30 - tileEffect.getZoom() - zoomShift),
                        (tileEffect.getMaxCorner().getY() - displacement.getY())
                        >> (30 - tileEffect.getZoom() - zoomShift)
                        )) {
                      if (uniqueIds.contains(id)) {
                        continue;
                      }
                      // Area features record the probe point as their position.
                      pickedFeatures.add(new PickedFeature
                          (tileCover.getLayerId(), id,
                              Conversions.toLatLng(displacement)));
                      uniqueIds.add(id);
                    }
                  } catch (FeatureIndex.QueryException e) {
                    e.getMessage();
                  }
                }
              }
            }
          }
        }
      }
    }
    // Results are ordered by ring, and within a ring, line features come before index hits.
    return pickedFeatures;
  }
}
