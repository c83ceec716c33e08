// Stand-in for the m4b maps SDK's marker renderer side: keeps what a marker is set to; nothing is drawn.
package com.google.android.m4b.maps;

import android.os.RemoteException;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.internal.BitmapDescriptorParcelable;
import com.google.android.m4b.maps.model.internal.IMarkerDelegate;
import com.google.android.m4b.maps.model.internal.MarkerOptionsParcelable;

/**
 * Stores each value a marker is set to and hands it back. Only the position and icon come from the
 * options, so the title, snippet, anchor, alpha, rotation and the other settings start at the
 * defaults set here, where the SDK takes them from the MarkerOptions.
 */
final class MarkerDelegate extends IMarkerDelegate.Stub {
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean draggable;
    private boolean infoWindowShown;
    private boolean visible = true;
    private boolean flat;
    private float rotation;
    private float alpha = 1f;
    private final float[] anchor = {0.5f, 1f};
    private final float[] infoWindowAnchor = {0.5f, 0f};
    /** A BitmapDescriptorParcelable, an ObjectWrapper of a bitmap, or null for the default. */
    private Object icon;

    MarkerDelegate(String id, LatLng position, MarkerOptionsParcelable options) {
        this.id = id;
        this.position = position;
        this.icon = options.getParcelableIcon();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equalsRemote(IMarkerDelegate other) throws RemoteException {
        return other != null && id.equals(other.getId());
    }

    @Override
    public int hashCodeRemote() {
        return id.hashCode();
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isFlat() {
        return flat;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    /** Its info window closes; nothing else is drawn, and the map drops the marker. */
    @Override
    public void remove() {
        infoWindowShown = false;
    }

    @Override
    public void setPosition(LatLng position) {
        this.position = position;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    @Override
    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setIcon(ObjectWrapper iconBitmap) {
        icon = iconBitmap;
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        anchor[0] = anchorU;
        anchor[1] = anchorV;
    }

    @Override
    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        infoWindowAnchor[0] = anchorU;
        infoWindowAnchor[1] = anchorV;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setIcon2(BitmapDescriptorParcelable icon) {
        this.icon = icon;
    }
}
