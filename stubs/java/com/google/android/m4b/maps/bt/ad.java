// Stand-in for the m4b SDK's Street View renderer ("G"): a plain grey view that keeps the camera and settings it is given; it fetches no imagery, so no panorama ever loads.
package com.google.android.m4b.maps.bt;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.model.StreetViewPanoramaLocation;
import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;
import com.google.android.m4b.maps.streetview.PanoramaCamera;
import com.google.android.m4b.maps.streetview.PanoramaRenderer;
import com.google.android.m4b.maps.streetview.StreetViewPanoramaDelegate;
import com.google.android.m4b.maps.streetview.e;

/**
 * Shows a grey view and keeps the gesture flags and camera it is given, with setPanorama building
 * the camera from the PanoramaCamera's zoom, tilt and yaw. Each of the three position setters
 * reports an empty id and a null location to the location listener, which is heard only if set
 * before the call. The location and orientation lookups return null.
 */
public final class ad implements PanoramaRenderer {
    private final View view;
    private boolean zoomGesturesEnabled = true;
    private boolean panningGesturesEnabled = true;
    private boolean userNavigationEnabled = true;
    private boolean streetNamesEnabled = true;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0.0f, 0.0f, 0.0f);
    private StreetViewPanoramaDelegate.PanoramaLoadListener locationListener;

    private ad(e host) {
        view = new View(host.c());
        view.setBackgroundColor(Color.GRAY);
    }

    public static PanoramaRenderer a(e host) {
        return new ad(host);
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    @Override
    public boolean isPanningGesturesEnabled() {
        return panningGesturesEnabled;
    }

    @Override
    public void setPanningGesturesEnabled(boolean enabled) {
        panningGesturesEnabled = enabled;
    }

    @Override
    public boolean isUserNavigationEnabled() {
        return userNavigationEnabled;
    }

    @Override
    public void setUserNavigationEnabled(boolean enabled) {
        userNavigationEnabled = enabled;
    }

    @Override
    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    @Override
    public void setStreetNamesEnabled(boolean enabled) {
        streetNamesEnabled = enabled;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
    }

    @Override
    public void setCameraAndPosition(StreetViewPanoramaCamera camera, String panoId) {
        this.camera = camera;
        if (!panoId.isEmpty()) {
            setPositionWithId(panoId);
        }
    }

    @Override
    public void setPanorama(String panoId, LatLng position, Integer radius, PanoramaCamera camera) {
        this.camera = new StreetViewPanoramaCamera(camera.getZoom(), camera.getTilt(), camera.getYaw());
    }

    @Override
    public StreetViewPanoramaCamera getCamera() {
        return camera;
    }

    @Override
    public void setPositionWithId(String panoId) {
        noPanoramaLoaded();
    }

    @Override
    public void setPosition(LatLng position) {
        noPanoramaLoaded();
    }

    @Override
    public void setPositionWithRadius(LatLng position, int radius) {
        noPanoramaLoaded();
    }

    private void noPanoramaLoaded() {
        if (locationListener != null) {
            locationListener.onLocationChanged("", null);
        }
    }

    @Override
    public StreetViewPanoramaLocation getLocation() {
        return null;
    }

    /** No panorama or camera change happens here that these listeners would hear of. */
    @Override
    public void setPanoramaChangeListener(com.google.android.m4b.maps.x.ab listener) {
    }

    @Override
    public void setCameraChangeListener(com.google.android.m4b.maps.x.aa listener) {
    }

    @Override
    public void setClickListener(com.google.android.m4b.maps.x.ac listener) {
    }

    @Override
    public void setLongClickListener(com.google.android.m4b.maps.x.ad listener) {
    }

    /** With no panorama shown, no point has an orientation. */
    @Override
    public StreetViewPanoramaOrientation pointToOrientation(int x, int y) {
        return null;
    }

    @Override
    public Point orientationToPoint(StreetViewPanoramaOrientation orientation) {
        return null;
    }

    @Override
    public void setLocationListener(StreetViewPanoramaDelegate.PanoramaLoadListener listener) {
        locationListener = listener;
    }
}
