// Stand-in for the m4b SDK's math helper bv: MathUtil's float clamp and power of two under another name.
package com.google.android.m4b.maps.streetview;

public final class bv {
    private bv() {
    }

    public static float a(float value, float min, float max) {
        return MathUtil.clamp(value, min, max);
    }

    public static float e(float exponent) {
        return MathUtil.pow2(exponent);
    }
}
