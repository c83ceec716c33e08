// Stand-in for the m4b SDK's GL projection capture: reads the current model-view and projection matrices back from GL.
package com.google.android.m4b.maps.panorama;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

final class Projection {
    final float[] modelViewMatrix = new float[16];
    final float[] projectionMatrix = new float[16];

    void update(GL10 gl) {
        GL11 gl11 = (GL11) gl;
        gl11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, modelViewMatrix, 0);
        gl11.glGetFloatv(GL11.GL_PROJECTION_MATRIX, projectionMatrix, 0);
    }
}
