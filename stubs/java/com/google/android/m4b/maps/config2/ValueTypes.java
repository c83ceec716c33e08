// Stand-in for the m4b SDK's config2.ValueTypes: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class ValueTypes {
  public static final ProtoBufType firstType = new ProtoBufType();
  public static final ProtoBufType secondType = new ProtoBufType();
  public static final ProtoBufType thirdType = new ProtoBufType();
}
