/*
 * Defines iconRoot, one ProtoBufType whose elements take tables from EventRegistry,
 * ShaderDescriptors and TileSchemas, so loading this class also initializes those classes.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.events.EventRegistry;
import com.google.android.m4b.maps.protocol.ProtoBufType;
import com.google.android.m4b.maps.tiles.TileSchemas;

public final class IconDescriptors {

  public static final ProtoBufType iconRoot;

  static {
    iconRoot = new ProtoBufType();
    // The tag 5 element is the only one in iconRoot with a default value, a Long zero; the other
    // third arguments are either tables or null.
    iconRoot
      .addElement(548, 2, null)
      .addElement(548, 3, null)
      .addElement(536, 4, null)
      .addElement(539, 14, EventRegistry.entries)
      .addElement(542, 5, Long.valueOf(0))
      .addElement(1051, 12, ShaderDescriptors.shaderRoot)
      .addElement(539, 7, TileSchemas.pageSchema)
      .addElement(1042, 9, null)
      .addElement(1042, 10, null)
      .addElement(541, 13, null)
      .addElement(548, 15, null);
  }
}
