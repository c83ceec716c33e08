/*
 * Wraps a polyline delegate whose getters, setters and remove keep the RemoteException-throwing
 * signatures of the interface, so target failures reach the caller as thrown rather than wrapped.
 * Only the three identity calls run without a thread assertion. The constructor does not pass the
 * target through h.a. Instead h.a is applied to it on each getTarget() call, while executor and
 * threadUtils go through h.a once in the constructor.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.y.h;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Calls assertOnMainThread() before each getter and setter, then calls the target on the current
 * thread. No work is handed to the executor in this class.
 */
public class PolylineThreadEnforcedProxy extends IPolylineDelegate.Stub {
  /**
   * Stored as the constructor received it with no h.a call, so it may be null, and every method
   * reaches it only through getTarget().
   */
  private final IPolylineDelegate target;
  private MainThreadRunner threadUtils;
  private Executor executor;
  public static final long TIMEOUT_MS = 5000;

  public PolylineThreadEnforcedProxy(IPolylineDelegate target, Executor executor,
      MainThreadRunner threadUtils) {
    this.target = target;
    this.executor = h.a(executor, "executor");
    this.threadUtils = h.a(threadUtils, "threadUtils");
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  /**
   * h.a runs here with the name "target" on every proxied call, not once at construction.
   */
  public IPolylineDelegate getTarget() {
    return h.a(target, "target");
  }

  @Override
  public String getId() throws RemoteException {
    // Identity calls skip assertOnMainThread(), so they run with no thread step first.
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IPolylineDelegate other) throws RemoteException {
    return getTarget().equalsRemote(other);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public List<LatLng> getPoints() throws RemoteException {
    // The thread check runs before getTarget(), so it comes ahead of any access to the target.
    MainThreadRunner.assertOnMainThread();
    return getTarget().getPoints();
  }

  @Override
  public float getWidth() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getWidth();
  }

  @Override
  public int getColor() throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    return getTarget().getColor();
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
    // remove uses the same order: assertOnMainThread() first, then the target.
    getTarget().remove();
  }

  @Override
  public void setPoints(List<LatLng> points) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    // The list reference goes to the target on the current thread and nothing is captured, so
    // parameters here need not be final.
    getTarget().setPoints(points);
  }

  @Override
  public void setWidth(float width) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setWidth(width);
  }

  @Override
  public void setColor(int color) throws RemoteException {
    MainThreadRunner.assertOnMainThread();
    getTarget().setColor(color);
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
