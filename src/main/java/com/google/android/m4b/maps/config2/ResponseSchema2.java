/*
 * Defines three descriptors and publishes rootDef, which LabelSchema nests in path segments, and
 * listDef. The private innerDef is allocated before listDef is populated, so listDef's tag 1 can
 * link to it.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class ResponseSchema2 {
  public static final ProtoBufType rootDef;
  private static ProtoBufType innerDef;
  public static final ProtoBufType listDef;

  static {
    rootDef = new ProtoBufType();
    innerDef = new ProtoBufType();
    listDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(275, 1, null)
      .addElement(545, 2, null)
      ;

    innerDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      ;

    listDef
      .addElement(1051, 1, innerDef)
      .addElement(548, 2, null)
      ;
  }
}
