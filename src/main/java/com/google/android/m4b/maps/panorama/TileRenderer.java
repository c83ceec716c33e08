/*
 * Draws a tiled panorama as textured geometry. From the zoom and viewport it picks a detail level,
 * culls that level's tiles against the frustum, and drops to coarser levels until at most 16 tiles
 * pass. Missing textures are requested from the host, and each tile is drawn with the best loaded
 * texture, falling back to the covering part of a coarser tile. init must run before draw does
 * anything, and draw pops the model-view and texture matrices it pushes.
 */
package com.google.android.m4b.maps.panorama;

import android.opengl.GLU;

import com.google.android.m4b.maps.streetview.MathUtil;
import com.google.android.m4b.maps.streetview.PanoramaCamera;
import com.google.android.m4b.maps.util.Checks;

import javax.microedition.khronos.opengles.GL10;

abstract class TileRenderer implements LodLevel.Callback, PanoramaRenderer.Layer {
   private final TileHost host;
   private final TileHost.Client client;
   private final FrustumCuller culler;
   /**
    * Scratch arrays reused across frames and grown only when a level has more tiles than they
    * hold.
    */
   private int[] visibleTiles;
   private int[] selectedTiles;
   private int imageHeight;
   private int tileWidth;
   private int tileHeight;
   private int levelCount;
   private float aspectRatio;
   private float panoYaw;
   private PanoramaRenderer.RenderStats stats;
   protected TileInfo tileInfo;
   private TileLayout layout;
   private int viewportHeight;
   private LodLevel[] levels;

   public TileRenderer(TileHost host, TileHost.Client client) {
      this.host = host;
      this.client = client;
      this.culler = new FrustumCuller();
   }

   /**
    * Builds one LodLevel per usable level, capped by info.maxLevels; index 0 is the coarsest
    * level, and the zoom argument runs downward from levelCount - 1.
    */
   protected final void init(TileInfo info, TileLayout layout, int viewportWidth, int viewportHeight, float scale, int subdivisions) {
      this.tileInfo = info;
      this.layout = layout;
      this.viewportHeight = viewportHeight;
      this.aspectRatio = (float)viewportWidth / (float)viewportHeight;
      this.imageHeight = info.imageHeight;
      this.tileWidth = info.tileWidth;
      this.tileHeight = info.tileHeight;
      this.levelCount = MathUtil.computeLevelCount(info.imageWidth, info.imageHeight, info.tileWidth, info.tileHeight);
      int count = Math.min(info.maxLevels, this.levelCount);
      this.levels = new LodLevel[count];

      for(int level = 0; level < count; ++level) {
         int zoom = this.levelCount - 1 - level;
         LodLevel lodLevel = new LodLevel(level, zoom, this, info.imageWidth, info.imageHeight, this.tileWidth, this.tileHeight, 1.0F, subdivisions);
         this.levels[level] = lodLevel;
      }

      // Negated and wrapped by 360 for the yaw rotation in draw.
      this.panoYaw = MathUtil.wrap(-this.tileInfo.panoYaw, 360.0F);
   }

