/*
 * Creates MapViewImpl instances for the tests in this package from a MapEnvironment on the
 * Robolectric application, then lays each out so projections work on a known size.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.streetview.HeadingListener;
import com.google.android.m4b.maps.streetview.MapEnvironment;
import com.google.android.m4b.maps.streetview.MapOptions;
import com.google.android.m4b.maps.streetview.SessionListener;

import org.robolectric.RuntimeEnvironment;

/** Map views made as the map fragment makes them, laid out at 200 x 100 pixels. */
final class MapViews {
  private MapViews() {
  }

  /**
   * The key is passed straight through; MapViewImplTest shows that null and an empty key give the
   * same tile type.
   */
  static MapViewImpl create(String apiKey) {
    MapEnvironment environment = new MapEnvironment(RuntimeEnvironment.getApplication());
    MapViewImpl view = (MapViewImpl) MapViewImpl.create(environment, environment.e(), null,
        new MapOptions(null, 0), apiKey, true, null, new HeadingListener(), new SessionListener());
    // Without a layout the view would have no size; the tests rely on (100, 50) being its centre.
    view.layout(0, 0, 200, 100);
    return view;
  }
}
