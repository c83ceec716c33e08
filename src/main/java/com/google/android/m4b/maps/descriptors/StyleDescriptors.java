/*
 * Defines styleRoot, a table of 21 elements that uses each tag from 1 to 21 exactly once. Its
 * nested tables come from PolygonDescriptors, MarkerDescriptors, IconDescriptors,
 * ViewportDescriptors and TileDescriptors. Loading this class therefore initializes all five, and
 * through them further classes such as RouteDescriptors.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBuf;
import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class StyleDescriptors {

  public static final ProtoBufType styleRoot;

  static {
    styleRoot = new ProtoBufType();
    // Tags 14 and 19 default to ProtoBuf.FALSE, while tags 15 and 16 use the same code 536 but
    // carry no default.
    styleRoot
      .addElement(1051, 1, PolygonDescriptors.polygonRoot)
      .addElement(1051, 2, MarkerDescriptors.markerProperties)
      .addElement(539, 3, IconDescriptors.iconRoot)
      .addElement(531, 21, null)
      .addElement(539, 20, ViewportDescriptors.defaultViewport)
      .addElement(542, 4, Long.valueOf(0))
      .addElement(1054, 10, null)
      .addElement(539, 5, TileDescriptors.tileRoot)
      .addElement(539, 6, TileDescriptors.labelTable)
      .addElement(539, 9, TileDescriptors.iconTable)
      .addElement(539, 11, TileDescriptors.markerTable)
      .addElement(539, 12, TileDescriptors.polygonTable)
      .addElement(539, 18, TileDescriptors.circleTable)
      .addElement(548, 7, null)
      .addElement(532, 8, null)
      .addElement(533, 13, Long.valueOf(0))
      .addElement(536, 14, ProtoBuf.FALSE)
      .addElement(536, 15, null)
      .addElement(536, 16, null)
      .addElement(547, 17, null)
      .addElement(536, 19, ProtoBuf.FALSE);
  }
}
