/*
 * Defines error-message descriptors and publishes rootDef and innerDef. The objects are created
 * first and populated afterwards, so blocks can refer to each other in any order. The links form
 * two chains: extraDef nests rootDef, which nests listDef, and listItemDef nests innerDef.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class ErrorSchema {
  public static final ProtoBufType rootDef;
  private static ProtoBufType listDef;
  public static final ProtoBufType innerDef;
  private static ProtoBufType listItemDef;
  private static ProtoBufType extraDef;

  static {
    rootDef = new ProtoBufType();
    listDef = new ProtoBufType();
    innerDef = new ProtoBufType();
    listItemDef = new ProtoBufType();
    extraDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(542, 1, 1L)
      .addElement(292, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      .addElement(1051, 5, listDef)
      .addElement(533, 6, null)
      .addElement(533, 7, null);

    listDef
      .addElement(292, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null);


    innerDef
      .addElement(292, 1, null)
      .addElement(1060, 2, null);

    listItemDef
      .addElement(292, 1, null)
      .addElement(1060, 2, null)
      .addElement(1051, 3, innerDef);

    // Because extraDef holds rootDef by reference, any field added to rootDef also appears inside
    // extraDef's tag 1.
    extraDef
      .addElement(1051, 1, rootDef);
  }
}
