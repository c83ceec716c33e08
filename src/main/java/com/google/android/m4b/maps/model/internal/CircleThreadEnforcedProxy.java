/*
 * Wraps an ICircleDelegate target and forwards each call to it on the calling thread. For every
 * property getter and setter and for remove, it first asserts through MainThreadRunner that the
 * caller is on the main thread. getId, equalsRemote and hashCodeRemote skip that assertion and
 * pass through from any thread. Nothing is queued or moved to another thread: each call runs
 * inline and returns the target's own result or exception.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.RemoteException;

import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.util.ValidationUtils;

import java.util.concurrent.Executor;

/**
 * A {@link ICircleDelegate} that verifies it's being called on the main thread.
 */
public class CircleThreadEnforcedProxy extends ICircleDelegate.Stub {
    public static final long TIMEOUT_MS = 5000L;

    private final ICircleDelegate target;
    private Executor executor;
    private MainThreadRunner threadUtils;

    /**
     * The target is not checked here and may be null. The check happens in getTarget on every use,
     * so a null target fails only at the first delegated call. The executor and the runner must be
     * non-null.
     */
    public CircleThreadEnforcedProxy(ICircleDelegate target,
            Executor executor, MainThreadRunner threadUtils) {
        this.target = target;
        this.executor = ValidationUtils.checkNotNull(executor, "executor");
        this.threadUtils = ValidationUtils.checkNotNull(threadUtils, "threadUtils");
    }

    public MainThreadRunner getThreadUtilsForTest() {
        return threadUtils;
    }

    /**
     * Runs checkNotNull on each call, so checkNotNull reports a null target when it is first used.
     */
    public ICircleDelegate getTarget() {
        return ValidationUtils.checkNotNull(target, "target");
    }

    /**
     * These three identity methods have no main-thread assertion and pass straight through from
     * whatever thread calls them.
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
    public LatLng getCenter() throws RemoteException {
        // The assertion runs before the target is touched, so an off-thread call fails without
        // reading or changing circle state. Every method below uses the same order.
        threadUtils.assertOnMainThread();
        return getTarget().getCenter();
    }

    @Override
    public double getRadius() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().getRadius();
    }

    @Override
    public float getStrokeWidth() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().getStrokeWidth();
    }

    @Override
    public int getStrokeColor() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().getStrokeColor();
    }

    @Override
    public int getFillColor() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().getFillColor();
    }

    @Override
    public float getZIndex() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().getZIndex();
    }

    @Override
    public boolean isVisible() throws RemoteException {
        threadUtils.assertOnMainThread();
        return getTarget().isVisible();
    }

    @Override
    public void remove() throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().remove();
    }

    /**
     * Arguments pass through unchanged. Any check of values, such as a negative radius, is left to
     * the target.
     */
    @Override
    public void setCenter(LatLng center) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setCenter(center);
    }

    @Override
    public void setRadius(double radius) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setRadius(radius);
    }

    @Override
    public void setStrokeWidth(float width) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setStrokeWidth(width);
    }

    @Override
    public void setStrokeColor(int color) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setStrokeColor(color);
    }

    @Override
    public void setFillColor(int color) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setFillColor(color);
    }

    @Override
    public void setZIndex(float index) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setZIndex(index);
    }

    @Override
    public void setVisible(boolean visible) throws RemoteException {
        threadUtils.assertOnMainThread();
        getTarget().setVisible(visible);
    }
}
