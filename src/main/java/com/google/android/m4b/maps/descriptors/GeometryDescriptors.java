/*
 * Defines five ProtoBufType tables in one static block: geometryFirst and geometrySecondNested
 * each nest ShapeDescriptors.shapeRoot, while geometrySecond and geometryThird are single-element
 * tables (code 1051, tag 1) around geometryFirst and geometrySecondNested.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBufType;
import com.google.android.m4b.maps.shapes.ShapeDescriptors;

public final class GeometryDescriptors {

  public static final ProtoBufType geometryFirst;
  public static final ProtoBufType geometrySecond;
  private static ProtoBufType geometryFirstNested = new ProtoBufType();
  private static ProtoBufType geometrySecondNested = new ProtoBufType();
  public static final ProtoBufType geometryThird;

  static {
    // The blank finals are assigned before any chained call so that geometrySecond can take
    // geometryFirst as an argument; Java will not compile a read of an unassigned final.
    geometryFirst = new ProtoBufType();
    geometrySecond = new ProtoBufType();
    geometryThird = new ProtoBufType();
    geometryFirst
      .addElement(548, 1, null)
      .addElement(539, 2, ShapeDescriptors.shapeRoot)
      .addElement(533, 3, null)
      .addElement(1045, 4, null);
    geometrySecond
      .addElement(1051, 1, geometryFirst);
    geometryFirstNested
      .addElement(548, 1, null)
      .addElement(533, 2, null)
      .addElement(533, 3, null);
    geometrySecondNested
      .addElement(548, 1, null)
      .addElement(539, 2, ShapeDescriptors.shapeRoot)
      .addElement(539, 4, geometryFirstNested)
      .addElement(533, 3, null);
    geometryThird
      .addElement(1051, 1, geometrySecondNested);
  }
}
