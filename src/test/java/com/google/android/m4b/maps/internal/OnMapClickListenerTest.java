/*
 * Checks that a Proxy built on a Stub delivers each onMapClick call to the stub's own method, for
 * a position and for null, in call order.
 */
package com.google.android.m4b.maps.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.android.m4b.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnMapClickListenerTest {
  @Test
  public void proxyCarriesTheClickThroughTransactToTheStub() {
    final List<LatLng> clicks = new ArrayList<LatLng>();
    OnMapClickListener.Stub stub = new OnMapClickListener.Stub() {
      @Override
      public void onMapClick(LatLng latlng) {
        clicks.add(latlng);
      }
    };
    // The stub itself is the proxy's binder, so each call leaves the proxy and must come back as
    // the stub's onMapClick.
    OnMapClickListener proxy = new OnMapClickListener.Stub.Proxy(stub);
    proxy.onMapClick(new LatLng(52.5, 13.4));
    // A null position must arrive as null, not as a default LatLng.
    proxy.onMapClick(null);
    assertEquals(2, clicks.size());
    assertEquals(new LatLng(52.5, 13.4), clicks.get(0));
    assertEquals(null, clicks.get(1));
  }
}
