// Stand-in for the m4b SDK's indexes.IndexSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.indexes;

import com.google.android.m4b.maps.protocol.ProtoBufType;

public final class IndexSchemas {
  public static final ProtoBufType indexSchema = new ProtoBufType();
}
