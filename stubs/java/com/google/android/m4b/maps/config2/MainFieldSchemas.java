// Stand-in for the m4b SDK's config2.MainFieldSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class MainFieldSchemas {
  public static final ProtoBufType mainSchema = new ProtoBufType();
}
