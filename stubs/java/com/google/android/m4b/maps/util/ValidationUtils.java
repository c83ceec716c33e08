// Stand-in for the m4b SDK's util.ValidationUtils: common.Preconditions under another name.
package com.google.android.m4b.maps.util;

import com.google.android.m4b.maps.common.Preconditions;

public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
