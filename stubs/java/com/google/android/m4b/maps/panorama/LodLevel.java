// Stand-in for the m4b SDK's Street View level of detail: one level's grid of tiles over the panorama sphere (one face), each a mesh with a bounding sphere; depth is not modelled, so every tile lies on the sphere.
package com.google.android.m4b.maps.panorama;

import com.google.android.m4b.maps.streetview.MathUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

final class LodLevel {
    final int columns;
    final int rows;
    private final Tile[] tiles;
    private final float[] spheres;

    /** At this level the image is scaled down by 2^zoom and cut into tiles of tileWidth x tileHeight. */
    LodLevel(int level, int zoom, Callback callback, int imageWidth, int imageHeight, int tileWidth, int tileHeight, float radius, int subdivisions) {
        float width = imageWidth / (float) (1 << zoom);
        float height = imageHeight / (float) (1 << zoom);
        columns = (int) Math.ceil(width / tileWidth);
        rows = (int) Math.ceil(height / tileHeight);
        tiles = new Tile[columns * rows];
        spheres = new float[4 * tiles.length];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int index = getIndex(column, row, 0);
                tiles[index] = new Tile(column * tileWidth / width, row * tileHeight / height,
                        tileWidth / width, tileHeight / height, radius, Math.max(1, subdivisions), spheres, 4 * index);
            }
        }
    }

    int getTileCount() {
        return tiles.length;
    }

    /** x, y, z and radius of each tile's bounding sphere. */
    float[] getBoundingSpheres(boolean withDepth) {
        return spheres;
    }

    Tile getTile(int index, boolean withDepth) {
        return tiles[index];
    }

    int getFaceId(int face) {
        return face;
    }

    int getIndex(int column, int row, int face) {
        return face * columns * rows + row * columns + column;
    }

    /** Told of a level's tiles by the layer that draws them. */
    interface Callback {
    }

    /** The part of the sphere under image fractions [u, u + du) x [v, v + dv), v from the top, clipped to the image. */
    static final class Tile {
        private final float[] positions;
        private final char[] indices;
        private final FloatBuffer positionBuffer;
        private final FloatBuffer texCoordBuffer;
        private final CharBuffer indexBuffer;

        Tile(float u, float v, float du, float dv, float radius, int steps, float[] spheres, int sphereOffset) {
            int side = steps + 1;
            positions = new float[3 * side * side];
            float[] texCoords = new float[2 * side * side];
            float[] center = new float[3];
            for (int j = 0; j < side; j++) {
                for (int i = 0; i < side; i++) {
                    float s = Math.min(1.0f, u + du * i / steps);
                    float t = Math.min(1.0f, v + dv * j / steps);
                    int vertex = j * side + i;
                    MathUtil.coordsToVector(s, 0.5f * (1.0f - t), positions, 3 * vertex);
                    for (int axis = 0; axis < 3; axis++) {
                        positions[3 * vertex + axis] *= radius;
                        center[axis] += positions[3 * vertex + axis] / (side * side);
                    }
                    texCoords[2 * vertex] = (s - u) / du;
                    texCoords[2 * vertex + 1] = (t - v) / dv;
                }
            }
            float bound = 0.0f;
            for (int vertex = 0; vertex < side * side; vertex++) {
                float dx = positions[3 * vertex] - center[0];
                float dy = positions[3 * vertex + 1] - center[1];
                float dz = positions[3 * vertex + 2] - center[2];
                bound = Math.max(bound, (float) Math.sqrt(dx * dx + dy * dy + dz * dz));
            }
            System.arraycopy(center, 0, spheres, sphereOffset, 3);
            spheres[sphereOffset + 3] = bound;
            indices = new char[6 * steps * steps];
            int next = 0;
            for (int j = 0; j < steps; j++) {
                for (int i = 0; i < steps; i++) {
                    char corner = (char) (j * side + i);
                    char[] quad = {corner, (char) (corner + side), (char) (corner + 1),
                            (char) (corner + 1), (char) (corner + side), (char) (corner + side + 1)};
                    System.arraycopy(quad, 0, indices, next, 6);
                    next += 6;
                }
            }
            positionBuffer = floatBuffer(positions);
            texCoordBuffer = floatBuffer(texCoords);
            indexBuffer = ByteBuffer.allocateDirect(2 * indices.length).order(ByteOrder.nativeOrder()).asCharBuffer();
            indexBuffer.put(indices).position(0);
        }

        private static FloatBuffer floatBuffer(float[] values) {
            FloatBuffer buffer = ByteBuffer.allocateDirect(4 * values.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(values).position(0);
            return buffer;
        }

        int testVisibility(FrustumCuller culler) {
            return culler.testVisibility(positions, 0, indices, 0, indices.length);
        }

        void draw(GL10 gl, boolean textured) {
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, positionBuffer);
            if (textured) {
                gl.glEnable(GL10.GL_TEXTURE_2D);
                gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
            } else {
                gl.glDisable(GL10.GL_TEXTURE_2D);
                gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            }
            gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        }
    }
}
