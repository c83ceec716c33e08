/*
 * Defines the ProtoBufType tables that StyleDescriptors and LabelDescriptors refer to. They are
 * tileRoot with four nested tables (lineWidthTable, lineColorTable, lineCapTable, lineJoinTable),
 * the large labelTable with four nested tables, and the flat iconTable, markerTable, polygonTable
 * and circleTable. The private tables are created by their field initializers before the static
 * block and filled inside it. labelAnchorTable and labelSizeTable both nest tileRoot again.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBuf;
import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class TileDescriptors {

  public static final ProtoBufType tileRoot;
  private static ProtoBufType lineWidthTable = new ProtoBufType();
  private static ProtoBufType lineColorTable = new ProtoBufType();
  private static ProtoBufType lineCapTable = new ProtoBufType();
  private static ProtoBufType lineJoinTable = new ProtoBufType();
  public static final ProtoBufType labelTable;
  private static ProtoBufType labelOffsetTable = new ProtoBufType();
  private static ProtoBufType labelAnchorTable = new ProtoBufType();
  private static ProtoBufType labelSizeTable = new ProtoBufType();
  private static ProtoBufType labelColorTable = new ProtoBufType();
  public static final ProtoBufType iconTable;
  public static final ProtoBufType markerTable;
  public static final ProtoBufType polygonTable;
  public static final ProtoBufType circleTable;

  static {
    // The six public blank finals are assigned before any chain, because labelAnchorTable and
    // labelSizeTable read tileRoot and Java will not compile a read of an unassigned final.
    tileRoot = new ProtoBufType();
    labelTable = new ProtoBufType();
    iconTable = new ProtoBufType();
    markerTable = new ProtoBufType();
    polygonTable = new ProtoBufType();
    circleTable = new ProtoBufType();
    // tileRoot uses each tag from 1 to 8 once. Tags 2, 3, 7 and 8 nest the private tables filled
    // below, which already exist because their field initializers ran first.
    tileRoot
      .addElement(542, 1, Long.valueOf(0))
      .addElement(539, 2, lineWidthTable)
      .addElement(539, 3, lineColorTable)
      .addElement(539, 7, lineCapTable)
      .addElement(539, 8, lineJoinTable)
      .addElement(536, 4, ProtoBuf.FALSE)
      .addElement(530, 5, Long.valueOf(1065353216))
      .addElement(536, 6, null);
    lineWidthTable
      .addElement(536, 1, null)
      .addElement(533, 2, Long.valueOf(256));
    // Tags 1 to 4 share code 533 but each has its own Long default (88, 120, 12, 1), so
    // renumbering a tag moves its default with it.
    lineColorTable
      .addElement(533, 1, Long.valueOf(88))
      .addElement(533, 2, Long.valueOf(120))
      .addElement(533, 3, Long.valueOf(12))
      .addElement(533, 4, Long.valueOf(1))
      .addElement(536, 5, ProtoBuf.TRUE)
      .addElement(542, 6, Long.valueOf(0));
    lineCapTable
      .addElement(536, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, Long.valueOf(256));
    lineJoinTable
      .addElement(1054, 1, null);
    // labelTable adds tags out of numeric order and leaves gaps. From 1 to 50, tags 3, 23, 27, 37
    // and 49 are absent; in the 1000 range, 1009 and 1012 are absent. A new tag has to be checked
    // against the whole chain, because the list is not sorted.
    labelTable
      .addElement(542, 1, Long.valueOf(0))
      .addElement(542, 28, Long.valueOf(0))
      .addElement(533, 2, null)
      .addElement(542, 44, null)
      .addElement(536, 4, ProtoBuf.FALSE)
      .addElement(536, 24, ProtoBuf.FALSE)
      .addElement(536, 5, ProtoBuf.FALSE)
      .addElement(536, 43, null)
      .addElement(536, 39, null)
      .addElement(536, 6, ProtoBuf.TRUE)
      .addElement(536, 7, ProtoBuf.FALSE)
      .addElement(542, 8, Long.valueOf(0))
      .addElement(542, 16, Long.valueOf(0))
      .addElement(536, 9, ProtoBuf.FALSE)
      .addElement(536, 10, ProtoBuf.FALSE)
      .addElement(542, 11, Long.valueOf(0))
      .addElement(536, 12, ProtoBuf.TRUE)
      .addElement(536, 13, ProtoBuf.TRUE)
      .addElement(536, 14, ProtoBuf.FALSE)
      .addElement(536, 15, ProtoBuf.FALSE)
      .addElement(536, 17, ProtoBuf.FALSE)
      .addElement(536, 18, ProtoBuf.TRUE)
      .addElement(539, 19, labelAnchorTable)
      .addElement(539, 20, labelSizeTable)
      .addElement(536, 21, ProtoBuf.FALSE)
      .addElement(1045, 22, null)
      .addElement(536, 25, ProtoBuf.FALSE)
      .addElement(536, 48, ProtoBuf.FALSE)
      .addElement(539, 26, labelColorTable)
      .addElement(536, 29, ProtoBuf.FALSE)
      .addElement(539, 30, labelOffsetTable)
      .addElement(1045, 31, null)
      .addElement(1045, 42, null)
      .addElement(536, 32, ProtoBuf.TRUE)
      .addElement(536, 36, ProtoBuf.FALSE)
      .addElement(542, 33, Long.valueOf(0))
      .addElement(536, 46, null)
      .addElement(536, 34, ProtoBuf.FALSE)
      .addElement(542, 35, Long.valueOf(2))
      .addElement(536, 40, null)
      .addElement(1054, 41, null)
      .addElement(536, 47, ProtoBuf.FALSE)
      .addElement(536, 1001, null)
      .addElement(542, 38, Long.valueOf(1))
      .addElement(542, 50, Long.valueOf(0))
      .addElement(536, 45, ProtoBuf.FALSE)
      .addElement(536, 1000, ProtoBuf.TRUE)
      .addElement(536, 1002, null)
      .addElement(533, 1003, null)
      .addElement(533, 1004, Long.valueOf(2))
      .addElement(542, 1005, Long.valueOf(0))
      .addElement(536, 1006, null)
      .addElement(1045, 1007, null)
      .addElement(536, 1008, null)
      .addElement(536, 1010, ProtoBuf.FALSE)
      .addElement(536, 1011, ProtoBuf.FALSE)
      .addElement(536, 1013, ProtoBuf.FALSE)
      .addElement(536, 1014, ProtoBuf.FALSE)
      .addElement(542, 1015, Long.valueOf(1));
    // labelOffsetTable, nested at labelTable tag 30, holds one code-530 element. Its Long default
    // 1065353216 equals that of tileRoot tag 5 and polygonTable tag 3, but each is a separate
    // literal.
    labelOffsetTable
      .addElement(530, 1, Long.valueOf(1065353216));
    // labelAnchorTable (labelTable tag 19) and labelSizeTable (tag 20) both hold tileRoot, at tags
    // 4 and 3 respectively, so tileRoot can be reached from labelTable along two paths.
    labelAnchorTable
      .addElement(542, 1, Long.valueOf(0))
      .addElement(542, 2, Long.valueOf(0))
      .addElement(539, 4, tileRoot);
    labelSizeTable
      .addElement(542, 1, Long.valueOf(0))
      .addElement(542, 2, Long.valueOf(0))
      .addElement(539, 3, tileRoot);
    // labelColorTable, at labelTable tag 26, gives tags 1 to 7 a ProtoBuf.FALSE default and leaves
    // tag 8 without one.
    labelColorTable
      .addElement(536, 1, ProtoBuf.FALSE)
      .addElement(536, 2, ProtoBuf.FALSE)
      .addElement(536, 3, ProtoBuf.FALSE)
      .addElement(536, 4, ProtoBuf.FALSE)
      .addElement(536, 5, ProtoBuf.FALSE)
      .addElement(536, 6, ProtoBuf.FALSE)
      .addElement(536, 7, ProtoBuf.FALSE)
      .addElement(536, 8, null);
    // iconTable passes null for every element, so none of its seven tags has a default.
    iconTable
      .addElement(542, 1, null)
      .addElement(529, 2, null)
      .addElement(529, 3, null)
      .addElement(533, 4, null)
      .addElement(548, 5, null)
      .addElement(548, 6, null)
      .addElement(548, 7, null);
    // markerTable, polygonTable and circleTable are flat: none of them nests another table, and
    // circleTable has a single tag-1 element.
    markerTable
      .addElement(542, 1, Long.valueOf(0))
      .addElement(536, 2, ProtoBuf.TRUE);
    polygonTable
      .addElement(542, 1, Long.valueOf(0))
      .addElement(536, 2, ProtoBuf.FALSE)
      .addElement(530, 3, Long.valueOf(1065353216));
    circleTable
      .addElement(536, 1, null);
  }
}
