// Stand-in for the m4b SDK's config2.IntegerTypes: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class IntegerTypes {
  public static final ProtoBufType primaryIntegerType = new ProtoBufType();
  public static final ProtoBufType secondaryIntegerType = new ProtoBufType();
}
