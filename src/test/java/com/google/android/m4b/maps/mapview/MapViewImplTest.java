/*
 * Checks which tile type a new MapViewImpl starts with, depending on its API key, and that
 * setAerialEnabled can be on in one view at a time, with destroy releasing it.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.m4b.maps.mapdata.TileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapViewImplTest {
  @Test
  public void theMapIsDrawnFromTheNormalLayerOnlyWithAnApiKey() {
    // A non-empty key gives NORMAL; an empty string and null both give BASE_OVERLAY.
    assertEquals(TileType.NORMAL, MapViews.create("key").getCurrentTileType());
    assertEquals(TileType.BASE_OVERLAY, MapViews.create("").getCurrentTileType());
    assertEquals(TileType.BASE_OVERLAY, MapViews.create(null).getCurrentTileType());
  }

  @Test
  public void onlyOneViewAtATimeHasItsIndoorLayerOn() {
    MapViewImpl first = MapViews.create(null);
    MapViewImpl second = MapViews.create(null);
    try {
      // The return is true when the view gets the layer on, and false when another view holds it
      // or when turning it off.
      assertTrue(first.setAerialEnabled(true));
      assertFalse(second.setAerialEnabled(true));
      assertFalse(first.setAerialEnabled(false));
      assertTrue(second.setAerialEnabled(true));
      // Destroying the view turns its layer off, which lets the other view have it.
      second.destroy();
      assertTrue(first.setAerialEnabled(true));
    } finally {
      first.setAerialEnabled(false);
      second.setAerialEnabled(false);
    }
  }
}
