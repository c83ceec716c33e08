// Stand-in for the m4b SDK's cl.TileSchema: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.cl;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class TileSchema {
  public static final ProtoBufType schema = new ProtoBufType();
}
