// Stand-in for the m4b maps SDK's polyline renderer side: keeps what a line is set to; nothing is drawn.
package com.google.android.m4b.maps;

import android.os.RemoteException;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.internal.IPolylineDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and hands back each value a line is set to; only points, colour and width come from
 * options, so z-index, visibility and geodesic start at defaults, where the SDK takes them from
 * the PolylineOptions.
 */
final class PolylineDelegate extends IPolylineDelegate.Stub {
    private final String id;
    private List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean visible = true;
    private boolean geodesic;

    PolylineDelegate(String id, List<LatLng> points, int color, float width) {
        this.id = id;
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equalsRemote(IPolylineDelegate other) throws RemoteException {
        return other != null && id.equals(other.getId());
    }

    @Override
    public int hashCodeRemote() {
        return id.hashCode();
    }

    @Override
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isGeodesic() {
        return geodesic;
    }

    /** Nothing is drawn, so there is nothing to take off the screen; the map drops the line. */
    @Override
    public void remove() {
    }

    @Override
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }
}
