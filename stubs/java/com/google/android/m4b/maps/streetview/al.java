// Stand-in for the m4b SDK's argument check al: common.Preconditions' null check under another name.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.common.Preconditions;

public final class al {
    private al() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference, "null reference");
    }
}
