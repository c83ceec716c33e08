// Stand-in for the map engine's style reader (style.StyleReader): reads styles of a message type.
package com.google.android.m4b.maps.style;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public class StyleReader {
  private final ProtoBufType type;

  public StyleReader(ProtoBufType type) {
    this.type = type;
  }
}
