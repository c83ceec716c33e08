/*
 * Holds a Street View camera as yaw, tilt fraction and zoom, and builds a 4x4 OpenGL view matrix
 * from yaw and tilt only when it is needed. The yaw and tilt setters clear the flag, so the next
 * getMatrix call rebuilds the array in place. Zoom never affects the matrix. Callers receive the
 * internal array, so a later rebuild changes what they already hold.
 */
package com.google.android.m4b.maps.streetview;

import android.opengl.Matrix;

import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;

import java.util.Arrays;

public final class PanoramaCamera {
    private float yaw;
    // Tilt mapped from -90..90 degrees onto 0..1.
    private float tiltFraction = 0.5f;
    private float zoom;
    private final float[] viewMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * True once viewMatrix matches the current yaw and tilt; false means getMatrix must rebuild
     * it.
     */
    private boolean dirty;
    private final float[] tempMatrix = new float[16];
    private final float[] vector = new float[3];

    public PanoramaCamera() {
    }

    public PanoramaCamera(float yaw, float tiltFraction, float zoom) {
        this.yaw = yaw;
        this.tiltFraction = tiltFraction;
        this.zoom = zoom;
        this.dirty = false;
    }

    public PanoramaCamera(PanoramaCamera panoramaCamera) {
        this.yaw = panoramaCamera.yaw;
        this.tiltFraction = panoramaCamera.tiltFraction;
        this.zoom = panoramaCamera.zoom;
        System.arraycopy(panoramaCamera.viewMatrix, 0, this.viewMatrix, 0, 16);
        this.dirty = panoramaCamera.dirty;
    }

    public static PanoramaCamera fromCamera(StreetViewPanoramaCamera streetViewPanoramaCamera) {
        // Degrees become a fraction: tilt 45 gives 0.5 + 45/180 = 0.75, and getTilt maps 0.75 back
        // to 180 * 0.25 = 45. Bearing is used as yaw unchanged.
        return new PanoramaCamera(streetViewPanoramaCamera.bearing, 0.5f + streetViewPanoramaCamera.tilt / 180.0f, streetViewPanoramaCamera.zoom);
    }

    public final float[] getMatrix() {
        if (!this.dirty) {
            Matrix.setIdentityM(this.viewMatrix, 0);
            // The matrix is Rx(pitch) * Ry(yaw), so points are turned by yaw first and then by
            // pitch. A fraction of 0.5 gives 0 degrees, 1.0 gives -90 and 0 gives 90.
            Matrix.rotateM(this.viewMatrix, 0, 90.0f - 180.0f * this.tiltFraction, 1.0f, 0.0f, 0.0f);
            Matrix.rotateM(this.viewMatrix, 0, this.yaw, 0.0f, 1.0f, 0.0f);
            this.dirty = true;
        }
        return this.viewMatrix;
    }

    public final float getYaw() {
        return this.yaw;
    }

    public final void setYaw(float yaw) {
        this.yaw = yaw;
        this.dirty = false;
    }

    public final float getTiltFraction() {
        return this.tiltFraction;
    }

    public final void setTiltFraction(float tiltFraction) {
        this.tiltFraction = tiltFraction;
        this.dirty = false;
    }

    public final float getTilt() {
        return 180.0f * (this.tiltFraction - 0.5f);
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public final void zoomBy(float delta, int maxZoom) {
        float clamped = bv.a(this.zoom + delta, 0.0f, maxZoom);
        // Results under 0.05 snap to exactly 0, so a zoom of 0.04 is stored as 0.0.
        this.zoom = clamped < 0.05f ? 0.0f : clamped;
    }

    public final float getInvertedZoom() {
        return bv.e(-this.zoom);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PanoramaCamera)) {
            return false;
        }
        PanoramaCamera panoramaCamera = (PanoramaCamera)object;
        // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. The cached matrix
        // and its flag are ignored.
        return Float.floatToIntBits(this.yaw) == Float.floatToIntBits(panoramaCamera.yaw) && Float.floatToIntBits(this.tiltFraction) == Float.floatToIntBits(panoramaCamera.tiltFraction) && Float.floatToIntBits(this.zoom) == Float.floatToIntBits(panoramaCamera.zoom);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode also hashes the bit pattern, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.yaw), Float.valueOf(this.tiltFraction), Float.valueOf(this.zoom)});
    }

    @Override
    public final String toString() {
        return com.google.android.m4b.maps.j.t.a(this).a("pitch", this.getTilt()).a("yaw", this.yaw).a("zoom", this.zoom).toString();
    }
}
