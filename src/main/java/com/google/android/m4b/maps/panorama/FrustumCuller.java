/*
 * Keeps one combined projection-times-model-view matrix and runs Android's Visibility tests
 * against it; update must follow each change of the GL transforms, since the tests see only the
 * last captured matrix.
 */
package com.google.android.m4b.maps.panorama;

import android.opengl.Matrix;
import android.opengl.Visibility;

import javax.microedition.khronos.opengles.GL10;

final class FrustumCuller {
   private final Projection projection = new Projection();
   private final float[] matrix = new float[16];

   public final void update(GL10 gl) {
      this.projection.update(gl);
      Matrix.multiplyMM(this.matrix, 0, this.projection.projectionMatrix, 0, this.projection.modelViewMatrix, 0);
   }

   public final int testVisibility(float[] positions, int positionsOffset, char[] indices, int indicesOffset, int indexCount) {
      return Visibility.visibilityTest(this.matrix, 0, positions, 0, indices, 0, indexCount);
   }

   /**
    * Writes the indices of spheres inside the frustum into results and returns how many there are.
    */
   public final int cullSpheres(float[] spheres, int spheresOffset, int sphereCount, int[] results, int resultsOffset, int resultsCapacity) {
      return Visibility.frustumCullSpheres(this.matrix, 0, spheres, 0, sphereCount, results, 0, resultsCapacity);
   }
}
