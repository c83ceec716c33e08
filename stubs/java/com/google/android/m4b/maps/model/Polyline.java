// Stand-in for the m4b maps SDK's Polyline: a line on the map, kept in its map's list of lines;
// every call goes to its delegate.
package com.google.android.m4b.maps.model;

import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IPolylineDelegate;

import java.util.List;

/**
 * Identity equality here, unlike the SDK's Polyline, which compares delegates.
 */
public final class Polyline {
    private final List<Polyline> map;
    private final IPolylineDelegate delegate;

    /** map: the list of lines of the map this one is put on. */
    public Polyline(List<Polyline> map, IPolylineDelegate delegate) {
        this.map = map;
        this.delegate = delegate;
    }

    public List<LatLng> getPoints() {
        try {
            return delegate.getPoints();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        map.remove(this);
    }
}
