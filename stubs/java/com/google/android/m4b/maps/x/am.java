// Stand-in for the m4b SDK's bundle helper: keeps the SDK's parcelables in a saved-state bundle and reads them back with the SDK's class loader.
package com.google.android.m4b.maps.x;

import android.os.Bundle;
import android.os.Parcelable;

public final class am {
    private am() {
    }

    public static Parcelable a(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(am.class.getClassLoader());
        return bundle.getParcelable(key);
    }

    public static void a(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
