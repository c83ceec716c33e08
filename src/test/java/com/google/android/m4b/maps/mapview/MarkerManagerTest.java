/*
 * Exercises MarkerManager, taken from a 200 x 100 map view, through the MarkerSync it returns for
 * each marker model. Model is a marker at PARIS with a 40 x 60 icon whose title and visibility the
 * tests change; infoWindows builds a handler whose image callback returns the given bitmap, or
 * throws RemoteException when that bitmap is null. added registers a model and calls a() on its
 * sync, and the tests then check the built layer marker, updates to it, clicks, removal, info
 * windows, and refusal of calls off the main thread.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.RemoteException;

import com.google.android.m4b.maps.layer.m;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.streetview.be;
import com.google.android.m4b.maps.streetview.bf;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarkerManagerTest {
  private static final LatLng PARIS = new LatLng(48.8566, 2.3522);
  private static final LatLng LONDON = new LatLng(51.5074, -0.1278);

  private final MapViewImpl view = MapViews.create(null);
  /**
   * The markers belong to the same view whose projection the click test reads back.
   */
  private final MarkerManager manager = (MarkerManager) view.getTouchController();

  /** A marker model with a 40 x 60 icon and a title; clicks go to the map unless taken. */
  private static class Model extends be {
    String title = "Pickup";
    boolean visible = true;

    Model(String id, bf handler) {
      super(id, PARIS, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), handler);
    }

    @Override
    public String getTitle() {
      return title;
    }

    @Override
    public boolean p() {
      return visible;
    }
  }

  private static bf infoWindows(final Bitmap image) {
    return new bf(new bf.b() {
      @Override
      public Bitmap a(be marker, int mapWidth, int mapHeight) throws RemoteException {
        if (image == null) {
          throw new RemoteException("gone");
        }
        return image;
      }
    });
  }

  private MarkerSync added(be model) {
    // Every test adds markers through here, so each sync has had a() called before the test uses
    // it.
    MarkerSync sync = (MarkerSync) manager.a(model);
    sync.a();
    return sync;
  }

  @Test
  public void anAddedMarkerIsBuiltFromItsModel() {
    Model model = new Model("m1", infoWindows(null));
    MarkerSync sync = added(model);

    m marker = sync.getMarker();
    assertEquals("m1", marker.m());
    assertEquals(b.b(PARIS).f(), marker.c().f());
    // The anchor (0.5, 1) of the 40 x 60 icon is its bottom middle.
    assertEquals(new Rect(-20, -60, 20, 0), sync.i());
    // After one add the manager lists exactly that model.
    assertEquals(Collections.singletonList((be) model), manager.d());
  }

  @Test
  public void changesReachTheLayerMarkerAndItsPositionComesBack() {
    Model model = new Model("m1", infoWindows(null));
    MarkerSync sync = added(model);
    m first = sync.getMarker();

    // After the move, sync.a(1) keeps the same layer marker and its position becomes LONDON.
    model.a(LONDON);
    sync.a(1);
    assertSame(first, sync.getMarker());
    assertEquals(b.b(LONDON).f(), first.c().f());

    // A title change replaces the layer marker under the same id.
    model.title = "Drop-off";
    // After the title change, sync.a(2) gives a new layer marker with the same id, and the manager
    // still lists one model, not two.
    sync.a(2);
    assertNotSame(first, sync.getMarker());
    assertEquals("m1", sync.getMarker().m());
    assertEquals(Collections.singletonList((be) model), manager.d());

    // The model is set back to PARIS, yet after sync.e() it reports LONDON, the layer marker's
    // position.
    model.a(PARIS);
    sync.e();
    assertEquals(LONDON.latitude, model.getPosition().latitude, 1e-6);
    assertEquals(LONDON.longitude, model.getPosition().longitude, 1e-6);
  }

  @Test
  public void aClickMovesTheCameraToTheMarkerUnlessAListenerTakesIt() {
    final AtomicReference<be> taken = new AtomicReference<be>();
    // This model's g records the marker and returns true.
    Model keeps = new Model("keeps", new bf(null) {
      @Override
      public boolean g(be marker) {
        taken.set(marker);
        return true;
      }
    });
    Model moves = new Model("moves", infoWindows(null));
    // The second model is moved to LONDON before it is added, so its layer marker starts there.
    moves.a(LONDON);
    m kept = added(keeps).getMarker();
    m moving = added(moves).getMarker();

    manager.a(kept);
    assertSame(keeps, taken.get());
    // The screen centre (100, 50) still maps to (0, 0), so the camera did not move for the click
    // that g took.
    assertEquals(new LatLng(0, 0), view.getProjection().a(new Point(100, 50)));

    manager.a(moving);
    // With no override taking the click, the screen centre afterwards is LONDON, within 1e-4
    // degrees.
    LatLng center = view.getProjection().a(new Point(100, 50));
    assertEquals(LONDON.latitude, center.latitude, 1e-4);
    assertEquals(LONDON.longitude, center.longitude, 1e-4);
  }

  @Test
  public void aRemovedMarkerLeavesTheLayerAndGetsNoMoreClicks() {
    // Any click reaching this model's g fails the test.
    Model model = new Model("m1", new bf(null) {
      @Override
      public boolean g(be marker) {
        throw new AssertionError("clicked after removal");
      }
    });
    MarkerSync sync = added(model);

    sync.b();
    assertTrue(manager.d().isEmpty());
    // The click on the removed marker must not reach the model; returning without the
    // AssertionError is the pass.
    manager.a(sync.getMarker());
  }

  @Test
  public void theInfoWindowIsShownWhenDrawnAndHiddenOnRequest() {
    Bitmap image = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888);
    MarkerSync shown = added(new Model("shown", infoWindows(image)));
    MarkerSync failing = added(new Model("failing", infoWindows(null)));
    Model hidden = new Model("hidden", infoWindows(image));
    hidden.visible = false;
    MarkerSync hiddenWindow = added(hidden);

    // c() is called on all three; of them, f() is true after this only for the visible model whose
    // handler returns an image, and the RemoteException from failing does not reach the test.
    shown.c();
    failing.c();
    hiddenWindow.c();
    assertTrue(shown.f());
    assertFalse(failing.f());
    assertFalse(hiddenWindow.f());

    // After d() the shown one reports false.
    shown.d();
    assertFalse(shown.f());
  }

  @Test
  public void markerCallbacksOffTheMainThreadAreRefused() throws Exception {
    final m marker = added(new Model("m1", infoWindows(null))).getMarker();
    final AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
    // A plain Thread is not the Robolectric main thread, so the call made on it must be refused.
    Thread other = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          manager.c(marker);
        } catch (Throwable e) {
          // Caught and kept on the worker, because an exception there would not fail the test;
          // join makes it visible below.
          thrown.set(e);
        }
      }
    });
    other.start();
    other.join();
    assertTrue(thrown.get() instanceof IllegalStateException);
  }
}
