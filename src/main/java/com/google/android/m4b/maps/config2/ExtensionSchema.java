package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;

/**
 * RootSchema.lineDef and StatusSchema.rootDef both nest this type. The last two tags default to
 * false and true respectively.
 */
public final class ExtensionSchema {
  public static final ProtoBufType rootDef;

  static {
    rootDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(533, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, null)
      .addElement(1054, 16, null)
      .addElement(536, 17, ProtoBuf.FALSE)
      .addElement(536, 18, ProtoBuf.TRUE);
  }
}
