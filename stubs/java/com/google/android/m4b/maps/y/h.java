// Stand-in for the m4b SDK's precondition helper y.h: common.Preconditions under another name.
package com.google.android.m4b.maps.y;

import com.google.android.m4b.maps.common.Preconditions;

public final class h {
    private h() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference, "null reference");
    }

    public static <T> T a(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
