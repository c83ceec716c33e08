/*
 * Builds the descriptor trees for a root message, a layer and a feature, along with icon and tile
 * types. All objects are allocated before population, so rootSchema can link to types filled later
 * and featureSchema can embed rootSchema itself. Within each tree, the tags of a nested type sit
 * just after the parent tag that links it. Checked case by case, no tag number repeats across
 * rootSchema, layerSchema or featureSchema and the types each one nests. Icon descriptors borrow
 * StatusSchema, and several fields borrow ExtensionSchema and ValueTypes.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBuf;
import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class RootSchema {
  public static final ProtoBufType rootSchema;
  public static final ProtoBufType layerSchema;
  public static final ProtoBufType featureSchema;
  public static final ProtoBufType tileDef;
  public static final ProtoBufType tileLabelDef;

  private static ProtoBufType rootMessageDef;
  private static ProtoBufType groupDef;
  private static ProtoBufType headerDef;
  private static ProtoBufType headerDetailDef;
  private static ProtoBufType bodyDef;
  private static ProtoBufType layerDef;
  private static ProtoBufType layerOptionsDef;
  private static ProtoBufType lineDef;
  private static ProtoBufType lineGroupDef;
  private static ProtoBufType lineStyleDef;
  private static ProtoBufType featureDef;
  private static ProtoBufType geometryDef;
  private static ProtoBufType geometryPointDef;
  private static ProtoBufType labelDef;
  private static ProtoBufType labelStyleDef;
  private static ProtoBufType iconDef;
  private static ProtoBufType iconStyleDef;
  private static ProtoBufType iconAnchorDef;
  private static ProtoBufType iconExtraDef;
  private static ProtoBufType sizeDef;
  private static ProtoBufType tileItemDef;

  static {
    // All twenty-six descriptors are created here before any is given fields, so the link order
    // below does not matter.
    rootSchema = new ProtoBufType();
    rootMessageDef = new ProtoBufType();
    groupDef = new ProtoBufType();
    headerDef = new ProtoBufType();
    headerDetailDef = new ProtoBufType();
    bodyDef = new ProtoBufType();
    layerSchema = new ProtoBufType();
    layerDef = new ProtoBufType();
    layerOptionsDef = new ProtoBufType();
    lineDef = new ProtoBufType();
    lineGroupDef = new ProtoBufType();
    lineStyleDef = new ProtoBufType();
    featureSchema = new ProtoBufType();
    featureDef = new ProtoBufType();
    geometryDef = new ProtoBufType();
    geometryPointDef = new ProtoBufType();
    labelDef = new ProtoBufType();
    labelStyleDef = new ProtoBufType();
    iconDef = new ProtoBufType();
    iconStyleDef = new ProtoBufType();
    iconAnchorDef = new ProtoBufType();
    iconExtraDef = new ProtoBufType();
    sizeDef = new ProtoBufType();
    tileDef = new ProtoBufType();
    tileItemDef = new ProtoBufType();
    tileLabelDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootSchema
      .addElement(282, 1, rootMessageDef)
      .addElement(282, 33, groupDef)
      .addElement(282, 49, headerDef)
      .addElement(538, 58, bodyDef);

    // Tags run 2 to 17, with 17 listed after 3, plus tag 61. Together with groupDef, headerDef,
    // headerDetailDef and bodyDef, every tag in rootSchema's tree is distinct.
    rootMessageDef
      .addElement(536, 2, ProtoBuf.FALSE)
      .addElement(533, 3, 0L)
      .addElement(533, 17, 2000L)
      .addElement(277, 4, null)
      .addElement(277, 5, null)
      .addElement(533, 6, 512L)
      .addElement(533, 7, 512L)
      .addElement(292, 8, null)
      .addElement(533, 9, 4L)
      .addElement(283, 10, ValueTypes.firstType)
      .addElement(548, 11, "")
      .addElement(548, 12, "")
      .addElement(548, 13, "")
      .addElement(277, 14, null)
      .addElement(277, 15, null)
      .addElement(542, 16, 1L)
      .addElement(542, 61, 0L);

    // Tags 34–41 follow directly on from tag 33, the tag that links groupDef into rootSchema.
    groupDef
      .addElement(533, 34, 0L)
      .addElement(533, 35, 0L)
      .addElement(533, 36, 0L)
      .addElement(533, 37, 0L)
      .addElement(542, 38, 3L)
      .addElement(533, 39, 80000000L)
      .addElement(533, 40, -90000000L)
      .addElement(533, 41, 90000000L);

    // Tags 50–52 follow headerDef's parent tag 49. Tag 52 then nests headerDetailDef, whose own
    // run starts at 53.
    headerDef
      .addElement(533, 50, 450000L)
      .addElement(533, 51, 500000L)
      .addElement(1050, 52, headerDetailDef);

    // Tag 62 falls outside the 53–57 run; it is still unused elsewhere in rootSchema's tree.
    headerDetailDef
      .addElement(533, 53, 0L)
      .addElement(292, 54, null)
      .addElement(533, 55, -2130839438L)
      .addElement(548, 56, "")
      .addElement(548, 57, "")
      .addElement(542, 62, 0L);

    // Tags 59 and 60 follow bodyDef's parent tag 58.
    bodyDef
      .addElement(547, 59, null)
      .addElement(547, 60, null);

    // Nested types are numbered just after their parent tags: 17 leads to 18, 33 to 34–37, and 53
    // to 54–55. The set of tags across layerSchema and every type it nests has no repeats, so a
    // new field needs a number outside that set.
    layerSchema
      .addElement(548, 1, null)
      .addElement(539, 2, ValueTypes.firstType)
      .addElement(533, 63, null)
      .addElement(533, 52, -1L)
      .addElement(538, 17, layerDef)
      .addElement(538, 61, layerOptionsDef)
      .addElement(538, 33, lineDef)
      .addElement(538, 53, lineStyleDef)
      .addElement(536, 49, null)
      .addElement(536, 50, ProtoBuf.FALSE)
      .addElement(536, 51, ProtoBuf.FALSE)
      .addElement(533, 58, null)
      .addElement(1054, 59, null);

    layerDef
      .addElement(536, 18, ProtoBuf.FALSE)
      .addElement(536, 56, ProtoBuf.FALSE)
      .addElement(536, 57, ProtoBuf.FALSE);

    // Tag 34 nests ExtensionSchema.rootDef, and reading it runs that class's initializer first if
    // needed. Tag 37 continues the chain into lineGroupDef.
    lineDef
      .addElement(283, 34, ExtensionSchema.rootDef)
      .addElement(277, 35, null)
      .addElement(277, 36, null)
      .addElement(1050, 37, lineGroupDef);

    lineGroupDef
      .addElement(277, 39, null)
      .addElement(277, 40, null)
      .addElement(542, 60, null);

    lineStyleDef
      .addElement(277, 54, null)
      .addElement(277, 55, null)
      .addElement(542, 62, 0L);

    // Tag 3 embeds the complete rootSchema tree. Tags of the types nested here (19–28, 36–38 and
    // 69–71) also never repeat.
    featureSchema
      .addElement(548, 2, null)
      .addElement(539, 3, rootSchema)
      .addElement(538, 27, featureDef)
      .addElement(538, 17, geometryDef)
      .addElement(538, 35, labelDef)
      .addElement(538, 68, labelStyleDef)
      .addElement(548, 33, null)
      .addElement(536, 34, ProtoBuf.FALSE);

    featureDef
      .addElement(291, 28, null);

    geometryDef
      .addElement(277, 19, null)
      .addElement(277, 20, null)
      .addElement(277, 21, null)
      .addElement(1050, 22, geometryPointDef);

    geometryPointDef
      .addElement(277, 23, null)
      .addElement(277, 24, null)
      .addElement(542, 26, null)
      .addElement(291, 25, null);

    labelDef
      .addElement(277, 36, null)
      .addElement(277, 37, null)
      .addElement(291, 38, null);

    labelStyleDef
      .addElement(277, 69, null)
      .addElement(277, 70, null)
      .addElement(291, 71, null);

    // Tag 1 reads StatusSchema.rootDef. iconStyleDef's tags 3–10 follow on after this type's tags
    // 1 and 2.
    iconDef
      .addElement(283, 1, StatusSchema.rootDef)
      .addElement(538, 2, iconStyleDef);

    iconStyleDef
      .addElement(292, 3, null)
      .addElement(283, 4, ValueTypes.firstType)
      .addElement(286, 5, null)
      .addElement(292, 6, null)
      .addElement(292, 7, null)
      .addElement(292, 8, null)
      .addElement(533, 9, 0L)
      .addElement(533, 10, 0L);

    // Tag 2 reuses StatusSchema.listDef, and tag 3's iconExtraDef continues the numbering at 4.
    iconAnchorDef
      .addElement(536, 1, ProtoBuf.FALSE)
      .addElement(539, 2, StatusSchema.listDef)
      .addElement(538, 3, iconExtraDef);

    iconExtraDef
      .addElement(286, 4, null);

    sizeDef
      .addElement(542, 1, 0L)
      .addElement(533, 2, 0L)
      .addElement(533, 3, 0L)
      .addElement(533, 4, 0L);

    // tileDef nests tileItemDef at tag 1, whose tags start at 2, and reuses sizeDef at tag 4.
    tileDef
      .addElement(1050, 1, tileItemDef)
      .addElement(1051, 4, sizeDef);

    tileItemDef
      .addElement(292, 2, null)
      .addElement(283, 3, ValueTypes.firstType);
  }
}
