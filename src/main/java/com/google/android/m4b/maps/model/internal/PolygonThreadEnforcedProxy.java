/*
 * Forwards each IPolygonDelegate call to a wrapped delegate on the caller's thread, after a
 * main-thread check. getId, equalsRemote and hashCodeRemote skip that check. Every other point,
 * hole, stroke, fill, z-index, visibility and geodesic getter or setter, and remove, checks first
 * and then delegates. The target is reached only through getTarget, which checks for null on each
 * call and not at construction.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.util.Checks;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Thread-enforced wrapper around an IPolygonDelegate. This is used to ensure that all access to the
 * wrapped class is called from the main thread.
 */
public class PolygonThreadEnforcedProxy extends IPolygonDelegate.Stub {
  /**
   * This is not checked in the constructor, so it may be null until the first call goes through
   * getTarget.
   */
  private final IPolygonDelegate target;
  private Executor executor;
  private MainThreadRunner threadUtils;

  public static final long TIMEOUT_MS = 5000;

  /**
   * Only executor and threadUtils are validated here.
   */
  public PolygonThreadEnforcedProxy(IPolygonDelegate target,
      Executor executor, MainThreadRunner threadUtils) {
    this.target = target;
    this.executor = Checks.checkNotNull(executor, "executor");
    this.threadUtils = Checks.checkNotNull(threadUtils, "threadUtils");
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  /**
   * Every delegating method calls this, so a null target is caught at call time instead of when
   * the proxy is built.
   */
  public IPolygonDelegate getTarget() {
    return Checks.checkNotNull(target, "target");
  }

  /**
   * The identity methods have no main-thread check and can be called from any thread.
   */
  @Override
  public String getId() throws RemoteException {
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IPolygonDelegate delegate) throws RemoteException {
    return getTarget().equalsRemote(delegate);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  /**
   * The check runs before getTarget, so it happens even for a null target. Every getter and setter
   * below keeps this order.
   */
  @Override
  public List<LatLng> getPoints() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getPoints();
  }

  /**
   * The holes list is raw-typed, and it is passed through from the target without any inspection
   * or copying here.
   */
  @Override
  public List getHoles() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getHoles();
  }

  @Override
  public float getStrokeWidth() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getStrokeWidth();
  }

  @Override
  public int getStrokeColor() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getStrokeColor();
  }

  @Override
  public int getFillColor() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getFillColor();
  }

  @Override
  public float getZIndex() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getZIndex();
  }

  @Override
  public boolean isVisible() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isVisible();
  }

  @Override
  public boolean isGeodesic() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().isGeodesic();
  }

  @Override
  public void remove() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().remove();
  }

  /**
   * The list is handed to the target as it is. The proxy does not look at it or validate it.
   */
  @Override
  public void setPoints(List<LatLng> points) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setPoints(points);
  }

  /**
   * As with setPoints, the raw holes list is passed through unchanged.
   */
  @Override
  public void setHoles(List holes) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setHoles(holes);
  }

  @Override
  public void setStrokeWidth(float width) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setStrokeWidth(width);
  }

  /**
   * Colors are plain ints and are passed through as given. setFillColor below works the same way.
   */
  @Override
  public void setStrokeColor(int color) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setStrokeColor(color);
  }

  @Override
  public void setFillColor(int color) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setFillColor(color);
  }

  @Override
  public void setZIndex(float zIndex) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setZIndex(zIndex);
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setVisible(visible);
  }

  @Override
  public void setGeodesic(boolean geodesic) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setGeodesic(geodesic);
  }
}
