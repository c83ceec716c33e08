/*
 * Defines two public ProtoBufType tables and four private helpers. labelRoot is a flat list made
 * up mostly of code-548 elements. labelAltRoot nests labelFieldSet, which points at
 * StyleDescriptors.styleRoot and several TileDescriptors tables, and labelShapeSet, which holds
 * labelTextSet under code 1051. Loading this class therefore initializes StyleDescriptors and
 * TileDescriptors.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class LabelDescriptors {

  public static final ProtoBufType labelRoot;
  private static ProtoBufType labelFieldSet = new ProtoBufType();
  private static ProtoBufType labelNestedSet = new ProtoBufType();
  private static ProtoBufType labelTextSet = new ProtoBufType();
  private static ProtoBufType labelShapeSet = new ProtoBufType();
  public static final ProtoBufType labelAltRoot;

  static {
    // labelRoot and labelAltRoot are blank finals, so both are assigned before the chains;
    // labelNestedSet reads labelRoot further down.
    labelRoot = new ProtoBufType();
    labelAltRoot = new ProtoBufType();
    labelRoot
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 4, null)
      .addElement(548, 5, null)
      .addElement(548, 6, null)
      .addElement(548, 7, null)
      .addElement(548, 12, null)
      .addElement(548, 13, null)
      .addElement(548, 8, null)
      .addElement(530, 9, null)
      .addElement(1045, 10, null)
      .addElement(536, 11, null);
    // Five of the ten entries here share one styleRoot table (tags 1, 7, 8, 9 and 10), and tags 2
    // and 3 share labelTable.
    labelFieldSet
      .addElement(539, 1, StyleDescriptors.styleRoot)
      .addElement(539, 2, TileDescriptors.labelTable)
      .addElement(539, 3, TileDescriptors.labelTable)
      .addElement(539, 4, TileDescriptors.markerTable)
      .addElement(539, 5, TileDescriptors.tileRoot)
      .addElement(548, 6, null)
      .addElement(539, 7, StyleDescriptors.styleRoot)
      .addElement(539, 8, StyleDescriptors.styleRoot)
      .addElement(539, 9, StyleDescriptors.styleRoot)
      .addElement(539, 10, StyleDescriptors.styleRoot);
    labelNestedSet
      .addElement(539, 1, labelRoot);
    labelTextSet
      .addElement(542, 1, null)
      .addElement(548, 2, null);
    labelShapeSet
      .addElement(533, 1, null)
      .addElement(1051, 2, labelTextSet)
      .addElement(548, 3, null);
    labelAltRoot
      .addElement(539, 1, labelFieldSet)
      .addElement(539, 2, labelShapeSet)
      .addElement(535, 3, null)
      .addElement(535, 4, null);
  }
}
