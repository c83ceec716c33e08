/*
 * Defines what a panorama delegate drives: gesture and street-name toggles, lifecycle calls, the
 * view to embed, camera and position control, listener registration, and conversion between screen
 * points and orientations. The delegate in this package forwards most of its public calls to it
 * one to one.
 */
package com.google.android.m4b.maps.streetview;

import android.graphics.Point;
import android.view.View;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;
import com.google.android.m4b.maps.model.StreetViewPanoramaLocation;
import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

public interface PanoramaRenderer {
    public boolean isZoomGesturesEnabled();

    public void setZoomGesturesEnabled(boolean enabled);

    public boolean isPanningGesturesEnabled();

    public void setPanningGesturesEnabled(boolean enabled);

    public boolean isUserNavigationEnabled();

    public void setUserNavigationEnabled(boolean enabled);

    public boolean isStreetNamesEnabled();

    public void setStreetNamesEnabled(boolean enabled);

    public void onResume();

    public void onPause();

    public View getView();

    public void animateTo(StreetViewPanoramaCamera camera, long duration);

    /**
     * The delegate's restoreState passes the saved panorama id here, or an empty string when the
     * bundle holds none.
     */
    public void setCameraAndPosition(StreetViewPanoramaCamera camera, String panoId);

    /**
     * At creation the delegate passes the option values unchecked, and the camera arrives already
     * converted by PanoramaCamera.fromCamera.
     */
    public void setPanorama(String panoId, LatLng position, Integer radius, PanoramaCamera camera);

    public StreetViewPanoramaCamera getCamera();

    public void setPositionWithId(String panoId);

    public void setPosition(LatLng position);

    public void setPositionWithRadius(LatLng position, int radius);

    public StreetViewPanoramaLocation getLocation();

    public void setPanoramaChangeListener(com.google.android.m4b.maps.x.ab listener);

    public void setCameraChangeListener(com.google.android.m4b.maps.x.aa listener);

    public void setClickListener(com.google.android.m4b.maps.x.ac listener);

    public void setLongClickListener(com.google.android.m4b.maps.x.ad listener);

    public StreetViewPanoramaOrientation pointToOrientation(int x, int y);

    public Point orientationToPoint(StreetViewPanoramaOrientation orientation);

    /**
     * Receives the location-change listener through which the delegate shows or hides the overlay
     * text.
     */
    public void setLocationListener(StreetViewPanoramaDelegate.PanoramaLoadListener listener);
}
