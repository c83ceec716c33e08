// Stand-in for the m4b SDK's util.Preconditions: common.Preconditions under another name.
package com.google.android.m4b.maps.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return com.google.android.m4b.maps.common.Preconditions.checkNotNull(reference, message);
    }
}
