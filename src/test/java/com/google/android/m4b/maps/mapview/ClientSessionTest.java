/*
 * Checks ClientSession: one session can be active at a time, an inactive session answers with
 * null, -1 or false and passes nothing to its engine, and engine events reach the registered
 * listeners only while the session is active and only once the main looper runs the Handler's
 * posted work. Both sessions share the activation, which tearDown releases so each test starts
 * with none active. Listener writes what it is told into told; a listener that throws
 * RemoteException makes the looper run end in RuntimeRemoteException.
 */
package com.google.android.m4b.maps.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.m4b.maps.av.a;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.bk.i;
import com.google.android.m4b.maps.internal.o;
import com.google.android.m4b.maps.model.RuntimeRemoteException;
import com.google.android.m4b.maps.model.internal.IIndoorBuildingDelegate;
import com.google.android.m4b.maps.streetview.ad;
import com.google.android.m4b.maps.streetview.ae;
import com.google.android.m4b.maps.streetview.ai;
import com.google.android.m4b.maps.streetview.cl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientSessionTest {
  private final i engine = new i();
  private final ClientSession session =
      ClientSession.create(engine, new Handler(Looper.getMainLooper()), new cl());
  private final ClientSession other =
      ClientSession.create(new i(), new Handler(Looper.getMainLooper()), new cl());
  /**
   * ground and first are the building's two levels, in that order.
   */
  private final c ground = new c();
  private final c first = new c();
  /** A building of two levels that shows its second one until one is chosen. */
  private final ae building = new ae(new a.c(), Arrays.asList(ground, first), 1);
  private final List<String> told = new ArrayList<String>();

  @After
  public void tearDown() {
    // Releasing both sessions stops an active session left by one test from making tryActivate
    // fail in the next.
    session.deactivate();
    other.deactivate();
  }

  /** The app's indoor listener, which records what it is told. */
  private class Listener implements o {
    @Override
    public void onIndoorBuildingActivated() {
      told.add("level shown");
    }

    @Override
    public void onIndoorBuildingChanged(IIndoorBuildingDelegate delegate) {
      // Records only whether the delegate passed in is an ad, giving "building true" or "building
      // false".
      told.add("building " + (delegate instanceof ad));
    }

    @Override
    public IBinder asBinder() {
      return null;
    }
  }

  @Test
  public void onlyOneSessionIsActiveAtATime() {
    // A repeated tryActivate by the session already active still succeeds, while the other session
    // is refused.
    assertTrue(session.tryActivate());
    assertTrue(session.tryActivate());
    assertFalse(other.tryActivate());
    // Deactivating the session that is not active leaves the active one as it was.
    other.deactivate();
    assertTrue(session.isActive());

    session.deactivate();
    // Once the holder deactivates, the other session can activate and the first reports inactive.
    assertTrue(other.tryActivate());
    assertFalse(session.isActive());
  }

  @Test
  public void anInactiveSessionAnswersNothingAndPassesNothingOn() {
    // The engine gets the building, but this session is never activated in this test.
    engine.a(building);

    assertNull(session.c());
    assertEquals(-1, session.a(building));
    assertEquals(-1, session.b(building));
    assertFalse(session.c(building));
    // A level given through the inactive session does not reach the engine: the lookup that
    // follows is still null.
    session.a(first);
    assertNull(engine.a(building.a()));
  }

  @Test
  public void anActiveSessionAsksTheEngine() {
    session.tryActivate();
    // Here the building is given through the session, not straight to the engine.
    session.d(building);

    assertSame(building, session.c());
    assertTrue(session.c(building));
    // No level chosen yet: the building's own one, then the one chosen through the session.
    assertEquals(1, session.a(building));
    session.a(ground);
    assertSame(ground, session.a(building.a()));
    assertEquals(0, session.a(building));
    // After ground is chosen, a(building) gives 0 and b(building) gives 1.
    assertEquals(1, session.b(building));
  }

  @Test
  public void engineEventsReachTheListenersOnTheHandlerWhileActive() {
    final List<ae> raw = new ArrayList<ae>();
    session.a(new Listener());
    session.a(new ai() {
      @Override
      public void a() {
        told.add("raw level");
      }

      @Override
      public void a(ae event) {
        raw.add(event);
      }
    });

    // Before activation an engine event posts nothing: running the looper leaves told empty.
    engine.a(building);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(told.isEmpty());

    session.tryActivate();
    engine.a(building);
    engine.a(ground);
    // Delivery is posted to the Handler, so nothing arrives on the calling thread until the main
    // looper runs.
    assertTrue(told.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    // told shows the building change first, then the level to the indoor listener, then the level
    // to the raw listener; raw holds the building object itself.
    assertEquals(Arrays.asList("building true", "level shown", "raw level"), told);
    assertEquals(Arrays.asList(building), raw);
  }

  @Test
  public void aFailingListenerStopsTheEventWithARuntimeRemoteException() {
    // The added override throws RemoteException while the posted event is delivered.
    session.a(new Listener() {
      @Override
      public void a(ad building) throws RemoteException {
        throw new RemoteException("gone");
      }
    });
    session.tryActivate();
    engine.a(building);
    try {
      // The exception surfaces from idle because the posted delivery runs on this thread.
      shadowOf(Looper.getMainLooper()).idle();
      fail();
    } catch (RuntimeRemoteException expected) {
      // The RemoteException is kept as the cause.
      assertTrue(expected.getCause() instanceof RemoteException);
    }
  }
}
