/*
 * Wraps a polyline delegate so that points, width, color, z-index, visibility, the geodesic flag
 * and remove go through a MainThreadRunner instead of running on the caller's thread. Getters
 * build a Callable for threadUtils.runWithTimeout and unbox its result where the return type is
 * primitive. Setters and remove build a Runnable for threadUtils.runOnMainThread and rethrow
 * RemoteException inside it as RuntimeException. Every routed call passes the same executor and
 * TIMEOUT_MS. Only getId, equalsRemote and hashCodeRemote call the target directly.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.y.h;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class PolylineThreadForwardProxy extends IPolylineDelegate.Stub {
  /**
   * Final and passed through h.a once in the constructor, so getTarget() returns it with no
   * further call.
   */
  private final IPolylineDelegate target;
  private MainThreadRunner threadUtils;
  /**
   * Not final but assigned only in the constructor. It is exposed by getExecutorForTest and
   * otherwise only passed to threadUtils.
   */
  private Executor executor;
  /**
   * 5000 ms is 5 seconds. It is passed to every threadUtils call in this class.
   */
  public static final long TIMEOUT_MS = 5000;

  public PolylineThreadForwardProxy(IPolylineDelegate target, Executor executor,
      MainThreadRunner threadUtils) {
    this.target = h.a(target, "target");
    this.executor = h.a(executor, "executor");
    this.threadUtils = h.a(threadUtils, "threadUtils");
  }

  public Executor getExecutorForTest() {
    return executor;
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  public IPolylineDelegate getTarget() {
    return target;
  }

  @Override
  public String getId() throws RemoteException {
    // A direct call on the current thread, so any RemoteException propagates as declared.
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
  public List<LatLng> getPoints() {
    // The target call runs inside call(), so the thread it runs on is left to runWithTimeout
    // rather than decided by the caller.
    return threadUtils.runWithTimeout(new Callable<List<LatLng>>() {
      @Override
      public List<LatLng> call() throws RemoteException {
        return getTarget().getPoints();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getWidth() {
    // The boxed Float is unboxed. A null result from runWithTimeout throws NullPointerException.
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override
      public Float call() throws RemoteException {
        return getTarget().getWidth();
      }
    }, executor, TIMEOUT_MS).floatValue();
  }

  @Override
  public int getColor() {
    // The color comes back boxed as an Integer and is unboxed with intValue(), which throws
    // NullPointerException on null.
    return threadUtils.runWithTimeout(new Callable<Integer>() {
      @Override
      public Integer call() throws RemoteException {
        return getTarget().getColor();
      }
    }, executor, TIMEOUT_MS).intValue();
  }

  @Override
  public float getZIndex() {
    return threadUtils.runWithTimeout(new Callable<Float>() {
      @Override
      public Float call() throws RemoteException {
        return getTarget().getZIndex();
      }
    }, executor, TIMEOUT_MS).floatValue();
  }

  @Override
  public boolean isVisible() {
    // The Boolean result is unboxed with booleanValue(), and isGeodesic below follows the same
    // pattern.
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().isVisible();
      }
    }, executor, TIMEOUT_MS).booleanValue();
  }

  @Override
  public boolean isGeodesic() {
    return threadUtils.runWithTimeout(new Callable<Boolean>() {
      @Override
      public Boolean call() throws RemoteException {
        return getTarget().isGeodesic();
      }
    }, executor, TIMEOUT_MS).booleanValue();
  }

  @Override
  public void remove() {
    // remove returns nothing, so it uses runOnMainThread with a Runnable instead of a Callable and
    // gets no value back.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        // RemoteException is checked and run() cannot throw it, so it is rethrown as a
        // RuntimeException that carries the original as its cause.
        try {
          getTarget().remove();
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setPoints(final List<LatLng> points) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setPoints(points);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setWidth(final float width) {
    // width is copied into the Runnable when it is created, so the target gets the value of this
    // call whenever the Runnable runs.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setWidth(width);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setColor(final int color) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setColor(color);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setZIndex(final float zIndex) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setZIndex(zIndex);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setVisible(final boolean visible) {
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setVisible(visible);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setGeodesic(final boolean geodesic) {
    // The last setter uses the same Runnable wrapping, executor and TIMEOUT_MS as every other
    // routed write in this class.
    threadUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setGeodesic(geodesic);
        } catch (RemoteException re) {
          throw new RuntimeException(re);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
