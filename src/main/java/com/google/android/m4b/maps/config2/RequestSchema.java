/*
 * Defines request descriptors and publishes rootDef and requestDef. rootDef nests requestDef at
 * tag 2, and requestDef in turn nests TileSchema.rootDef, so the tile schema forms part of every
 * request shape.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class RequestSchema {
  public static final ProtoBufType rootDef;
  public static final ProtoBufType requestDef;
  private static ProtoBufType requestOptionsDef;

  static {
    rootDef = new ProtoBufType();
    requestDef = new ProtoBufType();
    requestOptionsDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(532, 1, null)
      .addElement(1051, 2, requestDef)
      .addElement(532, 3, null)
    ;

    // Tag 7 is listed between tags 2 and 3. Reading TileSchema.rootDef at tag 5 runs TileSchema's
    // static initializer first if it has not already run.
    requestDef
      .addElement(533, 1, null)
      .addElement(541, 2, null)
      .addElement(532, 7, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(539, 5, TileSchema.rootDef)
      .addElement(536, 6, ProtoBuf.FALSE)
    ;
  }
}
