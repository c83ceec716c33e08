// Stand-in for the m4b SDK's shapes.ShapeExtensionDescriptors: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class ShapeExtensionDescriptors {
  public static final ProtoBufType extensionRoot = new ProtoBufType();
}
