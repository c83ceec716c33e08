// Stand-in for the m4b SDK's config2.RootFieldSchemas: message descriptors that the schemas nest; their fields are not in this fragment.
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.protobuf.ProtoBufType;

public final class RootFieldSchemas {
  public static final ProtoBufType sharedSchema = new ProtoBufType();
  public static final ProtoBufType sharedLeafSchema = new ProtoBufType();
}
