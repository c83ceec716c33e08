/*
 * Turns panorama and camera updates into statistics: a new panorama id adds to count, a zoom jump
 * of more than 0.999 adds to weight, and turning further than the visible angle adds to loads.
 * After each recorded change the camera is saved as the new baseline, so later changes are
 * measured from the last recorded view. Nothing is recorded for panoramas whose info has
 * statsDisabled set.
 */
package com.google.android.m4b.maps.panorama;

import com.google.android.m4b.maps.net.RequestDispatcher;
import com.google.android.m4b.maps.streetview.MathUtil;
import com.google.android.m4b.maps.streetview.PanoramaCamera;

public final class ViewChangeDetector {
   private final RequestDispatcher dispatcher;
   private TileRequestTracker tracker;
   /**
    * Negative until setFieldOfView is called; turns are not measured before then.
    */
   private float fieldOfView = -1.0F;
   private boolean statsDisabled = false;
   private String panoId = "";
   private int sourceType;
   private boolean hasCamera;
   private float yaw;
   private float tilt;
   private float invertedZoom;
   private float zoom;

   public ViewChangeDetector(RequestDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.tracker = new TileRequestTracker(dispatcher);
   }

   public final void setFieldOfView(float fieldOfView) {
      this.fieldOfView = fieldOfView;
   }

   public final void onPanoramaChanged(TileInfo info, PanoramaCamera camera) {
      String id = info.panoId;
      if(!this.panoId.equals(id)) {
         this.statsDisabled = info.statsDisabled;
         this.panoId = id;
         this.sourceType = info.sourceType;
         this.saveCamera(camera);
         this.recordChange(0, 0, 1);
      }

   }

   public final void onCameraChanged(PanoramaCamera camera) {
      // Without a saved camera there is nothing to compare against, so the camera only becomes the
      // baseline.
      if(!this.hasCamera) {
         this.saveCamera(camera);
      } else if(Math.abs(this.zoom - camera.getZoom()) > 0.999F) {
         this.recordChange(0, 1, 0);
         this.saveCamera(camera);
      } else {
         boolean moved = false;
         if(this.hasCamera) {
            if(this.fieldOfView < 0.0F) {
               (new IllegalStateException("FOV not set")).printStackTrace();
            } else {
               float newYaw = camera.getYaw();
               float newTilt = camera.getTilt();
               if(this.yaw != newYaw || this.tilt != newTilt) {
                  // The angle between the old and new view directions comes from the spherical law
                  // of cosines, is doubled and is compared with the field of view scaled by
                  // inverted zoom: with both tilts 0, fieldOfView 90 and invertedZoom 1, a yaw
                  // change of 50 gives 100 > 90 and counts, while 40 gives 80 and does not.
                  float sinProduct = MathUtil.sinDegrees(this.tilt) * MathUtil.sinDegrees(newTilt);
                  float oldCos = MathUtil.cosDegrees(this.tilt);
                  float cosProduct = MathUtil.cosDegrees(newTilt) * oldCos;
                  // Counts as a move once the view turned further than the visible angle.
                  if(MathUtil.toDegrees((float)Math.acos(MathUtil.cosDegrees(this.yaw - newYaw) * cosProduct + sinProduct)) * 2.0F > this.fieldOfView * this.invertedZoom) {
                     moved = true;
                  }
               }
            }
         }

         if(moved) {
            this.recordChange(1, 0, 0);
            this.saveCamera(camera);
         }

      }
   }

   private void recordChange(int loads, int weight, int count) {
      // A tracker that was already sent is replaced by a fresh one.
      if(!this.statsDisabled && !this.tracker.record(this.sourceType, loads, weight, count)) {
         this.tracker = new TileRequestTracker(this.dispatcher);
         this.tracker.record(this.sourceType, loads, weight, count);
      }

   }

   private void saveCamera(PanoramaCamera camera) {
      this.hasCamera = camera != null;
      if(this.hasCamera) {
         this.yaw = camera.getYaw();
         this.tilt = camera.getTilt();
         this.zoom = camera.getZoom();
         this.invertedZoom = camera.getInvertedZoom();
      }

   }
}
