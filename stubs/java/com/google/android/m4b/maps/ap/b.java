// Stand-in for the m4b SDK's ap.b: the message descriptor of protocol.ProtoBufType, with a(type, tag, data) for addElement.
package com.google.android.m4b.maps.ap;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public class b extends ProtoBufType {
  public b a(int type, int tag, Object data) {
    addElement(type, tag, data);
    return this;
  }
}
