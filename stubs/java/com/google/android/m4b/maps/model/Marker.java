// Stand-in for the m4b maps SDK's Marker: a point on the map, kept in its map's list of markers;
// every call goes to its delegate.
package com.google.android.m4b.maps.model;

import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IMarkerDelegate;

import java.util.List;

/**
 * Equality here is identity; the SDK's Marker compares delegates through equalsRemote.
 */
public final class Marker {
    private final List<Marker> map;
    private final IMarkerDelegate delegate;

    /** map: the list of markers of the map this one is put on. */
    public Marker(List<Marker> map, IMarkerDelegate delegate) {
        this.map = map;
        this.delegate = delegate;
    }

    public LatLng getPosition() {
        try {
            return delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng position) {
        try {
            delegate.setPosition(position);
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

    /** The delegate that this marker's calls go to. */
    public IMarkerDelegate getDelegate() {
        return delegate;
    }
}
