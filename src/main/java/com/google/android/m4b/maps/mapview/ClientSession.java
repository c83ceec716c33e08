/*
 * Lets an engine `i` be queried or driven by only one session at a time, tracked through a static
 * active ID. Each session takes a unique ID from a shared counter. create registers a
 * SessionForwarder with the engine, and that forwarder reposts engine callbacks onto the handler
 * while the session is active. Query and command methods return -1, null or false, or do nothing,
 * unless this session holds the active ID. So tryActivate must succeed before they take effect,
 * and deactivate frees the slot.
 */
package com.google.android.m4b.maps.mapview;

import android.os.Handler;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.bk.i;
import com.google.android.m4b.maps.streetview.ae;
import com.google.android.m4b.maps.streetview.ah;
import com.google.android.m4b.maps.streetview.ai;
import com.google.android.m4b.maps.streetview.cl;
import com.google.android.m4b.maps.internal.o;
import com.google.android.m4b.maps.y.h;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ClientSession implements ah {
  /**
   * ID of the currently active session, or -1 if none is active.
   */
  private static long activeId = -1;

  /**
   * Counting starts at 0, so no issued ID equals the -1 sentinel used by activeId.
   */
  private static final AtomicLong idCounter = new AtomicLong(0);

  private final long sessionId = idCounter.getAndIncrement();
  private final i engine;
  final cl clock;
  final Handler handler;
  /**
   * Read by the forwarder tasks on the handler thread while they hold the session's monitor.
   */
  final Set<ai> listeners = new HashSet<ai>();
  o listener;

  private final ai forwarder = new SessionForwarder(this);

  private ClientSession(i engine,
                        Handler handler,
                        cl clock) {
    this.engine = h.a(engine);
    this.handler = h.a(handler);
    this.clock = h.a(clock);
  }

  public static ClientSession create(i engine,
                                     Handler handler,
                                     cl clock) {
    ClientSession session = new ClientSession(engine, handler, clock);
    // Registered only after the constructor has returned, so engine callbacks never reach a partly
    // built session.
    session.engine.a(session.forwarder);
    return session;
  }

  public boolean tryActivate() {
    // Succeeds when no session is active (-1) or when this one already is, so a second call does
    // no harm; while another session is active it fails without taking over.
    if ((activeId != sessionId) && (activeId != -1)) {
      return false;
    }
    activeId = sessionId;
    return true;
  }

  public void deactivate() {
    // Clears the slot only if this session owns it, so deactivating an inactive session never ends
    // another session's turn.
    if (activeId == sessionId) {
      activeId = -1;
    }
  }

  @Override
  public ae c() {
    return isActive() ? engine.c() : null;
  }

  @Override
  public int a(ae event) {
    int activeLevel = -1;
    if (isActive()) {
      // If the engine has a map for the event's a() value, the event computes its level from that
      // map; otherwise the static i.c fallback gives the level.
      c activeMap =
          engine.a((event.a()));
      if (activeMap != null) {
        activeLevel = event.b(activeMap);
      } else {
        activeLevel = i.c(event);
      }
    }
    return activeLevel;
  }

  @Override
  public int b(ae event) {
    int activeLevel = -1;
    if (isActive()) {
      activeLevel = i.c(event);
    }
    return activeLevel;
  }

  @Override
  public boolean c(ae event) {
    boolean shouldCancelMapTap = false;
    if (isActive()) {
      shouldCancelMapTap = i.d(event);
    }
    return shouldCancelMapTap;
  }

  /**
   * Synchronized on the session, the same monitor the forwarder tasks hold while they read this
   * listener.
   */
  @Override
  public synchronized void a(o listener) {
    this.listener = listener;
  }

  public boolean isActive() {
    return sessionId == activeId;
  }

  public i getEngine() {
    return engine;
  }

  @Override
  public void a(ai listener) {
    listeners.add(listener);
  }

  @Override
  public void b(ai listener) {
    listeners.remove(listener);
  }

  @Override
  public c a(com.google.android.m4b.maps.av.a.c cell) {
    return isActive() ? engine.a(cell) : null;
  }

  @Override
  public void d(ae event) {
    if (isActive()) {
      engine.a(event);
    }
  }

  @Override
  public void a(c activeMap) {
    if (isActive()) {
      engine.a(activeMap);
    }
  }
}
