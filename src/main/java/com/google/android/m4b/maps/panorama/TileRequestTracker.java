/*
 * Collects view statistics in two buckets, one for type 1 and one for every other type, and sends
 * them as one request through the dispatcher. The first record that leaves the totals non-empty
 * submits the tracker once. After the dispatcher writes it, record refuses further data, so the
 * caller must start a new tracker. record and writeRequestData share the counts under the object
 * lock.
 */
package com.google.android.m4b.maps.panorama;

import com.google.android.m4b.maps.net.RequestDispatcher;
import com.google.android.m4b.maps.proto.ProtoMessage;
import com.google.android.m4b.maps.proto.ProtoUtil;
import com.google.android.m4b.maps.schema.StatsProtoTypes;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.OutputStream;

public final class TileRequestTracker extends com.google.android.m4b.maps.net.DataRequest {
   private final RequestDispatcher dispatcher;
   private boolean submitted = false;
   private boolean written = false;
   private final TileRequestTracker.Counts primaryCounts;
   private final TileRequestTracker.Counts secondaryCounts;

   public TileRequestTracker(RequestDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.primaryCounts = new TileRequestTracker.Counts(0);
      this.secondaryCounts = new TileRequestTracker.Counts(1);
   }

   /**
    * Any positive count makes the request immediate; loads or weight alone do not.
    */
   @Override
   public final synchronized boolean isImmediate() {
      boolean hasCounts;
      if(this.primaryCounts.count > 0 || this.secondaryCounts.count > 0) {
         hasCounts = true;
      } else {
         hasCounts = false;
      }

      return hasCounts;
   }

   @Override
   public final int getRequestType() {
      return 45;
   }

   public final boolean record(int type, int loads, int weight, int count) {
      boolean submitNow = false;
      boolean becameImmediate;
      synchronized(this) {
         // Once the request has been written, it no longer accepts changes.
         if(this.written) {
            return false;
         }

         TileRequestTracker.Counts counts;
         if(type == 1) {
            counts = this.secondaryCounts;
         } else {
            counts = this.primaryCounts;
         }

         // Checked before adding, so it is true only when this call raises count from zero in both
         // buckets.
         becameImmediate = !this.isImmediate() && count > 0;
         counts.loads += loads;
         counts.weight += weight;
         counts.count += count;
         if(!this.submitted && (!this.secondaryCounts.isEmpty() || !this.primaryCounts.isEmpty())) {
            this.submitted = true;
            submitNow = true;
         }
      }

      // Dispatcher calls happen outside the lock; a tracker already submitted with only loads or
      // weight is woken and flushed once a count arrives.
      if(submitNow) {
         this.dispatcher.submit(this);
      } else if(becameImmediate) {
         this.dispatcher.wake();
         this.dispatcher.flush();
      }

      return true;
   }

   @Override
   public final boolean readResponseData(DataInput input) {
      ProtoUtil.readMessage(StatsProtoTypes.RESPONSE, input);
      return true;
   }

   /**
    * Sets written first so that later record calls return false; empty buckets add nothing to the
    * message.
    */
   @Override
   public final synchronized void writeRequestData(DataOutput output) {
      this.written = true;
      ProtoMessage message = new ProtoMessage(StatsProtoTypes.REQUEST);
      this.primaryCounts.writeTo(message);
      this.secondaryCounts.writeTo(message);
      message.writeTo((OutputStream)output);
   }

   private static void setIfPositive(int value, ProtoMessage message, int tag) {
      if(value > 0) {
         message.setInt(tag, value);
      }

   }

   static final class Counts {
      int loads;
      int weight;
      int count;
      private int type;

      Counts(int type) {
         this.type = type;
      }

      final boolean isEmpty() {
         boolean empty;
         if(this.loads <= 0 && this.weight <= 0 && this.count <= 0) {
            empty = true;
         } else {
            empty = false;
         }

         return empty;
      }

      /**
       * Adds a group under tag 4 holding type, loads, weight and count as tags 1 to 4, each only
       * when positive, so the type 0 bucket never writes tag 1.
       */
      final void writeTo(ProtoMessage message) {
         if(!this.isEmpty()) {
            ProtoMessage group = ProtoUtil.addGroup(message, 4);
            TileRequestTracker.setIfPositive(this.type, group, 1);
            TileRequestTracker.setIfPositive(this.loads, group, 2);
            TileRequestTracker.setIfPositive(this.weight, group, 3);
            TileRequestTracker.setIfPositive(this.count, group, 4);
         }
      }
   }
}
