/*
 * Defines routeRoot, which holds three private tables under code 1051 (tags 1, 2 and 4) and a
 * code-1054 element at tag 3. Those tables draw on LayerRegistry, TileRegistry, OverlayRegistry
 * and IndexSchemas, so loading this class initializes them too.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.indexes.IndexSchemas;
import com.google.android.m4b.maps.protocol.ProtoBufType;
import com.google.android.m4b.maps.registries.LayerRegistry;
import com.google.android.m4b.maps.registries.OverlayRegistry;
import com.google.android.m4b.maps.registries.TileRegistry;

public final class RouteDescriptors {

  public static final ProtoBufType routeRoot;
  private static ProtoBufType routeColorSet = new ProtoBufType();
  private static ProtoBufType routeStrokeSet = new ProtoBufType();
  private static ProtoBufType routeFillSet = new ProtoBufType();

  static {
    routeRoot = new ProtoBufType();
    routeRoot
      .addElement(1051, 1, routeColorSet)
      .addElement(1051, 2, routeStrokeSet)
      .addElement(1054, 3, null)
      .addElement(1051, 4, routeFillSet);
    // routeColorSet holds LayerRegistry.registry under code 283, while routeFillSet holds the same
    // registry under code 539. Tag 5 carries the set's only Long default, -16777216, as written.
    routeColorSet
      .addElement(283, 1, LayerRegistry.registry)
      .addElement(533, 9, null)
      .addElement(533, 10, null)
      .addElement(542, 2, null)
      .addElement(542, 11, null)
      .addElement(541, 3, null)
      .addElement(548, 4, null)
      .addElement(541, 5, Long.valueOf(-16777216))
      .addElement(539, 6, TileRegistry.registry)
      .addElement(536, 7, null)
      .addElement(539, 8, IndexSchemas.indexSchema);
    // routeStrokeSet tag 3 and routeFillSet tag 4 both use code 530 with the Long 1065353216. They
    // are separate literals, so changing one leaves the other as it is.
    routeStrokeSet
      .addElement(539, 1, OverlayRegistry.registry)
      .addElement(547, 5, null)
      .addElement(541, 2, null)
      .addElement(530, 3, Long.valueOf(1065353216))
      .addElement(536, 4, null);
    routeFillSet
      .addElement(539, 1, LayerRegistry.registry)
      .addElement(530, 2, null)
      .addElement(541, 3, null)
      .addElement(530, 4, Long.valueOf(1065353216))
      .addElement(541, 5, null);
  }
}
