// Stand-in for the m4b maps SDK's RuntimeRemoteException: a RemoteException rethrown unchecked.
package com.google.android.m4b.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
