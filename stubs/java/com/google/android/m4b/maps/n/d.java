// Stand-in for the m4b SDK's ObjectWrapper helper: wraps an object in a local ObjectWrapper binder and unwraps it again.
package com.google.android.m4b.maps.n;

import com.google.android.m4b.maps.lifecycle.ObjectWrapper;

public final class d extends ObjectWrapper.Stub {
    private final Object object;

    private d(Object object) {
        this.object = object;
    }

    public static ObjectWrapper a(Object object) {
        return new d(object);
    }

    /** Null gives null; a wrapper from another process carries no object here and is refused. */
    public static Object a(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (!(wrapper.asBinder() instanceof d)) {
            throw new IllegalArgumentException("Not a local ObjectWrapper");
        }
        return ((d) wrapper.asBinder()).object;
    }
}
