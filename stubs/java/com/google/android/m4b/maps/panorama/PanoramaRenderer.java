// Stand-in for the m4b SDK's Street View GL renderer (not streetview.PanoramaRenderer, the view contract): only what its layers use, the field of view, the layer contract, the frame stats and the transition between panoramas.
package com.google.android.m4b.maps.panorama;

import com.google.android.m4b.maps.streetview.PanoramaCamera;

import javax.microedition.khronos.opengles.GL10;

final class PanoramaRenderer {
    private PanoramaRenderer() {
    }

    /** The vertical field of view in degrees at zoom 0: the wider side of the view spans 90 degrees. */
    static float verticalFovFactor(float aspectRatio) {
        if (aspectRatio <= 1.0f) {
            return 90.0f;
        }
        return (float) Math.toDegrees(2.0 * Math.atan(1.0 / aspectRatio));
    }

    interface Layer {
        void draw(GL10 gl, PanoramaCamera camera, RenderStats stats, Transition transition);
    }

    /** The tiles drawn in a frame, and the sum of their texture scales (0 for an untextured tile). */
    static final class RenderStats {
        float scale;
        int tileCount;

        void recordScale(float tileScale) {
            scale += tileScale;
            tileCount++;
        }
    }

    /** A move to a neighbouring panorama: how far it has run (0 to 1) and the distance moved. */
    static final class Transition {
        private final float progress;
        private final float deltaX;
        private final float deltaZ;

        Transition(float progress, float deltaX, float deltaZ) {
            this.progress = progress;
            this.deltaX = deltaX;
            this.deltaZ = deltaZ;
        }

        float getProgress() {
            return progress;
        }

        float getDeltaX() {
            return deltaX;
        }

        float getDeltaZ() {
            return deltaZ;
        }
    }
}
