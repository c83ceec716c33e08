// Stand-in for the m4b SDK's protobuf message descriptor (also named ap.b, protobuf.ProtoBufType and schema.Schema): records each field's type code and default value or nested descriptor by tag.
package com.google.android.m4b.maps.protocol;

import java.util.HashMap;
import java.util.Map;

public class ProtoBufType {
  private final Map<Integer, Integer> types = new HashMap<Integer, Integer>();
  private final Map<Integer, Object> data = new HashMap<Integer, Object>();

  /** Adds field {@code tag}; a tag may be added once only. */
  public ProtoBufType addElement(int type, int tag, Object data) {
    if (types.put(tag, type) != null) {
      throw new IllegalArgumentException("Duplicate tag " + tag);
    }
    this.data.put(tag, data);
    return this;
  }

  /** The default value or nested descriptor given for {@code tag}, or null. */
  public Object getData(int tag) {
    return data.get(tag);
  }
}
