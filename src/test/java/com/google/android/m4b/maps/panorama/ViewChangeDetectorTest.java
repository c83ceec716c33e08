/*
 * Checks that ViewChangeDetector turns panorama, heading and zoom changes into counts on requests
 * sent through the recording dispatcher from TileRequestTrackerTest. pano() builds a minimal
 * TileInfo. Each test compares the written bytes of the submitted requests, or checks that none
 * were sent.
 */
package com.google.android.m4b.maps.panorama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.m4b.maps.streetview.PanoramaCamera;
import org.junit.Test;

public class ViewChangeDetectorTest {
  /**
   * Only the id and statsDisabled differ between the panoramas the tests use.
   */
  private static TileInfo pano(String id, boolean statsDisabled) {
    TileInfo info = new TileInfo();
    info.panoId = id;
    info.sourceType = 2;
    info.statsDisabled = statsDisabled;
    return info;
  }

  @Test
  public void turnsPanoramaZoomAndTurnChangesIntoCounts() throws Exception {
    TileRequestTrackerTest.Dispatcher dispatcher = new TileRequestTrackerTest.Dispatcher();
    ViewChangeDetector detector = new ViewChangeDetector(dispatcher);
    detector.setFieldOfView(90.0f);
    detector.onPanoramaChanged(pano("one", false), new PanoramaCamera(0.0f, 0.5f, 0.0f));
    // The same panorama again adds no second count.
    detector.onPanoramaChanged(pano("one", false), new PanoramaCamera(0.0f, 0.5f, 0.0f));
    // A 40-degree turn, doubled, stays within the 90-degree view; 80 from the baseline does not.
    detector.onCameraChanged(new PanoramaCamera(40.0f, 0.5f, 0.0f));
    detector.onCameraChanged(new PanoramaCamera(80.0f, 0.5f, 0.0f));
    // Only the third argument changes, from 0 to 1, which the expected bytes count as one zoom
    // step.
    detector.onCameraChanged(new PanoramaCamera(80.0f, 0.5f, 1.0f));

    // Every change lands in the one request.
    assertEquals(1, dispatcher.submitted.size());
    // One load, one zoom step, one new panorama, all in the primary group.
    assertArrayEquals(new byte[] {0x23, 0x10, 1, 0x18, 1, 0x20, 1, 0x24},
        TileRequestTrackerTest.written(dispatcher.submitted.get(0)));
  }

  @Test
  public void startsANewRequestOnceOneIsSentAndSkipsDisabledStats() throws Exception {
    TileRequestTrackerTest.Dispatcher dispatcher = new TileRequestTrackerTest.Dispatcher();
    ViewChangeDetector detector = new ViewChangeDetector(dispatcher);
    detector.onPanoramaChanged(pano("one", false), null);
    // Writing the first request closes it, so the next change has to start and submit another.
    TileRequestTrackerTest.written(dispatcher.submitted.get(0));
    detector.onPanoramaChanged(pano("two", false), null);
    // statsDisabled keeps this panorama out of the counts.
    detector.onPanoramaChanged(pano("three", true), null);

    assertEquals(2, dispatcher.submitted.size());
    assertArrayEquals(new byte[] {0x23, 0x20, 1, 0x24},
        TileRequestTrackerTest.written(dispatcher.submitted.get(1)));
  }

  @Test
  public void ignoresTurnsUntilTheFieldOfViewIsSet() throws Exception {
    TileRequestTrackerTest.Dispatcher dispatcher = new TileRequestTrackerTest.Dispatcher();
    ViewChangeDetector detector = new ViewChangeDetector(dispatcher);
    // Without setFieldOfView, not even a 180-degree turn is counted.
    detector.onCameraChanged(new PanoramaCamera(0.0f, 0.5f, 0.0f));
    detector.onCameraChanged(new PanoramaCamera(180.0f, 0.5f, 0.0f));
    assertEquals(0, dispatcher.submitted.size());
  }
}
