/*
 * Defines markerProperties, a ProtoBufType that nests the private markerDefaults under code 1051
 * and links RouteDescriptors.routeRoot and TileSchema.schema, so loading this class initializes
 * those classes as well.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBuf;
import com.google.android.m4b.maps.protocol.ProtoBufType;
import com.google.android.m4b.maps.cl.TileSchema;

public final class MarkerDescriptors {

  public static final ProtoBufType markerProperties;
  private static ProtoBufType markerDefaults = new ProtoBufType();

  static {
    markerProperties = new ProtoBufType();
    markerProperties
      .addElement(542, 1, Long.valueOf(0))
      .addElement(548, 2, null)
      .addElement(533, 3, null)
      .addElement(1051, 4, markerDefaults)
      .addElement(539, 6, RouteDescriptors.routeRoot)
      .addElement(1045, 5, null)
      .addElement(536, 7, ProtoBuf.FALSE)
      .addElement(539, 8, TileSchema.schema);
    // markerDefaults is filled after markerProperties already references it; the object exists
    // because its field initializer ran before this block.
    markerDefaults
      .addElement(292, 1, null)
      .addElement(548, 2, null);
  }
}
