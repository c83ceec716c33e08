/*
 * Checks which features TileFeatureFinder returns around a cursor point, given feature tiles added
 * to its renderables. Each test builds tiles that hold the cursor and fills them with
 * FeatureLayers made of lines and a stub FeatureIndex. It then checks the ids, layer and positions
 * in the PickedFeature list. The index stub answers a cell query with the id of the first listed
 * point in that cell, so features can be placed in pixels from the cursor. The cases cover order
 * by distance, one entry per id, zoom taking priority, and a failing index being skipped.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.coords.TileCover;
import com.google.android.m4b.maps.index.FeatureIndex;
import com.google.android.m4b.maps.mapdata.MapTile;
import com.google.android.m4b.maps.mapview.Conversions;
import com.google.android.m4b.maps.model.FeatureLayer;
import com.google.android.m4b.maps.model.FeatureLine;
import com.google.android.m4b.maps.model.GeoPoint;
import com.google.android.m4b.maps.model.Rect;
import com.google.android.m4b.maps.picking.PickedFeature;
import com.google.android.m4b.maps.render.FeatureTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TileFeatureFinderTest {
  // At zoom 10 a pixel is 4096 world units, and the search reaches 10 pixels (density 1).
  private static final int PIXEL = 4096;
  /**
   * 1000 units past 2^19 on both axes. At zoom 10 this falls in tile column 512, row 511, as
   * traced in tileUnderCursor.
   */
  private final GeoPoint cursor = new GeoPoint((1 << 19) + 1000, (1 << 19) + 1000);
  private final Camera camera = new Camera(cursor, 10, 0, 0, 200, 200, 1);
  private final TileFeatureFinder finder = new TileFeatureFinder(null, null, null, 0, 0, 0,
      Overlay.Type.BUBBLE, 0, 0, false, false, false, false, false, false,
      RuntimeEnvironment.getApplication().getResources(), null);

  /** The tile at a zoom that holds the cursor. */
  private MapTile tileUnderCursor(int zoom) {
    int shift = 30 - zoom;
    // Shifts x by 2^29, flips y against 2^29, then divides by 2^(30 - zoom). At zoom 10, x = (2^29
    // + 2^19 + 1000) >> 20 = 512 and y = (2^29 - 2^19 - 1000) >> 20 = 511.
    return new MapTile(zoom, (cursor.getX() + (1 << 29)) >> shift,
        ((1 << 29) - cursor.getY()) >> shift);
  }

  /** An index of a tile at a zoom, with ids at cells holding points given in pixels off the cursor. */
  private FeatureIndex index(final MapTile tile, final Object... pixelsAndIds) {
    return new FeatureIndex() {
      @Override
      public List<String> getFeatureIds(int column, int row) throws QueryException {
        // Cells are 2^(30 - zoom - 8) units wide: 4096 units, one pixel, at zoom 10, and 2048 at
        // zoom 11.
        int shift = 30 - tile.getZoom() - 8;
        // The arguments come in triples of x pixels, y pixels and id. A cell returns only the
        // first id whose point falls in it.
        for (int i = 0; i < pixelsAndIds.length; i += 3) {
          int x = cursor.getX() + (Integer) pixelsAndIds[i] * PIXEL - tile.getMinX();
          // Rows count down from the tile's maximum y, so a larger y gives a smaller row.
          int y = tile.getMaxCorner().getY() - (cursor.getY() + (Integer) pixelsAndIds[i + 1] * PIXEL);
          if (x >> shift == column && y >> shift == row) {
            return Collections.singletonList((String) pixelsAndIds[i + 2]);
          }
        }
        return Collections.emptyList();
      }
    };
  }

  private List<String> ids(List<PickedFeature> picked) {
    List<String> ids = new ArrayList<String>();
    for (PickedFeature feature : picked) {
      ids.add(feature.featureId);
    }
    return ids;
  }

  @Test
  public void findsFeaturesRingByRingNearestFirstEachOnce() {
    MapTile tile = tileUnderCursor(10);
    GeoPoint roadPoint = new GeoPoint(cursor.getX() + PIXEL, cursor.getY());
    FeatureLine road = new FeatureLine("road", roadPoint, Rect.around(roadPoint, 0));
    finder.getRenderables().add(new FeatureTile(tile, Arrays.asList(new FeatureLayer(
        Collections.singletonList(road),
        index(tile, 0, 0, "park", 2, 0, "lake", 0, 1, "park")))));

    List<PickedFeature> picked = finder.findFeatures(cursor, camera, new TileCover("layer"));

    // park lies in two cells, at offsets (0, 0) and (0, 1), yet appears once. The road, 1 pixel
    // east, comes before the lake, 2 pixels east.
    assertEquals(Arrays.asList("park", "road", "lake"), ids(picked));
    // The layer id is the one given to the TileCover passed to findFeatures.
    assertEquals("layer", picked.get(1).layerId);
    assertEquals(Conversions.toLatLng(roadPoint), picked.get(1).position);
    // The lake, an index hit, is reported at the point given to the stub, 2 pixels east of the
    // cursor.
    assertEquals(Conversions.toLatLng(new GeoPoint(cursor.getX() + 2 * PIXEL, cursor.getY())),
        picked.get(2).position);
  }

  @Test
  public void higherZoomTilesAreSearchedFirstAndAFailingIndexIsSkipped() {
    MapTile tile = tileUnderCursor(10);
    MapTile detail = tileUnderCursor(11);
    // An index in which every query fails, placed before a working layer in the same tile.
    FeatureIndex broken = new FeatureIndex() {
      @Override
      public List<String> getFeatureIds(int column, int row) throws QueryException {
        throw new QueryException("unreadable");
      }
    };
    finder.getRenderables().add(new FeatureTile(tile, Arrays.asList(
        new FeatureLayer(Collections.<FeatureLine>emptyList(), broken),
        new FeatureLayer(Collections.<FeatureLine>emptyList(), index(tile, 0, 0, "park")))));
    // The zoom-11 tile is added after the zoom-10 one. The order of the result therefore comes
    // from zoom, not from the order of adding.
    finder.getRenderables().add(new FeatureTile(detail, Arrays.asList(
        new FeatureLayer(Collections.<FeatureLine>emptyList(), index(detail, 0, 0, "bench")))));

    // bench, from the zoom-11 tile, comes first although both points sit on the cursor. park is
    // still found although the layer before it in its tile throws QueryException.
    assertEquals(Arrays.asList("bench", "park"),
        ids(finder.findFeatures(cursor, camera, new TileCover("layer"))));
  }
}
