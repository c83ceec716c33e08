/*
 * Builds style descriptors for fills, strokes, dashes, outlines, halos and text, and publishes the
 * ones other code nests. All fifteen objects are allocated first, so the blocks link freely to one
 * another, for example strokeDef to styleDef. Shared types such as fillDef, styleDef, dashDef and
 * textSizeDef appear in several parents, so one edit reaches all of them. The code also pulls
 * nested types in from RootFieldSchemas, ValueTypes, GeometryDescriptors and SharedStyles.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.descriptors.GeometryDescriptors;
import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;
import com.google.android.m4b.maps.styling.SharedStyles;

public final class StyleSchema {
  public static final ProtoBufType rootDef;
  private static ProtoBufType paintDef;
  public static final ProtoBufType fillDef;
  public static final ProtoBufType strokeDef;
  public static final ProtoBufType dashDef;
  public static final ProtoBufType outlineDef;
  public static final ProtoBufType haloDef;
  private static ProtoBufType textDef;
  private static ProtoBufType textFontDef;
  private static ProtoBufType textStyleDef;
  private static ProtoBufType textLayoutDef;
  private static ProtoBufType textSizeDef;
  public static final ProtoBufType styleDef;
  public static final ProtoBufType styleColorDef;
  public static final ProtoBufType styleOpacityDef;

  static {
    // Allocation comes before population so that forward links, such as rootDef to styleDef and
    // paintDef, point at the objects that get filled later.
    rootDef = new ProtoBufType();
    paintDef = new ProtoBufType();
    fillDef = new ProtoBufType();
    strokeDef = new ProtoBufType();
    dashDef = new ProtoBufType();
    outlineDef = new ProtoBufType();
    haloDef = new ProtoBufType();
    textDef = new ProtoBufType();
    textFontDef = new ProtoBufType();
    textStyleDef = new ProtoBufType();
    textLayoutDef = new ProtoBufType();
    textSizeDef = new ProtoBufType();
    styleDef = new ProtoBufType();
    styleColorDef = new ProtoBufType();
    styleOpacityDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(539, 1, styleDef)
      .addElement(547, 2, null)
      .addElement(1051, 3, RootFieldSchemas.sharedSchema)
      .addElement(539, 4, paintDef)
      .addElement(539, 5, RootFieldSchemas.sharedLeafSchema)
    ;

    paintDef
      .addElement(1060, 1, null)
      .addElement(1060, 2, null)
      .addElement(533, 3, null)
    ;

    // fillDef is nested by both strokeDef (tag 1) and textDef (tag 1). Any field added here
    // therefore appears in both.
    fillDef
      .addElement(541, 1, null)
      .addElement(1054, 2, null)
      .addElement(1054, 3, null)
      .addElement(542, 4, 1L)
      .addElement(542, 5, 1L)
      .addElement(530, 6, 1065353216L)
      .addElement(1045, 7, null)
      .addElement(536, 8, ProtoBuf.FALSE)
      .addElement(533, 9, null)
      .addElement(542, 10, 1L)
    ;

    // Links three shared types: fillDef, styleDef and textSizeDef.
    strokeDef
      .addElement(539, 1, fillDef)
      .addElement(1051, 9, styleDef)
      .addElement(1051, 10, textSizeDef)
    ;

    dashDef
      .addElement(541, 1, null)
      .addElement(542, 2, 100L)
    ;

    outlineDef
      .addElement(539, 1, styleDef)
      .addElement(547, 2, null)
    ;

    // haloDef reaches styleDef indirectly through outlineDef at tag 9, and also nests dashDef at
    // tag 1.
    haloDef
      .addElement(539, 1, dashDef)
      .addElement(1051, 9, outlineDef);

    textDef
      .addElement(539, 1, fillDef)
      .addElement(542, 2, 2L)
      .addElement(539, 3, textSizeDef)
      .addElement(1051, 10, textFontDef)
    ;

    textFontDef
      .addElement(539, 1, ValueTypes.thirdType)
      .addElement(536, 2, ProtoBuf.FALSE)
    ;

    // Tag 10 takes its type from GeometryDescriptors, and reading it runs that class's initializer
    // if needed.
    textStyleDef
      .addElement(539, 1, dashDef)
      .addElement(542, 2, 2L)
      .addElement(1051, 10, GeometryDescriptors.geometryFirst)
    ;

    // Tag 4 is listed before tags 2 and 3. The block is nested by strokeDef and by textDef.
    textSizeDef
      .addElement(542, 1, 2L)
      .addElement(533, 4, 60L)
      .addElement(539, 2, SharedStyles.schema)
      .addElement(548, 3, null)
    ;

    // This block has 21 fields and none of their tags repeat. They are listed out of order, with
    // 30 after 4 and tags 1 and 7 at the end. It is nested by rootDef, strokeDef and outlineDef,
    // so changes here reach all three.
    styleDef
      .addElement(277, 2, null)
      .addElement(277, 3, null)
      .addElement(277, 4, null)
      .addElement(532, 30, null)
      .addElement(542, 5, 1L)
      .addElement(533, 8, null)
      .addElement(533, 31, -1L)
      .addElement(533, 33, null)
      .addElement(548, 6, null)
      .addElement(548, 9, null)
      .addElement(548, 10, null)
      .addElement(1045, 12, null)
      .addElement(548, 13, null)
      .addElement(548, 14, null)
      .addElement(548, 15, null)
      .addElement(539, 27, SharedStyles.schema)
      .addElement(548, 28, null)
      .addElement(539, 29, styleColorDef)
      .addElement(533, 32, null)
      .addElement(286, 1, null)
      .addElement(541, 7, null)
    ;

    // Tag 2 nests styleOpacityDef, and this type is itself nested by styleDef at tag 29.
    styleColorDef
      .addElement(548, 1, null)
      .addElement(1051, 2, styleOpacityDef)
      .addElement(548, 3, null)
    ;

    styleOpacityDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
    ;
  }

}
