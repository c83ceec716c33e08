/*
 * Checks that FrustumCuller keeps only the spheres the camera can see. Robolectric replaces
 * Android's native Visibility.frustumCullSpheres with a Java version. A GL11 proxy hands back
 * chosen model-view and projection matrices, so the culler runs with no device. The test culls the
 * same three spheres with the camera facing ahead and then turned 180 degrees.
 */
package com.google.android.m4b.maps.panorama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.opengl.Matrix;
import android.opengl.Visibility;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = FrustumCullerTest.ShadowVisibility.class)
public class FrustumCullerTest {
  /** Android's native sphere culling: keeps the spheres inside all six planes of the matrix. */
  @Implements(Visibility.class)
  public static class ShadowVisibility {
    @Implementation
    protected static int frustumCullSpheres(float[] m, int mOffset, float[] spheres, int spheresOffset,
        int spheresCount, int[] results, int resultsOffset, int resultsCapacity) {
      int count = 0;
      for (int s = 0; s < spheresCount; s++) {
        int at = spheresOffset + 4 * s;
        boolean inside = true;
        for (int plane = 0; plane < 6; plane++) {
          int row = plane / 2;
          float sign = plane % 2 == 0 ? 1.0f : -1.0f;
          float[] p = new float[4];
          for (int col = 0; col < 4; col++) {
            // The matrix is column-major, so col * 4 + row walks a row. Each plane is row 3 plus
            // or minus row 0, 1 or 2.
            p[col] = m[mOffset + col * 4 + 3] + sign * m[mOffset + col * 4 + row];
          }
          // Dividing by the length of the normal turns the plane value into a true distance, which
          // can then be compared with the radius.
          float length = Matrix.length(p[0], p[1], p[2]);
          float distance = (p[0] * spheres[at] + p[1] * spheres[at + 1] + p[2] * spheres[at + 2] + p[3]) / length;
          // A sphere is kept only if its centre lies no more than one radius behind each of the
          // six planes; one failing plane drops it.
          inside &= distance >= -spheres[at + 3];
        }
        // Spheres past resultsCapacity are neither written nor counted, so the return never
        // exceeds the capacity.
        if (inside && count < resultsCapacity) {
          results[resultsOffset + count++] = s;
        }
      }
      return count;
    }
  }

  private static GL10 gl(final float[] modelView, final float[] projection) {
    return (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] {GL11.class},
        (proxy, method, args) -> {
          if (method.getName().equals("glGetFloatv")) {
            // Any matrix id other than GL_MODELVIEW_MATRIX gets the projection.
            float[] matrix = (int) args[0] == GL11.GL_MODELVIEW_MATRIX ? modelView : projection;
            System.arraycopy(matrix, 0, (float[]) args[1], (int) args[2], 16);
          }
          return null;
        });
  }

  @Test
  public void keepsTheSpheresInViewOfTheCamera() {
    float[] projection = new float[16];
    // With a 90-degree field of view and aspect 1, the side planes are x = plus or minus z. At z =
    // -10 the view therefore spans x from -10 to 10.
    Matrix.perspectiveM(projection, 0, 90.0f, 1.0f, 0.1f, 400.0f);
    float[] turnedAround = new float[16];
    Matrix.setRotateM(turnedAround, 0, 180.0f, 0.0f, 1.0f, 0.0f);
    // Ahead, behind, and far off to the side.
    float[] spheres = {0, 0, -10, 1, 0, 0, 10, 1, 50, 0, -10, 1};
    int[] results = new int[3];
    FrustumCuller culler = new FrustumCuller();

    culler.update(gl(identity(), projection));
    // Only sphere 0 is kept. Sphere 1 is behind the camera, and sphere 2 at x = 50 is 40 past the
    // edge at its depth, far beyond its radius of 1.
    assertEquals(1, culler.cullSpheres(spheres, 0, 3, results, 0, 3));
    assertEquals(0, results[0]);

    culler.update(gl(turnedAround, projection));
    // Filling with -1 shows that only the kept entries are written.
    Arrays.fill(results, -1);
    assertEquals(1, culler.cullSpheres(spheres, 0, 3, results, 0, 3));
    assertArrayEquals(new int[] {1, -1, -1}, results);
  }

  private static float[] identity() {
    float[] matrix = new float[16];
    Matrix.setIdentityM(matrix, 0);
    return matrix;
  }
}
