/*
 * Defines status descriptors and publishes rootDef and listDef, both of which RootSchema nests in
 * its icon types. In each pair, the private nested type continues the parent's numbering:
 * rootDef's tags 1–2 are followed by innerDef's 3–4, and listDef's 1–2 by listItemDef's 3–4.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class StatusSchema {
  public static final ProtoBufType rootDef;
  private static ProtoBufType innerDef;
  public static final ProtoBufType listDef;
  private static ProtoBufType listItemDef;

  static {
    rootDef = new ProtoBufType();
    innerDef = new ProtoBufType();
    listDef = new ProtoBufType();
    listItemDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(283, 1, ExtensionSchema.rootDef)
      .addElement(538, 2, innerDef)
      ;

    innerDef
      .addElement(292, 3, null)
      .addElement(292, 4, null)
      ;

    listDef
      .addElement(286, 1, null)
      .addElement(538, 2, listItemDef)
      ;

    listItemDef
      .addElement(291, 3, null)
      .addElement(292, 4, null)
      ;
  }
}
