/*
 * Wraps an ICircleDelegate target so that its property calls run through the executor, not
 * directly on the caller's thread, waiting up to TIMEOUT_MS (5000 ms) for each. Getters go through
 * MainThreadRunner.runWithTimeout with a Callable, whose boxed result is unboxed on return.
 * Setters and remove go through runOnMainThread with a Runnable. getId, equalsRemote and
 * hashCodeRemote skip the executor and call the target directly. Because property work happens
 * inside those callbacks, the property methods drop the RemoteException declaration.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.util.ValidationUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A {@link ICircleDelegate} that forwards calls to its target through an executor,
 * waiting at most {@link #TIMEOUT_MS} milliseconds for each.
 */
public class CircleThreadForwardProxy extends ICircleDelegate.Stub {
    /**
     * The same limit goes to every runWithTimeout and runOnMainThread call in this class.
     */
    public static final long TIMEOUT_MS = 5000L;

    private final ICircleDelegate target;
    private Executor executor;
    private MainThreadRunner threadUtils;

    public CircleThreadForwardProxy(ICircleDelegate target, Executor executor,
            MainThreadRunner threadUtils) {
        // Unlike the main-thread-checking proxy, this class checks the target at construction, so
        // getTarget can return it with no further check.
        this.target = ValidationUtils.checkNotNull(target, "target");
        this.executor = ValidationUtils.checkNotNull(executor, "executor");
        this.threadUtils = ValidationUtils.checkNotNull(threadUtils, "threadUtils");
    }

    public Executor getExecutorForTest() {
        return executor;
    }

    public MainThreadRunner getThreadUtilsForTest() {
        return threadUtils;
    }

    public ICircleDelegate getTarget() {
        return target;
    }

    /**
     * Identity calls run synchronously on the caller's thread with no executor or timeout. They
     * still declare RemoteException because they reach the target directly.
     */
    @Override
    public String getId() throws RemoteException {
        return getTarget().getId();
    }

    @Override
    public boolean equalsRemote(ICircleDelegate other) throws RemoteException {
        return getTarget().equalsRemote(other);
    }

    @Override
    public int hashCodeRemote() throws RemoteException {
        return getTarget().hashCodeRemote();
    }

    @Override
    public LatLng getCenter() {
        // The Callable goes to the runner with the executor and the 5000 ms limit. runWithTimeout
        // decides what happens on a timeout or on an exception from getCenter. The LatLng it
        // yields is returned as is.
        return threadUtils.runWithTimeout(new Callable<LatLng>() {
            @Override
            public LatLng call() throws Exception {
                return getTarget().getCenter();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public double getRadius() {
        // The Callable yields a boxed Double, which is unboxed to the primitive return type. The
        // float, int and boolean getters below follow the same pattern with Float, Integer and
        // Boolean.
        return threadUtils.runWithTimeout(new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                return getTarget().getRadius();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public float getStrokeWidth() {
        return threadUtils.runWithTimeout(new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                return getTarget().getStrokeWidth();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public int getStrokeColor() {
        return threadUtils.runWithTimeout(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getTarget().getStrokeColor();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public int getFillColor() {
        return threadUtils.runWithTimeout(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return getTarget().getFillColor();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public float getZIndex() {
        return threadUtils.runWithTimeout(new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                return getTarget().getZIndex();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public boolean isVisible() {
        return threadUtils.runWithTimeout(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return getTarget().isVisible();
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public void remove() {
        // Runnable.run cannot throw checked exceptions, so a RemoteException from the target is
        // wrapped in a RuntimeException inside the callback. How that reaches this caller depends
        // on runOnMainThread.
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().remove();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it. Each setter below captures
     * its argument the same way and wraps RemoteException as remove does.
     */
    @Override
    public void setCenter(final LatLng center) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().setCenter(center);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }

    /**
     * The radius passes through unchanged as a double, with no range check in this proxy.
     */
    @Override
    public void setRadius(final double radius) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().setRadius(radius);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public void setStrokeWidth(final float width) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().setStrokeWidth(width);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public void setStrokeColor(final int color) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().setStrokeColor(color);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }

    @Override
    public void setFillColor(final int color) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getTarget().setFillColor(color);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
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
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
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
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, executor, TIMEOUT_MS);
    }
}