   @Override
   public void draw(GL10 gl, PanoramaCamera camera, PanoramaRenderer.RenderStats stats, PanoramaRenderer.Transition transition) {
      if(this.tileInfo != null) {
         this.stats = stats;
         float invertedZoom = camera.getInvertedZoom();
         float scaledZoom = 0.125F * invertedZoom;
         gl.glMatrixMode(GL10.GL_PROJECTION);
         gl.glLoadIdentity();
         GLU.gluPerspective(gl, invertedZoom * PanoramaRenderer.verticalFovFactor(this.aspectRatio), this.aspectRatio, 0.1F, 400.0F);
         gl.glMatrixMode(GL10.GL_MODELVIEW);
         gl.glLoadIdentity();
         gl.glMultMatrixf(camera.getMatrix(), 0);
         // Tilt is applied around a horizontal axis turned by the tilt yaw, and then the
         // panorama's own yaw is applied about the vertical axis.
         float tiltAxis = MathUtil.toRadians(180.0F - this.tileInfo.tiltYaw);
         float cos = (float)Math.cos(tiltAxis);
         float sin = (float)Math.sin(tiltAxis);
         gl.glRotatef(-this.tileInfo.tilt, cos, 0.0F, -sin);
         gl.glRotatef(this.panoYaw, 0.0F, 1.0F, 0.0F);
         float height = (float)this.viewportHeight;
         float zoom = camera.getZoom();
         // E.g. invertedZoom 1, imageHeight 4096 and viewport height 1024 give 0.125 * 2 * 4096 /
         // 1024 = 1.0; a wide viewport adds 1 rather than 2 before flooring, so it picks a level
         // one step finer than a tall one.
         float pixelRatio = scaledZoom * 2.0F * (float)this.imageHeight / height;
         int levelOffset = (int)Math.floor((this.aspectRatio > 1.0F ? 1.0F : 2.0F) + MathUtil.log2(pixelRatio));
         int level = MathUtil.clamp(this.levelCount - 1 - levelOffset, 0, this.levels.length - 1);
         // At zoom 0 the level is capped at 3.
         if(zoom == 0.0F) {
            level = Math.min(level, 3);
         }

         gl.glMatrixMode(GL10.GL_MODELVIEW);
         gl.glPushMatrix();
         // During a transition the view slides by the ramped progress and depth testing runs on a
         // cleared depth buffer; the culling and tiles below then use their transition variants.
         if(transition != null) {
            float progress = MathUtil.ramp(0.0F, 0.1F, 0.95F, 1.0F, transition.getProgress());
            gl.glTranslatef(-transition.getDeltaX() * progress, 0.0F, progress * transition.getDeltaZ());
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
         } else {
            gl.glDisable(GL10.GL_DEPTH_TEST);
         }

         // Must run after the matrices above are set, since culling uses the captured matrix.
         this.culler.update(gl);

         while(true) {
            LodLevel lodLevel = this.levels[level];
            int tileCount = lodLevel.getTileCount();
            if(this.visibleTiles == null || tileCount > this.visibleTiles.length) {
               this.visibleTiles = new int[tileCount];
               this.selectedTiles = new int[tileCount];
            }

            int visibleCount = this.culler.cullSpheres(lodLevel.getBoundingSpheres(transition != null), 0, tileCount, this.visibleTiles, 0, this.visibleTiles.length);
            int selectedCount = 0;

            // Keeps the tiles whose geometry passes the finer test and stops after the 17th, which
            // is enough to show that the level is too busy.
            for(int index = 0; index < visibleCount; ++index) {
               int tile = this.visibleTiles[index];
               if(lodLevel.getTile(tile, transition != null).testVisibility(this.culler) > 0) {
                  this.selectedTiles[selectedCount++] = tile;
                  if(selectedCount > 16) {
                     break;
                  }
               }
            }

            // Too many tiles are visible at this level; try the level below.
            if(selectedCount > 16 && level > 0) {
               --level;
               continue;
            }

            // At level 0 there is no coarser level, so up to 17 tiles are drawn.
            gl.glColor4x(0, 0, 0, 0);
            PanoramaRenderer.RenderStats renderStats = this.stats;
            renderStats.scale = 0.0F;
            renderStats.tileCount = 0;

            // Base tiles are requested every frame until they have a texture, whatever level is
            // drawn.
            for(TileKey key : this.tileInfo.baseTiles) {
               if(this.layout.getTexture(key) == 0) {
                  this.requestTile(key);
               }
            }

            int columns = lodLevel.columns;
            int rows = lodLevel.rows;

            for(int index = 0; index < selectedCount; ++index) {
               int tile = this.selectedTiles[index];
               // Tile numbers run face by face, then row by row: with 4 columns and 2 rows, tile
               // 13 is face 1, offset 5, row 1, column 1.
               int face = tile / (columns * rows);
               int faceId = lodLevel.getFaceId(face);
               int offset = tile % (columns * rows);
               int row = offset / columns;
               int column = offset % columns;
               Checks.checkState(this.selectedTiles[index] == lodLevel.getIndex(column, row, face));
               int tileIndex = this.selectedTiles[index];
               boolean withDepth = transition != null;
               LodLevel drawLevel = this.levels[level];
               gl.glMatrixMode(GL10.GL_TEXTURE);
               gl.glPushMatrix();
               boolean requested = false;
               float offsetY = 0.0F;
               float offsetX = 0.0F;
               float scale = 1.0F;
               int textureLevel = level;
               boolean textured;

               // Falls back to the covering part of a coarser tile until a loaded texture is found.
               while(true) {
                  // No level has a texture, so the tile is drawn untextured and a scale of 0 is
                  // recorded.
                  if(textureLevel < 0) {
                     this.stats.recordScale(0.0F);
                     textured = false;
                     break;
                  }

                  TileKey key = new TileKey(this.tileInfo.panoId, column, row, faceId, textureLevel);
                  int texture = this.layout.getTexture(key);
                  if(texture == 0) {
                     if(!requested) {
                        this.requestTile(key);
                        requested = true;
                     }

                     // Each step up halves the row and column and moves the texture window into
                     // the parent: a missing tile at column 3, row 2 uses column 1, row 1 one
                     // level up, with offsetX 0.5, offsetY 0 and scale 0.5. Only the first missing
                     // key is requested for each tile in a frame.
                     offsetY = offsetY / 2.0F + 0.5F * (float)(row & 1);
                     row >>= 1;
                     --textureLevel;
                     offsetX = 0.5F * (float)(column & 1) + offsetX / 2.0F;
                     scale = 0.5F * scale;
                     column >>= 1;
                     continue;
                  }

                  gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
                  gl.glLoadIdentity();
                  gl.glTranslatef(offsetX, offsetY, 0.0F);
                  gl.glScalef(scale, scale, 1.0F);
                  this.stats.recordScale(scale);
                  textured = true;
                  break;
               }

               // Drawn with this level's geometry even when the texture came from a coarser level.
               drawLevel.getTile(tileIndex, withDepth).draw(gl, textured);
               gl.glMatrixMode(GL10.GL_TEXTURE);
               gl.glPopMatrix();
            }

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glPopMatrix();
            return;
         }
      }

   }

   /**
    * Requests go through the host with this renderer's client, always passing true.
    */
   private void requestTile(TileKey key) {
      this.host.requestTile(this.client, key, true);
   }
}
