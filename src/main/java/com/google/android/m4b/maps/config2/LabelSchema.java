/*
 * Builds a graph of label, icon and path descriptors and publishes labelDef as its entry point.
 * The twenty-one objects are all allocated before any of them is populated, which allows forward
 * links such as colorDef to pathExtraDef and the self-link in labelDef. Several descriptors are
 * shared by more than one field or parent, so editing one changes every message that embeds it.
 * Some fields take their types from other classes: ValueTypes, IntegerTypes, MainFieldSchemas and
 * ResponseSchema2.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class LabelSchema {
  private static ProtoBufType rootDef;
  private static ProtoBufType pointDef;
  public static final ProtoBufType labelDef;
  private static ProtoBufType boundsDef;
  private static ProtoBufType anchorDef;
  private static ProtoBufType offsetDef;
  private static ProtoBufType sizeDef;
  private static ProtoBufType colorDef;
  private static ProtoBufType textDef;
  private static ProtoBufType fontDef;
  private static ProtoBufType fontStyleDef;
  private static ProtoBufType iconDef;
  private static ProtoBufType iconSizeDef;
  private static ProtoBufType iconAnchorDef;
  private static ProtoBufType iconOffsetDef;
  private static ProtoBufType iconStyleDef;
  private static ProtoBufType pathDef;
  private static ProtoBufType pathPointDef;
  private static ProtoBufType pathSegmentDef;
  private static ProtoBufType pathStyleDef;
  private static ProtoBufType pathExtraDef;

  static {
    // Creating every object first is what lets the blocks below be written in any order and still
    // link to each other.
    rootDef = new ProtoBufType();
    pointDef = new ProtoBufType();
    labelDef = new ProtoBufType();
    boundsDef = new ProtoBufType();
    anchorDef = new ProtoBufType();
    offsetDef = new ProtoBufType();
    sizeDef = new ProtoBufType();
    colorDef = new ProtoBufType();
    textDef = new ProtoBufType();
    fontDef = new ProtoBufType();
    fontStyleDef = new ProtoBufType();
    iconDef = new ProtoBufType();
    iconSizeDef = new ProtoBufType();
    iconAnchorDef = new ProtoBufType();
    iconOffsetDef = new ProtoBufType();
    iconStyleDef = new ProtoBufType();
    pathDef = new ProtoBufType();
    pathPointDef = new ProtoBufType();
    pathSegmentDef = new ProtoBufType();
    pathStyleDef = new ProtoBufType();
    pathExtraDef = new ProtoBufType();

    // Each entry: field type flags, field tag, default value or nested message type.
    rootDef
      .addElement(542, 1, 0L)
      .addElement(548, 2, null)
      .addElement(539, 3, IntegerTypes.primaryIntegerType);

    pointDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(539, 3, ValueTypes.secondType)
      .addElement(1054, 6, null)
      ;

    // labelDef nests itself at tag 5, making the message recursive. This is possible only because
    // the object already exists when its own elements are added.
    labelDef
      .addElement(539, 1, pointDef)
      .addElement(1051, 4, textDef)
      .addElement(1051, 5, labelDef)
      .addElement(541, 6, 0L)
      .addElement(542, 7, 0L)
      .addElement(1051, 8, sizeDef)
      .addElement(1045, 9, null)
      .addElement(539, 10, IntegerTypes.secondaryIntegerType);


    // Fields are not listed in tag order here (tag 8 sits between 3 and 5), so when editing, find
    // a field by its tag number rather than its position.
    boundsDef
      .addElement(539, 1, ValueTypes.secondType)
      .addElement(539, 2, ValueTypes.secondType)
      .addElement(533, 3, 100L)
      .addElement(1045, 8, null)
      .addElement(533, 5, 1L)
      .addElement(533, 6, 0L)
      .addElement(539, 7, IntegerTypes.primaryIntegerType)
      .addElement(542, 9, 50L)
      ;

    // pointDef is reused for tags 4 and 5, and two further nested types come from IntegerTypes and
    // MainFieldSchemas.
    anchorDef
      .addElement(1051, 1, labelDef)
      .addElement(536, 2, null)
      .addElement(533, 3, null)
      .addElement(1051, 4, pointDef)
      .addElement(1051, 5, pointDef)
      .addElement(1051, 6, colorDef)
      .addElement(539, 7, IntegerTypes.secondaryIntegerType)
      .addElement(1051, 8, offsetDef)
      .addElement(539, 9, MainFieldSchemas.mainSchema);

    offsetDef
      .addElement(542, 1, null)
      .addElement(548, 2, null)
      ;

    sizeDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(548, 4, null)
      ;

    // Tag 3 links to pathExtraDef, which is populated last in this block. Tags 10, 8 and 9 are
    // also out of order.
    colorDef
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(539, 3, pathExtraDef)
      .addElement(548, 4, null)
      .addElement(548, 5, null)
      .addElement(548, 6, null)
      .addElement(542, 10, null)
      .addElement(531, 8, null)
      .addElement(531, 9, null)
      ;

    // textDef pulls in three other local descriptors: colorDef at tag 1, pathStyleDef at tag 2 and
    // fontDef at tag 5.
    textDef
      .addElement(539, 1, colorDef)
      .addElement(1051, 2, pathStyleDef)
      .addElement(1045, 4, null)
      .addElement(1051, 5, fontDef)
      .addElement(533, 6, null)
      .addElement(1045, 7, null)
      ;

    fontDef
      .addElement(548, 1, null)
      .addElement(1045, 2, null)
      .addElement(1045, 3, null)
      .addElement(533, 4, null)
      ;

    fontStyleDef
      .addElement(1060, 1, null)
      .addElement(1060, 2, null)
      .addElement(1060, 3, null)
      .addElement(533, 4, null)
      ;

    // Tags 1 and 5 share colorDef, and tags 2 and 4 share iconSizeDef. A change to either shared
    // descriptor therefore alters two fields at once.
    iconDef
      .addElement(1051, 1, colorDef)
      .addElement(1051, 2, iconSizeDef)
      .addElement(1051, 3, iconAnchorDef)
      .addElement(1051, 4, iconSizeDef)
      .addElement(1051, 5, colorDef)
      ;

    iconSizeDef
      .addElement(539, 1, pointDef)
      .addElement(1045, 2, null)
      ;

    // pathDef backs both tag 4 and tag 5, so each of those fields has the same nested shape.
    iconAnchorDef
      .addElement(548, 1, null)
      .addElement(1045, 2, null)
      .addElement(1051, 3, iconStyleDef)
      .addElement(1051, 4, pathDef)
      .addElement(1051, 5, pathDef)
      .addElement(1051, 6, iconOffsetDef)
      ;

    iconOffsetDef
      .addElement(533, 1, null)
      .addElement(1045, 2, null)
      ;

    iconStyleDef
      .addElement(1045, 1, null)
      .addElement(1060, 2, null)
      .addElement(533, 3, null)
      ;

    pathDef
      .addElement(533, 1, null)
      .addElement(1051, 2, pathPointDef)
      .addElement(548, 3, null)
      ;

    // Part of the chain pathDef → pathPointDef → pathSegmentDef → ResponseSchema2.rootDef.
    pathPointDef
      .addElement(533, 1, null)
      .addElement(539, 2, pathSegmentDef)
      ;

    // Reading ResponseSchema2.rootDef runs that class's static initializer first if needed. That
    // initializer fills rootDef with its two fields before returning.
    pathSegmentDef
      .addElement(539, 1, ResponseSchema2.rootDef)
      .addElement(542, 2, null)
      .addElement(545, 3, null)
      .addElement(1045, 4, null)
      .addElement(548, 5, null)
      .addElement(1045, 6, null)
      .addElement(1045, 7, null)
      ;

    // pathSegmentDef is nested twice, at tag 2 with flags 1051 and at tag 6 with flags 539. The
    // same message shape is therefore registered under two different flag values.
    pathStyleDef
      .addElement(548, 1, null)
      .addElement(1051, 2, pathSegmentDef)
      .addElement(548, 4, null)
      .addElement(539, 6, pathSegmentDef)
      ;

    // Referenced by colorDef's tag 3, this is filled last. That order is fine because the link was
    // made to the already-allocated object.
    pathExtraDef
      .addElement(541, 1, null)
      .addElement(541, 2, null)
      .addElement(536, 3, null)
      ;
  }
}
