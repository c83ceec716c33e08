/*
 * Builds a tree of ProtoBufType tables rooted at polygonRoot, which holds
 * ShapeDescriptors.shapeRoot, ShapeExtensionDescriptors.extensionRoot and four local tables.
 * polygonBorder adds LayerRegistry.registry under four tags. The two-element polygonChild is
 * shared by polygonInnerThree (tags 1 and 2) and polygonBorder (tag 1), so one object is reached
 * by three paths.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBufType;
import com.google.android.m4b.maps.registries.LayerRegistry;
import com.google.android.m4b.maps.shapes.ShapeDescriptors;
import com.google.android.m4b.maps.shapes.ShapeExtensionDescriptors;

public final class PolygonDescriptors {

  public static final ProtoBufType polygonRoot;
  private static ProtoBufType polygonInner = new ProtoBufType();
  private static ProtoBufType polygonInnerTwo = new ProtoBufType();
  private static ProtoBufType polygonInnerThree = new ProtoBufType();
  public static final ProtoBufType polygonBorder;
  public static final ProtoBufType polygonChild;

  static {
    // The three public blank finals are created before any chain, because polygonRoot's chain
    // passes polygonBorder and later chains pass polygonChild; Java will not compile a read of an
    // unassigned final.
    polygonRoot = new ProtoBufType();
    polygonBorder = new ProtoBufType();
    polygonChild = new ProtoBufType();
    polygonRoot
      .addElement(539, 1, ShapeDescriptors.shapeRoot)
      .addElement(539, 6, polygonInnerTwo)
      .addElement(539, 8, ShapeExtensionDescriptors.extensionRoot)
      .addElement(539, 3, polygonInnerThree)
      .addElement(539, 4, polygonBorder)
      .addElement(539, 5, polygonInner);
    polygonInner
      .addElement(548, 1, null)
      .addElement(548, 2, null)
      .addElement(548, 3, null);
    polygonInnerTwo
      .addElement(533, 1, null)
      .addElement(533, 2, null);
    polygonInnerThree
      .addElement(539, 1, polygonChild)
      .addElement(539, 2, polygonChild)
      .addElement(533, 3, null);
    // Tag 8 carries this file's only numeric default, a Long 17; tags 2 and 7 use the same code
    // 541 but have none.
    polygonBorder
      .addElement(541, 2, null)
      .addElement(541, 7, null)
      .addElement(541, 8, Long.valueOf(17))
      .addElement(539, 1, polygonChild)
      .addElement(539, 3, LayerRegistry.registry)
      .addElement(1051, 4, LayerRegistry.registry)
      .addElement(539, 5, LayerRegistry.registry)
      .addElement(539, 6, LayerRegistry.registry);
    polygonChild
      .addElement(285, 1, null)
      .addElement(285, 2, null);
  }
}
