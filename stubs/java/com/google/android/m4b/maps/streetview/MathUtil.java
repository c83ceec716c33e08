// Stand-in for the m4b SDK's Street View math helper. A panorama point (x, y) is a fraction of a full turn each way: x the heading clockwise from north, y the height from straight down (0) to straight up (0.5). Its direction vector is in GL axes: y up, -z north, x east.
package com.google.android.m4b.maps.streetview;

public final class MathUtil {
    private MathUtil() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float pow2(float exponent) {
        return (float) Math.pow(2.0, exponent);
    }

    public static float log2(float value) {
        return (float) (Math.log(value) / Math.log(2.0));
    }

    public static float toRadians(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    public static float toDegrees(float radians) {
        return (float) Math.toDegrees(radians);
    }

    public static float sinDegrees(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static float cosDegrees(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    /** The value moved into [0, range). */
    public static float wrap(float value, float range) {
        float wrapped = value % range;
        return wrapped < 0.0f ? wrapped + range : wrapped;
    }

    /** {@code from} until t reaches start, {@code to} from end on, and linear between. */
    public static float ramp(float from, float start, float end, float to, float t) {
        if (t <= start) {
            return from;
        }
        if (t >= end) {
            return to;
        }
        return from + (to - from) * (t - start) / (end - start);
    }

    /** Levels of a tile pyramid: the full image, then halved until it fits in one tile. */
    public static int computeLevelCount(int imageWidth, int imageHeight, int tileWidth, int tileHeight) {
        int count = 1;
        while (imageWidth > tileWidth || imageHeight > tileHeight) {
            imageWidth = (imageWidth + 1) / 2;
            imageHeight = (imageHeight + 1) / 2;
            count++;
        }
        return count;
    }

    /** Writes the unit direction of panorama point (x, y) at out[offset..offset+2]. */
    public static void coordsToVector(float x, float y, float[] out, int offset) {
        double heading = 2.0 * Math.PI * x;
        double pitch = 2.0 * Math.PI * y - Math.PI / 2.0;
        out[offset] = (float) (Math.cos(pitch) * Math.sin(heading));
        out[offset + 1] = (float) Math.sin(pitch);
        out[offset + 2] = (float) (-Math.cos(pitch) * Math.cos(heading));
    }

    /** Writes the panorama point (x, y) of direction (vx, vy, vz) at coords[0..1]. */
    public static void vectorToCoords(float vx, float vy, float vz, float[] coords) {
        double heading = Math.atan2(vx, -vz);
        double pitch = Math.atan2(vy, Math.sqrt(vx * vx + vz * vz));
        coords[0] = wrap((float) (heading / (2.0 * Math.PI)), 1.0f);
        coords[1] = (float) ((pitch + Math.PI / 2.0) / (2.0 * Math.PI));
    }
}
