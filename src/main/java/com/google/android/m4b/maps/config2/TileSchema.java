/*
 * Defines the tile descriptors; only rootDef is public, and RequestSchema nests it in requestDef.
 * rootDef nests tileDef, which then branches into two chains: tileItemDef → tileRangeDef and
 * tileLabelDef → tileLabelStyleDef. All objects are allocated first so those links resolve to the
 * filled objects.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class TileSchema {
  public static final ProtoBufType rootDef;

  private static ProtoBufType tileDef;
  private static ProtoBufType tileItemDef;
  private static ProtoBufType tileRangeDef;
  private static ProtoBufType tileLabelDef;
  private static ProtoBufType tileLabelStyleDef;

  static {
    rootDef = new ProtoBufType();
    tileDef = new ProtoBufType();
    tileItemDef = new ProtoBufType();
    tileRangeDef = new ProtoBufType();
    tileLabelDef = new ProtoBufType();
    tileLabelStyleDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(1051, 1, tileDef)
      .addElement(1054, 2, null)
      .addElement(542, 3, 0L)
    ;

    // Tags 5, 6 and 7 nest ValueTypes.thirdType, tileItemDef and tileLabelDef, and tag 2 defaults
    // to 1.
    tileDef
      .addElement(533, 1, null)
      .addElement(533, 2, 1L)
      .addElement(548, 3, null)
      .addElement(533, 4, null)
      .addElement(539, 5, ValueTypes.thirdType)
      .addElement(539, 6, tileItemDef)
      .addElement(539, 7, tileLabelDef)
      .addElement(536, 8, ProtoBuf.FALSE)
      ;

    tileItemDef
      .addElement(533, 1, null)
      .addElement(1051, 2, tileRangeDef)
      ;

    // Only the first three tags carry defaults (1, 1 and 2); tags 4–6 have none.
    tileRangeDef
      .addElement(542, 1, 1L)
      .addElement(533, 2, 1L)
      .addElement(533, 3, 2L)
      .addElement(533, 4, null)
      .addElement(533, 5, null)
      .addElement(533, 6, null)
      ;

    // Tag 4 reuses ValueTypes.thirdType, the same type tileDef uses at tag 5, and tag 6 nests
    // tileLabelStyleDef.
    tileLabelDef
      .addElement(533, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, null)
      .addElement(539, 4, ValueTypes.thirdType)
      .addElement(542, 5, null)
      .addElement(1051, 6, tileLabelStyleDef)
      ;

    tileLabelStyleDef
      .addElement(548, 1, null)
      .addElement(536, 2, ProtoBuf.FALSE)
      .addElement(536, 3, ProtoBuf.FALSE)
      .addElement(548, 4, null)
      .addElement(533, 5, null)
      .addElement(536, 6, ProtoBuf.FALSE)
      ;
  }
}
