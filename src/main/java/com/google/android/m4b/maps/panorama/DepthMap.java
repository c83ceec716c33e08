/*
 * Decodes two zlib-compressed tables that share one grid of cells: a per-cell plane index with
 * plane equations, and a per-cell neighbour index with ids and offsets. Lookups map a horizontal
 * fraction and a vertical value to a cell, so depth, surface normals and the point as seen from a
 * neighbouring panorama can be found for a viewing direction. The decoded arrays can be dropped
 * with release and rebuilt with decompress from the compressed bytes, which are kept. Every lookup
 * first checks that the arrays are present. The depth table must be parsed before the pano table,
 * because the pano table is accepted only if its grid size matches.
 */
package com.google.android.m4b.maps.panorama;

import com.google.android.m4b.maps.streetview.MathUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public final class DepthMap {
   private int height;
   private int width;
   private byte[] planeIndices;
   private byte[] panoIndices;
   private String[] panoIds;
   private DepthMap.Plane[] planes;
   private DepthMap.Offset[] offsets;
   private final byte[] compressedDepth;
   private final byte[] compressedPanos;
   /**
    * True while the decoded arrays below are filled; lookups throw IllegalArgumentException when
    * it is false.
    */
   private boolean decompressed;

   /**
    * Leaves both compressed inputs null, so neither parse step has data to read.
    */
   protected DepthMap() {
      this.compressedDepth = null;
      this.compressedPanos = null;
   }

   public DepthMap(byte[] compressedDepth, byte[] compressedPanos) {
      try {
         // Each field is assigned before its parse call because the parse methods read the field,
         // not a parameter; a failed parse becomes an IOException that leaves through rethrow
         // without being declared.
         this.compressedDepth = compressedDepth;
         if(!this.parseDepth()) {
            throw new IOException();
         }

         this.compressedPanos = compressedPanos;
         if(!this.parsePanos()) {
            throw new IOException();
         }

         this.decompressed = true;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rebuilds the decoded arrays from the stored compressed bytes and returns true only when it
    * parsed; it returns false if they were already decoded.
    */
   public final boolean decompress() {
      boolean changed;
      if(!this.decompressed) {
         this.parseDepth();
         this.parsePanos();
         this.decompressed = true;
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Frees the decoded arrays but keeps the compressed bytes and the grid size, so decompress can
    * restore them; returns false if nothing was held.
    */
   public final boolean release() {
      boolean changed;
      if(this.decompressed) {
         this.planeIndices = null;
         this.planes = null;
         this.panoIndices = null;
         this.panoIds = null;
         this.offsets = null;
         this.decompressed = false;
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private void checkDecompressed() {
      if(!this.decompressed) {
         throw new IllegalArgumentException("Depth map must be decompressed");
      }
   }

   /**
    * Scales a fraction of the width to a column, e.g. with width 512: x 0.5 gives 256, x 1.0 gives
    * 512 which wraps to 0, and x -0.25 gives -128 which wraps to 384.
    */
   private int toColumn(float x) {
      return wrap((float)this.width * x, this.width);
   }

   /**
    * With height 256, y 0.25 gives (1 - 0.5) * 256 = 128, y 0 gives 256 which wraps to row 0, and
    * y 0.5 gives row 0.
    */
   private int toRow(float y) {
      return wrap((1.0F - 2.0F * y) * (float)this.height, this.height);
   }

   /**
    * Truncates toward zero and shifts by at most one period, so only values less than one size
    * outside [0, size) end up in range.
    */
   private static int wrap(float value, int size) {
      int wrapped = (int)value;
      if(wrapped >= size) {
         wrapped -= size;
      } else if(wrapped < 0) {
         wrapped += size;
      }

      return wrapped;
   }

   /**
    * Stored bytes are read unsigned, which allows up to 256 indices; index 0 means no plane, so
    * planes[0] is parsed but never returned.
    */
   public final DepthMap.Plane getPlane(float x, float y) {
      this.checkDecompressed();
      this.checkDecompressed();
      int column = this.toColumn(x);
      int row = this.toRow(y);
      int index = this.planeIndices[column + row * this.width] & 255;
      DepthMap.Plane plane;
      if(index != 0) {
         plane = this.planes[index];
      } else {
         plane = null;
      }

      return plane;
   }

   /**
    * Returns the distance along the viewing direction to the cell's plane, or 0 with normal
    * untouched when the cell has no plane; normal needs at least three slots to be filled.
    */
   public final float getDepth(float x, float y, float[] normal) {
      this.checkDecompressed();
      DepthMap.Plane plane = this.getPlane(x, y);
      float depth;
      if(plane == null) {
         depth = 0.0F;
      } else {
         // The normal is returned in (x, z, -y) order, the inverse of the axis swap used for the
         // direction passed to distanceAlong.
         if(normal != null && normal.length >= 3) {
            normal[0] = plane.nx;
            normal[1] = plane.nz;
            normal[2] = -plane.ny;
         }

         float[] direction = new float[3];
         // The unit direction is reordered to (d0, -d2, d1) to match the plane's axes before
         // intersecting.
         MathUtil.coordsToVector(x, y, direction, 0);
         depth = plane.distanceAlong(direction[0], -direction[2], direction[1]);
      }

      return depth;
   }

   /**
    * Returns the neighbour id stored for the cell, which is null for index 0, and writes into
    * coords the direction of the same surface point as seen from that neighbour; coords is left
    * unchanged when the index is 0 or the cell has no plane.
    */
   public final String getPanoId(float x, float y, float[] coords) {
      this.checkDecompressed();
      int column = this.toColumn(x);
      int row = this.toRow(y);
      int index = this.panoIndices[column + row * this.width] & 255;
      if(index > 0) {
         DepthMap.Plane plane = this.getPlane(x, y);
         if(plane != null) {
            float[] point = new float[3];
            MathUtil.coordsToVector(x, y, point, 0);
            float depth = plane.distanceAlong(point[0], -point[2], point[1]);

            // Scaling the unit direction by the ray distance gives the point on the plane.
            for(int axis = 0; axis < 3; ++axis) {
               point[axis] *= depth;
            }

            // Direction of the point as seen from the other panorama.
            MathUtil.vectorToCoords(point[0] - this.offsets[index].x, point[1], point[2] + this.offsets[index].y, coords);
         }
      }

      return this.panoIds[index];
   }

   /**
    * Returns the neighbour offset for the cell, or null when its index is 0.
    */
   public final DepthMap.Offset getOffsetAt(float x, float y) {
      this.checkDecompressed();
      int column = this.toColumn(x);
      int row = this.toRow(y);
      int index = this.panoIndices[column + row * this.width] & 255;
      this.checkDecompressed();
      return this.offsets[index];
   }

   public final boolean isHorizontalAt(float x, float y) {
      this.checkDecompressed();
      DepthMap.Plane plane = this.getPlane(x, y);
      boolean horizontal;
      if(plane == null) {
         horizontal = false;
      } else {
         horizontal = plane.isHorizontal();
      }

      return horizontal;
   }

   /**
    * Expected layout: a byte equal to 8, then the plane count, width and height as unsigned
    * shorts, another byte equal to 8, width * height plane index bytes, and four floats (normal x,
    * y, z, distance) per plane. Any other marker or an IOException leaves the result false.
    */
   private boolean parseDepth() {
      boolean parsed = false;
      if(this.compressedDepth != null) {
         DataReader reader = openReader(this.compressedDepth);
         try {
            if(reader.readUnsignedByte() == 8) {
               int planeCount = reader.readUnsignedShort();
               this.width = reader.readUnsignedShort();
               this.height = reader.readUnsignedShort();
               if(reader.readUnsignedByte() == 8) {
                  // Width and height have already been overwritten here, and parsePanos compares
                  // its grid against them.
                  this.planeIndices = new byte[this.width * this.height];
                  reader.readFully(this.planeIndices);
                  this.planes = new DepthMap.Plane[planeCount];

                  for(int index = 0; index < planeCount; ++index) {
                     float nx = reader.readFloat();
                     float ny = reader.readFloat();
                     float nz = reader.readFloat();
                     float distance = reader.readFloat();
                     this.planes[index] = new DepthMap.Plane(nx, ny, nz, distance);
                  }

                  parsed = true;
               }
            }
         } catch (IOException e) {
            // Malformed data is reported as a failed parse.
         } finally {
            try {
               reader.close();
            } catch (IOException e) {
               ;
            }

         }
      }

      return parsed;
   }

   /**
    * The layout mirrors parseDepth, with the neighbour count in place of the plane count. The grid
    * must equal the depth grid. Entries 1 onward each have a 22-byte id, and after all the ids
    * come two offset floats per entry. Slot 0 stays null in both arrays because index 0 means no
    * neighbour.
    */
   private boolean parsePanos() {
      boolean parsed = false;
      if(this.compressedPanos != null) {
         DataReader reader = openReader(this.compressedPanos);
         try {
            if(reader.readUnsignedByte() == 8) {
               int panoCount = reader.readUnsignedShort();
               int panoWidth = reader.readUnsignedShort();
               int panoHeight = reader.readUnsignedShort();
               if(this.width == panoWidth && this.height == panoHeight && reader.readUnsignedByte() == 8) {
                  this.panoIndices = new byte[this.width * this.height];
                  reader.readFully(this.panoIndices);
                  this.panoIds = new String[panoCount];
                  this.panoIds[0] = null;
                  byte[] idBytes = new byte[22];

                  for(int index = 1; index < panoCount; ++index) {
                     reader.readFully(idBytes);
                     // Decoded with the platform default charset.
                     this.panoIds[index] = new String(idBytes);
                  }

                  this.offsets = new DepthMap.Offset[panoCount];
                  this.offsets[0] = null;

                  for(int index = 1; index < panoCount; ++index) {
                     float x = reader.readFloat();
                     float y = reader.readFloat();
                     this.offsets[index] = new DepthMap.Offset(x, y);
                  }

                  parsed = true;
               }
            }
         } catch (IOException e) {
            // Malformed data is reported as a failed parse.
         } finally {
            try {
               reader.close();
            } catch (IOException e) {
               ;
            }

         }
      }

      return parsed;
   }

   /**
    * Each parse inflates the whole buffer afresh, so decoding can be repeated after release.
    */
   private static DataReader openReader(byte[] data) {
      return new DataReader(new InflaterInputStream(new ByteArrayInputStream(data)));
   }

   public final byte[] getCompressedDepth() {
      return this.compressedDepth;
   }

   public final byte[] getCompressedPanos() {
      return this.compressedPanos;
   }

   /**
    * Linear search from slot 1; returns null when no stored id equals panoId.
    */
   public final DepthMap.Offset getOffset(String panoId) {
      this.checkDecompressed();
      for(int index = 1; index < this.panoIds.length; ++index) {
         if(panoId.equals(this.panoIds[index])) {
            return this.offsets[index];
         }
      }

      return null;
   }

   /**
    * Casting to an inferred type parameter lets a checked exception such as IOException leave the
    * constructor without a throws clause; the method never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public static final class Offset {
      public final float x;
      public final float y;

      public Offset(float x, float y) {
         this.x = x;
         this.y = y;
      }
   }

   public static final class Plane {
      public final float nx;
      public final float ny;
      public final float nz;
      private float distance;

      public Plane(float nx, float ny, float nz, float distance) {
         this.nx = nx;
         this.ny = ny;
         this.nz = nz;
         this.distance = distance;
      }

      /**
       * Distance along a ray to the plane: distance divided by the dot product of the normal and
       * the ray, e.g. distance 10, normal (0, 0, 1) and ray (0, 0.5, 0.5) give 10 / 0.5 = 20.
       */
      public final float distanceAlong(float x, float y, float z) {
         return this.distance / (this.nx * x + this.ny * y + this.nz * z);
      }

      /**
       * True when the size of the normal's z component is at least 0.9, with either sign.
       */
      public final boolean isHorizontal() {
         return Math.abs(this.nz) >= 0.9F;
      }
   }
}
