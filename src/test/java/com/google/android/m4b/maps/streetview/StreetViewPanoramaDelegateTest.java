/*
 * Robolectric tests of the Street View panorama classes, each built over a fresh e on the test
 * application. The first test registers a callback on a lifecycle object, runs the main looper,
 * and expects that no panorama reached the callback and that the lifecycle's accessor returns
 * null. The second checks that the camera's tilt and bearing survive being saved into a Bundle,
 * sent through a Parcel and restored into a new delegate. The third checks that a call made from a
 * worker thread throws IllegalStateException and leaves the delegate's flag unchanged.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.x.ae;
import com.google.android.m4b.maps.x.ah;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreetViewPanoramaDelegateTest {
  private static StreetViewPanoramaLifecycle created(Bundle savedState) {
    StreetViewPanoramaLifecycle lifecycle = new StreetViewPanoramaLifecycle(
        RuntimeEnvironment.getApplication(), null, new e(RuntimeEnvironment.getApplication()));
    lifecycle.a(savedState);
    return lifecycle;
  }

  @Test
  public void aBlockedDeviceGetsNoPanorama() {
    StreetViewPanoramaLifecycle lifecycle = created(null);
    // An AtomicReference lets the anonymous callback record what it receives so the test method
    // can read it afterwards.
    final AtomicReference<ah> ready = new AtomicReference<ah>();
    lifecycle.a(new ae() {
      @Override
      public void a(ah panorama) {
        ready.set(panorama);
      }

      @Override
      public IBinder asBinder() {
        return null;
      }
    });
    // Idling the main looper runs any work posted to it, so a panorama delivered later through the
    // looper would still be in ready before the assertions run.
    shadowOf(Looper.getMainLooper()).idle();

    assertNull(ready.get());
    assertNull(lifecycle.a());
  }

  private static StreetViewPanoramaDelegate panorama(Bundle savedState) {
    StreetViewPanoramaDelegate panorama = StreetViewPanoramaDelegate.create(
        new StreetViewPanoramaOptions(), false, new e(RuntimeEnvironment.getApplication()));
    panorama.restoreState(savedState);
    return panorama;
  }

  @Test
  public void keepsTheCameraAcrossASavedState() {
    StreetViewPanoramaDelegate panorama = panorama(null);
    panorama.a(new StreetViewPanoramaCamera(1.0f, 20.0f, 90.0f), 0L);
    Bundle state = new Bundle();
    panorama.onSaveInstanceState(state);
    // Writing the Bundle into a Parcel and reading it back checks that the saved state survives
    // real serialisation, not only sharing the same Bundle object.
    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // The Parcel must be rewound to position 0 before createFromParcel reads it; otherwise reading
    // starts at the end of the written data.
    parcel.setDataPosition(0);

    StreetViewPanoramaCamera camera = panorama(Bundle.CREATOR.createFromParcel(parcel)).e();
    // A delta of 0.0f demands exact equality: 20 and 90 must come back unchanged, with no clamping
    // or rounding on the way.
    assertEquals(20.0f, camera.tilt, 0.0f);
    assertEquals(90.0f, camera.bearing, 0.0f);
  }

  @Test
  public void refusesCallsOffTheMainThread() throws Exception {
    final StreetViewPanoramaDelegate panorama = panorama(null);
    final AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
    // The worker catches every Throwable so the exception can be checked on the test thread; if
    // nothing is thrown, thrown.get() is null and the getClass call fails the test.
    Thread worker = new Thread(() -> {
      try {
        panorama.a(false);
      } catch (Throwable t) {
        thrown.set(t);
      }
    });
    worker.start();
    worker.join();
    assertEquals(IllegalStateException.class, thrown.get().getClass());
    // The refused call must not have changed the delegate, so the flag still reads true
    // afterwards.
    assertTrue(panorama.a());
  }
}
