/*
 * Wraps an IMarkerDelegate and hands each call that reads or changes marker state to
 * MainThreadRunner, together with the executor and TIMEOUT_MS. Getters use runWithTimeout with a
 * Callable, so the delegate's result is returned to the caller. Setters, remove and the
 * info-window calls use runOnMainThread with a Runnable. getId, equalsRemote and hashCodeRemote
 * call the target directly on the caller's thread. All three constructor arguments are checked at
 * construction, so getTarget needs no further check.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.util.Checks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Thread forwarding wrapper around an IMarkerDelegate.
 * This is used to forward calls on the wrapped delegate to an Executor, waiting up to
 * TIMEOUT_MS for each call.
 */
public class MarkerThreadForwardProxy extends IMarkerDelegate.Stub  {
  /**
   * This is checked non-null in the constructor, so getTarget returns it as it is, with no check
   * per call.
   */
  private final IMarkerDelegate target;
  /**
   * Along with TIMEOUT_MS, this is passed to every runWithTimeout and runOnMainThread call in the
   * class.
   */
  protected final Executor executor;
  protected final MainThreadRunner threadUtils;

  /**
   * One timeout in milliseconds, shared by every forwarded getter and setter. For example, 5000 ms
   * is five seconds.
   */
  public static final long TIMEOUT_MS = 5000;  // 5 seconds.

  public MarkerThreadForwardProxy(IMarkerDelegate target, Executor executor,
                                  MainThreadRunner threadUtils) {
    this.target = Checks.checkNotNull(target, "target");
    this.executor = Checks.checkNotNull(executor, "executor");
    this.threadUtils = Checks.checkNotNull(threadUtils, "threadUtils");
  }

  /**
   * These accessors let tests check the executor and runner given to the constructor.
   */
  public Executor getExecutorForTest() {
    return executor;
  }

  public MainThreadRunner getThreadUtilsForTest() {
    return threadUtils;
  }

  public IMarkerDelegate getTarget() {
    return target;
  }

  /**
   * Identity calls are not forwarded. They run at once on the caller's thread and bypass the
   * executor and the timeout.
   */
  @Override
  public String getId() throws RemoteException {
    return getTarget().getId();
  }

  @Override
  public boolean equalsRemote(IMarkerDelegate delegate) throws RemoteException {
    return getTarget().equalsRemote(delegate);
  }

  @Override
  public int hashCodeRemote() throws RemoteException {
    return getTarget().hashCodeRemote();
  }

  @Override
  public LatLng getPosition() throws RemoteException {
    // A Callable is used because it can return the delegate's result. Its call() may throw
    // Exception, so the RemoteException from the target needs no wrapping here, unlike in the
    // Runnable-based setters below.
    return threadUtils.runWithTimeout((Callable<LatLng>) new Callable<LatLng>() {
      @Override
      public LatLng call() throws Exception {
        return getTarget().getPosition();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public String getTitle() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<String>) new Callable<String>() {
      @Override
      public String call() throws Exception {
        return getTarget().getTitle();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public String getSnippet() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<String>) new Callable<String>() {
      @Override
      public String call() throws Exception {
        return getTarget().getSnippet();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isDraggable() throws RemoteException {
    // The delegate's boolean is boxed into a Boolean so it can be the Callable's result, and the
    // method returns it as a primitive boolean. isInfoWindowShown, isVisible and isFlat follow the
    // same pattern.
    return threadUtils.runWithTimeout((Callable<Boolean>) new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return getTarget().isDraggable();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isInfoWindowShown() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<Boolean>) new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return getTarget().isInfoWindowShown();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isVisible() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<Boolean>) new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return getTarget().isVisible();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public boolean isFlat() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<Boolean>) new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return getTarget().isFlat();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getRotation() throws RemoteException {
    // The float is boxed into a Float for the Callable. getAlpha below works the same way.
    return threadUtils.runWithTimeout((Callable<Float>) new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        return getTarget().getRotation();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public float getAlpha() throws RemoteException {
    return threadUtils.runWithTimeout((Callable<Float>) new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        return getTarget().getAlpha();
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void remove() throws RemoteException {
    // remove has no result, so it takes the Runnable path with the same executor and timeout as
    // the getters.
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        // Runnable.run cannot throw a checked exception, so a RemoteException from the target is
        // rethrown inside an unchecked RuntimeException. How that surfaces to the caller depends
        // on runOnMainThread. Each setter below wraps it the same way.
        try {
          getTarget().remove();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setPosition(final LatLng position) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setPosition(position);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setTitle(final String title) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setTitle(title);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setSnippet(final String snippet) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setSnippet(snippet);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setDraggable(final boolean draggable) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setDraggable(draggable);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  /**
   * showInfoWindow and hideInfoWindow take no arguments, so their Runnables capture nothing but
   * the proxy itself.
   */
  @Override
  public void showInfoWindow() throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().showInfoWindow();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void hideInfoWindow() throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().hideInfoWindow();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setVisible(final boolean visible) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setVisible(visible);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setIcon(final ObjectWrapper iconBitmap) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setIcon(iconBitmap);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  /**
   * Both anchor values are captured and passed in order U then V when the Runnable runs.
   * setInfoWindowAnchor below does the same.
   */
  @Override
  public void setAnchor(final float anchorU, final float anchorV) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setAnchor(anchorU, anchorV);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setFlat(final boolean flat) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setFlat(flat);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setRotation(final float rotation) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setRotation(rotation);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setInfoWindowAnchor(final float anchorU, final float anchorV) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setInfoWindowAnchor(anchorU, anchorV);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  @Override
  public void setAlpha(final float alpha) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setAlpha(alpha);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }

  /**
   * The captured parcelable reference is handed to the target as it is. Nothing is copied before
   * the Runnable runs.
   */
  @Override
  public void setIcon2(final BitmapDescriptorParcelable iconParcelable) throws RemoteException {
    threadUtils.runOnMainThread((Runnable) new Runnable() {
      @Override
      public void run() {
        try {
          getTarget().setIcon2(iconParcelable);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
      }
    }, executor, TIMEOUT_MS);
  }
}
