/*
 * Defines shaderRoot with shaderChild nested under code 1051; shaderChild lists the same two
 * elements as MarkerDescriptors.markerDefaults, yet it is a separate object.
 */
package com.google.android.m4b.maps.descriptors;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class ShaderDescriptors {

  public static final ProtoBufType shaderRoot;
  private static ProtoBufType shaderChild = new ProtoBufType();

  static {
    shaderRoot = new ProtoBufType();
    shaderRoot
      .addElement(286, 1, null)
      .addElement(1051, 2, shaderChild);
    shaderChild
      .addElement(292, 1, null)
      .addElement(548, 2, null);
  }
}
