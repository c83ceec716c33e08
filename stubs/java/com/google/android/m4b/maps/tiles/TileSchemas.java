// Stand-in for the m4b SDK's tiles.TileSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class TileSchemas {
  public static final ProtoBufType pageSchema = new ProtoBufType();
}
