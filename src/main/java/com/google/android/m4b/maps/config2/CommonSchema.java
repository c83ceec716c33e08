/*
 * Builds a small set of protocol buffer message descriptors once, when the class is first used,
 * and publishes flagDef, commonDef and commonOptionsDef. All five objects are created before any
 * of them gets fields.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class CommonSchema {
  private static ProtoBufType countDef;
  private static ProtoBufType nameDef;
  public static final ProtoBufType flagDef;
  public static final ProtoBufType commonDef;
  public static final ProtoBufType commonOptionsDef;

  static {
    countDef = new ProtoBufType();
    nameDef = new ProtoBufType();
    flagDef = new ProtoBufType();
    commonDef = new ProtoBufType();
    commonOptionsDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    countDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
    ;

    nameDef
      .addElement(542, 1, null)
      .addElement(548, 2, null)
      .addElement(531, 3, null)
      .addElement(531, 4, null)

    ;

    // Tag 1 links to the commonDef object, which only receives its own field further down. This
    // works because the reference is to the object itself, not to a copy of its fields.
    flagDef
      .addElement(1051, 1, commonDef)
    ;

    commonDef
      .addElement(542, 1, null)
    ;

    commonOptionsDef
      .addElement(542, 1, 0L)
    ;
  }
}
