// Stand-in for the m4b SDK's util.Checks: common.Preconditions under another name.
package com.google.android.m4b.maps.util;

import com.google.android.m4b.maps.common.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression, "check failed");
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
