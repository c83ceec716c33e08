// Stand-in for the m4b SDK's schema.Schema: the message descriptor of protocol.ProtoBufType, with add(type, tag, data) for addElement.
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public class Schema extends ProtoBufType {
  public Schema add(int type, int tag, Object data) {
    addElement(type, tag, data);
    return this;
  }
}
